/*
 * Binds the activity_task_description layout, which pairs an Aztec rich-text editor and toolbar
 * with a custom color picker, a back image, a save text and two plain views. Inflation goes
 * through bind, which searches the root's subtree for seven ids in order and constructs the object
 * only when all are present. Because lookups follow the declaration order, the first absent view
 * in that order is the one reported.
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
import com.obvolin.obvolin.common.views.NonInterceptHtmlEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;

public final class ActivityTaskDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first, so it is also the first view bind looks for.
   */
  @NonNull
  public final AztecColorPicker aztecColorPicker;

  /**
   * Held as a plain View; bind accepts any view class for this id.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View descriptionMask;

  /**
   * The assignment from the generic lookup casts to this class, so a view of another class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final NonInterceptHtmlEditText eventDescription;

  @NonNull
  public final AztecToolbar eventToolbar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView toolbarSave;

  private ActivityTaskDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AztecColorPicker aztecColorPicker, @NonNull View bottomShadow,
      @NonNull View descriptionMask, @NonNull NonInterceptHtmlEditText eventDescription,
      @NonNull AztecToolbar eventToolbar, @NonNull ImageView imageBack,
      @NonNull TextView toolbarSave) {
    this.rootView = rootView;
    this.aztecColorPicker = aztecColorPicker;
    this.bottomShadow = bottomShadow;
    this.descriptionMask = descriptionMask;
    this.eventDescription = eventDescription;
    this.eventToolbar = eventToolbar;
    this.imageBack = imageBack;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Default form: nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_task_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is aztec_color_picker while the field is aztecColorPicker, so a missing
      // view is reported under the underscored resource name.
      id = R.id.aztec_color_picker;
      AztecColorPicker aztecColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (aztecColorPicker == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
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

      id = R.id.toolbarSave;
      TextView toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two View arguments such as
      // bottomShadow and descriptionMask would still compile but bind the wrong views.
      return new ActivityTaskDescriptionBinding((ConstraintLayout) rootView, aztecColorPicker,
          bottomShadow, descriptionMask, eventDescription, eventToolbar, imageBack, toolbarSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
