/*
 * Binds the item_workspace_team_member layout, exposing an avatar and a delete image, an inner
 * memberLayout and a username label. inflate builds the tree and optionally attaches it, then bind
 * checks the four children in order and either constructs the binding or throws naming the first
 * absent id. It shares its ids with the member-add binding but shows username as a read-only
 * TextView.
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

public final class ItemWorkspaceTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout memberLayout;

  /**
   * A TextView here, while the add form binds the same id as an EditText, so each binding needs
   * the matching layout.
   */
  @NonNull
  public final TextView username;

  private ItemWorkspaceTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView delete,
      @NonNull ConstraintLayout memberLayout, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.delete = delete;
    this.memberLayout = memberLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_workspace_team_member, parent, false);
    // A true flag with a null parent fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceTeamMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Four ids are checked in this order; with delete and username both absent the message names
      // delete, checked second.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new ItemWorkspaceTeamMemberBinding((ConstraintLayout) rootView, avatar, delete,
          memberLayout, username);
    }
    // The message includes the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
