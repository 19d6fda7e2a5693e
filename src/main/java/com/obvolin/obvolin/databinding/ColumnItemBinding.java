/*
 * Binds the column_item layout, whose root is a ListSwipeItem, to fifteen typed child references
 * plus the root. inflate builds the tree and passes the root to bind. bind looks up fourteen
 * children by id in a fixed order and takes the fifteenth, itemLayout, from the root itself. The
 * first absent id ends binding with an exception naming it, so any layout that drops or renames
 * one of these ids makes bind throw.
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
import com.google.android.material.chip.ChipGroup;

public final class ColumnItemBinding implements ViewBinding {
  /**
   * Also exposed publicly as itemLayout; both fields refer to the same ListSwipeItem.
   */
  @NonNull
  private final ListSwipeItem rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionCommentsLabel;

  @NonNull
  public final TextView descriptionRightLabel;

  @NonNull
  public final TextView eventInviteBadge;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ImageView iconForbidden;

  @NonNull
  public final ImageView itemDelete;

  /**
   * Identical to the private root, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final ListSwipeItem itemLayout;

  @NonNull
  public final CardView itemLeft;

  @NonNull
  public final ImageView itemLeftIcon;

  @NonNull
  public final CardView itemRight;

  /**
   * A ChipGroup from the Material library; bind checks only that it exists, never what chips it
   * holds.
   */
  @NonNull
  public final ChipGroup tags;

  @NonNull
  public final TextView text;

  private ColumnItemBinding(@NonNull ListSwipeItem rootView, @NonNull ImageView avatar,
      @NonNull CardView card, @NonNull TextView description,
      @NonNull TextView descriptionCommentsLabel, @NonNull TextView descriptionRightLabel,
      @NonNull TextView eventInviteBadge, @NonNull TextView eventTime,
      @NonNull ImageView iconForbidden, @NonNull ImageView itemDelete,
      @NonNull ListSwipeItem itemLayout, @NonNull CardView itemLeft, @NonNull ImageView itemLeftIcon,
      @NonNull CardView itemRight, @NonNull ChipGroup tags, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.description = description;
    this.descriptionCommentsLabel = descriptionCommentsLabel;
    this.descriptionRightLabel = descriptionRightLabel;
    this.eventInviteBadge = eventInviteBadge;
    this.eventTime = eventTime;
    this.iconForbidden = iconForbidden;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemLeft = itemLeft;
    this.itemLeftIcon = itemLeftIcon;
    this.itemRight = itemRight;
    this.tags = tags;
    this.text = text;
  }

  @Override
  @NonNull
  public ListSwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the ListSwipeItem root rather than the
    // parent. attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionCommentsLabel;
      TextView descriptionCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCommentsLabel == null) {
        break missingId;
      }

      id = R.id.descriptionRightLabel;
      TextView descriptionRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRightLabel == null) {
        break missingId;
      }

      id = R.id.eventInviteBadge;
      TextView eventInviteBadge = ViewBindings.findChildViewById(rootView, id);
      if (eventInviteBadge == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      // Ids from here use underscores while the earlier ones use camel case. Each R.id constant
      // must match the layout exactly, for example R.id.icon_forbidden for the iconForbidden
      // field.
      id = R.id.icon_forbidden;
      ImageView iconForbidden = ViewBindings.findChildViewById(rootView, id);
      if (iconForbidden == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup. It sits between item_delete and item_left
      // but can never reach the missing-id exit; a root of another type throws ClassCastException
      // here.
      ListSwipeItem itemLayout = (ListSwipeItem) rootView;

      id = R.id.item_left;
      CardView itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_left_icon;
      ImageView itemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftIcon == null) {
        break missingId;
      }

      id = R.id.item_right;
      CardView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.tags;
      ChipGroup tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same root cast already succeeded at itemLayout, so construction cannot fail here. The
      // root is passed twice: once as rootView and once as itemLayout.
      return new ColumnItemBinding((ListSwipeItem) rootView, avatar, card, description,
          descriptionCommentsLabel, descriptionRightLabel, eventInviteBadge, eventTime,
          iconForbidden, itemDelete, itemLayout, itemLeft, itemLeftIcon, itemRight, tags, text);
    }
    // Here id still holds the first missing lookup. If only the chip group is absent, it is
    // R.id.tags, and getResourceName turns it into com.obvolin.obvolin:id/tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
