/*
 * Binds a bottom alert dialog with a FrameLayout root holding a title, a description, a footer
 * divider, and negative and positive MaterialButtons. inflate builds the tree detached, attaches
 * it to the parent only when asked, and passes the new root to bind. bind resolves the five
 * children in alphabetical id order and throws a NullPointerException with the resource name of
 * the first one it cannot find. Every field of a returned binding is therefore non-null.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class BottomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView title;

  private BottomAlertDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull View footerDivider, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.footerDivider = footerDivider;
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
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller attaches the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies LayoutParams here. Attaching is done by addView, so
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.bottom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAlertDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // If both negativeButton and title are absent, the break happens at negativeButton and only
    // that id is reported.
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

      // The root must be a FrameLayout, matching the type that getRoot returns.
      return new BottomAlertDialogBinding((FrameLayout) rootView, description, footerDivider,
          negativeButton, positiveButton, title);
    }
    // Resource name of the first missing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
