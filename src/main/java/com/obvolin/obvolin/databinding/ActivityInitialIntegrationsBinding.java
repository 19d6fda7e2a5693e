/*
 * Gives typed access to the views of the activity_initial_integrations layout: a content
 * container, a title, a continue button, and a Google Calendar entry. That entry is a
 * ConstraintLayout with its own title, description and logo. inflate inflates the layout and hands
 * its root to bind. bind finds each view beneath that root in a fixed order and stops at the first
 * absent id, throwing a NullPointerException that names it. If all views are found, bind builds an
 * instance whose final fields are each set once.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityInitialIntegrationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * The container ConstraintLayout of the calendar entry. Its title, description and logo are
   * bound as separate fields, each found by searching the whole root rather than only inside this
   * container.
   */
  @NonNull
  public final ConstraintLayout googleCalendar;

  @NonNull
  public final TextView googleCalendarDescription;

  @NonNull
  public final ImageView googleCalendarLogo;

  @NonNull
  public final TextView googleCalendarTitle;

  @NonNull
  public final TextView title;

  private ActivityInitialIntegrationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatButton continueButton,
      @NonNull ConstraintLayout googleCalendar, @NonNull TextView googleCalendarDescription,
      @NonNull ImageView googleCalendarLogo, @NonNull TextView googleCalendarTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.googleCalendar = googleCalendar;
    this.googleCalendarDescription = googleCalendarDescription;
    this.googleCalendarLogo = googleCalendarLogo;
    this.googleCalendarTitle = googleCalendarTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialIntegrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialIntegrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root, not parent.
    // Attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_initial_integrations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialIntegrationsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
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

      id = R.id.googleCalendar;
      ConstraintLayout googleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (googleCalendar == null) {
        break missingId;
      }

      id = R.id.googleCalendarDescription;
      TextView googleCalendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (googleCalendarDescription == null) {
        break missingId;
      }

      id = R.id.googleCalendarLogo;
      ImageView googleCalendarLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleCalendarLogo == null) {
        break missingId;
      }

      id = R.id.googleCalendarTitle;
      TextView googleCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (googleCalendarTitle == null) {
        break missingId;
      }

      // title is looked up last, so if both it and content are missing, content is the one
      // reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after all lookups have passed.
      return new ActivityInitialIntegrationsBinding((ConstraintLayout) rootView, content,
          continueButton, googleCalendar, googleCalendarDescription, googleCalendarLogo,
          googleCalendarTitle, title);
    }
    // Names the first id in lookup order that was not found, such as
    // "com.obvolin.obvolin:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
