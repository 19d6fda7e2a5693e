/*
 * Inflates task_details_tags_item and binds textMask, title, valueClick, valueIcon and valueText
 * to final fields beside the ConstraintLayout root, with valueText typed as a Material ChipGroup.
 * Both inflate overloads end in bind, which resolves the ids in order and either builds the
 * binding or throws, naming the first missing id.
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
import com.google.android.material.chip.ChipGroup;

public final class TaskDetailsTagsItemBinding implements ViewBinding {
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

  /**
   * A ChipGroup, unlike the TextView held by valueText in the other item bindings, so TextView
   * methods are not available on this field.
   */
  @NonNull
  public final ChipGroup valueText;

  private TaskDetailsTagsItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View textMask, @NonNull final TextView title,
      @NonNull final View valueClick, @NonNull final ImageView valueIcon,
      @NonNull final ChipGroup valueText) {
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
  public static TaskDetailsTagsItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached inflate with no parent, so no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsTagsItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, which keeps the
    // returned root as the item view; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.task_details_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsTagsItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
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
      // The generic lookup casts to ChipGroup on assignment, so a TextView left under
      // R.id.valueText would throw ClassCastException here instead of breaking out.
      ChipGroup valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new TaskDetailsTagsItemBinding((ConstraintLayout) rootView, textMask, title,
          valueClick, valueIcon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
