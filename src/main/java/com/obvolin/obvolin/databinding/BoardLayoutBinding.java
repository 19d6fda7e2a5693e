/*
 * Binds the board screen, whose root is a ConstraintLayout, exposing a BoardView, a
 * CollapsibleCalendar, a connection error container, a dimming view, a LockFrameLayout drag holder
 * and a CoordinatorLayout. inflate creates the tree without attaching, adds it to the parent only
 * on request, and delegates to bind. bind resolves the six children and either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing id. Some field
 * names differ from their ids: boardView is found by board_view and dragHolder by drag_holder.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.ui.board.LockFrameLayout;
import com.telsanix.BoardView;
import com.syvono.collapsiblecalendarview.widget.CollapsibleCalendar;

public final class BoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoardView boardView;

  @NonNull
  public final CollapsibleCalendar collapsibleCalendarView;

  @NonNull
  public final FrameLayout connectionErrorMessage;

  @NonNull
  public final View dim;

  @NonNull
  public final LockFrameLayout dragHolder;

  @NonNull
  public final CoordinatorLayout mainLayout;

  private BoardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BoardView boardView,
      @NonNull CollapsibleCalendar collapsibleCalendarView,
      @NonNull FrameLayout connectionErrorMessage, @NonNull View dim,
      @NonNull LockFrameLayout dragHolder, @NonNull CoordinatorLayout mainLayout) {
    this.rootView = rootView;
    this.boardView = boardView;
    this.collapsibleCalendarView = collapsibleCalendarView;
    this.connectionErrorMessage = connectionErrorMessage;
    this.dim = dim;
    this.dragHolder = dragHolder;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's LayoutParams. The addView call
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Lookup order matches the constructor's parameters. A missing view stops the sequence at
    // once, so later views are not searched.
    missingId: {
      id = R.id.board_view;
      BoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.collapsibleCalendarView;
      CollapsibleCalendar collapsibleCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleCalendarView == null) {
        break missingId;
      }

      id = R.id.connectionErrorMessage;
      FrameLayout connectionErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorMessage == null) {
        break missingId;
      }

      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.drag_holder;
      // The lookup result is cast on assignment. If the view with the drag_holder id is not a
      // LockFrameLayout, this line throws a ClassCastException instead of the missing-view error.
      LockFrameLayout dragHolder = ViewBindings.findChildViewById(rootView, id);
      if (dragHolder == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; this cast happens only after every child is
      // found.
      return new BoardLayoutBinding((ConstraintLayout) rootView, boardView,
          collapsibleCalendarView, connectionErrorMessage, dim, dragHolder, mainLayout);
    }
    // Converts the stored id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
