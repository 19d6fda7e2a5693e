/*
 * Binds the fragment_gallery layout, a ConstraintLayout root with fifteen child views: a
 * RecyclerView named commentsList, loading and sendProgress bars, an error LinearLayout, a
 * retryButton, placeholder image and text, an EditText named message, a send image, and reply
 * views made of replyLayout, replyName, replyMessage, deleteReply and replayDivider, plus
 * bottomLayout. inflate hands the root to bind, which resolves all fifteen ids in order and throws
 * on the first missing one, so callers can use every field without null checks.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is a ConstraintLayout only because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLayout and replyLayout are ConstraintLayouts like the root but are separate children
   * found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ImageView deleteReply;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final EditText message;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  /**
   * Held as plain View, so only View methods apply without a further cast.
   */
  @NonNull
  public final View replayDivider;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  /**
   * Private, so instances come only from bind, which passes the fifteen views in field order after
   * the root.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView commentsList,
      @NonNull ImageView deleteReply, @NonNull LinearLayout error, @NonNull ProgressBar loading,
      @NonNull EditText message, @NonNull ImageView placeholderImage,
      @NonNull TextView placeholderText, @NonNull View replayDivider,
      @NonNull ConstraintLayout replyLayout, @NonNull TextView replyMessage,
      @NonNull TextView replyName, @NonNull MaterialButton retryButton, @NonNull ImageView send,
      @NonNull ProgressBar sendProgress) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentsList = commentsList;
    this.deleteReply = deleteReply;
    this.error = error;
    this.loading = loading;
    this.message = message;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.replayDivider = replayDivider;
    this.replyLayout = replyLayout;
    this.replyMessage = replyMessage;
    this.replyName = replyName;
    this.retryButton = retryButton;
    this.send = send;
    this.sendProgress = sendProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with bottomLayout and end with sendProgress; with message and send both
      // absent, id stops at R.id.message and that name is reported.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.commentsList;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment rather than with the missing-view exception.
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.deleteReply;
      ImageView deleteReply = ViewBindings.findChildViewById(rootView, id);
      if (deleteReply == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      // EditText is a TextView subclass, so a plain TextView under this id fails the cast.
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.replayDivider;
      View replayDivider = ViewBindings.findChildViewById(rootView, id);
      if (replayDivider == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyMessage;
      TextView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root class is only detected after all fifteen
      // children were found.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, bottomLayout, commentsList,
          deleteReply, error, loading, message, placeholderImage, placeholderText, replayDivider,
          replyLayout, replyMessage, replyName, retryButton, send, sendProgress);
    }
    // getResourceName formats the failing id as package:type/entry, so when only sendProgress is
    // absent the message ends in id/sendProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
