/*
 * Holds typed references to the remind_period_picker_dialog layout, whose root must be a
 * FrameLayout containing an ImageView, a RecyclerView and a TextView. Either inflate method
 * inflates the tree and passes its root to bind. bind looks up the three children by id and throws
 * if any is missing, so the fields are non-null on any returned instance.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class RemindPeriodPickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private RemindPeriodPickerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindPeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindPeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. parent still supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.remind_period_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindPeriodPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // close, recycler and title are checked in that order; the id of the current lookup is stored
    // first so a break can name it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RemindPeriodPickerDialogBinding((FrameLayout) rootView, close, recycler, title);
    }
    // Reached only after a break, with id holding the child that was not found; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
