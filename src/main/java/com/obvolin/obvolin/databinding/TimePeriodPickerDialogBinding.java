/*
 * Binds the views of the time_period_picker_dialog layout, rooted in a FrameLayout, to typed
 * public fields. The two inflate overloads inflate the layout and pass its root to bind. Bind
 * looks up nineteen required child ids in a fixed order, stopping at the first that cannot be
 * found and throwing with that id's resource name. Start and end times are each exposed as an
 * hours NumberPicker and a minutes NumberPicker, each with its own background view. No range,
 * value or listener is set on the pickers here, so the code that holds the binding has to
 * configure them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class TimePeriodPickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final View calendarDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  /**
   * The binding gives this picker no minimum, maximum or value; whatever the layout and the caller
   * set is what it shows.
   */
  @NonNull
  public final NumberPicker endHours;

  @NonNull
  public final View endHoursBackground;

  @NonNull
  public final NumberPicker endMinutes;

  @NonNull
  public final View endMinutesBackground;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final TextView period;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final NumberPicker startHours;

  @NonNull
  public final View startHoursBackground;

  @NonNull
  public final NumberPicker startMinutes;

  @NonNull
  public final View startMinutesBackground;

  @NonNull
  public final ImageView timePickerDivider;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Group is a View, so it is found by id like the others; no visibility is
   * applied to it here.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final View topShadowView;

  /**
   * Private so that a binding exists only after bind has checked every view for presence.
   */
  private TimePeriodPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomBarDivider, @NonNull View calendarDivider, @NonNull ImageView close,
      @NonNull TextView description, @NonNull NumberPicker endHours,
      @NonNull View endHoursBackground, @NonNull NumberPicker endMinutes,
      @NonNull View endMinutesBackground, @NonNull MaterialButton leftButton,
      @NonNull TextView period, @NonNull MaterialButton rightButton,
      @NonNull NumberPicker startHours, @NonNull View startHoursBackground,
      @NonNull NumberPicker startMinutes, @NonNull View startMinutesBackground,
      @NonNull ImageView timePickerDivider, @NonNull TextView title, @NonNull Group titleGroup,
      @NonNull View topShadowView) {
    this.rootView = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.calendarDivider = calendarDivider;
    this.close = close;
    this.description = description;
    this.endHours = endHours;
    this.endHoursBackground = endHoursBackground;
    this.endMinutes = endMinutes;
    this.endMinutesBackground = endMinutesBackground;
    this.leftButton = leftButton;
    this.period = period;
    this.rightButton = rightButton;
    this.startHours = startHours;
    this.startHoursBackground = startHoursBackground;
    this.startMinutes = startMinutes;
    this.startMinutesBackground = startMinutesBackground;
    this.timePickerDivider = timePickerDivider;
    this.title = title;
    this.titleGroup = titleGroup;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a
    // container adding this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies the parent's LayoutParams to the root but
    // returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.time_period_picker_dialog, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePeriodPickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being looked up, so a failed search breaks out with
    // the missing id still stored for the message after the block.
    missingId: {
      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.calendarDivider;
      View calendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDivider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endHours;
      // The generic lookup result is cast on assignment, so a view under this id that is not a
      // NumberPicker throws ClassCastException instead of being treated as missing.
      NumberPicker endHours = ViewBindings.findChildViewById(rootView, id);
      if (endHours == null) {
        break missingId;
      }

      id = R.id.endHoursBackground;
      View endHoursBackground = ViewBindings.findChildViewById(rootView, id);
      if (endHoursBackground == null) {
        break missingId;
      }

      id = R.id.endMinutes;
      NumberPicker endMinutes = ViewBindings.findChildViewById(rootView, id);
      if (endMinutes == null) {
        break missingId;
      }

      id = R.id.endMinutesBackground;
      View endMinutesBackground = ViewBindings.findChildViewById(rootView, id);
      if (endMinutesBackground == null) {
        break missingId;
      }

      id = R.id.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.startHours;
      NumberPicker startHours = ViewBindings.findChildViewById(rootView, id);
      if (startHours == null) {
        break missingId;
      }

      id = R.id.startHoursBackground;
      View startHoursBackground = ViewBindings.findChildViewById(rootView, id);
      if (startHoursBackground == null) {
        break missingId;
      }

      id = R.id.startMinutes;
      NumberPicker startMinutes = ViewBindings.findChildViewById(rootView, id);
      if (startMinutes == null) {
        break missingId;
      }

      id = R.id.startMinutesBackground;
      View startMinutesBackground = ViewBindings.findChildViewById(rootView, id);
      if (startMinutesBackground == null) {
        break missingId;
      }

      id = R.id.timePickerDivider;
      ImageView timePickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (timePickerDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // titleGroup is found by id like any child view and is required, so a layout without it
      // throws even if every other view is present.
      id = R.id.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups, so a root that is not a FrameLayout fails
      // with ClassCastException only once every child has been found.
      return new TimePeriodPickerDialogBinding((FrameLayout) rootView, bottomBarDivider,
          calendarDivider, close, description, endHours, endHoursBackground, endMinutes,
          endMinutesBackground, leftButton, period, rightButton, startHours, startHoursBackground,
          startMinutes, startMinutesBackground, timePickerDivider, title, titleGroup, topShadowView);
    }
    // Only the first missing view in lookup order is named; with both startHours and title absent,
    // the message names startHours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
