/*
 * Binds the views of the time_picker_dialog layout, rooted in a FrameLayout, to typed public
 * fields. The inflate overloads inflate the layout and hand the root to bind. Bind checks eight
 * child ids in order and either builds the binding or throws for the first missing one. Hours and
 * minutes each have a NumberPicker with a separate background view, and the binding leaves their
 * ranges and values to its caller.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  /**
   * No range or value is set here; the layout and the caller decide what the picker offers.
   */
  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final View hoursBackground;

  @NonNull
  public final NumberPicker minutes;

  @NonNull
  public final View minutesBackground;

  @NonNull
  public final View topShadowView;

  private TimePickerDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView close, @NonNull TextView createTask, @NonNull NumberPicker hours,
      @NonNull View hoursBackground, @NonNull NumberPicker minutes,
      @NonNull View minutesBackground, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.createTask = createTask;
    this.hours = hours;
    this.hoursBackground = hoursBackground;
    this.minutes = minutes;
    this.minutesBackground = minutesBackground;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller must provide
    // LayoutParams when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false gives the root LayoutParams from the parent while keeping the
    // inflated root as the return value rather than the parent.
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the break on a failed search leaves the missing id
    // available for the message below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createTask;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.hours;
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hoursBackground;
      View hoursBackground = ViewBindings.findChildViewById(rootView, id);
      if (hoursBackground == null) {
        break missingId;
      }

      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutesBackground;
      View minutesBackground = ViewBindings.findChildViewById(rootView, id);
      if (minutesBackground == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child has
      // been found.
      return new TimePickerDialogBinding((FrameLayout) rootView, button, close, createTask, hours,
          hoursBackground, minutes, minutesBackground, topShadowView);
    }
    // Only the first missing id is reported; if minutes is absent, id holds R.id.minutes and the
    // message carries its "package:id/minutes" style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
