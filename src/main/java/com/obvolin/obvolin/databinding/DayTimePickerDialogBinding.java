/*
 * Gives typed access to the eighteen child views of layout day_time_picker_dialog, which include
 * four NumberPickers, so callers need no repeated lookups. inflate builds the layout and passes
 * its root to bind. bind finds every ID in turn and hands them all to the private constructor. If
 * any view is missing, bind stops at the first one and throws a NullPointerException that names
 * it. Nothing is configured here: the pickers get no range or value, and the references are never
 * updated after binding.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class DayTimePickerDialogBinding implements ViewBinding {
  /**
   * getRoot returns this reference. It is the FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View calendarDivider;

  @NonNull
  public final View daysDivider;

  /**
   * Only the reference is stored. bind sets no minimum, maximum or value on this picker or on the
   * other three.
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
  public final TextView endTimeTitle;

  @NonNull
  public final LinearLayout linearLayoutDays;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NumberPicker startHours;

  @NonNull
  public final View startHoursBackground;

  @NonNull
  public final NumberPicker startMinutes;

  @NonNull
  public final View startMinutesBackground;

  @NonNull
  public final TextView startTimeTitle;

  /**
   * This divider is typed as ImageView while the others are plain Views, so the layout must
   * declare it as an ImageView or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView timePickerDivider;

  @NonNull
  public final MaterialButton waitingListButton;

  /**
   * Many parameters share the type View, so swapping two of them in the call from bind would still
   * compile but attach the wrong view to a field. The argument order must match this list exactly.
   */
  private DayTimePickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomBarDivider, @NonNull View bottomShadow, @NonNull View calendarDivider,
      @NonNull View daysDivider, @NonNull NumberPicker endHours, @NonNull View endHoursBackground,
      @NonNull NumberPicker endMinutes, @NonNull View endMinutesBackground,
      @NonNull TextView endTimeTitle, @NonNull LinearLayout linearLayoutDays,
      @NonNull RecyclerView recycler, @NonNull NumberPicker startHours,
      @NonNull View startHoursBackground, @NonNull NumberPicker startMinutes,
      @NonNull View startMinutesBackground, @NonNull TextView startTimeTitle,
      @NonNull ImageView timePickerDivider, @NonNull MaterialButton waitingListButton) {
    this.rootView = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.bottomShadow = bottomShadow;
    this.calendarDivider = calendarDivider;
    this.daysDivider = daysDivider;
    this.endHours = endHours;
    this.endHoursBackground = endHoursBackground;
    this.endMinutes = endMinutes;
    this.endMinutesBackground = endMinutesBackground;
    this.endTimeTitle = endTimeTitle;
    this.linearLayoutDays = linearLayoutDays;
    this.recycler = recycler;
    this.startHours = startHours;
    this.startHoursBackground = startHoursBackground;
    this.startMinutes = startMinutes;
    this.startMinutesBackground = startMinutesBackground;
    this.startTimeTitle = startTimeTitle;
    this.timePickerDivider = timePickerDivider;
    this.waitingListButton = waitingListButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attaching, so the root is returned detached, without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root and not the parent. When
    // attachToParent is true, the code below adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.day_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayTimePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it on the failing ID. Only the first
    // missing view in this order is ever reported, even when several are absent.
    missingId: {
      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.calendarDivider;
      View calendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDivider == null) {
        break missingId;
      }

      id = R.id.daysDivider;
      View daysDivider = ViewBindings.findChildViewById(rootView, id);
      if (daysDivider == null) {
        break missingId;
      }

      id = R.id.endHours;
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

      id = R.id.endTimeTitle;
      TextView endTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitle == null) {
        break missingId;
      }

      // The resource ID linear_layout_days differs in style from the field name linearLayoutDays.
      // The layout must keep this exact ID for the lookup to succeed.
      id = R.id.linear_layout_days;
      LinearLayout linearLayoutDays = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDays == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.startTimeTitle;
      TextView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.timePickerDivider;
      ImageView timePickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (timePickerDivider == null) {
        break missingId;
      }

      id = R.id.waitingListButton;
      MaterialButton waitingListButton = ViewBindings.findChildViewById(rootView, id);
      if (waitingListButton == null) {
        break missingId;
      }

      // All eighteen lookups succeeded to reach this point. The root must also be a FrameLayout,
      // or the cast throws ClassCastException.
      return new DayTimePickerDialogBinding((FrameLayout) rootView, bottomBarDivider, bottomShadow,
          calendarDivider, daysDivider, endHours, endHoursBackground, endMinutes,
          endMinutesBackground, endTimeTitle, linearLayoutDays, recycler, startHours,
          startHoursBackground, startMinutes, startMinutesBackground, startTimeTitle,
          timePickerDivider, waitingListButton);
    }
    // For example, if endMinutes is absent, lookups stop there and the message ends with the full
    // package:id/entry name of R.id.endMinutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
