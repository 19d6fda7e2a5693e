/*
 * Wraps the repeat_every_year_dialog layout so callers reach its views as typed final fields
 * instead of looking each one up again. Either inflate overload builds the view tree and hands it
 * to bind. bind can also be called on a tree inflated elsewhere. It finds each of the seventeen
 * child views by id in a fixed order and passes them to the private constructor. The instance
 * holds only references and keeps no other state, so getRoot returns the same FrameLayout that
 * bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

/**
 * Instances come only from bind, so every field below is non-null once construction returns.
 */
public final class RepeatEveryYearDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final NumberPicker dayNumber;

  @NonNull
  public final View dayNumberBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final View monthBackground;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final View tabsSelector;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final NumberPicker weekDay;

  @NonNull
  public final View weekDayBackground;

  @NonNull
  public final NumberPicker weekNumber;

  @NonNull
  public final View weekNumberBackground;

  /**
   * Takes views that bind has already checked and stores them without checks of its own.
   */
  private RepeatEveryYearDialogBinding(@NonNull FrameLayout rootView, @NonNull View center,
      @NonNull NumberPicker dayNumber, @NonNull View dayNumberBackground,
      @NonNull TextView description, @NonNull TextView done, @NonNull TextView firstTab,
      @NonNull NumberPicker month, @NonNull View monthBackground, @NonNull TextView secondTab,
      @NonNull ConstraintLayout tabs, @NonNull View tabsSelector, @NonNull TextView title,
      @NonNull View topShadowView, @NonNull NumberPicker weekDay, @NonNull View weekDayBackground,
      @NonNull NumberPicker weekNumber, @NonNull View weekNumberBackground) {
    this.rootView = rootView;
    this.center = center;
    this.dayNumber = dayNumber;
    this.dayNumberBackground = dayNumberBackground;
    this.description = description;
    this.done = done;
    this.firstTab = firstTab;
    this.month = month;
    this.monthBackground = monthBackground;
    this.secondTab = secondTab;
    this.tabs = tabs;
    this.tabsSelector = tabsSelector;
    this.title = title;
    this.topShadowView = topShadowView;
    this.weekDay = weekDay;
    this.weekDayBackground = weekDayBackground;
    this.weekNumber = weekNumber;
    this.weekNumberBackground = weekNumberBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind cast, so a root of another class never reaches here.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RepeatEveryYearDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, the one combination that never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatEveryYearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets LayoutInflater build layout
    // params for the root from it, and attaching is done separately below so that bind receives
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.repeat_every_year_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing, the root has already been added
    // to parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up each child under rootView and fails fast on the first absent id. The checks run in
   * the order listed, so for a tree lacking both month and title the error names month.
   */
  @NonNull
  public static RepeatEveryYearDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    // The labeled block lets each null check jump straight to the error path below while id still
    // holds the id that was being searched.
    missingId: {
      id = R.id.center;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared variable type, so a view of another class under
      // the same id throws ClassCastException here rather than taking the missing path.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      NumberPicker dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.dayNumberBackground;
      View dayNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberBackground == null) {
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

      id = R.id.firstTab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthBackground;
      View monthBackground = ViewBindings.findChildViewById(rootView, id);
      if (monthBackground == null) {
        break missingId;
      }

      id = R.id.secondTab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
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

      id = R.id.weekDay;
      NumberPicker weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      id = R.id.weekDayBackground;
      View weekDayBackground = ViewBindings.findChildViewById(rootView, id);
      if (weekDayBackground == null) {
        break missingId;
      }

      id = R.id.weekNumber;
      NumberPicker weekNumber = ViewBindings.findChildViewById(rootView, id);
      if (weekNumber == null) {
        break missingId;
      }

      id = R.id.weekNumberBackground;
      View weekNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (weekNumberBackground == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new RepeatEveryYearDialogBinding((FrameLayout) rootView, center, dayNumber,
          dayNumberBackground, description, done, firstTab, month, monthBackground, secondTab,
          tabs, tabsSelector, title, topShadowView, weekDay, weekDayBackground, weekNumber,
          weekNumberBackground);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
