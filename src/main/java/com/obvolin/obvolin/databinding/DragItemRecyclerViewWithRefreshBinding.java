/*
 * Binds the drag_item_recycler_view_with_refresh layout, a SwipeRefreshLayout root holding a
 * DragItemRecyclerView. inflate produces the view tree and bind resolves the list by id, throwing
 * if it is absent, while the refresh layout is taken from the root itself.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.telsanix.DragItemRecyclerView;

public final class DragItemRecyclerViewWithRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DragItemRecyclerView dragItemRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private DragItemRecyclerViewWithRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DragItemRecyclerView dragItemRecyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.dragItemRecyclerView = dragItemRecyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragItemRecyclerViewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragItemRecyclerViewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.drag_item_recycler_view_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragItemRecyclerViewWithRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView, so it is used for the list only;
      // the root's own refresh layout comes from the cast below.
      id = R.id.drag_item_recycler_view;
      DragItemRecyclerView dragItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dragItemRecyclerView == null) {
        break missingId;
      }

      // swiperefresh and rootView refer to the same object, so the field and getRoot are
      // interchangeable.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new DragItemRecyclerViewWithRefreshBinding((SwipeRefreshLayout) rootView,
          dragItemRecyclerView, swiperefresh);
    }
    // Reached only when the list lookup failed, so id is R.id.drag_item_recycler_view and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
