/*
 * Wraps the select_tags_dialog layout: a FrameLayout root holding a search field, a list, a
 * progress bar, an empty-state text and header views. The inflate overloads create the tree and
 * route it through bind. bind looks up all eight children in field order and stops at the first
 * absent id with a NullPointerException naming it. The finished instance only holds the found
 * views and changes nothing after construction.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

/**
 * Every field is final and assigned once, so a binding always refers to the views of the one tree
 * it was built from.
 */
public final class SelectTagsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  private SelectTagsDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView done,
      @NonNull TextView emptyText, @NonNull ProgressBar loading, @NonNull RecyclerView recycler,
      @NonNull EditText search, @NonNull View searchDivider, @NonNull TextView title,
      @NonNull View topShadowView) {
    this.rootView = rootView;
    this.done = done;
    this.emptyText = emptyText;
    this.loading = loading;
    this.recycler = recycler;
    this.search = search;
    this.searchDivider = searchDivider;
    this.title = title;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTagsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone; without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTagsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params, while the root
    // itself stays the value handed to bind.
    View root = inflater.inflate(R.layout.select_tags_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start with done and end with topShadowView. If both search and title are absent, the
   * error names search because it is checked first.
   */
  @NonNull
  public static SelectTagsDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      // As with each lookup here, a view found under this id but of another class throws
      // ClassCastException at the assignment instead of taking the missing-view path.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SelectTagsDialogBinding((FrameLayout) rootView, done, emptyText, loading, recycler,
          search, searchDivider, title, topShadowView);
    }
    // Converts the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
