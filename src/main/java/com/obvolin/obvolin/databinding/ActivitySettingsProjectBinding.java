/*
 * Holds typed references to the views of the activity_settings_project layout, so callers reach
 * each view through a final field instead of repeated lookups. Both inflate overloads inflate that
 * layout and hand its root to bind. Because the constructor is private, bind is the only path that
 * builds an instance. bind looks up every required ID beneath the root, stops at the first absent
 * one and throws a NullPointerException naming it, and otherwise passes all the views it found to
 * the constructor, whose root must be a ConstraintLayout.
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
import com.obvolin.obvolin.common.views.NonInterceptEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot; every other member is
 * either a view field or a static factory that leads to bind.
 */
public final class ActivitySettingsProjectBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and exposed only through getRoot; it
   * is the rootView given to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and NonNull because the object is constructed only after each
   * lookup in bind has returned a non-null view, so no field can be left unset.
   */
  @NonNull
  public final View colorsBottomDivider;

  @NonNull
  public final View colorsTopDivider;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView deleteDescription;

  @NonNull
  public final TextView deleteTitle;

  /**
   * The event color views follow the string order of their IDs, which puts eventColor10 right
   * after eventColor1 rather than after eventColor9; the constructor and bind use the same order.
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

  @NonNull
  public final ConstraintLayout inheritColorsLayout;

  @NonNull
  public final SwitchMaterial myWorkspaceColorsSwitch;

  /**
   * Typed as NonInterceptEditText from this app's common.views package, so the view found under
   * this ID must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NonInterceptEditText projectName;

  /**
   * The ten task color views, taskColor1 through taskColor10, use the same string ordering as the
   * event color views.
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
   * Only assigns fields and performs no checks of its own, relying on bind to have found every
   * view before it is called.
   */
  private ActivitySettingsProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorsBottomDivider, @NonNull View colorsTopDivider,
      @NonNull LinearLayout content, @NonNull TextView deleteButton,
      @NonNull TextView deleteDescription, @NonNull TextView deleteTitle,
      @NonNull ImageView eventColor1, @NonNull ImageView eventColor10,
      @NonNull ImageView eventColor2, @NonNull ImageView eventColor3,
      @NonNull ImageView eventColor4, @NonNull ImageView eventColor5,
      @NonNull ImageView eventColor6, @NonNull ImageView eventColor7,
      @NonNull ImageView eventColor8, @NonNull ImageView eventColor9,
      @NonNull ConstraintLayout eventColorList, @NonNull ConstraintLayout eventColorsLayout,
      @NonNull ImageView eventDefaultColorImage, @NonNull ImageView imageBack,
      @NonNull ConstraintLayout inheritColorsLayout,
      @NonNull SwitchMaterial myWorkspaceColorsSwitch,
      @NonNull NonInterceptEditText projectName, @NonNull ImageView taskColor1,
      @NonNull ImageView taskColor10, @NonNull ImageView taskColor2, @NonNull ImageView taskColor3,
      @NonNull ImageView taskColor4, @NonNull ImageView taskColor5, @NonNull ImageView taskColor6,
      @NonNull ImageView taskColor7, @NonNull ImageView taskColor8, @NonNull ImageView taskColor9,
      @NonNull ConstraintLayout taskColorList, @NonNull ConstraintLayout taskColorsLayout,
      @NonNull ImageView taskDefaultColorImage, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarDivider, @NonNull TextView toolbarTitle) {
    // Assignment order has no effect, since each field is independent and the object is not
    // reachable by other code until construction finishes.
    this.rootView = rootView;
    this.colorsBottomDivider = colorsBottomDivider;
    this.colorsTopDivider = colorsTopDivider;
    this.content = content;
    this.deleteButton = deleteButton;
    this.deleteDescription = deleteDescription;
    this.deleteTitle = deleteTitle;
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
    this.inheritColorsLayout = inheritColorsLayout;
    this.myWorkspaceColorsSwitch = myWorkspaceColorsSwitch;
    this.projectName = projectName;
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
  }

  /**
   * Returns the exact view that bind received, so repeated calls return the same object and
   * nothing is inflated again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout parameters generated from a parent
   * and is not attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySettingsProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation; a null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingsProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so that LayoutInflater can build layout
    // parameters for the root from the parent, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_settings_project, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate; the view must be a
   * ConstraintLayout and must contain every required ID beneath it, or this method throws.
   */
  @NonNull
  public static ActivitySettingsProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is the only failure exit. Each lookup first stores its ID in id, so when a
    // lookup returns null, the break leaves id holding exactly that missing ID for the error
    // message after the block.
    missingId: {
      // Lookups run in field order and stop at the first absent view; for example, if both
      // eventColor2 and taskColor5 were missing, only eventColor2 would be reported, because its
      // lookup comes earlier.
      id = R.id.colorsBottomDivider;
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
      // findChildViewById returns a view typed by the variable it is assigned to, so a view of
      // another class under this ID would fail here with a ClassCastException rather than reach
      // the null check.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteDescription;
      TextView deleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescription == null) {
        break missingId;
      }

      id = R.id.deleteTitle;
      TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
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

      id = R.id.inheritColorsLayout;
      ConstraintLayout inheritColorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inheritColorsLayout == null) {
        break missingId;
      }

      id = R.id.myWorkspaceColorsSwitch;
      SwitchMaterial myWorkspaceColorsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myWorkspaceColorsSwitch == null) {
        break missingId;
      }

      id = R.id.projectName;
      NonInterceptEditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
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

      // This is the last lookup; once it succeeds, id is no longer needed and the block ends with
      // the return below.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root itself to be a
      // ConstraintLayout, so a root of another type throws a ClassCastException even though every
      // child was found.
      return new ActivitySettingsProjectBinding((ConstraintLayout) rootView, colorsBottomDivider,
          colorsTopDivider, content, deleteButton, deleteDescription, deleteTitle, eventColor1,
          eventColor10, eventColor2, eventColor3, eventColor4, eventColor5, eventColor6,
          eventColor7, eventColor8, eventColor9, eventColorList, eventColorsLayout,
          eventDefaultColorImage, imageBack, inheritColorsLayout, myWorkspaceColorsSwitch,
          projectName, taskColor1, taskColor10, taskColor2, taskColor3, taskColor4, taskColor5,
          taskColor6, taskColor7, taskColor8, taskColor9, taskColorList, taskColorsLayout,
          taskDefaultColorImage, toolbar, toolbarDivider, toolbarTitle);
    }
    // Converts the numeric ID left in id into its full package:type/entry resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially bound object escapes: once any required view is not found, this exception is
    // the only outcome, and its message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
