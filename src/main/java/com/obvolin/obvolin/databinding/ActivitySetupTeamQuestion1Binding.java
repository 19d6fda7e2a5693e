/*
 * Binds the activity_setup_team_question_1 layout to five typed view fields plus its root. Both
 * inflate methods end in bind. bind looks up content, continueButton, title, weekStartMonday and
 * weekStartSunday in that order and builds the object only when all five exist. The first absent
 * id becomes a NullPointerException naming it, and getRoot returns the top ConstraintLayout.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivitySetupTeamQuestion1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView title;

  /**
   * In this layout weekStartMonday and weekStartSunday are TextViews. If the layout holds other
   * view classes under these ids, bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final TextView weekStartMonday;

  @NonNull
  public final TextView weekStartSunday;

  /**
   * Three TextView parameters sit side by side, so a swapped argument in bind would compile and
   * bind the wrong views.
   */
  private ActivitySetupTeamQuestion1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatButton continueButton,
      @NonNull TextView title, @NonNull TextView weekStartMonday, @NonNull TextView weekStartSunday) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.title = title;
    this.weekStartMonday = weekStartMonday;
    this.weekStartSunday = weekStartSunday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupTeamQuestion1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to inflate only for layout parameters. Attaching is done with addView, so that
   * bind receives the inflated root and not the parent.
   */
  @NonNull
  public static ActivitySetupTeamQuestion1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_team_question_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be given a view inflated elsewhere, provided its subtree holds all five ids and it is
   * itself a ConstraintLayout.
   */
  @NonNull
  public static ActivitySetupTeamQuestion1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id holding the first missing view, which the exception
    // then names, e.g. com.obvolin.obvolin:id/title.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weekStartMonday;
      TextView weekStartMonday = ViewBindings.findChildViewById(rootView, id);
      if (weekStartMonday == null) {
        break missingId;
      }

      id = R.id.weekStartSunday;
      TextView weekStartSunday = ViewBindings.findChildViewById(rootView, id);
      if (weekStartSunday == null) {
        break missingId;
      }

      // The root is cast only after all five lookups have succeeded.
      return new ActivitySetupTeamQuestion1Binding((ConstraintLayout) rootView, content,
          continueButton, title, weekStartMonday, weekStartSunday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
