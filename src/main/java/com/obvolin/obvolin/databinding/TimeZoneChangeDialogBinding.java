/*
 * Binds the views of the time zone change dialog layout to typed fields, so callers can reach them
 * without looking them up. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up fourteen child views by id in a fixed order and passes them, with the root
 * cast to FrameLayout, to the private constructor. The first id that cannot be found ends the
 * lookup, so a binding that is returned always has every field set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class TimeZoneChangeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, and every public
   * field below is one of its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guideline and the Barrier further down are ConstraintLayout helpers, but they are bound like
   * the other views, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView description;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView newZoneTime;

  @NonNull
  public final TextView newZoneTimeDescription;

  @NonNull
  public final TextView newZoneTimeOffset;

  @NonNull
  public final Barrier oldTimeZoneBarrier;

  @NonNull
  public final TextView oldZoneTime;

  @NonNull
  public final TextView oldZoneTimeDescription;

  @NonNull
  public final TextView oldZoneTimeOffset;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ImageView timeZoneDivider;

  @NonNull
  public final TextView title;

  private TimeZoneChangeDialogBinding(@NonNull FrameLayout rootView, @NonNull Guideline center,
      @NonNull TextView description, @NonNull View footerDivider,
      @NonNull MaterialButton negativeButton, @NonNull TextView newZoneTime,
      @NonNull TextView newZoneTimeDescription, @NonNull TextView newZoneTimeOffset,
      @NonNull Barrier oldTimeZoneBarrier, @NonNull TextView oldZoneTime,
      @NonNull TextView oldZoneTimeDescription, @NonNull TextView oldZoneTimeOffset,
      @NonNull MaterialButton positiveButton, @NonNull ImageView timeZoneDivider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.center = center;
    this.description = description;
    this.footerDivider = footerDivider;
    this.negativeButton = negativeButton;
    this.newZoneTime = newZoneTime;
    this.newZoneTimeDescription = newZoneTimeDescription;
    this.newZoneTimeOffset = newZoneTimeOffset;
    this.oldTimeZoneBarrier = oldTimeZoneBarrier;
    this.oldZoneTime = oldZoneTime;
    this.oldZoneTimeDescription = oldZoneTimeDescription;
    this.oldZoneTimeOffset = oldZoneTimeOffset;
    this.positiveButton = positiveButton;
    this.timeZoneDivider = timeZoneDivider;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false, so the root
   * gets no layout params from a container.
   */
  @NonNull
  public static TimeZoneChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // that parent without adding the view to it. Attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.time_zone_change_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneChangeDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Ids are checked in the order written here, so when several views are absent the earliest one
    // in this sequence is the one reported.
    missingId: {
      id = R.id.center;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.newZoneTime;
      TextView newZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (newZoneTime == null) {
        break missingId;
      }

      id = R.id.newZoneTimeDescription;
      TextView newZoneTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (newZoneTimeDescription == null) {
        break missingId;
      }

      id = R.id.newZoneTimeOffset;
      TextView newZoneTimeOffset = ViewBindings.findChildViewById(rootView, id);
      if (newZoneTimeOffset == null) {
        break missingId;
      }

      id = R.id.oldTimeZoneBarrier;
      Barrier oldTimeZoneBarrier = ViewBindings.findChildViewById(rootView, id);
      if (oldTimeZoneBarrier == null) {
        break missingId;
      }

      id = R.id.oldZoneTime;
      TextView oldZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (oldZoneTime == null) {
        break missingId;
      }

      id = R.id.oldZoneTimeDescription;
      TextView oldZoneTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (oldZoneTimeDescription == null) {
        break missingId;
      }

      id = R.id.oldZoneTimeOffset;
      TextView oldZoneTimeOffset = ViewBindings.findChildViewById(rootView, id);
      if (oldZoneTimeOffset == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.timeZoneDivider;
      ImageView timeZoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, and that check
      // happens only after all fourteen lookups have succeeded.
      return new TimeZoneChangeDialogBinding((FrameLayout) rootView, center, description,
          footerDivider, negativeButton, newZoneTime, newZoneTimeDescription, newZoneTimeOffset,
          oldTimeZoneBarrier, oldZoneTime, oldZoneTimeDescription, oldZoneTimeOffset,
          positiveButton, timeZoneDivider, title);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message, e.g. "com.obvolin.obvolin:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
