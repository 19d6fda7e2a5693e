/*
 * Holds typed references to the multi_assignee_picker_dialog layout, whose root must be a
 * FrameLayout holding a TextView, a RecyclerView and an EditText. inflate creates the tree and
 * passes its root to bind, which can also wrap a view inflated elsewhere. bind finds all three
 * children by id before constructing the binding and throws on the first one missing.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class MultiAssigneePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  private MultiAssigneePickerDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView done,
      @NonNull RecyclerView recycler, @NonNull EditText search) {
    this.rootView = rootView;
    this.done = done;
    this.recycler = recycler;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAssigneePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAssigneePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the FrameLayout root comes back rather than the
    // parent. It is added to the parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_assignee_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAssigneePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is done, recycler, search. id always holds the lookup in progress, so a
    // break reports the first absent view.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type,
      // after all children were found.
      return new MultiAssigneePickerDialogBinding((FrameLayout) rootView, done, recycler, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
