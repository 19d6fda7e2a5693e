/*
 * Gives typed, non-null access to nine views of the add_participants_dialog layout, whose root
 * must be a FrameLayout. The two inflate methods build the tree and pass it to bind, or a caller
 * can pass an existing tree to bind directly. bind looks up each required view once and stores it,
 * so later reads use those stored references and never search again.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

/**
 * The only instances come from bind, so every public field already holds a view found under the
 * root. The fields are final, so none of them can be reassigned.
 */
public final class AddParticipantsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final TextView participantsCount;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadowView;

  private AddParticipantsDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView done,
      @NonNull TextView emptyText, @NonNull MaterialButton inviteButton,
      @NonNull TextView participantsCount, @NonNull RecyclerView recycler, @NonNull EditText search,
      @NonNull View searchDivider, @NonNull TextView title, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.done = done;
    this.emptyText = emptyText;
    this.inviteButton = inviteButton;
    this.participantsCount = participantsCount;
    this.recycler = recycler;
    this.search = search;
    this.searchDivider = searchDivider;
    this.title = title;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which is the view bind expects. parent still shapes the layout parameters. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_participants_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddParticipantsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if done is found but
    // emptyText is absent, id still holds R.id.emptyText when the block exits, so only emptyText
    // is named even if later views are missing too.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.participantsCount;
      TextView participantsCount = ViewBindings.findChildViewById(rootView, id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a FrameLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new AddParticipantsDialogBinding((FrameLayout) rootView, done, emptyText, inviteButton,
          participantsCount, recycler, search, searchDivider, title, topShadowView);
    }
    // The throw below is reached only through a break, and getResourceName turns the stored
    // integer id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
