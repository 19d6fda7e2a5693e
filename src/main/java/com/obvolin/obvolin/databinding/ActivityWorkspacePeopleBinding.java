/*
 * Binds the activity_workspace_people layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. It holds a list, a floating action button with a menu layout and separator,
 * team and user texts, and a back image. The inflate overloads inflate the layout and pass the
 * root to bind, which finds the seven children in order and returns a binding only when all exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityWorkspacePeopleBinding implements ViewBinding {
  /**
   * FrameLayout here, so getRoot and the cast in bind both use that type; a different root class
   * in the layout would fail the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View fabMenuSeparator;

  @NonNull
  public final ImageView imageBack;

  /**
   * Another FrameLayout, distinct from the root; bind finds it by the id menuLayout among the
   * root's descendants.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView teamButton;

  @NonNull
  public final TextView userButton;

  private ActivityWorkspacePeopleBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull View fabMenuSeparator,
      @NonNull ImageView imageBack, @NonNull FrameLayout menuLayout, @NonNull RecyclerView recycler,
      @NonNull TextView teamButton, @NonNull TextView userButton) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabMenuSeparator = fabMenuSeparator;
    this.imageBack = imageBack;
    this.menuLayout = menuLayout;
    this.recycler = recycler;
    this.teamButton = teamButton;
    this.userButton = userButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkspacePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkspacePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below does, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_workspace_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkspacePeopleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below shares this block, so whichever view is missing first decides the
    // message.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabMenuSeparator;
      View fabMenuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuSeparator == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.teamButton;
      TextView teamButton = ViewBindings.findChildViewById(rootView, id);
      if (teamButton == null) {
        break missingId;
      }

      // Last of seven lookups; for example, if all but userButton exist, id equals R.id.userButton
      // when the exception is built.
      id = R.id.userButton;
      TextView userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      // Passing views in constructor order matters because teamButton and userButton share the
      // type TextView, and a swap would still compile.
      return new ActivityWorkspacePeopleBinding((FrameLayout) rootView, fab, fabMenuSeparator,
          imageBack, menuLayout, recycler, teamButton, userButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
