/*
 * Holds typed references to the item_participant layout, whose root must be a LinearLayout holding
 * two ImageViews, a TextView and a plain View. inflate creates the view tree and hands its root to
 * bind. bind can also wrap a view inflated elsewhere, and in either case it checks every child id
 * before building the instance, so no field is left null.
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

public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View background;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView ownerSign;

  private ItemParticipantBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull View background, @NonNull TextView name, @NonNull ImageView ownerSign) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.name = name;
    this.ownerSign = ownerSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root LinearLayout is returned rather than the
    // parent. When attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, background, name, ownerSign, and id follows them; if
    // several are missing, only the first is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ownerSign;
      ImageView ownerSign = ViewBindings.findChildViewById(rootView, id);
      if (ownerSign == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ItemParticipantBinding((LinearLayout) rootView, avatar, background, name,
          ownerSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
