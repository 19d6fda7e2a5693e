/*
 * Holds typed references to the item_text_chevron layout, whose root must be a LinearLayout
 * containing an ImageView and a TextView. The inflate methods build the tree and hand the root to
 * bind. bind looks up chevronImage and title by id and throws if either is missing, so a returned
 * instance always carries both views.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemTextChevronBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView title;

  private ItemTextChevronBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevronImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextChevronBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextChevronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind. parent
    // is still used for layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextChevronBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break leaves id on the missing view, and chevronImage is
    // checked before title.
    missingId: {
      id = R.id.chevronImage;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTextChevronBinding((LinearLayout) rootView, chevronImage, title);
    }
    // The numeric id is turned into its resource name so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
