/*
 * Binds the invite_team_member_dialog layout, a FrameLayout tree with a text input, send and close
 * icons, a progress bar, workspace labels and two plain overlay views, to typed fields. inflate
 * loads the layout and passes the root to bind. bind checks nine required child IDs in order
 * before building the object, so a constructed binding has every field non-null. The first missing
 * ID stops the lookup and is reported in a NullPointerException. getRoot returns the FrameLayout
 * root.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class InviteTeamMemberDialogBinding implements ViewBinding {
  /**
   * Root of the dialog tree; unlike most bindings here it is a FrameLayout, so getRoot and the
   * cast in bind use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  /**
   * Plain View fields such as dim and topShadowView accept any view class at their IDs and expose
   * only base View methods.
   */
  @NonNull
  public final View dim;

  /**
   * Typed as EditText, so the view at this ID must be an EditText or a subclass.
   */
  @NonNull
  public final EditText projectName;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final ImageView workspaceImage;

  @NonNull
  public final TextView workspaceTitle;

  private InviteTeamMemberDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView createTask, @NonNull View dim, @NonNull EditText projectName,
      @NonNull ImageView send, @NonNull ProgressBar sendProgress, @NonNull View topShadowView,
      @NonNull ImageView workspaceImage, @NonNull TextView workspaceTitle) {
    this.rootView = rootView;
    this.close = close;
    this.createTask = createTask;
    this.dim = dim;
    this.projectName = projectName;
    this.send = send;
    this.sendProgress = sendProgress;
    this.topShadowView = topShadowView;
    this.workspaceImage = workspaceImage;
    this.workspaceTitle = workspaceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteTeamMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteTeamMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is a separate addView
    // step that requires a non-null parent.
    View root = inflater.inflate(R.layout.invite_team_member_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteTeamMemberDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so after a break id names the view that was not found;
    // later IDs are not checked.
    int id;
    missingId: {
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

      id = R.id.projectName;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.workspaceImage;
      ImageView workspaceImage = ViewBindings.findChildViewById(rootView, id);
      if (workspaceImage == null) {
        break missingId;
      }

      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout with another top element fails here with a
      // ClassCastException.
      return new InviteTeamMemberDialogBinding((FrameLayout) rootView, close, createTask, dim,
          projectName, send, sendProgress, topShadowView, workspaceImage, workspaceTitle);
    }
    // The numeric id is converted back to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
