/*
 * Binds the activity_workspace_avatar_upload layout: an avatar image, a removeAvatar image,
 * takePhoto, selectFromGallery and nextButton buttons, and a successMessage text. Inflation always
 * ends in bind, which looks up the six children in order and either builds the binding with all of
 * them or throws naming the first absent id. The binding only holds references; it sets no
 * listeners or content.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityWorkspaceAvatarUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared second, so when avatar exists but nextButton does not, nextButton is what the
   * exception names.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView removeAvatar;

  @NonNull
  public final AppCompatButton selectFromGallery;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final AppCompatButton takePhoto;

  /**
   * Private: instances come only from bind, after every required view was found.
   */
  private ActivityWorkspaceAvatarUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatButton nextButton,
      @NonNull ImageView removeAvatar, @NonNull AppCompatButton selectFromGallery,
      @NonNull TextView successMessage, @NonNull AppCompatButton takePhoto) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nextButton = nextButton;
    this.removeAvatar = removeAvatar;
    this.selectFromGallery = selectFromGallery;
    this.successMessage = successMessage;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkspaceAvatarUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkspaceAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is what bind receives; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_workspace_avatar_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkspaceAvatarUploadBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction; the lookups remaining after a miss are not
    // performed.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.removeAvatar;
      ImageView removeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (removeAvatar == null) {
        break missingId;
      }

      id = R.id.selectFromGallery;
      AppCompatButton selectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGallery == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      AppCompatButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Argument order matches the constructor: nextButton, selectFromGallery and takePhoto share
      // the type AppCompatButton, so a mismatch would compile but swap the buttons.
      return new ActivityWorkspaceAvatarUploadBinding((ConstraintLayout) rootView, avatar,
          nextButton, removeAvatar, selectFromGallery, successMessage, takePhoto);
    }
    // Reached only via a break; id holds the identifier of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
