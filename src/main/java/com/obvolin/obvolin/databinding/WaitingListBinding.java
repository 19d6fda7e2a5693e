/*
 * Binds the waiting list layout to typed fields. Its ConstraintLayout root also serves as the
 * bottom sheet, and the fields include a draggable list view, an expand icon view, a search field
 * and count and title texts. inflate builds the layout and hands its root to bind. bind casts the
 * root first, then finds nine child views by id in a fixed order and passes them all to the
 * private constructor. The first id not found ends the lookup with a NullPointerException that
 * names it.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.telsanix.DragListView;
import com.syvono.collapsiblecalendarview.view.ExpandIconView;

public final class WaitingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final DragListView dragListView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it passes the root twice: as rootView and as
   * bottomSheet.
   */
  private WaitingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull DragListView dragListView,
      @NonNull TextView emptyText, @NonNull ExpandIconView expandIcon,
      @NonNull View headerDivider, @NonNull View headerLayout, @NonNull EditText search,
      @NonNull ImageView searchButton, @NonNull TextView taskCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dragListView = dragListView;
    this.emptyText = emptyText;
    this.expandIcon = expandIcon;
    this.headerDivider = headerDivider;
    this.headerLayout = headerLayout;
    this.search = search;
    this.searchButton = searchButton;
    this.taskCount = taskCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done below, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.waiting_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child view is present.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The dragListView field is tied to this underscored id. Renaming the id in the layout
      // changes the R.id constant this line refers to.
      id = R.id.drag_list_view;
      // The generic lookup casts on assignment, so a view of another class at this id fails with
      // ClassCastException rather than being reported as missing.
      DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ExpandIconView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.taskCount;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root and bottomSheet are passed as the same reference.
      return new WaitingListBinding((ConstraintLayout) rootView, bottomSheet, dragListView,
          emptyText, expandIcon, headerDivider, headerLayout, search, searchButton, taskCount,
          title);
    }
    // Only the first missing id is reported, e.g. "com.obvolin.obvolin:id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
