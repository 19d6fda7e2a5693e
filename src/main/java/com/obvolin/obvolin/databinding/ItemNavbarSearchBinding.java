/*
 * Holds typed references to the views of the item_navbar_search layout, whose root must be a
 * LinearLayout containing an ImageView and an EditText. Callers either inflate the layout with one
 * of the two inflate methods or pass an existing view to bind. Both paths end in bind, which looks
 * up each child by id and throws if one is absent, so every public field is set once and is
 * non-null afterwards.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemNavbarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText search;

  private ItemNavbarSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearSearch,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout's own root,
    // which bind needs; parent only supplies layout parameters here. Attaching happens below.
    View root = inflater.inflate(R.layout.item_navbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first id
    // not found; clearSearch is checked before search.
    missingId: {
      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ItemNavbarSearchBinding((LinearLayout) rootView, clearSearch, search);
    }
    // Reached only through a break, so id names the missing child and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
