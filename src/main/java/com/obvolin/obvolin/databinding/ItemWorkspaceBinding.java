/*
 * Binds the item_workspace layout to eight typed children: project and team headers with their
 * LinearLayout containers, a top divider, an avatar, a name label and an inner ConstraintLayout.
 * inflate creates the tree with the given inflater, adds it to a parent only on request, then
 * hands it to bind, which checks each child in a fixed order and either builds the binding or
 * throws naming the first absent id. All fields are final and set only by the private constructor,
 * so a binding either holds all eight views or is never created.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projectsHeader;

  /**
   * Exposed as a LinearLayout so callers can add rows to it; nothing in this class adds or removes
   * children.
   */
  @NonNull
  public final LinearLayout projectsLayout;

  @NonNull
  public final TextView teamsHeader;

  /**
   * Same role as projectsLayout for the teams section; this class leaves both containers as the
   * layout defines them.
   */
  @NonNull
  public final LinearLayout teamsLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView workspaceAvatar;

  /**
   * Found by a lookup under the root rather than taken from the root itself, so it is a separate
   * view from rootView despite sharing its type.
   */
  @NonNull
  public final ConstraintLayout workspaceLayout;

  @NonNull
  public final TextView workspaceName;

  private ItemWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView projectsHeader, @NonNull LinearLayout projectsLayout,
      @NonNull TextView teamsHeader, @NonNull LinearLayout teamsLayout, @NonNull View topDivider,
      @NonNull ImageView workspaceAvatar, @NonNull ConstraintLayout workspaceLayout,
      @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.projectsHeader = projectsHeader;
    this.projectsLayout = projectsLayout;
    this.teamsHeader = teamsHeader;
    this.teamsLayout = teamsLayout;
    this.topDivider = topDivider;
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
  public static ItemWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's root; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_workspace, parent, false);
    // A true flag with a null parent fails on this dereference, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // Lookups follow the field order, so if teamsHeader and workspaceName are both absent the
    // exception names teamsHeader, which is checked third of eight.
    missingId: {
      id = R.id.projectsHeader;
      TextView projectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectsHeader == null) {
        break missingId;
      }

      id = R.id.projectsLayout;
      LinearLayout projectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectsLayout == null) {
        break missingId;
      }

      id = R.id.teamsHeader;
      TextView teamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamsHeader == null) {
        break missingId;
      }

      id = R.id.teamsLayout;
      LinearLayout teamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamsLayout == null) {
        break missingId;
      }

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

      id = R.id.workspaceLayout;
      ConstraintLayout workspaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workspaceLayout == null) {
        break missingId;
      }

      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws a ClassCastException
      // before the binding exists.
      return new ItemWorkspaceBinding((ConstraintLayout) rootView, projectsHeader, projectsLayout,
          teamsHeader, teamsLayout, topDivider, workspaceAvatar, workspaceLayout, workspaceName);
    }
    // getResourceName turns the id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
