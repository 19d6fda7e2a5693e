/*
 * Gives typed access to the views of the add_integration_dialog layout under its FrameLayout root,
 * including a SignInButton from Google Play services and a MaterialButton from Material
 * Components. Callers inflate the layout, optionally attaching it to a parent, and get a binding
 * from bind. bind looks up nine required children in field order and throws on the first missing
 * one with its resource name, so a binding that is returned has every field set.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;

public final class AddIntegrationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View footerDivider;

  /**
   * googleCalendar is a ConstraintLayout bound alongside googleCalendarDescription,
   * googleCalendarLogo and googleCalendarTitle. Each of the four is looked up by its own id from
   * the root, not searched inside googleCalendar.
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
  public final MaterialButton negativeButton;

  /**
   * The SignInButton type comes from the Google Play services library, so that library must be on
   * the classpath for this class to load.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView title;

  private AddIntegrationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull View footerDivider,
      @NonNull ConstraintLayout googleCalendar, @NonNull TextView googleCalendarDescription,
      @NonNull ImageView googleCalendarLogo, @NonNull TextView googleCalendarTitle,
      @NonNull MaterialButton negativeButton, @NonNull SignInButton signInButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.footerDivider = footerDivider;
    this.googleCalendar = googleCalendar;
    this.googleCalendarDescription = googleCalendarDescription;
    this.googleCalendarLogo = googleCalendarLogo;
    this.googleCalendarTitle = googleCalendarTitle;
    this.negativeButton = negativeButton;
    this.signInButton = signInButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddIntegrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddIntegrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own FrameLayout. If attachToParent is
    // true, the next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.add_integration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddIntegrationDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and never after a failure, so when a break jumps out it
    // still names the missing view. For example, with title absent and the rest present, all eight
    // earlier checks pass and title is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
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

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though every
      // child was found.
      return new AddIntegrationDialogBinding((FrameLayout) rootView, description, footerDivider,
          googleCalendar, googleCalendarDescription, googleCalendarLogo, googleCalendarTitle,
          negativeButton, signInButton, title);
    }
    // Turns the id into its full name, such as com.obvolin.obvolin:id/signInButton, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
