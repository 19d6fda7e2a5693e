/*
 * Wraps the item_text_selectable layout so callers reach its root ConstraintLayout, a
 * selectedImage ImageView and a title TextView through typed final fields instead of repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind, which resolves each
 * child once and creates the binding through the private constructor; bind can also be used on a
 * tree inflated elsewhere.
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

public final class ItemTextSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView title;

  private ItemTextSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ItemTextSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflating with attachToRoot true would return the
    // parent, not the layout's own root that bind expects; passing the parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_text_selectable, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemTextSelectableBinding((ConstraintLayout) rootView, selectedImage, title);
    }
    // The numeric id becomes its full resource name, in package:type/entry form, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
