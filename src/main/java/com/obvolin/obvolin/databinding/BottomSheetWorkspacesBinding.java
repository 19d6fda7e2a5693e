/*
 * Binds the bottom_sheet_workspaces layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and fails
 * fast with that child's resource name when one is absent. The constructor is private, so a
 * binding comes only from inflate or bind, and its final fields stay tied to that one view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class BottomSheetWorkspacesBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts whatever it receives to this type, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerWorkspaces;

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCreateOrganisation;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final View topDivider;

  private BottomSheetWorkspacesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container, @NonNull View headerBackground,
      @NonNull ImageView imageClose, @NonNull RecyclerView recyclerWorkspaces,
      @NonNull NestedScrollView scrollView, @NonNull TextView textCreateOrganisation,
      @NonNull TextView textHeader, @NonNull View topDivider) {
    this.rootView = rootView;
    this.container = container;
    this.headerBackground = headerBackground;
    this.imageClose = imageClose;
    this.recyclerWorkspaces = recyclerWorkspaces;
    this.scrollView = scrollView;
    this.textCreateOrganisation = textCreateOrganisation;
    this.textHeader = textHeader;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWorkspacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWorkspacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and it
    // returns the inflated root rather than the parent. Attaching afterwards keeps bind working on
    // that root. A true flag needs a non-null parent, since parent.addView runs on it.
    View root = inflater.inflate(R.layout.bottom_sheet_workspaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorkspacesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerWorkspaces;
      RecyclerView recyclerWorkspaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorkspaces == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so this step never reaches the missing-id exit.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textCreateOrganisation;
      TextView textCreateOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (textCreateOrganisation == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new BottomSheetWorkspacesBinding((NestedScrollView) rootView, container,
          headerBackground, imageClose, recyclerWorkspaces, scrollView, textCreateOrganisation,
          textHeader, topDivider);
    }
    // Reached only after a break, when id holds the first id in lookup order whose view was
    // absent. getResourceName turns it into a full name such as com.obvolin.obvolin:id/topDivider
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
