/*
 * Binds a workspace block with a LinearLayout root: a workspace name, settings, subscription and
 * teams text entries, and a divider. inflate builds the tree detached, adds it to the parent only
 * when asked, and binds the new root. bind resolves the five children in order and throws a
 * NullPointerException naming the first missing id, so no binding exists with a null field. Each
 * inflate call creates a separate tree, so several blocks can be inflated and held at once.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class BottomMenuWorkspaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mainItemsDivider;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView teams;

  @NonNull
  public final TextView workspaceName;

  private BottomMenuWorkspaceBinding(@NonNull LinearLayout rootView,
      @NonNull View mainItemsDivider, @NonNull TextView settings, @NonNull TextView subscription,
      @NonNull TextView teams, @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.mainItemsDivider = mainItemsDivider;
    this.settings = settings;
    this.subscription = subscription;
    this.teams = teams;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's LayoutParams. addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_menu_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuWorkspaceBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break keeps the id of the first absent view for
    // the message.
    missingId: {
      id = R.id.mainItemsDivider;
      View mainItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainItemsDivider == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.teams;
      TextView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.workspaceName;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only once all five children were found.
      return new BottomMenuWorkspaceBinding((LinearLayout) rootView, mainItemsDivider, settings,
          subscription, teams, workspaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
