/*
 * Binds the fragment_kanban layout to typed fields. The two-argument inflate delegates to the
 * three-argument one, which inflates the layout resource and passes the resulting tree to bind.
 * bind looks up five required descendants by ID and builds the object only when every one is
 * found; otherwise it throws a NullPointerException naming the first missing ID. A constructed
 * binding therefore has all fields filled, and callers reach the top view through getRoot and the
 * board, drag holder, placeholder views and tabs through the public fields.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.ui.kanban.KanbanMainLayout;
import com.obvolin.obvolin.ui.kanban.KanbanView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentKanbanBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, the same object bind received; it stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KanbanView boardView;

  @NonNull
  public final KanbanMainLayout dragHolder;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentKanbanBinding(@NonNull ConstraintLayout rootView, @NonNull KanbanView boardView,
      @NonNull KanbanMainLayout dragHolder, @NonNull ImageView placeholderImage,
      @NonNull TextView placeholderText, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.boardView = boardView;
    this.dragHolder = dragHolder;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attach set to false, so the inflater can build the root's
    // layout params from it, while attaching happens separately below so that bind always sees the
    // same root. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_kanban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanbanBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // Lookups run in the order shown, so if several views are missing, only the first one is
    // reported.
    int id;
    missingId: {
      id = R.id.boardView;
      KanbanView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.drag_holder;
      KanbanMainLayout dragHolder = ViewBindings.findChildViewById(rootView, id);
      if (dragHolder == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view message.
      return new FragmentKanbanBinding((ConstraintLayout) rootView, boardView, dragHolder,
          placeholderImage, placeholderText, tabLayout);
    }
    // getResourceName turns the numeric ID back into its qualified package:type/name form for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
