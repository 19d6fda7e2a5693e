/*
 * Holds typed references to the views of the preferences settings screen so callers never look
 * them up by id themselves. The three-argument inflate builds the view tree from the layout
 * resource and passes its root to bind, and the one-argument form delegates to it with no parent.
 * bind can also be called on its own for a view tree inflated elsewhere. bind checks every
 * required child, fails on the first absent one, and only then calls the private constructor, so a
 * returned object always has all its fields set. All fields are final and set once, and getRoot
 * hands back the top-level layout for setContentView or for adding to a container.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySettingsPreferencesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so it is the layout's top-level ConstraintLayout only when that cast succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorsBottomDivider;

  @NonNull
  public final View colorsTopDivider;

  @NonNull
  public final LinearLayout content;

  /**
   * Like the other text and image fields here, this is a plain widget reference with no listener
   * or state attached by this class. Any click handling or selection highlighting is added by
   * whoever holds the binding.
   */
  @NonNull
  public final TextView dateFormat1;

  @NonNull
  public final TextView dateFormat2;

  /**
   * Fields follow the string order of their ids, which is why eventColor10 sits between
   * eventColor1 and eventColor2. The constructor parameters and the argument list in bind use the
   * same order. Since all these swatches are ImageViews, swapping two arguments would still
   * compile and silently cross the references.
   */
  @NonNull
  public final ImageView eventColor1;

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

  @NonNull
  public final ImageView imageBack;

  /**
   * The declared type matters here. findChildViewById returns whatever type the caller assigns it
   * to, so if the layout puts a different widget under this id, bind throws ClassCastException at
   * the assignment rather than reporting a missing view.
   */
  @NonNull
  public final SwitchMaterial myWorkspaceTasksSwitch;

  /**
   * This is a second swatch set, parallel to the eventColor fields, with the same
   * out-of-numeric-order placement of taskColor10.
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

  /**
   * taskColorList and taskColorsLayout are separate ConstraintLayouts, mirroring eventColorList
   * and eventColorsLayout. Each must exist in the layout under its own id, or bind fails.
   */
  @NonNull
  public final ConstraintLayout taskColorList;

  @NonNull
  public final ConstraintLayout taskColorsLayout;

  @NonNull
  public final ImageView taskDefaultColorImage;

  @NonNull
  public final TextView timeFormat1;

  @NonNull
  public final TextView timeFormat2;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView weekStartMonday;

  @NonNull
  public final TextView weekStartSunday;

  /**
   * Only bind calls this constructor. It stores each argument without checking it, relying on bind
   * having rejected any null lookup before getting here.
   */
  private ActivitySettingsPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorsBottomDivider, @NonNull View colorsTopDivider,
      @NonNull LinearLayout content, @NonNull TextView dateFormat1, @NonNull TextView dateFormat2,
      @NonNull ImageView eventColor1, @NonNull ImageView eventColor10, @NonNull ImageView eventColor2,
      @NonNull ImageView eventColor3, @NonNull ImageView eventColor4, @NonNull ImageView eventColor5,
      @NonNull ImageView eventColor6, @NonNull ImageView eventColor7, @NonNull ImageView eventColor8,
      @NonNull ImageView eventColor9, @NonNull ConstraintLayout eventColorList,
      @NonNull ConstraintLayout eventColorsLayout, @NonNull ImageView eventDefaultColorImage,
      @NonNull ImageView imageBack, @NonNull SwitchMaterial myWorkspaceTasksSwitch,
      @NonNull ImageView taskColor1, @NonNull ImageView taskColor10, @NonNull ImageView taskColor2,
      @NonNull ImageView taskColor3, @NonNull ImageView taskColor4, @NonNull ImageView taskColor5,
      @NonNull ImageView taskColor6, @NonNull ImageView taskColor7, @NonNull ImageView taskColor8,
      @NonNull ImageView taskColor9, @NonNull ConstraintLayout taskColorList,
      @NonNull ConstraintLayout taskColorsLayout, @NonNull ImageView taskDefaultColorImage,
      @NonNull TextView timeFormat1, @NonNull TextView timeFormat2, @NonNull TextView timezone,
      @NonNull ConstraintLayout toolbar, @NonNull View toolbarDivider,
      @NonNull TextView toolbarTitle, @NonNull TextView weekStartMonday,
      @NonNull TextView weekStartSunday) {
    this.rootView = rootView;
    this.colorsBottomDivider = colorsBottomDivider;
    this.colorsTopDivider = colorsTopDivider;
    this.content = content;
    this.dateFormat1 = dateFormat1;
    this.dateFormat2 = dateFormat2;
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
    this.imageBack = imageBack;
    this.myWorkspaceTasksSwitch = myWorkspaceTasksSwitch;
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
    this.timeFormat1 = timeFormat1;
    this.timeFormat2 = timeFormat2;
    this.timezone = timezone;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
    this.weekStartMonday = weekStartMonday;
    this.weekStartSunday = weekStartSunday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same root instance on every call. Adding it to a second parent would fail,
    // because the view already belongs to the first one.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout file's root element have no parent to
    // be resolved against. That suits a root that is handed straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done by hand below. The parent is still given
    // so the root gets LayoutParams of the parent's type. If attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been added to the parent. If a required view is missing,
    // the exception comes after the tree is already attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so when the labelled block is left early, id still
    // names the lookup that failed. Lookups stop at the first miss, so a layout lacking several
    // views reports only the earliest in this sequence. For example, if timezone is absent, every
    // lookup from colorsBottomDivider to timeFormat2 succeeds, id becomes R.id.timezone, and the
    // break skips the constructor call.
    missingId: {
      id = R.id.colorsBottomDivider;
      // The search covers the views under rootView by id. A null result means no view with this id
      // was found there, and it ends the block.
      View colorsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorsBottomDivider == null) {
        break missingId;
      }

      id = R.id.colorsTopDivider;
      View colorsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorsTopDivider == null) {
        break missingId;
      }

      id = R.id.content;
      // Assigning the result to LinearLayout inserts a cast. A view of another type under this id
      // fails with ClassCastException, not with the missing-view error.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateFormat1;
      TextView dateFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat1 == null) {
        break missingId;
      }

      id = R.id.dateFormat2;
      TextView dateFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat2 == null) {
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

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.myWorkspaceTasksSwitch;
      // This lookup is the only one typed as a Material switch. The layout must use that widget,
      // or one extending it, under this id.
      SwitchMaterial myWorkspaceTasksSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myWorkspaceTasksSwitch == null) {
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

      id = R.id.timeFormat1;
      TextView timeFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (timeFormat1 == null) {
        break missingId;
      }

      id = R.id.timeFormat2;
      TextView timeFormat2 = ViewBindings.findChildViewById(rootView, id);
      if (timeFormat2 == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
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

      id = R.id.weekStartMonday;
      TextView weekStartMonday = ViewBindings.findChildViewById(rootView, id);
      if (weekStartMonday == null) {
        break missingId;
      }

      id = R.id.weekStartSunday;
      TextView weekStartSunday = ViewBindings.findChildViewById(rootView, id);
      if (weekStartSunday == null) {
        break missingId;
      }

      // rootView is cast here, only after every child has been found. A root that is not a
      // ConstraintLayout therefore passes all the lookups and fails with ClassCastException at
      // this point.
      return new ActivitySettingsPreferencesBinding((ConstraintLayout) rootView,
          colorsBottomDivider, colorsTopDivider, content, dateFormat1, dateFormat2, eventColor1,
          eventColor10, eventColor2, eventColor3, eventColor4, eventColor5, eventColor6,
          eventColor7, eventColor8, eventColor9, eventColorList, eventColorsLayout,
          eventDefaultColorImage, imageBack, myWorkspaceTasksSwitch, taskColor1, taskColor10,
          taskColor2, taskColor3, taskColor4, taskColor5, taskColor6, taskColor7, taskColor8,
          taskColor9, taskColorList, taskColorsLayout, taskDefaultColorImage, timeFormat1,
          timeFormat2, timezone, toolbar, toolbarDivider, toolbarTitle, weekStartMonday,
          weekStartSunday);
    }
    // getResourceName returns the full "package:type/entry" form, so for the toolbar the message
    // ends with "com.obvolin.obvolin:id/toolbar". That keeps the error readable without mapping the
    // raw integer back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never have to check
    // the result of bind or inflate. Any failure surfaces at binding time rather than later, when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
