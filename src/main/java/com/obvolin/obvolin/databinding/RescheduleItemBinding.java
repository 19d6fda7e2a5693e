/*
 * Wraps the reschedule_item layout, whose root is a ConstraintLayout, with typed references to its
 * button and title text views. inflate builds the tree and passes it to bind, which requires both
 * children before building the instance. userLayout is the root itself, so it and getRoot always
 * return the same object.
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

public final class RescheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rescheduleButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Keeps the references that bind resolved; rootView and userLayout arrive as the same view.
   */
  private RescheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rescheduleButton, @NonNull TextView title,
      @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.rescheduleButton = rescheduleButton;
    this.title = title;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached through addView when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.reschedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleItemBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rescheduleButton;
      TextView rescheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, because findChildViewById searches
      // only below the root and would not match the root's own id.
      ConstraintLayout userLayout = (ConstraintLayout) rootView;

      // The root is cast to the same type twice, so a root that is not a ConstraintLayout fails
      // with ClassCastException before construction.
      return new RescheduleItemBinding((ConstraintLayout) rootView, rescheduleButton, title,
          userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
