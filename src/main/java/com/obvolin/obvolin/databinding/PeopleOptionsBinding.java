/*
 * Holds typed references to the people_options layout, whose root must be a FrameLayout holding
 * three TextView options, a close ImageView, and an ImageView and TextView for the workspace. The
 * inflate methods build the tree and call bind, which resolves all six children by id in a fixed
 * order. bind throws naming the first child that is absent, so a constructed instance has every
 * field set.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class PeopleOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView administratorOption;

  @NonNull
  public final TextView changeTeamOption;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView removeOption;

  @NonNull
  public final ImageView workspaceImage;

  @NonNull
  public final TextView workspaceTitle;

  private PeopleOptionsBinding(@NonNull FrameLayout rootView, @NonNull TextView administratorOption,
      @NonNull TextView changeTeamOption, @NonNull ImageView close, @NonNull TextView removeOption,
      @NonNull ImageView workspaceImage, @NonNull TextView workspaceTitle) {
    this.rootView = rootView;
    this.administratorOption = administratorOption;
    this.changeTeamOption = changeTeamOption;
    this.close = close;
    this.removeOption = removeOption;
    this.workspaceImage = workspaceImage;
    this.workspaceTitle = workspaceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never asks the inflater to attach, so bind always receives the layout root. A true
    // attachToParent adds the root to the parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.people_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run administratorOption, changeTeamOption, close, removeOption, workspaceImage,
    // workspaceTitle. Since id is assigned before each one, a break leaves it on the first missing
    // child.
    missingId: {
      id = R.id.administratorOption;
      TextView administratorOption = ViewBindings.findChildViewById(rootView, id);
      if (administratorOption == null) {
        break missingId;
      }

      id = R.id.changeTeamOption;
      TextView changeTeamOption = ViewBindings.findChildViewById(rootView, id);
      if (changeTeamOption == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.removeOption;
      TextView removeOption = ViewBindings.findChildViewById(rootView, id);
      if (removeOption == null) {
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

      // Only reached when all six lookups succeed; the FrameLayout cast throws ClassCastException
      // if the root has another type.
      return new PeopleOptionsBinding((FrameLayout) rootView, administratorOption, changeTeamOption,
          close, removeOption, workspaceImage, workspaceTitle);
    }
    // getResourceName converts the failed id into its resource name, so the message identifies the
    // child to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
