/*
 * Gives typed, non-null access to nineteen views of the add_project_dialog layout, whose root must
 * be a FrameLayout. Each view is stored under its layout id name, and the view types include a
 * RecyclerView, an EditText, a ProgressBar and a MaterialCardView. inflate builds the tree and
 * hands it to bind, while bind can also wrap a tree that already exists. Once bind returns, the
 * object only hands back the references it found and does no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so the only way to get an instance is through bind. As a result,
 * each public field is guaranteed to hold a view found under the root, and a caller can use it
 * without a null check.
 */
public final class AddProjectDialogBinding implements ViewBinding {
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
  public final RecyclerView participants;

  @NonNull
  public final TextView participantsHeader;

  @NonNull
  public final EditText projectName;

  @NonNull
  public final View projectNameDivider;

  @NonNull
  public final TextView removeParticipant;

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

  /**
   * The arguments are stored without any checks because bind has already rejected null for each of
   * them. A new field added here also needs a matching lookup in bind, or it can never be filled.
   */
  private AddProjectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomBarDivider, @NonNull ImageView close, @NonNull TextView createTask,
      @NonNull View dim, @NonNull TextView dueDate, @NonNull TextView makeOwner,
      @NonNull View overlay, @NonNull View participantMenuDivider,
      @NonNull MaterialCardView participantMenuPanel, @NonNull RecyclerView participants,
      @NonNull TextView participantsHeader, @NonNull EditText projectName,
      @NonNull View projectNameDivider, @NonNull TextView removeParticipant,
      @NonNull ImageView send, @NonNull ProgressBar sendProgress, @NonNull View topShadowView,
      @NonNull ImageView workspaceImage, @NonNull TextView workspaceTitle) {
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
    this.participants = participants;
    this.participantsHeader = participantsHeader;
    this.projectName = projectName;
    this.projectNameDivider = projectNameDivider;
    this.removeParticipant = removeParticipant;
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
  public static AddProjectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProjectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root instead of parent. parent
    // is still used to compute layout parameters, and attaching happens by hand just below.
    // Because of that, attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.add_project_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProjectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // All nineteen lookups run in field order, which is alphabetical here, and each one searches
    // below rootView for its id. The first one that comes back null breaks out of this labeled
    // block, which skips the return and falls through to the throw. For example, if
    // bottomBarDivider through projectName are found but projectNameDivider is absent, id ends as
    // R.id.projectNameDivider, and removeParticipant through workspaceTitle are never searched
    // for.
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

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.participantsHeader;
      TextView participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      id = R.id.projectName;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectNameDivider;
      View projectNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectNameDivider == null) {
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

      // The cast happens only after every lookup has passed. A root of another ViewGroup type
      // fails here with ClassCastException instead of the missing-view message.
      return new AddProjectDialogBinding((FrameLayout) rootView, bottomBarDivider, close,
          createTask, dim, dueDate, makeOwner, overlay, participantMenuDivider,
          participantMenuPanel, participants, participantsHeader, projectName, projectNameDivider,
          removeParticipant, send, sendProgress, topShadowView, workspaceImage, workspaceTitle);
    }
    // id still holds the value of the lookup that failed, and getResourceName expands it to its
    // package:id/entry form. The message therefore names the view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
