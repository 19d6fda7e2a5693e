/*
 * Gives typed, non-null access to fourteen views of the add_tag_dialog layout, whose root must be
 * a FrameLayout. Its field names match fourteen of the nineteen used by AddProjectDialogBinding,
 * but it has no participants, participantsHeader, projectNameDivider, workspaceImage or
 * workspaceTitle. inflate builds the tree and passes it to bind, and bind resolves every view once
 * and keeps the results.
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
import com.google.android.material.card.MaterialCardView;

/**
 * bind is the only source of instances, so every public field refers to a view that was confirmed
 * present under the root before the object existed.
 */
public final class AddTagDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final View dim;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView makeOwner;

  @NonNull
  public final View overlay;

  @NonNull
  public final View participantMenuDivider;

  @NonNull
  public final MaterialCardView participantMenuPanel;

  @NonNull
  public final EditText projectName;

  @NonNull
  public final TextView removeParticipant;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final View topShadowView;

  /**
   * Each argument here has already been null-checked by bind. A new field added here needs its own
   * lookup in bind as well.
   */
  private AddTagDialogBinding(@NonNull FrameLayout rootView, @NonNull View bottomBarDivider,
      @NonNull ImageView close, @NonNull TextView createTask, @NonNull View dim,
      @NonNull TextView dueDate, @NonNull TextView makeOwner, @NonNull View overlay,
      @NonNull View participantMenuDivider, @NonNull MaterialCardView participantMenuPanel,
      @NonNull EditText projectName, @NonNull TextView removeParticipant, @NonNull ImageView send,
      @NonNull ProgressBar sendProgress, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.close = close;
    this.createTask = createTask;
    this.dim = dim;
    this.dueDate = dueDate;
    this.makeOwner = makeOwner;
    this.overlay = overlay;
    this.participantMenuDivider = participantMenuDivider;
    this.participantMenuPanel = participantMenuPanel;
    this.projectName = projectName;
    this.removeParticipant = removeParticipant;
    this.send = send;
    this.sendProgress = sendProgress;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters, and the returned root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not parent, which is what bind
    // must receive. Attaching is done manually afterward, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTagDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The fourteen lookups run in field order and stop at the first null. If, say, close through
    // participantMenuPanel are present but projectName is absent, id is left at R.id.projectName,
    // and the five later views are never searched for.
    missingId: {
      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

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

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.makeOwner;
      TextView makeOwner = ViewBindings.findChildViewById(rootView, id);
      if (makeOwner == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.participantMenuDivider;
      View participantMenuDivider = ViewBindings.findChildViewById(rootView, id);
      if (participantMenuDivider == null) {
        break missingId;
      }

      id = R.id.participantMenuPanel;
      MaterialCardView participantMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (participantMenuPanel == null) {
        break missingId;
      }

      id = R.id.projectName;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.removeParticipant;
      TextView removeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (removeParticipant == null) {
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

      // The cast is only reached once all fourteen views are found. A root that is not a
      // FrameLayout then fails with ClassCastException rather than the missing-view message.
      return new AddTagDialogBinding((FrameLayout) rootView, bottomBarDivider, close, createTask,
          dim, dueDate, makeOwner, overlay, participantMenuDivider, participantMenuPanel,
          projectName, removeParticipant, send, sendProgress, topShadowView);
    }
    // Control only arrives here by a break, with id still holding the failed lookup.
    // getResourceName expands that id into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
