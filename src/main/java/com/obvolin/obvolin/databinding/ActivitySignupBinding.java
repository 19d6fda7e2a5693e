/*
 * Binds the activity_signup layout: a back TextView plus two included sub-layouts with the ids
 * fill and verify. bind finds each include's root view and hands it to SignupFillBinding.bind or
 * SignupVerifyBinding.bind, so the returned object exposes nested bindings rather than raw views.
 * Lookups run in the order back, fill, verify, and the first missing one ends the search.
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

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Nested binding for the view with id fill, built from that view alone.
   */
  @NonNull
  public final SignupFillBinding fill;

  @NonNull
  public final SignupVerifyBinding verify;

  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull SignupFillBinding fill, @NonNull SignupVerifyBinding verify) {
    this.rootView = rootView;
    this.back = back;
    this.fill = fill;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it is attached below when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fill;
      // Only the include's root is looked up here; its children are resolved by
      // SignupFillBinding.bind on the next step.
      View fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }
      SignupFillBinding binding_fill = SignupFillBinding.bind(fill);

      id = R.id.verify;
      View verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }
      // Runs only after the verify view was found, so a missing include is reported by this method
      // with id set to verify.
      SignupVerifyBinding binding_verify = SignupVerifyBinding.bind(verify);

      return new ActivitySignupBinding((ConstraintLayout) rootView, back, binding_fill,
          binding_verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
