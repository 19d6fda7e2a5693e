/*
 * Wraps the repeat_every_month_dialog layout in an object whose public final fields hold its named
 * child views, each typed as its widget class. Both inflate overloads end in bind, which also
 * accepts an already inflated tree. bind checks each id in order, breaks out at the first one it
 * cannot find and throws an exception naming it, and calls the private constructor only when all
 * of them are present. The result holds fixed references to one view tree and keeps no other
 * state.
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

/**
 * Fields are set once by the private constructor after bind has checked each for null, so they can
 * be used without null checks.
 */
public final class RepeatEveryMonthDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView done;

  @NonNull
  public final GridView gridViewMonth;

  @NonNull
  public final TextView monthlyFirstTab;

  @NonNull
  public final TextView monthlySecondTab;

  @NonNull
  public final NumberPicker monthlyWeekDay;

  @NonNull
  public final NumberPicker monthlyWeekNumber;

  @NonNull
  public final ConstraintLayout tabs;

  /**
   * Here the selector id is tabsSelector, while the larger custom dialog uses monthlyTabsSelector,
   * so code that works with both layouts must use the matching field for each.
   */
  @NonNull
  public final View tabsSelector;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final View weekDayBackground;

  @NonNull
  public final View weekNumberBackground;

  private RepeatEveryMonthDialogBinding(@NonNull FrameLayout rootView, @NonNull View center,
      @NonNull TextView description, @NonNull TextView done, @NonNull GridView gridViewMonth,
      @NonNull TextView monthlyFirstTab, @NonNull TextView monthlySecondTab,
      @NonNull NumberPicker monthlyWeekDay, @NonNull NumberPicker monthlyWeekNumber,
      @NonNull ConstraintLayout tabs, @NonNull View tabsSelector, @NonNull TextView title,
      @NonNull View topShadowView, @NonNull View weekDayBackground,
      @NonNull View weekNumberBackground) {
    this.rootView = rootView;
    this.center = center;
    this.description = description;
    this.done = done;
    this.gridViewMonth = gridViewMonth;
    this.monthlyFirstTab = monthlyFirstTab;
    this.monthlySecondTab = monthlySecondTab;
    this.monthlyWeekDay = monthlyWeekDay;
    this.monthlyWeekNumber = monthlyWeekNumber;
    this.tabs = tabs;
    this.tabsSelector = tabsSelector;
    this.title = title;
    this.topShadowView = topShadowView;
    this.weekDayBackground = weekDayBackground;
    this.weekNumberBackground = weekNumberBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatEveryMonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatEveryMonthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides LayoutParams during inflation; attaching
    // happens below, and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.repeat_every_month_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatEveryMonthDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still holding the failed id, so the
    // constructor is skipped and the throw below runs.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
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

      id = R.id.grid_view_month;
      GridView gridViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (gridViewMonth == null) {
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

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsSelector;
      View tabsSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabsSelector == null) {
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

      // Reached only after all lookups succeed; the root must be a FrameLayout or the cast throws,
      // and the argument order must match the constructor because several parameters share the
      // type View.
      return new RepeatEveryMonthDialogBinding((FrameLayout) rootView, center, description, done,
          gridViewMonth, monthlyFirstTab, monthlySecondTab, monthlyWeekDay, monthlyWeekNumber, tabs,
          tabsSelector, title, topShadowView, weekDayBackground, weekNumberBackground);
    }
    // Converts the last recorded id to its full resource name; if the layout lacks done, for
    // instance, the message ends with that id's name after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
