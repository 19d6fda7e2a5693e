/*
 * Holds typed references to the views of the activity_settings_security layout, exposing each
 * EditText, TextView, MaterialButton and layout view as a final field. Both inflate overloads
 * inflate that layout and call bind, which is the only way an instance is created. bind finds
 * every required ID beneath the root, throws a NullPointerException naming the first one absent,
 * and otherwise passes all views to the private constructor.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

/**
 * Has the same structure as the project settings binding in this package, but with fewer views;
 * getRoot returns the root ConstraintLayout that was given to bind.
 */
public final class ActivitySettingsSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and NonNull because construction happens only after bind has found each
   * view.
   */
  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPasswordConfirm;

  @NonNull
  public final TextView newPasswordConfirmError;

  @NonNull
  public final TextView newPasswordError;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Performs no checks; bind is its only caller and guarantees that each argument is non-null.
   */
  private ActivitySettingsSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull LinearLayout content,
      @NonNull EditText currentPassword, @NonNull TextView errorMessage, @NonNull ImageView imageBack,
      @NonNull EditText newPassword, @NonNull EditText newPasswordConfirm,
      @NonNull TextView newPasswordConfirmError, @NonNull TextView newPasswordError,
      @NonNull TextView successMessage, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarDivider, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.content = content;
    this.currentPassword = currentPassword;
    this.errorMessage = errorMessage;
    this.imageBack = imageBack;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.newPasswordConfirmError = newPasswordConfirmError;
    this.newPasswordError = newPasswordError;
    this.successMessage = successMessage;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place getRoot in a hierarchy.
   */
  @NonNull
  public static ActivitySettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivitySettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater derive the root's layout
    // parameters from it without attaching yet.
    View root = inflater.inflate(R.layout.activity_settings_security, parent, false);
    // The root is attached before bind, so a missing-view exception from bind still leaves it
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id set to the first ID
    // that was not found; for example, with errorMessage and toolbar both absent, errorMessage is
    // reported because its lookup runs first.
    missingId: {
      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      // Assigning to an EditText variable casts the found view, so a view of an unrelated class
      // under currentPassword would throw a ClassCastException instead of reaching the null check.
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirm;
      EditText newPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmError;
      TextView newPasswordConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmError == null) {
        break missingId;
      }

      id = R.id.newPasswordError;
      TextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws a
      // ClassCastException after all children were found.
      return new ActivitySettingsSecurityBinding((ConstraintLayout) rootView, bottomButton, content,
          currentPassword, errorMessage, imageBack, newPassword, newPasswordConfirm,
          newPasswordConfirmError, newPasswordError, successMessage, toolbar, toolbarDivider,
          toolbarTitle);
    }
    // Turns the missing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
