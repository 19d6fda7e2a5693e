/*
 * Binds the feature_update_list_dialog layout: a FrameLayout root with a close ImageView, title
 * and description TextViews, a CardView, an ImageView and a media3 PlayerView for media, and
 * positive and negative MaterialButtons. The one-argument inflate passes a null parent, the
 * three-argument one inflates detached and optionally attaches, and both end in bind, which needs
 * all eight ids present before it returns an instance.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class FeatureUpdateListDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to FrameLayout before storing it
   * here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  /**
   * All three media fields are required by bind, so a layout lacking any of them fails with the
   * missing-view exception.
   */
  @NonNull
  public final CardView mediaCard;

  @NonNull
  public final ImageView mediaImage;

  /**
   * Binding only stores this reference; no player is attached to it here.
   */
  @NonNull
  public final PlayerView mediaView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView title;

  private FeatureUpdateListDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView description, @NonNull CardView mediaCard, @NonNull ImageView mediaImage,
      @NonNull PlayerView mediaView, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.mediaCard = mediaCard;
    this.mediaImage = mediaImage;
    this.mediaView = mediaView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureUpdateListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureUpdateListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent contributes only layout params; addView below does the
    // attaching and would throw if parent were null with attachToParent true.
    View root = inflater.inflate(R.layout.feature_update_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureUpdateListDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked from close through title, and the earliest absent one is reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mediaCard;
      CardView mediaCard = ViewBindings.findChildViewById(rootView, id);
      if (mediaCard == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.mediaView;
      PlayerView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, after all eight children were
      // already found.
      return new FeatureUpdateListDialogBinding((FrameLayout) rootView, close, description,
          mediaCard, mediaImage, mediaView, negativeButton, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
