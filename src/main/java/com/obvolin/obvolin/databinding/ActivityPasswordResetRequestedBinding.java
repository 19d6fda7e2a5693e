/*
 * Wraps the password-reset-requested layout: a ConstraintLayout root with two required TextViews,
 * back and confirmationEmail. inflate inflates R.layout.activity_password_reset_requested and
 * passes the root to bind. bind checks the two IDs in turn and either builds the holder or throws
 * a NullPointerException naming the first one not found.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityPasswordResetRequestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView confirmationEmail;

  private ActivityPasswordResetRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull TextView confirmationEmail) {
    this.rootView = rootView;
    this.back = back;
    this.confirmationEmail = confirmationEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true additionally adds the root,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_password_reset_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetRequestedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, back first. If both views are absent, the error names back,
    // because id is updated only just before each lookup.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // id is overwritten here, so a failure from this point on reports confirmationEmail.
      id = R.id.confirmationEmail;
      TextView confirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmail == null) {
        break missingId;
      }

      return new ActivityPasswordResetRequestedBinding((ConstraintLayout) rootView, back,
          confirmationEmail);
    }
    // Converts the failing ID into its resource name and throws. No partially filled holder ever
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
