/*
 * Binds the workspace picker dialog layout to typed fields: a close icon, a create task text, a
 * recycler, a search field and a top shadow view. inflate builds the layout and hands its root to
 * bind. bind looks the five views up by id in that order and, once all are found, casts the root
 * to FrameLayout for the private constructor. The first missing id is reported in a
 * NullPointerException.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class WorkspacePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final View topShadowView;

  /**
   * Only bind calls this, so every field is set and non-null.
   */
  private WorkspacePickerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView createTask, @NonNull RecyclerView recycler, @NonNull EditText search,
      @NonNull View topShadowView) {
    this.rootView = rootView;
    this.close = close;
    this.createTask = createTask;
    this.recycler = recycler;
    this.search = search;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspacePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspacePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.workspace_picker_dialog, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspacePickerDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createTask;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The generic lookup casts on assignment, so a view of another class here fails with
      // ClassCastException instead of the missing-view error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new WorkspacePickerDialogBinding((FrameLayout) rootView, close, createTask, recycler,
          search, topShadowView);
    }
    // For example, "com.obvolin.obvolin:id/recycler" when the list view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
