/*
 * Wraps the schedule meeting layout, a ConstraintLayout root holding a back TextView and a
 * WebView. inflate inflates R.layout.activity_schedule_meeting and passes the root to bind. bind
 * finds both children by ID and either builds the holder or throws a NullPointerException naming
 * the one not found.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityScheduleMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final WebView webView;

  private ActivityScheduleMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. Attaching happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMeetingBinding bind(@NonNull View rootView) {
    int id;
    // back is checked before webView. If both are absent, the message names back because the block
    // exits at the first null.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.webView;
      // Assigning to a WebView variable casts the found view; a different view class under this ID
      // throws ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both children exist. The root is cast unchecked and must be a
      // ConstraintLayout.
      return new ActivityScheduleMeetingBinding((ConstraintLayout) rootView, back, webView);
    }
    // Converts the failing ID into its resource name for the message, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
