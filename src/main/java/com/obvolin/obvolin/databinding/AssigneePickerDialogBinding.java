/*
 * Wraps the assignee_picker_dialog layout root and six child views, among them a RecyclerView and
 * an EditText, in typed final fields. Both inflate overloads pass the inflated root to bind. bind
 * looks up the six ids in order and either builds the binding through the private constructor or
 * throws naming the first id not found.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class AssigneePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final View topBarDivider;

  @NonNull
  public final View topShadowView;

  /**
   * Stores each argument unchecked; only bind calls it, after every lookup returned non-null.
   */
  private AssigneePickerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView createTask, @NonNull RecyclerView recycler, @NonNull EditText search,
      @NonNull View topBarDivider, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.close = close;
    this.createTask = createTask;
    this.recycler = recycler;
    this.search = search;
    this.topBarDivider = topBarDivider;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssigneePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssigneePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.assignee_picker_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssigneePickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks: close, createTask, recycler, search, topBarDivider, topShadowView. If
      // recycler and search are both missing, only recycler is reported.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.topBarDivider;
      View topBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (topBarDivider == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new AssigneePickerDialogBinding((FrameLayout) rootView, close, createTask, recycler,
          search, topBarDivider, topShadowView);
    }
    // Runs only after a break; id still holds the failed lookup's id, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
