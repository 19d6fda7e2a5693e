/*
 * Holds typed references to the fourteen views of the signup_fill layout under a LinearLayout
 * root. These are a CheckBox, two MaterialButtons, an AppCompatButton, four EditTexts, and six
 * TextViews, four of whose ids add Error to an EditText's id. Both inflate overloads inflate
 * signup_fill and hand the root to bind. bind resolves every id in a fixed order and either
 * returns a fully populated holder or throws, naming the first id it could not find.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class SignupFillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the View of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirmationCheckbox;

  @NonNull
  public final TextView emailSubehader;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final EditText lastname;

  @NonNull
  public final TextView lastnameError;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final AppCompatButton signup;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameError;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields can be
   * null.
   */
  private SignupFillBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirmationCheckbox,
      @NonNull TextView emailSubehader, @NonNull TextView errorMessage,
      @NonNull MaterialButton facebookButton, @NonNull MaterialButton googleButton,
      @NonNull EditText lastname, @NonNull TextView lastnameError, @NonNull EditText name,
      @NonNull TextView nameError, @NonNull EditText password, @NonNull TextView passwordError,
      @NonNull AppCompatButton signup, @NonNull EditText username,
      @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.confirmationCheckbox = confirmationCheckbox;
    this.emailSubehader = emailSubehader;
    this.errorMessage = errorMessage;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.lastname = lastname;
    this.lastnameError = lastnameError;
    this.name = name;
    this.nameError = nameError;
    this.password = password;
    this.passwordError = passwordError;
    this.signup = signup;
    this.username = username;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to be resolved against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached by addView
    // below so that the return value is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.signup_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFillBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the exception can name the exact
    // view that was missing.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if both lastname and
    // nameError were absent, the error names lastname because it is checked earlier.
    missingId: {
      id = R.id.confirmationCheckbox;
      CheckBox confirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.emailSubehader;
      TextView emailSubehader = ViewBindings.findChildViewById(rootView, id);
      if (emailSubehader == null) {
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

      id = R.id.lastname;
      EditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameError;
      TextView lastnameError = ViewBindings.findChildViewById(rootView, id);
      if (lastnameError == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameError;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.signup;
      AppCompatButton signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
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

      // The cast assumes the view passed in is a LinearLayout; any other type throws
      // ClassCastException here even when all fourteen children were found.
      return new SignupFillBinding((LinearLayout) rootView, confirmationCheckbox, emailSubehader,
          errorMessage, facebookButton, googleButton, lastname, lastnameError, name, nameError,
          password, passwordError, signup, username, usernameError);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
