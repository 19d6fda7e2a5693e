/*
 * Holds typed references to the two ImageViews, badge and image, inside the item_image_deletable
 * layout, and to its ConstraintLayout root. inflate builds the view tree, adds it to a parent when
 * asked and passes it to bind, which can also wrap a tree built elsewhere. bind throws, naming the
 * id, if either view is missing.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemImageDeletableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView image;

  private ItemImageDeletableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.badge = badge;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDeletableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters built by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageDeletableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_deletable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDeletableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // badge is looked up before image, so when both are absent the error names badge.
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemImageDeletableBinding((ConstraintLayout) rootView, badge, image);
    }
    // getResourceName gives the id's full package:type/entry name, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
