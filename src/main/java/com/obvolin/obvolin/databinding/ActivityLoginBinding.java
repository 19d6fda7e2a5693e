/*
 * Binds the activity_login layout: ten required views under a ConstraintLayout root, including the
 * username and password fields, their error texts, a general error message, the login, reset,
 * back, and the Google and Facebook buttons. inflate builds the tree and bind finds each view by
 * id, in the order the fields are declared. Any missing view ends the lookup with a
 * NullPointerException naming that id. Callers get either a fully populated binding or an
 * exception, never one with null fields.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameError;

  /**
   * Private; the only route to an instance is bind, and it calls this only after all ten lookups
   * succeed.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView errorMessage, @NonNull MaterialButton facebookButton,
      @NonNull MaterialButton googleButton, @NonNull AppCompatButton login,
      @NonNull EditText password, @NonNull TextView passwordError, @NonNull TextView resetPassword,
      @NonNull EditText username, @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.back = back;
    this.errorMessage = errorMessage;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.login = login;
    this.password = password;
    this.passwordError = passwordError;
    this.resetPassword = resetPassword;
    this.username = username;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Adds the root only on request; with attachToParent true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The one-argument inflate ends here too, having passed a null parent and false.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // The labelled block lets every null check share one error exit. Lookups stop at the first
    // missing view, so a layout missing both back and login reports only back.
    missingId: {
      id = R.id.back;
      // findChildViewById searches all descendants of rootView, so the views may sit inside nested
      // containers.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      // The password and username fields must be EditText instances or subclasses of it; the
      // lookup's generic return is cast to the declared type.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameError;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      // Reached only when all ten views resolved. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, back, errorMessage,
          facebookButton, googleButton, login, password, passwordError, resetPassword, username,
          usernameError);
    }
    // getResourceName turns the int id into a readable name, for example
    // com.obvolin.obvolin:id/usernameError, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
