/*
 * Binds the google_calendar_integration layout to typed fields for its logo, title, email, status,
 * settings and divider views. inflate loads the layout and passes the root to bind. bind looks up
 * seven child views in the order shown and takes the eighth field, googleCalendar, directly from
 * the root rather than searching for it. If a lookup returns null, bind stops and throws a
 * NullPointerException naming that ID. Once constructed, googleCalendar and getRoot refer to the
 * same ConstraintLayout.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class GoogleCalendarIntegrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class at this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView email;

  /**
   * Same object as rootView; bind casts the root into this field instead of running a child
   * lookup, so changing one reference's state changes the other.
   */
  @NonNull
  public final ConstraintLayout googleCalendar;

  @NonNull
  public final ImageView googleCalendarLogo;

  @NonNull
  public final TextView googleCalendarTitle;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView userSpaceText;

  private GoogleCalendarIntegrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView email, @NonNull ConstraintLayout googleCalendar,
      @NonNull ImageView googleCalendarLogo, @NonNull TextView googleCalendarTitle,
      @NonNull TextView settings, @NonNull TextView statusText, @NonNull TextView userSpaceText) {
    this.rootView = rootView;
    this.divider = divider;
    this.email = email;
    this.googleCalendar = googleCalendar;
    this.googleCalendarLogo = googleCalendarLogo;
    this.googleCalendarTitle = googleCalendarTitle;
    this.settings = settings;
    this.statusText = statusText;
    this.userSpaceText = userSpaceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleCalendarIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleCalendarIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params but is not attached to by the
    // inflater; addView below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.google_calendar_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleCalendarIntegrationBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress; a break leaves it pointing at the missing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root view itself is the googleCalendar layout.
      ConstraintLayout googleCalendar = (ConstraintLayout) rootView;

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

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.userSpaceText;
      TextView userSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceText == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through googleCalendar, as a field, and both
      // casts require a ConstraintLayout top element.
      return new GoogleCalendarIntegrationBinding((ConstraintLayout) rootView, divider, email,
          googleCalendar, googleCalendarLogo, googleCalendarTitle, settings, statusText,
          userSpaceText);
    }
    // Only reached after a break; the resource name of id identifies which of the seven looked-up
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
