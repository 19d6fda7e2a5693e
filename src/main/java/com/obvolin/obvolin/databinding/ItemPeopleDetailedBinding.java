/*
 * Holds typed references to the item_people_detailed layout, whose root must be a SwipeLayout
 * holding a ConstraintLayout, a CardView, two ImageViews and two TextViews. The inflate methods
 * create the tree and pass its root to bind, which resolves six children by id. bind exposes the
 * root twice, through getRoot and as itemLayout. It throws before building anything if a child is
 * missing, so fields are never null once the instance exists.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemPeopleDetailedBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final CardView itemRight;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView statusText;

  private ItemPeopleDetailedBinding(@NonNull SwipeLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView itemDelete,
      @NonNull SwipeLayout itemLayout, @NonNull CardView itemRight, @NonNull TextView name,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
    this.name = name;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind receives the SwipeLayout root and not the
    // parent. It is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_people_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleDetailedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it on the first missing view. Views are
    // checked in the order avatar, contentLayout, item_delete, item_right, name, statusText.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // itemLayout is the root cast to SwipeLayout, with no lookup and no change to id. A root of
      // another type throws ClassCastException here, before item_right is searched.
      SwipeLayout itemLayout = (SwipeLayout) rootView;

      id = R.id.item_right;
      CardView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemPeopleDetailedBinding((SwipeLayout) rootView, avatar, contentLayout,
          itemDelete, itemLayout, itemRight, name, statusText);
    }
    // The numeric id is converted to its resource name for the exception text, which names the
    // child the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
