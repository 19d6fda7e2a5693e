/*
 * Wraps the task_details_assignee layout, a ConstraintLayout root with a RecyclerView, a title
 * text view and two plain views. inflate creates the tree, and bind resolves all four children in
 * field order. If one is absent, bind throws a NullPointerException with the resource name of the
 * first such id. The object keeps only these references.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class TaskDetailsAssigneeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final View viewAnchor;

  /**
   * Stores the references found by bind, which is the only caller.
   */
  private TaskDetailsAssigneeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull View view,
      @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
    this.view = view;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView call below attaches the root when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_details_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run recycler, title, view, viewAnchor, so with view and viewAnchor both absent the
   * message names view.
   */
  @NonNull
  public static TaskDetailsAssigneeBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout id is view_anchor although the field is named viewAnchor, so searching the
      // layout for the field name will not find this id.
      id = R.id.view_anchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; a root of a class other than ConstraintLayout
      // throws ClassCastException.
      return new TaskDetailsAssigneeBinding((ConstraintLayout) rootView, recycler, title, view,
          viewAnchor);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
