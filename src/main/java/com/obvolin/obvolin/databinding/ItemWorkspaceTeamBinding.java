/*
 * Binds the item_workspace_team layout, exposing an expand icon, a name label and the root
 * ConstraintLayout under the name userLayout. inflate creates the tree and optionally attaches it,
 * then bind looks up the two real children; userLayout needs no lookup because it is the root
 * itself. A binding exists only when both looked-up children are present.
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

public final class ItemWorkspaceTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * hit one view.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView workspaceName;

  private ItemWorkspaceTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIcon, @NonNull ConstraintLayout userLayout,
      @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.userLayout = userLayout;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_workspace_team, parent, false);
    // A true flag needs a non-null parent, since it is dereferenced next.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // The user layout is the root view itself.
      ConstraintLayout userLayout = (ConstraintLayout) rootView;

      // Only two ids are ever checked, so the error can name only expandIcon or workspaceName.
      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      // The root is cast twice, once as userLayout and once as the root; a non-ConstraintLayout
      // root fails with a ClassCastException before expandIcon is checked.
      return new ItemWorkspaceTeamBinding((ConstraintLayout) rootView, expandIcon, userLayout,
          workspaceName);
    }
    // The message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
