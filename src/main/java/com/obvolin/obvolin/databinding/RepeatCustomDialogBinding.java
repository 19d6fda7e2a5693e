/*
 * Turns the repeat_custom_dialog layout into one object whose public final fields hold its named
 * child views with their concrete widget types, so callers never look views up by id themselves.
 * Control flows from either inflate overload through LayoutInflater into bind, or straight into
 * bind when the view tree already exists. bind resolves every id in a fixed order, stops at the
 * first view it cannot find and throws, and only builds the binding through the private
 * constructor once all lookups succeed. After construction nothing is reassigned, so a binding
 * always points at one view tree.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RepeatCustomDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout; bind casts
   * to that type, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View because the binding only needs the reference, not any subclass API;
   * changing the layout element's class does not require changing this type unless code casts it.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView done;

  @NonNull
  public final ConstraintLayout endRepeat;

  @NonNull
  public final View endRepeatDivider;

  /**
   * Bound from R.id.grid_view_month, the one id in this class whose spelling differs from its
   * field name; renaming that id in the layout means updating the lookup in bind, not this field.
   */
  @NonNull
  public final GridView gridViewMonth;

  @NonNull
  public final GridView gridViewWeek;

  @NonNull
  public final ConstraintLayout monthlyContent;

  @NonNull
  public final TextView monthlyFirstTab;

  @NonNull
  public final TextView monthlySecondTab;

  @NonNull
  public final View monthlyTabsSelector;

  /**
   * The monthly and yearly pickers are distinct NumberPicker instances with separate ids, so
   * values set on one never show up in the other.
   */
  @NonNull
  public final NumberPicker monthlyWeekDay;

  @NonNull
  public final NumberPicker monthlyWeekNumber;

  @NonNull
  public final TextView repeatEndText;

  @NonNull
  public final TextView repeatEndValue;

  @NonNull
  public final NumberPicker repeatEveryNumber;

  @NonNull
  public final View repeatEveryNumberBackground;

  @NonNull
  public final TextView repeatEveryText;

  @NonNull
  public final NumberPicker repeatEveryType;

  @NonNull
  public final View repeatEveryTypeBackground;

  @NonNull
  public final View repeatTypeDivider;

  /**
   * Typed as the Material library's SwitchMaterial, so the layout element must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SwitchMaterial skipWeekendsSwitch;

  @NonNull
  public final TextView skipWeekendsText;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final View weekDayBackground;

  @NonNull
  public final View weekNumberBackground;

  @NonNull
  public final View yearlyCenter;

  @NonNull
  public final ConstraintLayout yearlyContent;

  @NonNull
  public final NumberPicker yearlyDayNumber;

  @NonNull
  public final View yearlyDayNumberBackground;

  @NonNull
  public final TextView yearlyDescription;

  @NonNull
  public final TextView yearlyFirstTab;

  @NonNull
  public final NumberPicker yearlyMonth;

  @NonNull
  public final View yearlyMonthBackground;

  @NonNull
  public final TextView yearlySecondTab;

  @NonNull
  public final ConstraintLayout yearlyTabs;

  @NonNull
  public final View yearlyTabsSelector;

  @NonNull
  public final NumberPicker yearlyWeekDay;

  @NonNull
  public final View yearlyWeekDayBackground;

  @NonNull
  public final NumberPicker yearlyWeekNumber;

  @NonNull
  public final View yearlyWeekNumberBackground;

  /**
   * Only bind calls this, and only after all lookups returned non-null views, so the constructor
   * trusts its arguments and does no checks of its own.
   */
  private RepeatCustomDialogBinding(@NonNull FrameLayout rootView, @NonNull View center,
      @NonNull ConstraintLayout content, @NonNull View contentDivider,
      @NonNull TextView description, @NonNull TextView done, @NonNull ConstraintLayout endRepeat,
      @NonNull View endRepeatDivider, @NonNull GridView gridViewMonth,
      @NonNull GridView gridViewWeek, @NonNull ConstraintLayout monthlyContent,
      @NonNull TextView monthlyFirstTab, @NonNull TextView monthlySecondTab,
      @NonNull View monthlyTabsSelector, @NonNull NumberPicker monthlyWeekDay,
      @NonNull NumberPicker monthlyWeekNumber, @NonNull TextView repeatEndText,
      @NonNull TextView repeatEndValue, @NonNull NumberPicker repeatEveryNumber,
      @NonNull View repeatEveryNumberBackground, @NonNull TextView repeatEveryText,
      @NonNull NumberPicker repeatEveryType, @NonNull View repeatEveryTypeBackground,
      @NonNull View repeatTypeDivider, @NonNull SwitchMaterial skipWeekendsSwitch,
      @NonNull TextView skipWeekendsText, @NonNull ConstraintLayout tabs, @NonNull TextView title,
      @NonNull View topShadowView, @NonNull View weekDayBackground,
      @NonNull View weekNumberBackground, @NonNull View yearlyCenter,
      @NonNull ConstraintLayout yearlyContent, @NonNull NumberPicker yearlyDayNumber,
      @NonNull View yearlyDayNumberBackground, @NonNull TextView yearlyDescription,
      @NonNull TextView yearlyFirstTab, @NonNull NumberPicker yearlyMonth,
      @NonNull View yearlyMonthBackground, @NonNull TextView yearlySecondTab,
      @NonNull ConstraintLayout yearlyTabs, @NonNull View yearlyTabsSelector,
      @NonNull NumberPicker yearlyWeekDay, @NonNull View yearlyWeekDayBackground,
      @NonNull NumberPicker yearlyWeekNumber, @NonNull View yearlyWeekNumberBackground) {
    // Plain field copies in parameter order; the order of arguments in bind must match this
    // signature exactly, since many parameters share the type View and a swap would compile
    // silently.
    this.rootView = rootView;
    this.center = center;
    this.content = content;
    this.contentDivider = contentDivider;
    this.description = description;
    this.done = done;
    this.endRepeat = endRepeat;
    this.endRepeatDivider = endRepeatDivider;
    this.gridViewMonth = gridViewMonth;
    this.gridViewWeek = gridViewWeek;
    this.monthlyContent = monthlyContent;
    this.monthlyFirstTab = monthlyFirstTab;
    this.monthlySecondTab = monthlySecondTab;
    this.monthlyTabsSelector = monthlyTabsSelector;
    this.monthlyWeekDay = monthlyWeekDay;
    this.monthlyWeekNumber = monthlyWeekNumber;
    this.repeatEndText = repeatEndText;
    this.repeatEndValue = repeatEndValue;
    this.repeatEveryNumber = repeatEveryNumber;
    this.repeatEveryNumberBackground = repeatEveryNumberBackground;
    this.repeatEveryText = repeatEveryText;
    this.repeatEveryType = repeatEveryType;
    this.repeatEveryTypeBackground = repeatEveryTypeBackground;
    this.repeatTypeDivider = repeatTypeDivider;
    this.skipWeekendsSwitch = skipWeekendsSwitch;
    this.skipWeekendsText = skipWeekendsText;
    this.tabs = tabs;
    this.title = title;
    this.topShadowView = topShadowView;
    this.weekDayBackground = weekDayBackground;
    this.weekNumberBackground = weekNumberBackground;
    this.yearlyCenter = yearlyCenter;
    this.yearlyContent = yearlyContent;
    this.yearlyDayNumber = yearlyDayNumber;
    this.yearlyDayNumberBackground = yearlyDayNumberBackground;
    this.yearlyDescription = yearlyDescription;
    this.yearlyFirstTab = yearlyFirstTab;
    this.yearlyMonth = yearlyMonth;
    this.yearlyMonthBackground = yearlyMonthBackground;
    this.yearlySecondTab = yearlySecondTab;
    this.yearlyTabs = yearlyTabs;
    this.yearlyTabsSelector = yearlyTabsSelector;
    this.yearlyWeekDay = yearlyWeekDay;
    this.yearlyWeekDayBackground = yearlyWeekDayBackground;
    this.yearlyWeekNumber = yearlyWeekNumber;
    this.yearlyWeekNumberBackground = yearlyWeekNumberBackground;
  }

  /**
   * Returns the same FrameLayout passed to bind, so adding it to a window or dialog shows the
   * views this binding refers to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes get no LayoutParams from any
   * container; callers that need them should use the three-argument overload with a parent.
   */
  @NonNull
  public static RepeatCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies LayoutParams
    // during inflation and attaching is done by the separate addView step below.
    View root = inflater.inflate(R.layout.repeat_custom_dialog, parent, false);
    // When attachToParent is true the parent is dereferenced, so a null parent with true cannot be
    // used; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere; it never
   * inflates, it only looks up ids and wraps the result.
   */
  @NonNull
  public static RepeatCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each lookup that returns null leaves this labeled block early with id still set to the
    // failed id, skipping the constructor and falling through to the throw at the end.
    missingId: {
      id = R.id.center;
      // ViewBindings.findChildViewById searches below rootView, so the root itself is not matched
      // by these ids.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentDivider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.endRepeat;
      ConstraintLayout endRepeat = ViewBindings.findChildViewById(rootView, id);
      if (endRepeat == null) {
        break missingId;
      }

      id = R.id.endRepeatDivider;
      View endRepeatDivider = ViewBindings.findChildViewById(rootView, id);
      if (endRepeatDivider == null) {
        break missingId;
      }

      // Trace when this view is absent: the seven lookups above succeed, id becomes
      // R.id.grid_view_month, the lookup returns null, control breaks out of the block, and the
      // error names grid_view_month.
      id = R.id.grid_view_month;
      GridView gridViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (gridViewMonth == null) {
        break missingId;
      }

      id = R.id.gridViewWeek;
      GridView gridViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (gridViewWeek == null) {
        break missingId;
      }

      id = R.id.monthlyContent;
      ConstraintLayout monthlyContent = ViewBindings.findChildViewById(rootView, id);
      if (monthlyContent == null) {
        break missingId;
      }

      id = R.id.monthlyFirstTab;
      TextView monthlyFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (monthlyFirstTab == null) {
        break missingId;
      }

      id = R.id.monthlySecondTab;
      TextView monthlySecondTab = ViewBindings.findChildViewById(rootView, id);
      if (monthlySecondTab == null) {
        break missingId;
      }

      id = R.id.monthlyTabsSelector;
      View monthlyTabsSelector = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTabsSelector == null) {
        break missingId;
      }

      id = R.id.monthlyWeekDay;
      NumberPicker monthlyWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyWeekDay == null) {
        break missingId;
      }

      id = R.id.monthlyWeekNumber;
      NumberPicker monthlyWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (monthlyWeekNumber == null) {
        break missingId;
      }

      id = R.id.repeatEndText;
      TextView repeatEndText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndText == null) {
        break missingId;
      }

      id = R.id.repeatEndValue;
      TextView repeatEndValue = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndValue == null) {
        break missingId;
      }

      id = R.id.repeatEveryNumber;
      NumberPicker repeatEveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (repeatEveryNumber == null) {
        break missingId;
      }

      id = R.id.repeatEveryNumberBackground;
      View repeatEveryNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (repeatEveryNumberBackground == null) {
        break missingId;
      }

      id = R.id.repeatEveryText;
      TextView repeatEveryText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEveryText == null) {
        break missingId;
      }

      id = R.id.repeatEveryType;
      NumberPicker repeatEveryType = ViewBindings.findChildViewById(rootView, id);
      if (repeatEveryType == null) {
        break missingId;
      }

      id = R.id.repeatEveryTypeBackground;
      View repeatEveryTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (repeatEveryTypeBackground == null) {
        break missingId;
      }

      id = R.id.repeatTypeDivider;
      View repeatTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeDivider == null) {
        break missingId;
      }

      // The generic lookup is assigned to a SwitchMaterial variable, so a layout element of
      // another class here ends in a ClassCastException rather than the missing-view error.
      id = R.id.skipWeekendsSwitch;
      SwitchMaterial skipWeekendsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skipWeekendsSwitch == null) {
        break missingId;
      }

      id = R.id.skipWeekendsText;
      TextView skipWeekendsText = ViewBindings.findChildViewById(rootView, id);
      if (skipWeekendsText == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.weekDayBackground;
      View weekDayBackground = ViewBindings.findChildViewById(rootView, id);
      if (weekDayBackground == null) {
        break missingId;
      }

      id = R.id.weekNumberBackground;
      View weekNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (weekNumberBackground == null) {
        break missingId;
      }

      id = R.id.yearlyCenter;
      View yearlyCenter = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCenter == null) {
        break missingId;
      }

      id = R.id.yearlyContent;
      ConstraintLayout yearlyContent = ViewBindings.findChildViewById(rootView, id);
      if (yearlyContent == null) {
        break missingId;
      }

      id = R.id.yearlyDayNumber;
      NumberPicker yearlyDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDayNumber == null) {
        break missingId;
      }

      id = R.id.yearlyDayNumberBackground;
      View yearlyDayNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDayNumberBackground == null) {
        break missingId;
      }

      id = R.id.yearlyDescription;
      TextView yearlyDescription = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDescription == null) {
        break missingId;
      }

      id = R.id.yearlyFirstTab;
      TextView yearlyFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (yearlyFirstTab == null) {
        break missingId;
      }

      id = R.id.yearlyMonth;
      NumberPicker yearlyMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearlyMonth == null) {
        break missingId;
      }

      id = R.id.yearlyMonthBackground;
      View yearlyMonthBackground = ViewBindings.findChildViewById(rootView, id);
      if (yearlyMonthBackground == null) {
        break missingId;
      }

      id = R.id.yearlySecondTab;
      TextView yearlySecondTab = ViewBindings.findChildViewById(rootView, id);
      if (yearlySecondTab == null) {
        break missingId;
      }

      id = R.id.yearlyTabs;
      ConstraintLayout yearlyTabs = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTabs == null) {
        break missingId;
      }

      id = R.id.yearlyTabsSelector;
      View yearlyTabsSelector = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTabsSelector == null) {
        break missingId;
      }

      id = R.id.yearlyWeekDay;
      NumberPicker yearlyWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (yearlyWeekDay == null) {
        break missingId;
      }

      id = R.id.yearlyWeekDayBackground;
      View yearlyWeekDayBackground = ViewBindings.findChildViewById(rootView, id);
      if (yearlyWeekDayBackground == null) {
        break missingId;
      }

      id = R.id.yearlyWeekNumber;
      NumberPicker yearlyWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (yearlyWeekNumber == null) {
        break missingId;
      }

      id = R.id.yearlyWeekNumberBackground;
      View yearlyWeekNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (yearlyWeekNumberBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a FrameLayout
      // and throws ClassCastException otherwise.
      return new RepeatCustomDialogBinding((FrameLayout) rootView, center, content, contentDivider,
          description, done, endRepeat, endRepeatDivider, gridViewMonth, gridViewWeek,
          monthlyContent, monthlyFirstTab, monthlySecondTab, monthlyTabsSelector, monthlyWeekDay,
          monthlyWeekNumber, repeatEndText, repeatEndValue, repeatEveryNumber,
          repeatEveryNumberBackground, repeatEveryText, repeatEveryType, repeatEveryTypeBackground,
          repeatTypeDivider, skipWeekendsSwitch, skipWeekendsText, tabs, title, topShadowView,
          weekDayBackground, weekNumberBackground, yearlyCenter, yearlyContent, yearlyDayNumber,
          yearlyDayNumberBackground, yearlyDescription, yearlyFirstTab, yearlyMonth,
          yearlyMonthBackground, yearlySecondTab, yearlyTabs, yearlyTabsSelector, yearlyWeekDay,
          yearlyWeekDayBackground, yearlyWeekNumber, yearlyWeekNumberBackground);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message shows the readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here so callers get a failure naming the first missing id
    // instead of a later one from a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
