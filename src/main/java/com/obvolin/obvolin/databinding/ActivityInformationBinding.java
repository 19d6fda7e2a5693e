/*
 * Gives typed access to the views of the activity_information layout, reached through inflate or
 * bind. bind looks up each required view beneath the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Two entries, privacy and terms, are
 * stored not as views but as ItemTextChevronBinding objects built from the views found under those
 * ids. Callers reach the inner views of those entries through the nested bindings.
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

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ItemTextChevronBinding privacy;

  @NonNull
  public final ItemTextChevronBinding terms;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView imageBack,
      @NonNull ItemTextChevronBinding privacy, @NonNull ItemTextChevronBinding terms,
      @NonNull ConstraintLayout toolbar, @NonNull View toolbarDivider,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.content = content;
    this.imageBack = imageBack;
    this.privacy = privacy;
    this.terms = terms;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.privacy;
      View privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }
      // Called only after the null check, so ItemTextChevronBinding.bind always receives the found
      // view; any exception it throws propagates from here before the remaining ids are checked.
      ItemTextChevronBinding binding_privacy = ItemTextChevronBinding.bind(privacy);

      id = R.id.terms;
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      // Same wrapping as privacy: the view found under terms becomes the root of its own nested
      // binding.
      ItemTextChevronBinding binding_terms = ItemTextChevronBinding.bind(terms);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast here, so it must be a ConstraintLayout even though every lookup has
      // already passed.
      return new ActivityInformationBinding((ConstraintLayout) rootView, content, imageBack,
          binding_privacy, binding_terms, toolbar, toolbarDivider, toolbarTitle);
    }
    // id still holds the value from the failed lookup, so this resolves to that view's resource
    // name, such as com.obvolin.obvolin:id/terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
