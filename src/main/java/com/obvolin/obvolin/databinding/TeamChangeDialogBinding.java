/*
 * Binds the views of the team_change_dialog layout, rooted in a FrameLayout, to typed public
 * fields. Either inflate overload inflates the layout and passes the root to bind. Bind checks
 * fourteen child ids in a fixed order, stopping at the first that cannot be found and throwing
 * with that id's resource name. A binding is only constructed once all the views exist, which is
 * why every field can be marked non-null. The two RadioButtons, the two MaterialButtons and the
 * user image and title views are only exposed here; no listeners or state are attached in this
 * class.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class TeamChangeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as a plain View, so any view class under this id is accepted, unlike the typed fields
   * below.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final RadioButton moveTasksOption;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final ImageView newUserImage;

  @NonNull
  public final TextView newUserTitle;

  @NonNull
  public final View optionsDivider;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final RadioButton reassignOption;

  @NonNull
  public final TextView teamSelection;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout userSelection;

  @NonNull
  public final TextView userTitle;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private TeamChangeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View footerDivider,
      @NonNull RadioButton moveTasksOption, @NonNull MaterialButton negativeButton,
      @NonNull ImageView newUserImage, @NonNull TextView newUserTitle, @NonNull View optionsDivider,
      @NonNull MaterialButton positiveButton, @NonNull RadioButton reassignOption,
      @NonNull TextView teamSelection, @NonNull TextView title, @NonNull ImageView userImage,
      @NonNull LinearLayout userSelection, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.content = content;
    this.footerDivider = footerDivider;
    this.moveTasksOption = moveTasksOption;
    this.negativeButton = negativeButton;
    this.newUserImage = newUserImage;
    this.newUserTitle = newUserTitle;
    this.optionsDivider = optionsDivider;
    this.positiveButton = positiveButton;
    this.reassignOption = reassignOption;
    this.teamSelection = teamSelection;
    this.title = title;
    this.userImage = userImage;
    this.userSelection = userSelection;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, so the caller must supply
    // LayoutParams when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's LayoutParams for the root but returns
    // the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.team_change_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id local always holds the id of the lookup in progress, so breaking out of this labelled
    // block after a failed search leaves the missing id available to the throw below.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic and its result is cast to the local's type on assignment, so
      // a view of an unexpected class under this id throws ClassCastException here rather than
      // returning null.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.moveTasksOption;
      RadioButton moveTasksOption = ViewBindings.findChildViewById(rootView, id);
      if (moveTasksOption == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.newUserImage;
      ImageView newUserImage = ViewBindings.findChildViewById(rootView, id);
      if (newUserImage == null) {
        break missingId;
      }

      id = R.id.newUserTitle;
      TextView newUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (newUserTitle == null) {
        break missingId;
      }

      id = R.id.optionsDivider;
      View optionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionsDivider == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.reassignOption;
      RadioButton reassignOption = ViewBindings.findChildViewById(rootView, id);
      if (reassignOption == null) {
        break missingId;
      }

      id = R.id.teamSelection;
      TextView teamSelection = ViewBindings.findChildViewById(rootView, id);
      if (teamSelection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userSelection;
      LinearLayout userSelection = ViewBindings.findChildViewById(rootView, id);
      if (userSelection == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a FrameLayout throws
      // ClassCastException at this point even though every child was found.
      return new TeamChangeDialogBinding((FrameLayout) rootView, content, footerDivider,
          moveTasksOption, negativeButton, newUserImage, newUserTitle, optionsDivider,
          positiveButton, reassignOption, teamSelection, title, userImage, userSelection, userTitle);
    }
    // Reports only the first missing view in lookup order; if newUserTitle and userTitle were both
    // absent, the message would name only newUserTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
