/*
 * Wraps the reset password layout: a ConstraintLayout root with a back TextView, an EditText named
 * username, two error TextViews and an AppCompatButton. inflate inflates
 * R.layout.activity_reset_password and passes the root to bind. bind checks five IDs in a fixed
 * order and either returns a complete holder or throws a NullPointerException naming the first
 * absent one.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameError;

  /**
   * Argument order matches the lookup order in bind. Four of the five children are TextView or a
   * subclass, so a swapped argument would compile silently.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView errorMessage, @NonNull AppCompatButton login, @NonNull EditText username,
      @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.back = back;
    this.errorMessage = errorMessage;
    this.login = login;
    this.username = username;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root's layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the addView below is what attaches, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so when several are absent the message names the earliest
    // in the order back, errorMessage, login, username, usernameError.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.username;
      // Typed as EditText; a view of another class under this ID fails the cast with
      // ClassCastException, not the missing-ID path.
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameError;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The unchecked root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, back, errorMessage,
          login, username, usernameError);
    }
    // Turns the stored ID into its package:type/entry name and throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
