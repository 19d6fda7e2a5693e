/*
 * Turns the root of layout day_picker_dialog into an object with ten typed child references: three
 * plain views, an ImageView, a LinearLayout, a RecyclerView, a TextView, a ConstraintLayout Group
 * and two MaterialButtons. inflate builds the tree and delegates to bind. bind resolves each ID in
 * a fixed order and calls the private constructor only when all ten are found, and it throws
 * otherwise. The references are final and never refreshed.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class DayPickerDialogBinding implements ViewBinding {
  /**
   * getRoot returns this reference. It is the exact view given to bind, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayoutDays;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton setRepeatsButton;

  @NonNull
  public final TextView title;

  /**
   * Group is a ConstraintLayout helper, but it still has to exist as a view under the root,
   * because bind looks it up like any other child and throws without it.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final MaterialButton waitingListButton;

  private DayPickerDialogBinding(@NonNull FrameLayout rootView, @NonNull View bottomBarDivider,
      @NonNull View bottomShadow, @NonNull ImageView close, @NonNull LinearLayout linearLayoutDays,
      @NonNull RecyclerView recycler, @NonNull MaterialButton setRepeatsButton,
      @NonNull TextView title, @NonNull Group titleGroup, @NonNull View topShadowView,
      @NonNull MaterialButton waitingListButton) {
    this.rootView = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.bottomShadow = bottomShadow;
    this.close = close;
    this.linearLayoutDays = linearLayoutDays;
    this.recycler = recycler;
    this.setRepeatsButton = setRepeatsButton;
    this.title = title;
    this.titleGroup = titleGroup;
    this.topShadowView = topShadowView;
    this.waitingListButton = waitingListButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because LayoutInflater would return the parent, not the new root, if it
    // attached. Attaching is then done by hand, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.day_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayPickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The field is linearLayoutDays, but the resource ID is linear_layout_days, so renaming the
      // ID in the layout without changing this lookup makes bind throw.
      id = R.id.linear_layout_days;
      LinearLayout linearLayoutDays = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDays == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.setRepeatsButton;
      MaterialButton setRepeatsButton = ViewBindings.findChildViewById(rootView, id);
      if (setRepeatsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      // findChildViewById infers its type from the variable, so a view with this ID that is not a
      // Group throws ClassCastException here, not the NullPointerException below.
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.waitingListButton;
      MaterialButton waitingListButton = ViewBindings.findChildViewById(rootView, id);
      if (waitingListButton == null) {
        break missingId;
      }

      // All ten lookups returned non-null to reach this point. The cast also requires the layout
      // root to be a FrameLayout.
      return new DayPickerDialogBinding((FrameLayout) rootView, bottomBarDivider, bottomShadow,
          close, linearLayoutDays, recycler, setRepeatsButton, title, titleGroup, topShadowView,
          waitingListButton);
    }
    // id holds whichever lookup broke out. For example, a layout lacking waitingListButton reports
    // that ID only after the nine earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
