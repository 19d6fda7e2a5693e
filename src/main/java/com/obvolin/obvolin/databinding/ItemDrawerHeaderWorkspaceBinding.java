/*
 * Binds the item_drawer_header_workspace layout to typed fields for two ImageViews, a nested
 * ConstraintLayout and a TextView, all found under its ConstraintLayout root. Instances are built
 * only by bind, either after the inflate overloads have created the view tree or on a tree the
 * caller supplies. bind looks the four ids up in a fixed order and throws on the first one absent,
 * so every field of a returned binding is set.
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

public final class ItemDrawerHeaderWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView workspaceAvatar;

  @NonNull
  public final ConstraintLayout workspaceLayout;

  @NonNull
  public final TextView workspaceName;

  private ItemDrawerHeaderWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIcon, @NonNull ImageView workspaceAvatar,
      @NonNull ConstraintLayout workspaceLayout, @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.workspaceAvatar = workspaceAvatar;
    this.workspaceLayout = workspaceLayout;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerHeaderWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerHeaderWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drawer_header_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerHeaderWorkspaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.workspaceAvatar;
      ImageView workspaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (workspaceAvatar == null) {
        break missingId;
      }

      id = R.id.workspaceLayout;
      // Found by id under the root and typed as ConstraintLayout; a view of another class with
      // this id throws ClassCastException.
      ConstraintLayout workspaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workspaceLayout == null) {
        break missingId;
      }

      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      return new ItemDrawerHeaderWorkspaceBinding((ConstraintLayout) rootView, expandIcon,
          workspaceAvatar, workspaceLayout, workspaceName);
    }
    // Reached only through break, with id set to the first missing view; for example, if
    // workspaceAvatar is absent, workspaceLayout and workspaceName are never looked up and the
    // message names workspaceAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
