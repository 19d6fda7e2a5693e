/*
 * Binds the user item layout, whose root is a ConstraintLayout, to typed fields. inflate only
 * builds the layout and delegates to bind. bind looks up the expand icon, the total time text, the
 * avatar and the name by id, and takes the root itself as userLayout. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView totalTime;

  /**
   * Holds the same object as rootView, so userLayout and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final ImageView workspaceAvatar;

  @NonNull
  public final TextView workspaceName;

  /**
   * Private, so bind is the only caller, and it passes the root both as rootView and as
   * userLayout.
   */
  private UserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull TextView totalTime, @NonNull ConstraintLayout userLayout,
      @NonNull ImageView workspaceAvatar, @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.totalTime = totalTime;
    this.userLayout = userLayout;
    this.workspaceAvatar = workspaceAvatar;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens below, so bind always
    // sees the layout's own root.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, and the first missing id ends the block.
    missingId: {
      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and it runs only after expandIcon and totalTime
      // have been found.
      ConstraintLayout userLayout = (ConstraintLayout) rootView;

      id = R.id.workspaceAvatar;
      ImageView workspaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (workspaceAvatar == null) {
        break missingId;
      }

      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      return new UserItemBinding((ConstraintLayout) rootView, expandIcon, totalTime, userLayout,
          workspaceAvatar, workspaceName);
    }
    // Turns the int id back into its resource name, e.g. "com.obvolin.obvolin:id/workspaceName"
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
