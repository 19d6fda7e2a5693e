/*
 * Binds the item_country layout, whose root is a ConstraintLayout, exposing its countryFlag
 * ImageView and its phoneCode and title TextViews as public final fields. Both inflate methods
 * inflate the layout and pass its root to bind. bind resolves the three children in order and
 * creates the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller. It runs once all three views are found, leaving every
   * field non-null.
   */
  private ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryFlag,
      @NonNull TextView phoneCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.phoneCode = phoneCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false for attaching, and parent only provides layout params.
   * When attachToParent is true, addView attaches the root afterwards, so parent must be non-null.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id. If countryFlag and phoneCode are found but title is not, the
   * break leaves id as R.id.title, and the exception names title.
   */
  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemCountryBinding((ConstraintLayout) rootView, countryFlag, phoneCode, title);
    }
    // Converts the id to its package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
