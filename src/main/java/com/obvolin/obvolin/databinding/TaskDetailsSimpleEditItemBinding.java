/*
 * Inflates task_details_simple_edit_item and binds six children to final fields beside the
 * ConstraintLayout root: endIcon, textMask, title, valueGradient, valueIcon and a valueText of
 * type NonInterceptEditText. inflate creates the tree and may attach it, then hands the root to
 * bind. bind resolves ids in the listed order and either constructs the binding or throws, naming
 * the first id it could not find. Because all fields are final and set only by the private
 * constructor, every instance is fully populated.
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
import com.obvolin.obvolin.common.views.NonInterceptEditText;

public final class TaskDetailsSimpleEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final View textMask;

  @NonNull
  public final TextView title;

  @NonNull
  public final View valueGradient;

  @NonNull
  public final ImageView valueIcon;

  @NonNull
  public final NonInterceptEditText valueText;

  private TaskDetailsSimpleEditItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView endIcon, @NonNull final View textMask,
      @NonNull final TextView title, @NonNull final View valueGradient,
      @NonNull final ImageView valueIcon, @NonNull final NonInterceptEditText valueText) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.textMask = textMask;
    this.title = title;
    this.valueGradient = valueGradient;
    this.valueIcon = valueIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsSimpleEditItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsSimpleEditItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches; the attach step is the explicit addView below, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.task_details_simple_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsSimpleEditItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // endIcon is checked first, so when several views are missing the message names endIcon
      // whenever it is among them.
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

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

      id = R.id.valueGradient;
      View valueGradient = ViewBindings.findChildViewById(rootView, id);
      if (valueGradient == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = R.id.valueText;
      // The declared NonInterceptEditText type is enforced by a cast at this assignment; a plain
      // view under R.id.valueText gives ClassCastException, not the missing-view message.
      NonInterceptEditText valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast is the last step and can still fail for a root that is not a
      // ConstraintLayout.
      return new TaskDetailsSimpleEditItemBinding((ConstraintLayout) rootView, endIcon, textMask,
          title, valueGradient, valueIcon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
