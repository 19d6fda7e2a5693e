/*
 * Binds the menu_details_color_picker_item layout: a title, a chevron icon, a bottom divider, a
 * colorImage with its outline, and a colorsLayout with ten swatch ImageViews named color1 to
 * color10. inflate builds and optionally attaches the tree, then bind checks all sixteen children
 * in a fixed order and either constructs the binding or throws naming the first absent id. The
 * fields are final and set only by the private constructor, so a binding holds every swatch or is
 * not created. Callers act on the swatches and the preview; this class only locates them.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class MenuDetailsColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * The ten swatch fields run in text order, color1, color10, then color2 to color9, not numeric
   * order; the constructor parameters and the arguments passed in bind follow this same sequence.
   */
  @NonNull
  public final ImageView color1;

  /**
   * Comes second among the swatches because of the text ordering, so a loop over fields in
   * declaration order visits it before color2.
   */
  @NonNull
  public final ImageView color10;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final ImageView color8;

  @NonNull
  public final ImageView color9;

  /**
   * colorImage and colorImageOutline are separate ImageViews with their own ids; this class sets
   * neither image nor visibility on them.
   */
  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final ImageView colorImageOutline;

  /**
   * The swatches are looked up from rootView, not from colorsLayout, so bind succeeds for a swatch
   * anywhere under the root.
   */
  @NonNull
  public final ConstraintLayout colorsLayout;

  @NonNull
  public final TextView title;

  /**
   * Fourteen of the parameters are ImageViews, so swapping two arguments compiles without
   * complaint; the order here must match the order bind passes them.
   */
  private MenuDetailsColorPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView chevronIcon, @NonNull ImageView color1,
      @NonNull ImageView color10, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull ImageView color4, @NonNull ImageView color5, @NonNull ImageView color6,
      @NonNull ImageView color7, @NonNull ImageView color8, @NonNull ImageView color9,
      @NonNull ImageView colorImage, @NonNull ImageView colorImageOutline,
      @NonNull ConstraintLayout colorsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.chevronIcon = chevronIcon;
    this.color1 = color1;
    this.color10 = color10;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.colorImage = colorImage;
    this.colorImageOutline = colorImageOutline;
    this.colorsLayout = colorsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDetailsColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDetailsColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this return the layout root rather than the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.menu_details_color_picker_item, parent, false);
    // Attaching needs a non-null parent, since it is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDetailsColorPickerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // Sixteen ids are checked in this order; if color2 and color10 are both absent, color10 is
    // reported because it is checked fourth and color2 fifth.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color10;
      ImageView color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      ImageView color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color9;
      ImageView color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.colorImageOutline;
      ImageView colorImageOutline = ViewBindings.findChildViewById(rootView, id);
      if (colorImageOutline == null) {
        break missingId;
      }

      id = R.id.colorsLayout;
      ConstraintLayout colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a tree with another root type throws a
      // ClassCastException here after all sixteen lookups have passed.
      return new MenuDetailsColorPickerItemBinding((ConstraintLayout) rootView, bottomDivider,
          chevronIcon, color1, color10, color2, color3, color4, color5, color6, color7, color8,
          color9, colorImage, colorImageOutline, colorsLayout, title);
    }
    // The id is resolved to its full resource name so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
