/*
 * Binds the views of the team_settings_context_menu layout, whose root is a ConstraintLayout, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. Bind checks
 * the content container and the four text entries in order and throws, naming the id, at the first
 * one missing.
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

public final class TeamSettingsContextMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView profileSettings;

  @NonNull
  public final TextView projectSettings;

  private TeamSettingsContextMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout content,
      @NonNull TextView information, @NonNull TextView people, @NonNull TextView profileSettings,
      @NonNull TextView projectSettings) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.content = content;
    this.information = information;
    this.people = people;
    this.profileSettings = profileSettings;
    this.projectSettings = projectSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSettingsContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so whoever adds this view
    // later must set its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingsContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from the parent while returning the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.team_settings_context_menu, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSettingsContextMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast because findChildViewById searches descendants only; a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The id local is updated before each search so a failed lookup leaves it pointing at the
      // missing view.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = ViewBindings.findChildViewById(rootView, id);
      if (people == null) {
        break missingId;
      }

      id = R.id.profileSettings;
      TextView profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.projectSettings;
      TextView projectSettings = ViewBindings.findChildViewById(rootView, id);
      if (projectSettings == null) {
        break missingId;
      }

      // Every text view is checked before construction, so no field of the binding can be null.
      return new TeamSettingsContextMenuBinding((ConstraintLayout) rootView, bottomSheet, content,
          information, people, profileSettings, projectSettings);
    }
    // Only the first missing id is reported; if people is absent, the message carries a
    // "package:id/people" style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
