/*
 * Wraps the task_complete_time_block_item layout, a ConstraintLayout root with two image views and
 * two text views. inflate builds the tree, and bind looks up deleteIcon, responsibleIcon,
 * timeValue and title by id. timeblockItem is the root itself, so it and getRoot return the same
 * object. The first missing child ends bind with a NullPointerException naming it.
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

public final class TaskCompleteTimeBlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView responsibleIcon;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ConstraintLayout timeblockItem;

  @NonNull
  public final TextView title;

  /**
   * Receives the root twice, once as rootView and once as timeblockItem.
   */
  private TaskCompleteTimeBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView responsibleIcon,
      @NonNull TextView timeValue, @NonNull ConstraintLayout timeblockItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.responsibleIcon = responsibleIcon;
    this.timeValue = timeValue;
    this.timeblockItem = timeblockItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCompleteTimeBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCompleteTimeBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The root is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.task_complete_time_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * deleteIcon is searched first and title last. If both responsibleIcon and title are missing,
   * the message names responsibleIcon.
   */
  @NonNull
  public static TaskCompleteTimeBlockItemBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.responsibleIcon;
      ImageView responsibleIcon = ViewBindings.findChildViewById(rootView, id);
      if (responsibleIcon == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // Cast from the root instead of found by id, because findChildViewById never matches the
      // root. This step has no missing check, so id still holds timeValue's id until title is
      // tried.
      ConstraintLayout timeblockItem = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have thrown ClassCastException at the
      // cast for timeblockItem.
      return new TaskCompleteTimeBlockItemBinding((ConstraintLayout) rootView, deleteIcon,
          responsibleIcon, timeValue, timeblockItem, title);
    }
    // Reports the last id tried as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
