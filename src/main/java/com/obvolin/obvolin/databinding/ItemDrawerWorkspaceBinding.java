/*
 * Binds the item_drawer_workspace layout to two header TextViews and two LinearLayouts found by id
 * under its ConstraintLayout root. Callers either inflate a new tree, attaching it to a parent if
 * they choose, or bind an existing one; in both cases bind performs the lookups. The four ids are
 * checked in a fixed order, and the first missing one aborts with an exception naming it, so a
 * binding never carries a null field.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemDrawerWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projectsHeader;

  @NonNull
  public final LinearLayout projectsLayout;

  @NonNull
  public final TextView teamsHeader;

  @NonNull
  public final LinearLayout teamsLayout;

  private ItemDrawerWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView projectsHeader, @NonNull LinearLayout projectsLayout,
      @NonNull TextView teamsHeader, @NonNull LinearLayout teamsLayout) {
    this.rootView = rootView;
    this.projectsHeader = projectsHeader;
    this.projectsLayout = projectsLayout;
    this.teamsHeader = teamsHeader;
    this.teamsLayout = teamsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets it build layout parameters from
    // parent without adding the view; the addView below does the adding.
    View root = inflater.inflate(R.layout.item_drawer_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerWorkspaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      id = R.id.teamsHeader;
      TextView teamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamsHeader == null) {
        break missingId;
      }

      // Last lookup; with projectsHeader, projectsLayout and teamsHeader present but teamsLayout
      // absent, the break leaves id as R.id.teamsLayout and the message names it.
      id = R.id.teamsLayout;
      LinearLayout teamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamsLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ItemDrawerWorkspaceBinding((ConstraintLayout) rootView, projectsHeader,
          projectsLayout, teamsHeader, teamsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
