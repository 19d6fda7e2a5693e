/*
 * Holds typed references to the views of the item_note layout, whose root must be a ListSwipeItem
 * containing two CardViews, an ImageView and three TextViews. Both inflate methods lead into bind,
 * which resolves every child by id in a fixed order and throws naming the first absent one, so a
 * constructed instance has no null fields. The root is exposed twice: getRoot and itemLayout
 * return the same ListSwipeItem object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.telsanix.swipe.ListSwipeItem;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final ListSwipeItem rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView createAt;

  @NonNull
  public final TextView description;

  @NonNull
  public final ListSwipeItem itemLayout;

  @NonNull
  public final CardView itemRight;

  @NonNull
  public final TextView text;

  private ItemNoteBinding(@NonNull ListSwipeItem rootView, @NonNull ImageView avatar,
      @NonNull CardView card, @NonNull TextView createAt, @NonNull TextView description,
      @NonNull ListSwipeItem itemLayout, @NonNull CardView itemRight, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.createAt = createAt;
    this.description = description;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
    this.text = text;
  }

  @Override
  @NonNull
  public ListSwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind then
    // casts; parent still supplies layout parameters. With attachToParent true, the parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.createAt;
      TextView createAt = ViewBindings.findChildViewById(rootView, id);
      if (createAt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a looked-up child, so no id is checked for it.
      // The cast throws ClassCastException if the root is not a ListSwipeItem, and this happens
      // before item_right and text are searched.
      ListSwipeItem itemLayout = (ListSwipeItem) rootView;

      id = R.id.item_right;
      CardView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemNoteBinding((ListSwipeItem) rootView, avatar, card, createAt, description,
          itemLayout, itemRight, text);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message shows which child must be added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
