/*
 * Wraps the initial settings layout: a ConstraintLayout root with an AppCompatButton and seven
 * TextViews, arranged as two date-format options, two time-format options, a timezone view and two
 * week-start options. inflate inflates R.layout.activity_settings_initial_setup and passes the
 * root to bind. bind finds all eight children by ID in a fixed order and either builds the holder
 * or throws a NullPointerException naming the first ID it could not find.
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

public final class ActivitySettingsInitialSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView dateFormat1;

  @NonNull
  public final TextView dateFormat2;

  @NonNull
  public final TextView timeFormat1;

  @NonNull
  public final TextView timeFormat2;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final TextView weekStartMonday;

  @NonNull
  public final TextView weekStartSunday;

  /**
   * Seven of the eight parameters are TextView, so only the order ties each view to its field.
   * Keep it matched to the lookup order and the final call in bind.
   */
  private ActivitySettingsInitialSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView dateFormat1,
      @NonNull TextView dateFormat2, @NonNull TextView timeFormat1, @NonNull TextView timeFormat2,
      @NonNull TextView timezone, @NonNull TextView weekStartMonday,
      @NonNull TextView weekStartSunday) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dateFormat1 = dateFormat1;
    this.dateFormat2 = dateFormat2;
    this.timeFormat1 = timeFormat1;
    this.timeFormat2 = timeFormat2;
    this.timezone = timezone;
    this.weekStartMonday = weekStartMonday;
    this.weekStartSunday = weekStartSunday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingsInitialSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsInitialSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. attachToParent true then adds the root, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_settings_initial_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsInitialSetupBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the failing view. The
    // earliest absent one in declaration order wins: for example, if both timezone and
    // weekStartSunday are absent, timezone is reported.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The paired option views, such as dateFormat1 and dateFormat2, are looked up separately;
      // each must exist on its own.
      id = R.id.dateFormat1;
      TextView dateFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat1 == null) {
        break missingId;
      }

      id = R.id.dateFormat2;
      TextView dateFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat2 == null) {
        break missingId;
      }

      id = R.id.timeFormat1;
      TextView timeFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (timeFormat1 == null) {
        break missingId;
      }

      id = R.id.timeFormat2;
      TextView timeFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (timeFormat2 == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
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

      // All eight children were found. The root is cast without a check and throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivitySettingsInitialSetupBinding((ConstraintLayout) rootView, continueButton,
          dateFormat1, dateFormat2, timeFormat1, timeFormat2, timezone, weekStartMonday,
          weekStartSunday);
    }
    // Resolves id to its resource name, for example one ending in id/weekStartSunday, and throws,
    // so no partial holder is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
