/*
 * Wraps the profile settings layout, a ConstraintLayout root holding avatar, name and email views,
 * a back image and four rows built from the same included layout. inflate inflates
 * R.layout.activity_profile_settings and passes the root to bind. bind finds each child by ID; for
 * the four rows, it wraps the found view in an ItemTextChevronBinding. It either returns a
 * complete holder or throws a NullPointerException naming the first absent ID.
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

public final class ActivityProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView imageBack;

  /**
   * A nested holder rather than a raw view. The four rows share one row type, so their inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final ItemTextChevronBinding integrations;

  @NonNull
  public final ItemTextChevronBinding myProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final ItemTextChevronBinding preferences;

  @NonNull
  public final ItemTextChevronBinding security;

  /**
   * Parameters follow bind's lookup order, which interleaves plain views with the four row
   * holders. Since all four rows share one type, swapping two of them would compile but bind the
   * wrong row.
   */
  private ActivityProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView email, @NonNull ImageView imageBack,
      @NonNull ItemTextChevronBinding integrations, @NonNull ItemTextChevronBinding myProfile,
      @NonNull TextView name, @NonNull ItemTextChevronBinding preferences,
      @NonNull ItemTextChevronBinding security) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.email = email;
    this.imageBack = imageBack;
    this.integrations = integrations;
    this.myProfile = myProfile;
    this.name = name;
    this.preferences = preferences;
    this.security = security;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports whichever child failed first in the order
    // avatar, email, imageBack, integrations, myProfile, name, preferences, security.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.integrations;
      // Looked up as a plain View, because the row's own binding, not this class, decides its
      // inner types.
      View integrations = ViewBindings.findChildViewById(rootView, id);
      if (integrations == null) {
        break missingId;
      }
      // The row is wrapped immediately, before later IDs are checked. A failure inside the row's
      // own bind surfaces from here, ahead of any later missing-ID error.
      ItemTextChevronBinding binding_integrations = ItemTextChevronBinding.bind(integrations);

      id = R.id.myProfile;
      View myProfile = ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }
      ItemTextChevronBinding binding_myProfile = ItemTextChevronBinding.bind(myProfile);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preferences;
      View preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }
      ItemTextChevronBinding binding_preferences = ItemTextChevronBinding.bind(preferences);

      id = R.id.security;
      View security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }
      ItemTextChevronBinding binding_security = ItemTextChevronBinding.bind(security);

      // All four row holders and four plain views were found. The root is cast unchecked and
      // throws ClassCastException if it is not a ConstraintLayout.
      return new ActivityProfileSettingsBinding((ConstraintLayout) rootView, avatar, email,
          imageBack, binding_integrations, binding_myProfile, name, binding_preferences,
          binding_security);
    }
    // Builds the error text from the failing ID's resource name, for example one ending in
    // id/security if the last row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
