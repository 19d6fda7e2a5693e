/*
 * Binds the four child views of layout dialog_avatar_updating, three TextViews and a divider, to
 * typed fields on an object whose root is a LinearLayout. inflate builds the layout and passes its
 * root to bind. bind returns an instance only if all four IDs are found, and it throws a
 * NullPointerException naming the first missing one otherwise.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class DialogAvatarUpdatingBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of the other bindings, this root is a LinearLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View deleteDivider;

  @NonNull
  public final TextView galery;

  private DialogAvatarUpdatingBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView delete, @NonNull View deleteDivider, @NonNull TextView galery) {
    this.rootView = rootView;
    this.camera = camera;
    this.delete = delete;
    this.deleteDivider = deleteDivider;
    this.galery = galery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root and not the parent. A true
    // attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_avatar_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarUpdatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as camera, delete, deleteDivider, galery. The first one that returns null ends
    // the block, with id left pointing at it.
    missingId: {
      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteDivider;
      View deleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteDivider == null) {
        break missingId;
      }

      id = R.id.galery;
      TextView galery = ViewBindings.findChildViewById(rootView, id);
      if (galery == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new DialogAvatarUpdatingBinding((LinearLayout) rootView, camera, delete, deleteDivider,
          galery);
    }
    // For example, if deleteDivider is missing, the message ends with the full resource name of
    // R.id.deleteDivider, and galery is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
