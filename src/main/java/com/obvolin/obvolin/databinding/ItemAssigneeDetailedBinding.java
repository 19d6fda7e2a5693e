/*
 * Wraps the view tree of the item_assignee_detailed layout, whose root is a SwipeLayout, in an
 * object that exposes twelve views as public final fields. Both inflate methods inflate that
 * layout and pass the root to bind. bind looks up each required child by id in a fixed order and
 * builds the instance through the private constructor only if every lookup succeeds. A missing
 * child stops the lookup at once and becomes a NullPointerException naming that id, so a caller
 * gets either a fully populated binding or an exception, never a partial one.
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
import com.google.android.material.button.MaterialButton;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemAssigneeDetailedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as itemLayout, because
   * bind passes the one cast rootView to both constructor parameters.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View buttonsSpace;

  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final View item;

  @NonNull
  public final ImageView itemDelete;

  /**
   * Not found by id. bind fills it by casting the root itself, so this field and getRoot() refer
   * to a single SwipeLayout.
   */
  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final CardView itemRight;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  /**
   * Called only from bind, and only after every lookup returned non-null, so each field is
   * assigned a non-null view exactly once.
   */
  private ItemAssigneeDetailedBinding(@NonNull SwipeLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull ImageView avatar, @NonNull View buttonsSpace,
      @NonNull ConstraintLayout centerContent, @NonNull MaterialButton declineButton,
      @NonNull View item, @NonNull ImageView itemDelete, @NonNull SwipeLayout itemLayout,
      @NonNull CardView itemRight, @NonNull TextView name, @NonNull ImageView statusImage,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.buttonsSpace = buttonsSpace;
    this.centerContent = centerContent;
    this.declineButton = declineButton;
    this.item = item;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
    this.name = name;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemAssigneeDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. Attaching
   * happens afterwards through addView when attachToParent is true, which therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ItemAssigneeDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assignee_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so when a check breaks out, id still holds the id that
   * was not found. Example: if acceptButton, avatar and buttonsSpace resolve but centerContent
   * does not, the block exits with id equal to R.id.centerContent. The exception then names
   * centerContent, and the later lookups never run.
   */
  @NonNull
  public static ItemAssigneeDetailedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonsSpace;
      View buttonsSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSpace == null) {
        break missingId;
      }

      id = R.id.centerContent;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.declineButton;
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a SwipeLayout therefore
      // throws ClassCastException here, after the first seven lookups have already succeeded.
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

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is cast again for the
      // rootView parameter.
      return new ItemAssigneeDetailedBinding((SwipeLayout) rootView, acceptButton, avatar,
          buttonsSpace, centerContent, declineButton, item, itemDelete, itemLayout, itemRight, name,
          statusImage, statusText);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
