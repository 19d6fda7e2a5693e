/*
 * Binds the views of the activity_settings_workspace layout to typed final fields. Callers either
 * inflate that layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view tree they already hold. bind looks up 41 child views by id in a fixed order and
 * calls the private constructor only when every one is found. The first id that is absent ends the
 * lookups and is reported in a NullPointerException. The finished object holds only these view
 * references, and getRoot hands back the top ConstraintLayout.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivitySettingsWorkspaceBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. bind casts the view it is
   * given to ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and marked NonNull. That holds because bind calls the
   * constructor only after each lookup has returned a non-null view.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarShodow;

  @NonNull
  public final MaterialButton bottomButton;

  /**
   * Declared as plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View colorsTopDivider;

  @NonNull
  public final LinearLayout content;

  /**
   * First of ten image views, eventColor1 to eventColor10. They are separate fields, not an array,
   * so code that walks them has to name each one.
   */
  @NonNull
  public final ImageView eventColor1;

  /**
   * Comes right after eventColor1 because members are ordered by name as text, where 10 sorts
   * before 2. The constructor and bind keep this same order.
   */
  @NonNull
  public final ImageView eventColor10;

  @NonNull
  public final ImageView eventColor2;

  @NonNull
  public final ImageView eventColor3;

  @NonNull
  public final ImageView eventColor4;

  @NonNull
  public final ImageView eventColor5;

  @NonNull
  public final ImageView eventColor6;

  @NonNull
  public final ImageView eventColor7;

  @NonNull
  public final ImageView eventColor8;

  @NonNull
  public final ImageView eventColor9;

  @NonNull
  public final ConstraintLayout eventColorList;

  @NonNull
  public final ConstraintLayout eventColorsLayout;

  @NonNull
  public final ImageView eventDefaultColorImage;

  /**
   * Declared as EditText, so the view under this id must be an EditText or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final EditText fullName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ConstraintLayout inheritColorsLayout;

  @NonNull
  public final SwitchMaterial myWorkspaceColorsSwitch;

  /**
   * The taskColor fields mirror the eventColor ones: ten image views in the same text order,
   * followed by taskColorList, taskColorsLayout and taskDefaultColorImage.
   */
  @NonNull
  public final ImageView taskColor1;

  @NonNull
  public final ImageView taskColor10;

  @NonNull
  public final ImageView taskColor2;

  @NonNull
  public final ImageView taskColor3;

  @NonNull
  public final ImageView taskColor4;

  @NonNull
  public final ImageView taskColor5;

  @NonNull
  public final ImageView taskColor6;

  @NonNull
  public final ImageView taskColor7;

  @NonNull
  public final ImageView taskColor8;

  @NonNull
  public final ImageView taskColor9;

  @NonNull
  public final ConstraintLayout taskColorList;

  @NonNull
  public final ConstraintLayout taskColorsLayout;

  @NonNull
  public final ImageView taskDefaultColorImage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bound from R.id.username_error, the only id here whose spelling differs from its field name. A
   * search for usernameError in the layout will not find it.
   */
  @NonNull
  public final TextView usernameError;

  @NonNull
  public final ImageView workspaceImage;

  @NonNull
  public final TextView workspaceTitle;

  /**
   * Stores each view it is given without checking it. The argument order must match the call in
   * bind exactly, and many parameters share the type ImageView, so a swapped pair would still
   * compile and would bind the wrong views.
   */
  private ActivitySettingsWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarShodow,
      @NonNull MaterialButton bottomButton, @NonNull View colorsTopDivider,
      @NonNull LinearLayout content, @NonNull ImageView eventColor1, @NonNull ImageView eventColor10,
      @NonNull ImageView eventColor2, @NonNull ImageView eventColor3, @NonNull ImageView eventColor4,
      @NonNull ImageView eventColor5, @NonNull ImageView eventColor6, @NonNull ImageView eventColor7,
      @NonNull ImageView eventColor8, @NonNull ImageView eventColor9,
      @NonNull ConstraintLayout eventColorList, @NonNull ConstraintLayout eventColorsLayout,
      @NonNull ImageView eventDefaultColorImage, @NonNull EditText fullName,
      @NonNull ImageView imageBack, @NonNull ConstraintLayout inheritColorsLayout,
      @NonNull SwitchMaterial myWorkspaceColorsSwitch, @NonNull ImageView taskColor1,
      @NonNull ImageView taskColor10, @NonNull ImageView taskColor2, @NonNull ImageView taskColor3,
      @NonNull ImageView taskColor4, @NonNull ImageView taskColor5, @NonNull ImageView taskColor6,
      @NonNull ImageView taskColor7, @NonNull ImageView taskColor8, @NonNull ImageView taskColor9,
      @NonNull ConstraintLayout taskColorList, @NonNull ConstraintLayout taskColorsLayout,
      @NonNull ImageView taskDefaultColorImage, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarDivider, @NonNull TextView toolbarTitle,
      @NonNull TextView usernameError, @NonNull ImageView workspaceImage,
      @NonNull TextView workspaceTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarShodow = avatarShodow;
    this.bottomButton = bottomButton;
    this.colorsTopDivider = colorsTopDivider;
    this.content = content;
    this.eventColor1 = eventColor1;
    this.eventColor10 = eventColor10;
    this.eventColor2 = eventColor2;
    this.eventColor3 = eventColor3;
    this.eventColor4 = eventColor4;
    this.eventColor5 = eventColor5;
    this.eventColor6 = eventColor6;
    this.eventColor7 = eventColor7;
    this.eventColor8 = eventColor8;
    this.eventColor9 = eventColor9;
    this.eventColorList = eventColorList;
    this.eventColorsLayout = eventColorsLayout;
    this.eventDefaultColorImage = eventDefaultColorImage;
    this.fullName = fullName;
    this.imageBack = imageBack;
    this.inheritColorsLayout = inheritColorsLayout;
    this.myWorkspaceColorsSwitch = myWorkspaceColorsSwitch;
    this.taskColor1 = taskColor1;
    this.taskColor10 = taskColor10;
    this.taskColor2 = taskColor2;
    this.taskColor3 = taskColor3;
    this.taskColor4 = taskColor4;
    this.taskColor5 = taskColor5;
    this.taskColor6 = taskColor6;
    this.taskColor7 = taskColor7;
    this.taskColor8 = taskColor8;
    this.taskColor9 = taskColor9;
    this.taskColorList = taskColorList;
    this.taskColorsLayout = taskColorsLayout;
    this.taskDefaultColorImage = taskDefaultColorImage;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
    this.usernameError = usernameError;
    this.workspaceImage = workspaceImage;
    this.workspaceTitle = workspaceTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingsWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate only so that the root's layout parameters are built
   * for that container. Attaching is left to addView, because inflate returns the parent rather
   * than the inflated root when it attaches, and bind needs the root.
   */
  @NonNull
  public static ActivitySettingsWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_workspace, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, whether it was inflated here or
   * elsewhere. It runs one findChildViewById search for each of the 41 views.
   */
  @NonNull
  public static ActivitySettingsWorkspaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block stands in for a chain of nested ifs. A failed lookup jumps past the return
    // straight to the error path, with id still holding the id of that lookup. For example, if
    // both eventColor10 and eventColor2 are absent, only eventColor10 is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarShodow;
      ImageView avatarShodow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShodow == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.colorsTopDivider;
      View colorsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorsTopDivider == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.eventColor1;
      ImageView eventColor1 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor1 == null) {
        break missingId;
      }

      id = R.id.eventColor10;
      ImageView eventColor10 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor10 == null) {
        break missingId;
      }

      id = R.id.eventColor2;
      ImageView eventColor2 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor2 == null) {
        break missingId;
      }

      id = R.id.eventColor3;
      ImageView eventColor3 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor3 == null) {
        break missingId;
      }

      id = R.id.eventColor4;
      ImageView eventColor4 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor4 == null) {
        break missingId;
      }

      id = R.id.eventColor5;
      ImageView eventColor5 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor5 == null) {
        break missingId;
      }

      id = R.id.eventColor6;
      ImageView eventColor6 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor6 == null) {
        break missingId;
      }

      id = R.id.eventColor7;
      ImageView eventColor7 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor7 == null) {
        break missingId;
      }

      id = R.id.eventColor8;
      ImageView eventColor8 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor8 == null) {
        break missingId;
      }

      id = R.id.eventColor9;
      ImageView eventColor9 = ViewBindings.findChildViewById(rootView, id);
      if (eventColor9 == null) {
        break missingId;
      }

      id = R.id.eventColorList;
      ConstraintLayout eventColorList = ViewBindings.findChildViewById(rootView, id);
      if (eventColorList == null) {
        break missingId;
      }

      id = R.id.eventColorsLayout;
      ConstraintLayout eventColorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventColorsLayout == null) {
        break missingId;
      }

      id = R.id.eventDefaultColorImage;
      ImageView eventDefaultColorImage = ViewBindings.findChildViewById(rootView, id);
      if (eventDefaultColorImage == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.inheritColorsLayout;
      ConstraintLayout inheritColorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inheritColorsLayout == null) {
        break missingId;
      }

      // Must be a SwitchMaterial or a subclass of it in the layout. A switch of another class
      // under this id passes the null check but fails the cast.
      id = R.id.myWorkspaceColorsSwitch;
      SwitchMaterial myWorkspaceColorsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myWorkspaceColorsSwitch == null) {
        break missingId;
      }

      id = R.id.taskColor1;
      ImageView taskColor1 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor1 == null) {
        break missingId;
      }

      id = R.id.taskColor10;
      ImageView taskColor10 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor10 == null) {
        break missingId;
      }

      id = R.id.taskColor2;
      ImageView taskColor2 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor2 == null) {
        break missingId;
      }

      id = R.id.taskColor3;
      ImageView taskColor3 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor3 == null) {
        break missingId;
      }

      id = R.id.taskColor4;
      ImageView taskColor4 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor4 == null) {
        break missingId;
      }

      id = R.id.taskColor5;
      ImageView taskColor5 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor5 == null) {
        break missingId;
      }

      id = R.id.taskColor6;
      ImageView taskColor6 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor6 == null) {
        break missingId;
      }

      id = R.id.taskColor7;
      ImageView taskColor7 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor7 == null) {
        break missingId;
      }

      id = R.id.taskColor8;
      ImageView taskColor8 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor8 == null) {
        break missingId;
      }

      id = R.id.taskColor9;
      ImageView taskColor9 = ViewBindings.findChildViewById(rootView, id);
      if (taskColor9 == null) {
        break missingId;
      }

      id = R.id.taskColorList;
      ConstraintLayout taskColorList = ViewBindings.findChildViewById(rootView, id);
      if (taskColorList == null) {
        break missingId;
      }

      id = R.id.taskColorsLayout;
      ConstraintLayout taskColorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskColorsLayout == null) {
        break missingId;
      }

      id = R.id.taskDefaultColorImage;
      ImageView taskDefaultColorImage = ViewBindings.findChildViewById(rootView, id);
      if (taskDefaultColorImage == null) {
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

      // If this lookup fails, the exception names the snake-case entry username_error, not
      // usernameError.
      id = R.id.username_error;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      id = R.id.workspaceImage;
      ImageView workspaceImage = ViewBindings.findChildViewById(rootView, id);
      if (workspaceImage == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 41 views exist.
      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup. A wrong root type
      // therefore shows up as ClassCastException, not as the missing-view exception.
      return new ActivitySettingsWorkspaceBinding((ConstraintLayout) rootView, avatar, avatarShodow,
          bottomButton, colorsTopDivider, content, eventColor1, eventColor10, eventColor2,
          eventColor3, eventColor4, eventColor5, eventColor6, eventColor7, eventColor8, eventColor9,
          eventColorList, eventColorsLayout, eventDefaultColorImage, fullName, imageBack,
          inheritColorsLayout, myWorkspaceColorsSwitch, taskColor1, taskColor10, taskColor2,
          taskColor3, taskColor4, taskColor5, taskColor6, taskColor7, taskColor8, taskColor9,
          taskColorList, taskColorsLayout, taskDefaultColorImage, toolbar, toolbarDivider,
          toolbarTitle, usernameError, workspaceImage, workspaceTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.obvolin.obvolin:id/avatar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. If only taskColor3
    // is missing, the message is Missing required view with ID: followed by a name ending in
    // id/taskColor3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
