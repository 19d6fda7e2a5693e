/*
 * Inflates or wraps the add_task_dialog layout and exposes its root and twenty-nine child views as
 * typed final fields. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so every instance comes from a lookup in which each required id was found. bind
 * checks the ids in a fixed sequence and keeps the current one in id. On the first lookup that
 * returns null it leaves the labelled block and throws with that id's resource name. The root must
 * be a FrameLayout, because bind casts it before construction.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

/**
 * Holds references only and changes no view itself, so any state lives in the views, which are
 * shared with whoever holds the root.
 */
public final class AddTaskDialogBinding implements ViewBinding {
  /**
   * The layout root that was inflated or passed in, cast to FrameLayout in bind; it stays private
   * and is reached through getRoot, while the child views are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once in the constructor. Only bind constructs this class, and
   * only after null-checking every lookup, so each field is non-null for the life of the binding.
   */
  @NonNull
  public final ImageView assigneeImage;

  @NonNull
  public final TextView assigneeName;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color10;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final ImageView color8;

  @NonNull
  public final ImageView color9;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final ImageView colorImageOutline;

  @NonNull
  public final FrameLayout colorPicker;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final View dim;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final AppCompatButton estimationTime;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final EditText taskName;

  @NonNull
  public final TextView taskNameSymbolLimitMessage;

  @NonNull
  public final AppCompatButton timeBlockLocation;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final ImageView workspaceImage;

  @NonNull
  public final TextView workspaceTitle;

  /**
   * Assigns each argument to its field with no checks of its own; keeping it private means the
   * null checks in bind cannot be skipped.
   */
  private AddTaskDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView assigneeImage,
      @NonNull TextView assigneeName, @NonNull View bottomBarDivider, @NonNull ImageView close,
      @NonNull ImageView color1, @NonNull ImageView color10, @NonNull ImageView color2,
      @NonNull ImageView color3, @NonNull ImageView color4, @NonNull ImageView color5,
      @NonNull ImageView color6, @NonNull ImageView color7, @NonNull ImageView color8,
      @NonNull ImageView color9, @NonNull ImageView colorImage, @NonNull ImageView colorImageOutline,
      @NonNull FrameLayout colorPicker, @NonNull TextView createTask, @NonNull View dim,
      @NonNull TextView dueDate, @NonNull AppCompatButton estimationTime, @NonNull ImageView send,
      @NonNull ProgressBar sendProgress, @NonNull EditText taskName,
      @NonNull TextView taskNameSymbolLimitMessage, @NonNull AppCompatButton timeBlockLocation,
      @NonNull View topShadowView, @NonNull ImageView workspaceImage,
      @NonNull TextView workspaceTitle) {
    this.rootView = rootView;
    this.assigneeImage = assigneeImage;
    this.assigneeName = assigneeName;
    this.bottomBarDivider = bottomBarDivider;
    this.close = close;
    this.color1 = color1;
    this.color10 = color10;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.colorImage = colorImage;
    this.colorImageOutline = colorImageOutline;
    this.colorPicker = colorPicker;
    this.createTask = createTask;
    this.dim = dim;
    this.dueDate = dueDate;
    this.estimationTime = estimationTime;
    this.send = send;
    this.sendProgress = sendProgress;
    this.taskName = taskName;
    this.taskNameSymbolLimitMessage = taskNameSymbolLimitMessage;
    this.timeBlockLocation = timeBlockLocation;
    this.topShadowView = topShadowView;
    this.workspaceImage = workspaceImage;
    this.workspaceTitle = workspaceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view passed to bind, typed as FrameLayout rather than View so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static AddTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, so the root's layout attributes take effect only once the root is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // while keeping the layout's own root as the return value. With true, LayoutInflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.add_task_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static AddTaskDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed; the
      // message built below depends on this.
      id = R.id.assigneeImage;
      ImageView assigneeImage = ViewBindings.findChildViewById(rootView, id);
      if (assigneeImage == null) {
        break missingId;
      }

      id = R.id.assigneeName;
      TextView assigneeName = ViewBindings.findChildViewById(rootView, id);
      if (assigneeName == null) {
        break missingId;
      }

      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      // Lookups run in the listed order, not layout order, and only the first missing id is
      // reported. For example, if both color2 and color10 are absent, color10 is checked first, so
      // only its name appears in the message.
      id = R.id.color10;
      ImageView color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      ImageView color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color9;
      ImageView color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.colorImageOutline;
      ImageView colorImageOutline = ViewBindings.findChildViewById(rootView, id);
      if (colorImageOutline == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      FrameLayout colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.createTask;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.estimationTime;
      AppCompatButton estimationTime = ViewBindings.findChildViewById(rootView, id);
      if (estimationTime == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.taskName;
      EditText taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskNameSymbolLimitMessage;
      TextView taskNameSymbolLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (taskNameSymbolLimitMessage == null) {
        break missingId;
      }

      id = R.id.timeBlockLocation;
      AppCompatButton timeBlockLocation = ViewBindings.findChildViewById(rootView, id);
      if (timeBlockLocation == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.workspaceImage;
      ImageView workspaceImage = ViewBindings.findChildViewById(rootView, id);
      if (workspaceImage == null) {
        break missingId;
      }

      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast throws ClassCastException if
      // the root is some other view type, after every child lookup has already run.
      return new AddTaskDialogBinding((FrameLayout) rootView, assigneeImage, assigneeName,
          bottomBarDivider, close, color1, color10, color2, color3, color4, color5, color6, color7,
          color8, color9, colorImage, colorImageOutline, colorPicker, createTask, dim, dueDate,
          estimationTime, send, sendProgress, taskName, taskNameSymbolLimitMessage,
          timeBlockLocation, topShadowView, workspaceImage, workspaceTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller can hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
