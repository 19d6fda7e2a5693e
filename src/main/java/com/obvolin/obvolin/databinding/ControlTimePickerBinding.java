/*
 * Binds the control_time_picker layout, a ConstraintLayout holding two NumberPicker children,
 * hours and minutes. inflate builds the tree and hands its root to bind, which finds both pickers
 * by id and throws an exception naming the first one absent. The binding only holds references and
 * sets no range or value on either picker.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ControlTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final NumberPicker minutes;

  private ControlTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker hours, @NonNull NumberPicker minutes) {
    this.rootView = rootView;
    this.hours = hours;
    this.minutes = minutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind. attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.control_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTimePickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.hours;
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // Reached only once hours was found, so a layout missing both pickers reports hours.
      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a ConstraintLayout still throws
      // ClassCastException at this cast.
      return new ControlTimePickerBinding((ConstraintLayout) rootView, hours, minutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
