/*
 * Holds direct references to the root, continueButton and skipButton of the
 * activity_setup_team_schedule_info layout. The inflate overloads inflate the layout and delegate
 * to bind, which resolves both children in a fixed order and fails on the first one that is
 * absent.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivitySetupTeamScheduleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView skipButton;

  private ActivitySetupTeamScheduleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupTeamScheduleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupTeamScheduleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and addView is called afterwards, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_setup_team_schedule_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupTeamScheduleInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report exactly which required view was missing.
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only after continueButton was found; if skipButton is absent, the message names
      // id/skipButton rather than continueButton.
      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout raises ClassCastException.
      return new ActivitySetupTeamScheduleInfoBinding((ConstraintLayout) rootView, continueButton,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
