/*
 * Wraps the project people layout, a FrameLayout root holding a FloatingActionButton, a back
 * ImageView and a RecyclerView. inflate inflates R.layout.activity_project_people and passes the
 * root to bind. bind finds the three children by ID in that order and either builds the holder or
 * throws a NullPointerException naming the first missing ID.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityProjectPeopleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recycler;

  private ActivityProjectPeopleBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageBack,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.fab = fab;
    this.imageBack = imageBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. attachToParent true then
    // adds the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_project_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectPeopleBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup. Because id was just set for that lookup, the
    // throw below reports the right view: for example, fab present but imageBack absent gives
    // imageBack.
    missingId: {
      id = R.id.fab;
      // A view under this ID that is not a FloatingActionButton fails with ClassCastException at
      // this assignment.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Only reached with all three views found. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ActivityProjectPeopleBinding((FrameLayout) rootView, fab, imageBack, recycler);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable, then
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
