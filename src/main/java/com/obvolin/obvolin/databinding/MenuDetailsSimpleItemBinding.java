/*
 * Binds the menu_details_simple_item layout, exposing a bottom divider, a chevron icon, a menu
 * icon and a title alongside the root ConstraintLayout. inflate builds and optionally attaches the
 * tree, then bind checks the four children in order and either builds the binding or throws naming
 * the first absent id. It shares its divider, chevron and title ids with the color picker item,
 * but has a single menuIcon where that item has the swatches and colorImage.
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

public final class MenuDetailsSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * The one image slot unique to this item; the color picker item has its swatches and colorImage
   * in its place.
   */
  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView title;

  private MenuDetailsSimpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView chevronIcon, @NonNull ImageView menuIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.chevronIcon = chevronIcon;
    this.menuIcon = menuIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDetailsSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDetailsSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.menu_details_simple_item, parent, false);
    // A true flag needs a non-null parent, since it is dereferenced next.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDetailsSimpleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Four ids are checked in this order; with chevronIcon and title both absent the message
      // names chevronIcon, checked second.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new MenuDetailsSimpleItemBinding((ConstraintLayout) rootView, bottomDivider,
          chevronIcon, menuIcon, title);
    }
    // The message carries the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
