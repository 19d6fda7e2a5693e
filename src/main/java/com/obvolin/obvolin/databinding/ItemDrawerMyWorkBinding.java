/*
 * Provides typed references to the ImageView workspaceAvatar and the TextView workspaceName inside
 * the item_drawer_my_work layout, whose root must be a ConstraintLayout. inflate creates the view
 * tree, adds it to a parent when asked, and passes it to bind. bind can also be used on a tree
 * inflated elsewhere. A binding exists only when both views were found.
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

public final class ItemDrawerMyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView workspaceAvatar;

  @NonNull
  public final TextView workspaceName;

  private ItemDrawerMyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView workspaceAvatar, @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.workspaceAvatar = workspaceAvatar;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored because there is no parent to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMyWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.workspaceAvatar;
      ImageView workspaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (workspaceAvatar == null) {
        break missingId;
      }

      // Reached only if workspaceAvatar was found; if it was not, id still holds
      // R.id.workspaceAvatar for the error.
      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, failing with ClassCastException for any other root
      // type.
      return new ItemDrawerMyWorkBinding((ConstraintLayout) rootView, workspaceAvatar,
          workspaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
