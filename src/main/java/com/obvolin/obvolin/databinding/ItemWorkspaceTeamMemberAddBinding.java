/*
 * Binds the item_workspace_team_member_add layout: an avatar and a delete image, a Material
 * FloatingActionButton with a companion fabLine view, an inner memberLayout and an editable
 * username field. inflate builds and optionally attaches the tree, then bind checks the six
 * children in a fixed order and either builds the binding or throws naming the first absent id.
 * Unlike the plain member binding, username here is an EditText, so callers can read typed input
 * from it.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemWorkspaceTeamMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView delete;

  /**
   * Typed as FloatingActionButton, so a view with this id of another class makes the assignment in
   * bind throw a ClassCastException rather than returning null.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View fabLine;

  @NonNull
  public final ConstraintLayout memberLayout;

  /**
   * An EditText, so typed text can be read back with getText; the display-only member binding uses
   * a TextView under the same id.
   */
  @NonNull
  public final EditText username;

  private ItemWorkspaceTeamMemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView delete, @NonNull FloatingActionButton fab,
      @NonNull View fabLine, @NonNull ConstraintLayout memberLayout, @NonNull EditText username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.delete = delete;
    this.fab = fab;
    this.fabLine = fabLine;
    this.memberLayout = memberLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceTeamMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceTeamMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind expects; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_workspace_team_member_add, parent, false);
    // Attaching requires a non-null parent, which is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceTeamMemberAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order, so with fab and username both absent the message names fab, the
      // third of six checks.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabLine;
      View fabLine = ViewBindings.findChildViewById(rootView, id);
      if (fabLine == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type ends in a ClassCastException here.
      return new ItemWorkspaceTeamMemberAddBinding((ConstraintLayout) rootView, avatar, delete, fab,
          fabLine, memberLayout, username);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
