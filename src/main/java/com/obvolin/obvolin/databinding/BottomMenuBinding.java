/*
 * Binds the bottom menu: an avatar, name and email header with its divider, information, logout,
 * profile settings and support text entries, and a LinearLayout, workspaceList. inflate builds the
 * tree detached, optionally adds it to a parent, then calls bind. bind looks up eight children by
 * id and returns a binding, or throws a NullPointerException naming the first missing id.
 * bottomSheet is not looked up: it is the same ConstraintLayout object as the root, so getRoot and
 * bottomSheet refer to one view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class BottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Same object as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView email;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView profileSettings;

  @NonNull
  public final TextView support;

  @NonNull
  public final LinearLayout workspaceList;

  private BottomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView email,
      @NonNull View headerDivider, @NonNull TextView information, @NonNull TextView logout,
      @NonNull TextView name, @NonNull TextView profileSettings, @NonNull TextView support,
      @NonNull LinearLayout workspaceList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomSheet = bottomSheet;
    this.email = email;
    this.headerDivider = headerDivider;
    this.information = information;
    this.logout = logout;
    this.name = name;
    this.profileSettings = profileSettings;
    this.support = support;
    this.workspaceList = workspaceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams. addView attaches afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // The lookups run in declaration order. bottomSheet, which sits between avatar and email,
    // comes from the root instead, so it can never be the id reported missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The bottom sheet is the root view itself.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The root is cast just above, before this lookup. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException right after avatar is found, before the remaining
      // children are checked.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileSettings;
      TextView profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.workspaceList;
      LinearLayout workspaceList = ViewBindings.findChildViewById(rootView, id);
      if (workspaceList == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as bottomSheet.
      return new BottomMenuBinding((ConstraintLayout) rootView, avatar, bottomSheet, email,
          headerDivider, information, logout, name, profileSettings, support, workspaceList);
    }
    // Resource name of the id that caused the break, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
