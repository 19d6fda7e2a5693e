/*
 * Gives typed access to the item_drawer_add_workspace layout: its ConstraintLayout root, the
 * TextView with id name and the view with id topDivider. Instances come only from bind, which
 * callers reach directly or through either inflate overload. bind either returns a binding whose
 * fields are all non-null or throws.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemDrawerAddWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final View topDivider;

  private ItemDrawerAddWorkspaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.name = name;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerAddWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerAddWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout parameters for the root;
    // the later addView attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drawer_add_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerAddWorkspaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Checks run in order, so if both views are missing the error names name, not topDivider.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout fails here with ClassCastException.
      return new ItemDrawerAddWorkspaceBinding((ConstraintLayout) rootView, name, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
