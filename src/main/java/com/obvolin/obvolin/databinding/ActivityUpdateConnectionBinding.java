/*
 * Binds the activity_update_connection layout, exposing a full name input, a username error text,
 * user space layout and text, a delete text, a back image and a bottom button. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves the seven children in
 * declaration order and throws on the first missing one. All fields are final and set once in the
 * private constructor, so a binding never points at views from another inflation.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityUpdateConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final ImageView imageBack;

  /**
   * Held as a FrameLayout; bind casts the view with id userSpaceLayout to that class.
   */
  @NonNull
  public final FrameLayout userSpaceLayout;

  @NonNull
  public final TextView userSpaceText;

  /**
   * Looked up by the resource id username_error, so the field name and the id differ.
   */
  @NonNull
  public final TextView usernameError;

  private ActivityUpdateConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull TextView deleteButton,
      @NonNull EditText fullName, @NonNull ImageView imageBack,
      @NonNull FrameLayout userSpaceLayout, @NonNull TextView userSpaceText,
      @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.deleteButton = deleteButton;
    this.fullName = fullName;
    this.imageBack = imageBack;
    this.userSpaceLayout = userSpaceLayout;
    this.userSpaceText = userSpaceText;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_connection, parent, false);
    // attachToParent is honoured here rather than by the inflater; a null parent with true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching so the error path reports the view that was actually
    // missing.
    missingId: {
      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.userSpaceLayout;
      FrameLayout userSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceLayout == null) {
        break missingId;
      }

      id = R.id.userSpaceText;
      TextView userSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceText == null) {
        break missingId;
      }

      // Last lookup; if it is missing, the message reads like package:id/username_error, using the
      // underscored resource name rather than usernameError.
      id = R.id.username_error;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all seven views were found.
      return new ActivityUpdateConnectionBinding((ConstraintLayout) rootView, bottomButton,
          deleteButton, fullName, imageBack, userSpaceLayout, userSpaceText, usernameError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
