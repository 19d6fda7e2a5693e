/*
 * Wraps the task_complete_dialog layout, a FrameLayout root whose children include a
 * MaterialButton, a RecyclerView, an ImageView and several text and plain views. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves all seven children in
 * field order and builds the instance only when none is missing. Nothing is cached beyond the view
 * references, so each inflate call yields a new tree and a new binding.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

/**
 * A binding is tied to the one view tree it was built from; binding another tree needs another
 * bind call.
 */
public final class TaskCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from the Material Components library, so the layout must declare a
   * MaterialButton or a subclass under this id.
   */
  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final TextView bottomButtonWarning;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final View dim;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View topShadowView;

  private TaskCompleteDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull TextView bottomButtonWarning,
      @NonNull ImageView close, @NonNull TextView createTask, @NonNull View dim,
      @NonNull RecyclerView recycler, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonWarning = bottomButtonWarning;
    this.close = close;
    this.createTask = createTask;
    this.dim = dim;
    this.recycler = recycler;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value given to bind is the inflated root; attaching
    // through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.task_complete_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order. With both close and dim missing, the error names close,
   * the earlier one.
   */
  @NonNull
  public static TaskCompleteDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bottomButton;
      // The found view is cast to MaterialButton at the assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing path.
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomButtonWarning;
      TextView bottomButtonWarning = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonWarning == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createTask;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // Only reached when all seven views exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new TaskCompleteDialogBinding((FrameLayout) rootView, bottomButton,
          bottomButtonWarning, close, createTask, dim, recycler, topShadowView);
    }
    // Turns the last id tried into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
