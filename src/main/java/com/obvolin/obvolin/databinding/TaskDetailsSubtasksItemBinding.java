/*
 * Inflates task_details_subtasks_item, whose root is a SwipeLayout from
 * ru.rambler.libs.swipe_layout. It binds a delete icon, a right-side CardView, a status CheckBox,
 * a subtasks_item ConstraintLayout and an EditText title to final fields. The root is exposed
 * twice, as getRoot and as itemLayout, both the same SwipeLayout object. inflate hands the new
 * root to bind, which resolves the child ids in order and throws NullPointerException naming the
 * first one missing.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class TaskDetailsSubtasksItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final CardView itemRight;

  @NonNull
  public final CheckBox status;

  @NonNull
  public final ConstraintLayout subtasksItem;

  @NonNull
  public final EditText title;

  private TaskDetailsSubtasksItemBinding(@NonNull final SwipeLayout rootView,
      @NonNull final ImageView itemDelete, @NonNull final SwipeLayout itemLayout,
      @NonNull final CardView itemRight, @NonNull final CheckBox status,
      @NonNull final ConstraintLayout subtasksItem, @NonNull final EditText title) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
    this.status = status;
    this.subtasksItem = subtasksItem;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsSubtasksItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsSubtasksItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.task_details_subtasks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsSubtasksItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // itemLayout is not looked up: findChildViewById searches only the root's children, so the
      // root's own id would not be found, and the root is cast instead. A root that is not a
      // SwipeLayout throws ClassCastException here, before item_right is checked.
      SwipeLayout itemLayout = (SwipeLayout) rootView;

      id = R.id.item_right;
      CardView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.status;
      CheckBox status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtasks_item;
      // subtasksItem is found among the children, so it is a view inside the SwipeLayout, never
      // the root itself.
      ConstraintLayout subtasksItem = ViewBindings.findChildViewById(rootView, id);
      if (subtasksItem == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // itemLayout and the root argument are the same object, so getRoot() == itemLayout holds for
      // every binding.
      return new TaskDetailsSubtasksItemBinding((SwipeLayout) rootView, itemDelete, itemLayout,
          itemRight, status, subtasksItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
