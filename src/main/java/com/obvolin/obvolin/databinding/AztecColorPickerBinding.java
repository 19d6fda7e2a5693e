/*
 * Holds typed references to a color picker's title text and eighteen swatch images, laid out as
 * three rows of six, so callers look each view up only once. inflate adds the picker views into a
 * caller-supplied parent and then passes that parent to bind. bind resolves every child id in a
 * fixed order and hands the results to the private constructor. It fails fast with a
 * NullPointerException naming the first id it cannot find, so a binding object only exists when
 * all nineteen views were found. getRoot returns whatever view bind was given.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class AztecColorPickerBinding implements ViewBinding {
  /**
   * The view passed to bind. For an instance made by inflate, this is the caller's parent rather
   * than a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView colorTitle;

  /**
   * The swatch fields follow a rowNColorM scheme with rows 1 to 3 and columns 1 to 6, and each is
   * found by the id of the same name.
   */
  @NonNull
  public final ImageView row1Color1;

  @NonNull
  public final ImageView row1Color2;

  @NonNull
  public final ImageView row1Color3;

  @NonNull
  public final ImageView row1Color4;

  @NonNull
  public final ImageView row1Color5;

  @NonNull
  public final ImageView row1Color6;

  @NonNull
  public final ImageView row2Color1;

  @NonNull
  public final ImageView row2Color2;

  @NonNull
  public final ImageView row2Color3;

  @NonNull
  public final ImageView row2Color4;

  @NonNull
  public final ImageView row2Color5;

  @NonNull
  public final ImageView row2Color6;

  @NonNull
  public final ImageView row3Color1;

  @NonNull
  public final ImageView row3Color2;

  @NonNull
  public final ImageView row3Color3;

  @NonNull
  public final ImageView row3Color4;

  @NonNull
  public final ImageView row3Color5;

  @NonNull
  public final ImageView row3Color6;

  /**
   * Only bind calls this, and bind has already checked each argument for null, so every field is
   * non-null once the object exists.
   */
  private AztecColorPickerBinding(@NonNull View rootView, @NonNull TextView colorTitle,
      @NonNull ImageView row1Color1, @NonNull ImageView row1Color2, @NonNull ImageView row1Color3,
      @NonNull ImageView row1Color4, @NonNull ImageView row1Color5, @NonNull ImageView row1Color6,
      @NonNull ImageView row2Color1, @NonNull ImageView row2Color2, @NonNull ImageView row2Color3,
      @NonNull ImageView row2Color4, @NonNull ImageView row2Color5, @NonNull ImageView row2Color6,
      @NonNull ImageView row3Color1, @NonNull ImageView row3Color2, @NonNull ImageView row3Color3,
      @NonNull ImageView row3Color4, @NonNull ImageView row3Color5, @NonNull ImageView row3Color6) {
    this.rootView = rootView;
    this.colorTitle = colorTitle;
    this.row1Color1 = row1Color1;
    this.row1Color2 = row1Color2;
    this.row1Color3 = row1Color3;
    this.row1Color4 = row1Color4;
    this.row1Color5 = row1Color5;
    this.row1Color6 = row1Color6;
    this.row2Color1 = row2Color1;
    this.row2Color2 = row2Color2;
    this.row2Color3 = row2Color3;
    this.row2Color4 = row2Color4;
    this.row2Color5 = row2Color5;
    this.row2Color6 = row2Color6;
    this.row3Color1 = row3Color1;
    this.row3Color2 = row3Color2;
    this.row3Color3 = row3Color3;
    this.row3Color4 = row3Color4;
    this.row3Color5 = row3Color5;
    this.row3Color6 = row3Color6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory here because the picker's views are placed directly into it instead of
   * being returned as a standalone tree.
   */
  @NonNull
  public static AztecColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation is done, because the
    // @NonNull annotation does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The return value is therefore ignored, and the lookups below run against parent.
    inflater.inflate(R.layout.aztec_color_picker, parent);
    // Because bind receives parent, getRoot on the result returns the caller's parent, not a newly
    // created view.
    return bind(parent);
  }

  /**
   * Accepts any View as root and never casts it, unlike the bindings whose root has a fixed layout
   * type. The lookups search only its child views by id.
   */
  @NonNull
  public static AztecColorPickerBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Each id is written to id before its lookup, so a break leaves the missing view's id for the
    // message after the block. Lookups run in field order, so when row1Color3 and row2Color1 are
    // both absent, only row1Color3 is reported.
    missingId: {
      id = R.id.colorTitle;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.row1Color1;
      ImageView row1Color1 = ViewBindings.findChildViewById(rootView, id);
      if (row1Color1 == null) {
        break missingId;
      }

      id = R.id.row1Color2;
      ImageView row1Color2 = ViewBindings.findChildViewById(rootView, id);
      if (row1Color2 == null) {
        break missingId;
      }

      id = R.id.row1Color3;
      ImageView row1Color3 = ViewBindings.findChildViewById(rootView, id);
      if (row1Color3 == null) {
        break missingId;
      }

      id = R.id.row1Color4;
      ImageView row1Color4 = ViewBindings.findChildViewById(rootView, id);
      if (row1Color4 == null) {
        break missingId;
      }

      id = R.id.row1Color5;
      ImageView row1Color5 = ViewBindings.findChildViewById(rootView, id);
      if (row1Color5 == null) {
        break missingId;
      }

      id = R.id.row1Color6;
      ImageView row1Color6 = ViewBindings.findChildViewById(rootView, id);
      if (row1Color6 == null) {
        break missingId;
      }

      id = R.id.row2Color1;
      ImageView row2Color1 = ViewBindings.findChildViewById(rootView, id);
      if (row2Color1 == null) {
        break missingId;
      }

      id = R.id.row2Color2;
      ImageView row2Color2 = ViewBindings.findChildViewById(rootView, id);
      if (row2Color2 == null) {
        break missingId;
      }

      id = R.id.row2Color3;
      ImageView row2Color3 = ViewBindings.findChildViewById(rootView, id);
      if (row2Color3 == null) {
        break missingId;
      }

      id = R.id.row2Color4;
      ImageView row2Color4 = ViewBindings.findChildViewById(rootView, id);
      if (row2Color4 == null) {
        break missingId;
      }

      id = R.id.row2Color5;
      ImageView row2Color5 = ViewBindings.findChildViewById(rootView, id);
      if (row2Color5 == null) {
        break missingId;
      }

      id = R.id.row2Color6;
      ImageView row2Color6 = ViewBindings.findChildViewById(rootView, id);
      if (row2Color6 == null) {
        break missingId;
      }

      id = R.id.row3Color1;
      ImageView row3Color1 = ViewBindings.findChildViewById(rootView, id);
      if (row3Color1 == null) {
        break missingId;
      }

      id = R.id.row3Color2;
      ImageView row3Color2 = ViewBindings.findChildViewById(rootView, id);
      if (row3Color2 == null) {
        break missingId;
      }

      id = R.id.row3Color3;
      ImageView row3Color3 = ViewBindings.findChildViewById(rootView, id);
      if (row3Color3 == null) {
        break missingId;
      }

      id = R.id.row3Color4;
      ImageView row3Color4 = ViewBindings.findChildViewById(rootView, id);
      if (row3Color4 == null) {
        break missingId;
      }

      id = R.id.row3Color5;
      ImageView row3Color5 = ViewBindings.findChildViewById(rootView, id);
      if (row3Color5 == null) {
        break missingId;
      }

      id = R.id.row3Color6;
      ImageView row3Color6 = ViewBindings.findChildViewById(rootView, id);
      if (row3Color6 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; this is the normal exit from the labeled
      // block.
      return new AztecColorPickerBinding(rootView, colorTitle, row1Color1, row1Color2, row1Color3,
          row1Color4, row1Color5, row1Color6, row2Color1, row2Color2, row2Color3, row2Color4,
          row2Color5, row2Color6, row3Color1, row3Color2, row3Color3, row3Color4, row3Color5,
          row3Color6);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message names
    // the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals that the layout and the binding disagree, not that an
    // argument was null. Code that catches it should expect this message form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
