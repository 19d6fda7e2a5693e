/*
 * Binds the item_drawer_favorites layout to four typed child views under its ConstraintLayout
 * root. Callers get an instance from inflate, which creates the view tree and can add it to a
 * parent, or from bind when the tree already exists; both paths end in the same lookup. bind
 * checks the four ids in a fixed order and stops at the first one absent, so an instance never
 * holds a null view.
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

public final class ItemDrawerFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView projectsHeader;

  @NonNull
  public final LinearLayout projectsLayout;

  @NonNull
  public final View topDivider;

  private ItemDrawerFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIcon, @NonNull TextView projectsHeader,
      @NonNull LinearLayout projectsLayout, @NonNull View topDivider) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.projectsHeader = projectsHeader;
    this.projectsLayout = projectsLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView afterwards,
    // so a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_drawer_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.expandIcon;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of breaking out.
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.projectsHeader;
      TextView projectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectsHeader == null) {
        break missingId;
      }

      id = R.id.projectsLayout;
      LinearLayout projectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectsLayout == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ItemDrawerFavoritesBinding((ConstraintLayout) rootView, expandIcon, projectsHeader,
          projectsLayout, topDivider);
    }
    // id still holds the last id tried; for example, with expandIcon and projectsHeader found but
    // projectsLayout absent, the message names projectsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
