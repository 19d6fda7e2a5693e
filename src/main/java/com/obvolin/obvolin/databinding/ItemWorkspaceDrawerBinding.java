/*
 * Binds the item_workspace_drawer layout, exposing a top divider, an avatar image and a name label
 * beside its root ConstraintLayout. inflate builds the tree and optionally attaches it to a
 * parent, then calls bind, which looks up the three children in turn and either constructs the
 * binding or throws naming the first absent id. The fields are final, so a binding keeps the same
 * views for its whole life.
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

public final class ItemWorkspaceDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView workspaceAvatar;

  @NonNull
  public final TextView workspaceName;

  private ItemWorkspaceDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ImageView workspaceAvatar, @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.workspaceAvatar = workspaceAvatar;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind needs; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_workspace_drawer, parent, false);
    // attachToParent true needs a non-null parent, which is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Three ids are checked in this order; with workspaceAvatar and workspaceName both absent,
      // the message names workspaceAvatar, the earlier check.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.workspaceAvatar;
      ImageView workspaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (workspaceAvatar == null) {
        break missingId;
      }

      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws a ClassCastException
      // here.
      return new ItemWorkspaceDrawerBinding((ConstraintLayout) rootView, topDivider, workspaceAvatar,
          workspaceName);
    }
    // The id is resolved to its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
