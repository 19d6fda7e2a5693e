/*
 * Wraps the views of layout custom_remind_period_picker_dialog in one object, so callers reach
 * them as typed fields instead of repeating lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up every child ID and builds the instance. bind can also be
 * called directly on a root that has already been inflated. The instance holds nothing except
 * these final references, so it stays tied to the view tree it was bound from.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class CustomRemindPeriodPickerDialogBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to FrameLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final View hoursBackground;

  @NonNull
  public final View minutesBackground;

  @NonNull
  public final NumberPicker period;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final NumberPicker value;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * been found before the object exists.
   */
  private CustomRemindPeriodPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView done, @NonNull View hoursBackground, @NonNull View minutesBackground,
      @NonNull NumberPicker period, @NonNull TextView title, @NonNull View topShadowView,
      @NonNull NumberPicker value) {
    this.rootView = rootView;
    this.done = done;
    this.hoursBackground = hoursBackground;
    this.minutesBackground = minutesBackground;
    this.period = period;
    this.title = title;
    this.topShadowView = topShadowView;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRemindPeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRemindPeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, because with true it would return the parent
    // instead of the new root and bind would search the wrong tree. The parent only supplies
    // layout parameters here, and attaching happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_remind_period_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRemindPeriodPickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the ID that failed.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hoursBackground;
      View hoursBackground = ViewBindings.findChildViewById(rootView, id);
      if (hoursBackground == null) {
        break missingId;
      }

      id = R.id.minutesBackground;
      View minutesBackground = ViewBindings.findChildViewById(rootView, id);
      if (minutesBackground == null) {
        break missingId;
      }

      id = R.id.period;
      NumberPicker period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.value;
      NumberPicker value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All seven lookups returned non-null to reach this point. The root must also be a
      // FrameLayout, or this cast throws ClassCastException.
      return new CustomRemindPeriodPickerDialogBinding((FrameLayout) rootView, done, hoursBackground,
          minutesBackground, period, title, topShadowView, value);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, if the period
    // view is absent, the message is "Missing required view with ID: " followed by the full name
    // of R.id.period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
