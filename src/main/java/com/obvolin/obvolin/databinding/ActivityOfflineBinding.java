/*
 * Wraps the offline layout, a ConstraintLayout root with one required child, the AppCompatButton
 * with ID updateAppButton. inflate inflates R.layout.activity_offline and passes the root to bind.
 * bind either finds that button and builds the holder, or throws a NullPointerException naming the
 * ID.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton updateAppButton;

  private ActivityOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton updateAppButton) {
    this.rootView = rootView;
    this.updateAppButton = updateAppButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, if asked for, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean updateAppButton was absent, so id always names
    // it when the throw below runs.
    missingId: {
      id = R.id.updateAppButton;
      AppCompatButton updateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException.
      return new ActivityOfflineBinding((ConstraintLayout) rootView, updateAppButton);
    }
    // Turns the numeric ID into its resource name for the message, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
