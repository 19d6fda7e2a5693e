/*
 * Collects the nine child views of layout delete_integration_dialog behind one typed object: text
 * views, an ImageView, a ConstraintLayout container, a divider and two MaterialButtons. inflate
 * creates the layout and delegates to bind. bind looks up each ID in a fixed order and builds the
 * instance only when all are present. If one is absent, it throws a NullPointerException naming
 * that ID. The binding adds no behaviour to the views.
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
import com.google.android.material.button.MaterialButton;

public final class DeleteIntegrationDialogBinding implements ViewBinding {
  /**
   * getRoot returns this reference. It is the exact FrameLayout given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View footerDivider;

  /**
   * This container is looked up on its own, separately from the text and image fields that follow.
   * Each of those is also searched under the root, not inside this container.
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

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Several parameters are TextViews or MaterialButtons, so swapping two of them in the call from
   * bind would compile but bind the wrong views. The call must follow this order.
   */
  private DeleteIntegrationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull View footerDivider,
      @NonNull ConstraintLayout googleCalendar, @NonNull TextView googleCalendarDescription,
      @NonNull ImageView googleCalendarLogo, @NonNull TextView googleCalendarTitle,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.footerDivider = footerDivider;
    this.googleCalendar = googleCalendar;
    this.googleCalendarDescription = googleCalendarDescription;
    this.googleCalendarLogo = googleCalendarLogo;
    this.googleCalendarTitle = googleCalendarTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteIntegrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteIntegrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with true it would return the parent and
    // not this root. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_integration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteIntegrationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which ID is reported: if both description and title are missing,
    // only description is named, because it is checked first.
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
      // The generic lookup casts to the variable's type, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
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

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine lookups returned non-null to reach this point. The root must also be a
      // FrameLayout, or this cast throws.
      return new DeleteIntegrationDialogBinding((FrameLayout) rootView, description, footerDivider,
          googleCalendar, googleCalendarDescription, googleCalendarLogo, googleCalendarTitle,
          negativeButton, positiveButton, title);
    }
    // id still holds the failing lookup. For example, a missing positiveButton yields "Missing
    // required view with ID: " followed by its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
