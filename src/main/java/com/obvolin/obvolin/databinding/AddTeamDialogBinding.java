/*
 * Wraps the add_team_dialog layout root and nine child views in typed final fields. Both inflate
 * overloads pass the inflated root to bind, which is the only caller of the private constructor.
 * bind looks each id up in turn and throws naming the first one missing, so a returned binding
 * always has every field set.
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

public final class AddTeamDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final View dim;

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

  /**
   * Stores each argument with no checks; it is reachable only from bind, after every view has been
   * found.
   */
  private AddTeamDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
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
  public static AddTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters. Attaching is done by hand below,
    // so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.add_team_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTeamDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run close, createTask, dim, projectName, send, sendProgress, topShadowView,
      // workspaceImage, workspaceTitle. If dim and send are both missing, the break happens at dim
      // and only dim is reported.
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

      // Reached only after all nine lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new AddTeamDialogBinding((FrameLayout) rootView, close, createTask, dim, projectName,
          send, sendProgress, topShadowView, workspaceImage, workspaceTitle);
    }
    // Runs only after a break, with id still holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
