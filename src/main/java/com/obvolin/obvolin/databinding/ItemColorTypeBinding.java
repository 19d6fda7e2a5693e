/*
 * Binds the item_color_type layout, whose root is a ConstraintLayout, exposing its countryFlag
 * ImageView and its phoneCode and title TextViews as public final fields. The inflate methods
 * inflate the layout and pass the root to bind. bind looks up the three children in order and
 * constructs the binding only when all exist. Otherwise it throws a NullPointerException naming
 * the first id not found.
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

public final class ItemColorTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only from bind after all three lookups succeed, so none of the three
   * fields is null.
   */
  private ItemColorTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryFlag,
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
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so parent only supplies layout params. The root
   * is added with addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup. For example, if countryFlag is found but phoneCode is not,
   * id is left as R.id.phoneCode, the title lookup is skipped, and the exception names phoneCode.
   */
  @NonNull
  public static ItemColorTypeBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemColorTypeBinding((ConstraintLayout) rootView, countryFlag, phoneCode, title);
    }
    // getResourceName yields the package:type/entry name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
