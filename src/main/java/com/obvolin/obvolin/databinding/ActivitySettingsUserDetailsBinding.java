/*
 * Binds the views of the activity_settings_user_details layout to typed final fields so callers
 * can reach the profile editing views without looking them up. inflate builds the layout and
 * passes its root to bind, or callers pass an existing view tree straight to bind. bind checks the
 * required children one by one in a fixed order. It constructs the binding only when all are
 * present and otherwise throws a NullPointerException naming the first missing id. getRoot returns
 * the ConstraintLayout root for use as the screen's content view.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

/**
 * Each instance holds references to a single inflated view tree. The fields point at live views,
 * not copies, so changes made through them show on screen.
 */
public final class ActivitySettingsUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarShodow;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final EditText location;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View phoneCountry;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so only bind creates instances, and only after every argument has been found
   * non-null.
   */
  private ActivitySettingsUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarShodow, @NonNull TextView birthday,
      @NonNull MaterialButton bottomButton, @NonNull LinearLayout content, @NonNull TextView country,
      @NonNull TextView countryCode, @NonNull ImageView countryFlag,
      @NonNull TextView deleteAccountButton, @NonNull TextView email, @NonNull EditText firstName,
      @NonNull TextView firstNameError, @NonNull ImageView imageBack, @NonNull EditText lastName,
      @NonNull TextView lastNameError, @NonNull EditText location, @NonNull View phoneCountry,
      @NonNull EditText phoneNumber, @NonNull ConstraintLayout toolbar, @NonNull View toolbarDivider,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarShodow = avatarShodow;
    this.birthday = birthday;
    this.bottomButton = bottomButton;
    this.content = content;
    this.country = country;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.deleteAccountButton = deleteAccountButton;
    this.email = email;
    this.firstName = firstName;
    this.firstNameError = firstNameError;
    this.imageBack = imageBack;
    this.lastName = lastName;
    this.lastNameError = lastNameError;
    this.location = location;
    this.phoneCountry = phoneCountry;
    this.phoneNumber = phoneNumber;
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
  public static ActivitySettingsUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for LayoutParams only and always passes false for attaching. The optional
    // addView that follows does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twenty-one children by id, each cast to the type of its field. A view with the right
   * id but the wrong class throws a ClassCastException at its assignment instead of producing a
   * missing-view error.
   */
  @NonNull
  public static ActivitySettingsUserDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // A break from any check leaves id holding the id that failed, and the message after the block
    // is built from that id.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarShodow;
      ImageView avatarShodow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShodow == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // The resource id is first_name_error while the field is firstNameError. Renaming the id in
      // the layout means updating this lookup, because the field name does not follow the id.
      id = R.id.first_name_error;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Same mismatch as above: the resource id last_name_error fills the field lastNameError.
      id = R.id.last_name_error;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.phoneCountry;
      View phoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountry == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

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

      // The root cast requires the layout's top element to be a ConstraintLayout. It is checked
      // only after all the children have been found.
      return new ActivitySettingsUserDetailsBinding((ConstraintLayout) rootView, avatar, avatarShodow,
          birthday, bottomButton, content, country, countryCode, countryFlag, deleteAccountButton,
          email, firstName, firstNameError, imageBack, lastName, lastNameError, location,
          phoneCountry, phoneNumber, toolbar, toolbarDivider, toolbarTitle);
    }
    // Turns the stored id into its package:type/entry resource name, so the failure names the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
