/*
 * Binds a picker dialog whose root is a FrameLayout, exposing a close icon, a done text, a
 * RecyclerView, a search field, a title and two plain divider/shadow views. Both inflate overloads
 * build the tree detached, optionally add it to a parent, and then call bind. bind looks up the
 * seven children in declaration order and throws a NullPointerException naming the first one
 * absent. The binding only wraps existing views and keeps no other state.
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

public final class BasePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBarDivider;

  @NonNull
  public final View topShadowView;

  private BasePickerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView done, @NonNull RecyclerView recycler, @NonNull EditText search,
      @NonNull TextView title, @NonNull View topBarDivider, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.recycler = recycler;
    this.search = search;
    this.title = title;
    this.topBarDivider = topBarDivider;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not turned into
    // LayoutParams and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams for that parent type, while attaching is left to the next step. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.base_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root, not the parent, so getRoot returns the FrameLayout itself.
    return bind(root);
  }

  @NonNull
  public static BasePickerDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break keeps the missing view's id. The order here
    // decides which id is named when several views are absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBarDivider;
      View topBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (topBarDivider == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout. Any other root type fails here with a
      // ClassCastException, and only after all children were found.
      return new BasePickerDialogBinding((FrameLayout) rootView, close, done, recycler, search,
          title, topBarDivider, topShadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
