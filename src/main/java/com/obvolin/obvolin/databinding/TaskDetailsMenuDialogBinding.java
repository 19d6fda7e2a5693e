/*
 * Inflates task_details_menu_dialog, whose root is a FrameLayout, and exposes five child views as
 * final fields: the close icon, a dim view, a LinearLayout of menu items, a title and a top shadow
 * view. Callers go through inflate, or straight to bind with an already inflated tree. bind checks
 * the five ids in order and either constructs the binding or throws NullPointerException naming
 * the first absent id.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class TaskDetailsMenuDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View dim;

  @NonNull
  public final LinearLayout menuItems;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  private TaskDetailsMenuDialogBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView close, @NonNull final View dim,
      @NonNull final LinearLayout menuItems, @NonNull final TextView title,
      @NonNull final View topShadowView) {
    this.rootView = rootView;
    this.close = close;
    this.dim = dim;
    this.menuItems = menuItems;
    this.title = title;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsMenuDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsMenuDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only to derive LayoutParams; attaching is done by addView below so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.task_details_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsMenuDialogBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If both dim and title are absent, id holds R.id.dim at the break, since lookups stop at the
    // first null, and the message names dim only.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.menuItems;
      LinearLayout menuItems = ViewBindings.findChildViewById(rootView, id);
      if (menuItems == null) {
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

      // Casting to FrameLayout happens last; a root of another type fails with ClassCastException,
      // not the missing-view message.
      return new TaskDetailsMenuDialogBinding((FrameLayout) rootView, close, dim, menuItems, title,
          topShadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
