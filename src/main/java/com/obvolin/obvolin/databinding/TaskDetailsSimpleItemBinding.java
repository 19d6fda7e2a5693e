/*
 * Inflates task_details_simple_item and binds its textMask, title, valueClick, valueIcon and
 * valueText children to final fields next to the ConstraintLayout root. Both inflate overloads
 * produce the tree and pass its root to bind, which may also be called on a tree inflated
 * elsewhere. bind checks the ids one by one and reaches the private constructor only when all five
 * resolve.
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

public final class TaskDetailsSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View textMask;

  @NonNull
  public final TextView title;

  @NonNull
  public final View valueClick;

  @NonNull
  public final ImageView valueIcon;

  @NonNull
  public final TextView valueText;

  private TaskDetailsSimpleItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View textMask, @NonNull final TextView title,
      @NonNull final View valueClick, @NonNull final ImageView valueIcon,
      @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.textMask = textMask;
    this.title = title;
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
  public static TaskDetailsSimpleItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // A detached inflate: with no parent, the root receives no LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsSimpleItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_details_simple_item, parent, false);
    // Attaching is done by hand after inflation, so the view handed to bind is the item root, not
    // the parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsSimpleItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if only valueIcon is missing, textMask, title and valueClick resolve, id becomes
    // R.id.valueIcon, the break skips valueText and the constructor, and the exception names
    // valueIcon.
    missingId: {
      id = R.id.textMask;
      View textMask = ViewBindings.findChildViewById(rootView, id);
      if (textMask == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only with all five views found; the ConstraintLayout cast can still fail with
      // ClassCastException for a root of another type.
      return new TaskDetailsSimpleItemBinding((ConstraintLayout) rootView, textMask, title,
          valueClick, valueIcon, valueText);
    }
    // The id holds the first lookup that failed. Its package-qualified name, e.g.
    // com.obvolin.obvolin:id/title, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
