/*
 * Binds the signup_verify layout into one object with a field per view. The LinearLayout root
 * holds four EditTexts, code1 to code4, a nested LinearLayout codeLayout, two TextViews and an
 * AppCompatButton. Callers reach it through inflate, which inflates the layout and delegates to
 * bind, or they call bind directly on a view they inflated themselves. bind checks the eight ids
 * in order and throws on the first one not found, so a returned object always has every field set.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class SignupVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  /**
   * The container is bound alongside code1 to code4. Each of the five is found by its own lookup
   * under the root, so the code assumes no nesting among them.
   */
  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeResendButton;

  @NonNull
  public final TextView confirmationEmail;

  @NonNull
  public final AppCompatButton verifyButton;

  private SignupVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText code1,
      @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4,
      @NonNull LinearLayout codeLayout, @NonNull TextView codeResendButton,
      @NonNull TextView confirmationEmail, @NonNull AppCompatButton verifyButton) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.codeLayout = codeLayout;
    this.codeResendButton = codeResendButton;
    this.confirmationEmail = confirmationEmail;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_verify, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupVerifyBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, which is the one reported when the labeled block is left by
    // break.
    int id;
    missingId: {
      id = R.id.code1;
      // ViewBindings.findChildViewById searches the views below rootView, so an id placed on the
      // root itself would not be found.
      EditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeResendButton;
      TextView codeResendButton = ViewBindings.findChildViewById(rootView, id);
      if (codeResendButton == null) {
        break missingId;
      }

      id = R.id.confirmationEmail;
      TextView confirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmail == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the bound view to be a
      // LinearLayout.
      return new SignupVerifyBinding((LinearLayout) rootView, code1, code2, code3, code4,
          codeLayout, codeResendButton, confirmationEmail, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
