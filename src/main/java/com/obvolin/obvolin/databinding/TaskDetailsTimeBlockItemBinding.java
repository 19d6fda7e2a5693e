/*
 * Binds the views of the task_details_time_block_item layout, whose root is a SwipeLayout, to
 * typed fields in one lookup pass. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and hand the root to bind. Bind resolves each required child id in a fixed order
 * and either builds the binding or throws for the first id it cannot find. Nothing is mutable
 * after construction, so a binding stays tied to the one view tree it was built from.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class TaskDetailsTimeBlockItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for it, so changes made through itemLayout act on the view getRoot returns.
   */
  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final CardView itemRight;

  @NonNull
  public final ImageView responsibleIcon;

  @NonNull
  public final ImageView status;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ConstraintLayout timeblockItem;

  @NonNull
  public final TextView title;

  /**
   * Private because bind is the only path that has checked every view for presence before
   * construction.
   */
  private TaskDetailsTimeBlockItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView itemDelete, @NonNull SwipeLayout itemLayout, @NonNull CardView itemRight,
      @NonNull ImageView responsibleIcon, @NonNull ImageView status, @NonNull ImageView timeIcon,
      @NonNull TextView timeValue, @NonNull ConstraintLayout timeblockItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
    this.responsibleIcon = responsibleIcon;
    this.status = status;
    this.timeIcon = timeIcon;
    this.timeValue = timeValue;
    this.timeblockItem = timeblockItem;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsTimeBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a
    // container that adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsTimeBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams from the parent while still
    // returning the inflated root itself, not the parent as attaching during inflation would.
    View root = inflater.inflate(R.layout.task_details_time_block_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsTimeBlockItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up in id before searching, so when a lookup
    // fails and breaks out of the block, id still names the missing view for the message below.
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only descendants,
      // never the root itself; a root that is not a SwipeLayout throws ClassCastException here.
      SwipeLayout itemLayout = (SwipeLayout) rootView;

      id = R.id.item_right;
      CardView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.responsibleIcon;
      ImageView responsibleIcon = ViewBindings.findChildViewById(rootView, id);
      if (responsibleIcon == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.timeblock_item;
      ConstraintLayout timeblockItem = ViewBindings.findChildViewById(rootView, id);
      if (timeblockItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TaskDetailsTimeBlockItemBinding((SwipeLayout) rootView, itemDelete, itemLayout,
          itemRight, responsibleIcon, status, timeIcon, timeValue, timeblockItem, title);
    }
    // Only the first missing id in lookup order is reported; if status is absent, id holds
    // R.id.status and getResourceName yields a "package:id/status" style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
