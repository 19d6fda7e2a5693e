/*
 * Binds the item_drawer_shared layout: a ConstraintLayout root holding an ImageView, a TextView, a
 * LinearLayout and a plain View, each looked up by id. Both inflate overloads feed the new tree to
 * bind, the only caller of the private constructor, so every binding is built from a checked tree.
 * bind stops at the first absent id and throws with that id's resource name, rather than returning
 * a partly filled binding.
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

public final class ItemDrawerSharedBinding implements ViewBinding {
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

  private ItemDrawerSharedBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDrawerSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes are dropped because no container
    // exists to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer_shared, parent, false);
    // Attaching is done here, not by the inflater; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerSharedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.expandIcon;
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

      // Looked up last; for example, a layout missing only topDivider passes the three earlier
      // checks and the message names topDivider.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDrawerSharedBinding((ConstraintLayout) rootView, expandIcon, projectsHeader,
          projectsLayout, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
