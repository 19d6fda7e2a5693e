/*
 * Holds typed references to the note details screen: a ConstraintLayout root plus sixteen
 * children. These include an HTML edit field with its AztecToolbar and AztecColorPicker, a title
 * edit field, text buttons, image views and plain mask views. inflate inflates
 * R.layout.activity_note_details and always ends in bind, which must find all sixteen children by
 * ID. The fields are final and set once in the private constructor, so a holder either has every
 * view or is never created.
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
import com.obvolin.obvolin.common.views.AztecColorPicker;
import com.obvolin.obvolin.common.views.NonInterceptEditText;
import com.obvolin.obvolin.common.views.NonInterceptHtmlEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;

public final class ActivityNoteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AztecColorPicker aztecColorPicker;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View descriptionMask;

  @NonNull
  public final NonInterceptHtmlEditText eventDescription;

  @NonNull
  public final AztecToolbar eventToolbar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final TextView lengthWarning;

  @NonNull
  public final TextView restoreButton;

  @NonNull
  public final NonInterceptEditText title;

  @NonNull
  public final View titleMask;

  @NonNull
  public final TextView toolbarSave;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments come in the order bind looks the views up. Several share a type, such as TextView or
   * ImageView, so a swapped pair would still compile. Keep the parameter list, the assignments and
   * the final call in bind aligned when adding a view.
   */
  private ActivityNoteDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull AztecColorPicker aztecColorPicker, @NonNull ConstraintLayout bottomLayout,
      @NonNull View bottomShadow, @NonNull TextView deleteButton, @NonNull View descriptionMask,
      @NonNull NonInterceptHtmlEditText eventDescription, @NonNull AztecToolbar eventToolbar,
      @NonNull ImageView imageBack, @NonNull ImageView imageMenu, @NonNull TextView lengthWarning,
      @NonNull TextView restoreButton, @NonNull NonInterceptEditText title, @NonNull View titleMask,
      @NonNull TextView toolbarSave, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.aztecColorPicker = aztecColorPicker;
    this.bottomLayout = bottomLayout;
    this.bottomShadow = bottomShadow;
    this.deleteButton = deleteButton;
    this.descriptionMask = descriptionMask;
    this.eventDescription = eventDescription;
    this.eventToolbar = eventToolbar;
    this.imageBack = imageBack;
    this.imageMenu = imageMenu;
    this.lengthWarning = lengthWarning;
    this.restoreButton = restoreButton;
    this.title = title;
    this.titleMask = titleMask;
    this.toolbarSave = toolbarSave;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent is only used to build layout params, and adding to
    // it happens in the next step.
    View root = inflater.inflate(R.layout.activity_note_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures. Any break skips the constructor
    // and falls through to the throw below, with id holding the ID that failed.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // findChildViewById returns a generic view cast to the variable's type. A view of another
      // class under this ID fails here with ClassCastException rather than reaching the missing-ID
      // path.
      id = R.id.aztec_color_picker;
      AztecColorPicker aztecColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (aztecColorPicker == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descriptionMask;
      View descriptionMask = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMask == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      NonInterceptHtmlEditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventToolbar;
      AztecToolbar eventToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventToolbar == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.lengthWarning;
      TextView lengthWarning = ViewBindings.findChildViewById(rootView, id);
      if (lengthWarning == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      TextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.title;
      NonInterceptEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleMask;
      View titleMask = ViewBindings.findChildViewById(rootView, id);
      if (titleMask == null) {
        break missingId;
      }

      id = R.id.toolbarSave;
      TextView toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNoteDetailsBinding((ConstraintLayout) rootView, avatar, aztecColorPicker,
          bottomLayout, bottomShadow, deleteButton, descriptionMask, eventDescription, eventToolbar, imageBack,
          imageMenu, lengthWarning, restoreButton, title, titleMask, toolbarSave, toolbarTitle);
    }
    // getResourceName gives a package:type/entry string. For example, a missing toolbarTitle
    // produces a message ending in something like <package>:id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
