/*
 * Binds the color_picker layout to typed fields: ten ImageView swatches, a MaterialCardView panel
 * and the ConstraintLayout root. inflate creates the tree and sends its root to bind. bind fetches
 * every child by id and stops at the first absent one with an exception naming it. colorPicker and
 * the private root refer to the same view, so either serves for root-level changes.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.card.MaterialCardView;

public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten swatches are separate fields numbered 1 to 10, so code that walks them has to name
   * each field in turn.
   */
  @NonNull
  public final ImageView color1;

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
   * This is the same object that getRoot returns; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout colorPicker;

  @NonNull
  public final MaterialCardView pickerPanel;

  private ColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView color1,
      @NonNull ImageView color10, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull ImageView color4, @NonNull ImageView color5, @NonNull ImageView color6,
      @NonNull ImageView color7, @NonNull ImageView color8, @NonNull ImageView color9,
      @NonNull ConstraintLayout colorPicker, @NonNull MaterialCardView pickerPanel) {
    this.rootView = rootView;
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
    this.colorPicker = colorPicker;
    this.pickerPanel = pickerPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root rather than the
    // parent. attachToParent true then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      // Lookups run in the order color1, color10, color2 and on to color9. When several swatches
      // are absent, the message names the earliest in this order, so color10 is reported before
      // color2.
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

      // Set from the root itself rather than looked up, so it can never be the cause of the
      // missing-id exit.
      ConstraintLayout colorPicker = (ConstraintLayout) rootView;

      id = R.id.pickerPanel;
      MaterialCardView pickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (pickerPanel == null) {
        break missingId;
      }

      return new ColorPickerBinding((ConstraintLayout) rootView, color1, color10, color2, color3,
          color4, color5, color6, color7, color8, color9, colorPicker, pickerPanel);
    }
    // Here id still holds the value from the failing lookup. getResourceName yields a full name
    // such as com.obvolin.obvolin:id/pickerPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
