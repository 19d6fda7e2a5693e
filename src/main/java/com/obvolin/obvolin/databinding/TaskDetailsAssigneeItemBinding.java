/*
 * Inflates the task_details_assignee_item layout and holds typed references to four of its child
 * views plus its ConstraintLayout root. Both inflate overloads end in bind, which looks each view
 * up by id in a fixed order. It then either builds the binding through the private constructor or
 * throws, naming the first missing id. The fields are final and set once, so a binding always
 * points at the views of the one tree it was built from.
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

public final class TaskDetailsAssigneeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View textMask;

  @NonNull
  public final View valueClick;

  @NonNull
  public final ImageView valueIcon;

  @NonNull
  public final TextView valueText;

  private TaskDetailsAssigneeItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View textMask, @NonNull final View valueClick,
      @NonNull final ImageView valueIcon, @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.textMask = textMask;
    this.valueClick = valueClick;
    this.valueIcon = valueIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsAssigneeItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams
    // until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsAssigneeItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies
    // LayoutParams and the item root (not the parent) is what bind receives; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.task_details_assignee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsAssigneeItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textMask;
      View textMask = ViewBindings.findChildViewById(rootView, id);
      if (textMask == null) {
        break missingId;
      }

      id = R.id.valueClick;
      View valueClick = ViewBindings.findChildViewById(rootView, id);
      if (valueClick == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a ConstraintLayout
      // ends in ClassCastException rather than the missing-view message.
      return new TaskDetailsAssigneeItemBinding((ConstraintLayout) rootView, textMask, valueClick,
          valueIcon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
