/*
 * Binds the activity_integrations layout. inflate builds the view tree, and bind looks up four
 * required children by id, storing them as final fields beside the ConstraintLayout root. The
 * first id that is missing stops the lookup and throws NullPointerException naming that resource,
 * so a layout change that drops a view fails at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityIntegrationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final LinearLayout connectionList;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ImageView imageBack;

  private ActivityIntegrationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull LinearLayout connectionList,
      @NonNull TextView emptyStateText, @NonNull ImageView imageBack) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.connectionList = connectionList;
    this.emptyStateText = emptyStateText;
    this.imageBack = imageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the parent only supplies layout params. The
    // view is added below only when asked for.
    View root = inflater.inflate(R.layout.activity_integrations, parent, false);
    // Passing true requires a non-null parent; the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrationsBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the missing view.
    int id;
    // Labelled block: a failed lookup breaks to the error path below, and the return inside is
    // reached only when all four views are found.
    missingId: {
      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.connectionList;
      LinearLayout connectionList = ViewBindings.findChildViewById(rootView, id);
      if (connectionList == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityIntegrationsBinding((ConstraintLayout) rootView, bottomButton,
          connectionList, emptyStateText, imageBack);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.obvolin.obvolin:id/connectionList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
