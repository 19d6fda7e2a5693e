/*
 * Binds the activity_support layout, exposing its topic and attachFile texts, message input,
 * images list, back image and bottom button as final fields. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up all six children in a fixed order, builds the
 * object only when every one exists and otherwise throws naming the first missing id.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachFile;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final ImageView imageBack;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView images;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView topic;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attachFile,
      @NonNull MaterialButton bottomButton, @NonNull ImageView imageBack,
      @NonNull RecyclerView images, @NonNull EditText message, @NonNull TextView topic) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.bottomButton = bottomButton;
    this.imageBack = imageBack;
    this.images = images;
    this.message = message;
    this.topic = topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // With true, the inflater would return parent instead of the inflated view, so attaching is
    // done here and bind always gets the layout's own root; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and break jumps to the code after the block, so, for example, a
    // missing images list produces a message naming id/images even though attachFile, bottomButton
    // and imageBack were already found.
    missingId: {
      id = R.id.attachFile;
      TextView attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, attachFile, bottomButton,
          imageBack, images, message, topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
