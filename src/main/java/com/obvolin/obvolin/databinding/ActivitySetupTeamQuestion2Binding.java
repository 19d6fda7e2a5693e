/*
 * Binds the activity_setup_team_question_2 layout to five typed view fields plus its root. Both
 * inflate methods end in bind. bind looks up the five ids in a fixed order and builds the object
 * only when all exist. A missing id is reported by name through a NullPointerException, and
 * getRoot returns the top ConstraintLayout.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivitySetupTeamQuestion2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView title;

  /**
   * Here weekStartMonday and weekStartSunday are LinearLayouts. Both setup layouts use the same
   * R.id entries, so binding this class to the first question layout finds TextViews under these
   * ids and fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout weekStartMonday;

  @NonNull
  public final LinearLayout weekStartSunday;

  /**
   * The constructor keeps no copies and makes no checks. Arguments must arrive in exactly this
   * order from bind.
   */
  private ActivitySetupTeamQuestion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatButton continueButton,
      @NonNull TextView title, @NonNull LinearLayout weekStartMonday,
      @NonNull LinearLayout weekStartSunday) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.title = title;
    this.weekStartMonday = weekStartMonday;
    this.weekStartSunday = weekStartSunday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupTeamQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating, because inflate would return parent rather
   * than the root if it attached.
   */
  @NonNull
  public static ActivitySetupTeamQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_team_question_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the five ids under a ConstraintLayout root. If one is
   * missing while the first three are present, the exception names weekStartMonday, the fourth
   * lookup.
   */
  @NonNull
  public static ActivitySetupTeamQuestion2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup result is cast to LinearLayout, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      id = R.id.weekStartMonday;
      LinearLayout weekStartMonday = ViewBindings.findChildViewById(rootView, id);
      if (weekStartMonday == null) {
        break missingId;
      }

      id = R.id.weekStartSunday;
      LinearLayout weekStartSunday = ViewBindings.findChildViewById(rootView, id);
      if (weekStartSunday == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast to ConstraintLayout happens only at
      // this point.
      return new ActivitySetupTeamQuestion2Binding((ConstraintLayout) rootView, content,
          continueButton, title, weekStartMonday, weekStartSunday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is unchecked, a layout that lacks one of these ids surfaces at runtime
    // where bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
