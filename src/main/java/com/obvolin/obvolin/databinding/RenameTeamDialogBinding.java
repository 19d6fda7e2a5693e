/*
 * Gives typed access to the views of the rename_team_dialog layout: two ImageViews, an EditText
 * and a ProgressBar under a FrameLayout root. A caller either inflates the layout through one of
 * the inflate methods or hands an already inflated view to bind. Both paths end in bind, which
 * looks up each view by id. It builds the holder only when all four views are found, and otherwise
 * throws with the missing id's resource name.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class RenameTeamDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText projectName;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private RenameTeamDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull EditText projectName, @NonNull ImageView send, @NonNull ProgressBar sendProgress) {
    this.rootView = rootView;
    this.close = close;
    this.projectName = projectName;
    this.send = send;
    this.sendProgress = sendProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take its layout params from parent, and the
    // separate addView keeps the return value as the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.rename_team_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameTeamDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      return new RenameTeamDialogBinding((FrameLayout) rootView, close, projectName, send,
          sendProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
