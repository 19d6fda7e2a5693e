/*
 * Wraps the view tree of the item_attachment layout, whose root is a ConstraintLayout, exposing
 * twelve child views as public final fields. Both inflate methods inflate the layout and hand its
 * root to bind. bind resolves every child by id in a fixed order and constructs the binding only
 * when all are present. The first missing id ends the search and is reported through a
 * NullPointerException carrying its resource name. An instance therefore always holds a non-null
 * view for every field, and only bind can create one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemAttachmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is only cast, never searched for, so it has
   * no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView errorBadge;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorName;

  @NonNull
  public final ImageView fileFormat;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final FrameLayout videoDurationLayout;

  @NonNull
  public final TextView videoDurationText;

  /**
   * Private, so bind is the only way to obtain an instance. It runs only after all twelve children
   * have been found.
   */
  private ItemAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView errorBadge, @NonNull TextView errorLabel,
      @NonNull ConstraintLayout errorLayout, @NonNull TextView errorName,
      @NonNull ImageView fileFormat, @NonNull FrameLayout loading, @NonNull TextView name,
      @NonNull ImageView previewImage, @NonNull ImageView retry,
      @NonNull FrameLayout videoDurationLayout, @NonNull TextView videoDurationText) {
    this.rootView = rootView;
    this.delete = delete;
    this.errorBadge = errorBadge;
    this.errorLabel = errorLabel;
    this.errorLayout = errorLayout;
    this.errorName = errorName;
    this.fileFormat = fileFormat;
    this.loading = loading;
    this.name = name;
    this.previewImage = previewImage;
    this.retry = retry;
    this.videoDurationLayout = videoDurationLayout;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is created without parent layout params and left
   * detached.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, and parent is used only for layout
   * params. When attachToParent is true, the root is added with addView afterwards, so in that
   * case parent must not be null.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, and id is set before each one. For example, if delete,
   * errorBadge and errorLabel are found but errorLayout is not, the break leaves id equal to
   * R.id.errorLayout. That id is the one named in the exception, and the remaining eight lookups
   * are skipped.
   */
  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.errorBadge;
      ImageView errorBadge = ViewBindings.findChildViewById(rootView, id);
      if (errorBadge == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorName;
      TextView errorName = ViewBindings.findChildViewById(rootView, id);
      if (errorName == null) {
        break missingId;
      }

      id = R.id.fileFormat;
      ImageView fileFormat = ViewBindings.findChildViewById(rootView, id);
      if (fileFormat == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.videoDurationLayout;
      FrameLayout videoDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationLayout == null) {
        break missingId;
      }

      id = R.id.videoDurationText;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAttachmentBinding((ConstraintLayout) rootView, delete, errorBadge, errorLabel,
          errorLayout, errorName, fileFormat, loading, name, previewImage, retry,
          videoDurationLayout, videoDurationText);
    }
    // getResourceName maps the id to its full package:type/entry name, giving the message a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
