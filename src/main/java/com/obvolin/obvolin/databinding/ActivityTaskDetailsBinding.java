/*
 * Binds the views of the activity_task_details layout to typed, final fields, so callers reach
 * each view without their own lookups. Either inflate overload builds the layout and passes the
 * new root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up fifty-three child ids in a fixed order, stops at the first one it cannot find, and
 * throws a NullPointerException naming that id. Only when every lookup succeeds does it call the
 * private constructor. The constructor assigns each field once, and nothing here reassigns them
 * afterwards.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.common.views.AztecColorPicker;
import com.obvolin.obvolin.common.views.NonInterceptEditText;
import com.obvolin.obvolin.common.views.NonInterceptHtmlEditText;
import com.telsanix.DragListViewNested;

/**
 * Every view field is final and public, so callers read the views straight off the instance.
 * rootView is the one private field and is reached only through getRoot.
 */
public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFiles;

  @NonNull
  public final TextView addSubtasks;

  @NonNull
  public final TextView addTimeBlock;

  /**
   * Its type comes from the app's own common.views package. The layout id it is read from is
   * aztec_color_picker, so renaming either the id or this field means editing the matching lookup
   * in bind.
   */
  @NonNull
  public final AztecColorPicker aztecColorPicker;

  @NonNull
  public final View center;

  @NonNull
  public final TextView commentsCount;

  /**
   * Only the container view is bound here. Nothing in this class places or looks up a fragment
   * inside it.
   */
  @NonNull
  public final FragmentContainerView commentsFragment;

  @NonNull
  public final View commentsTabSelection;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final View descriptionMask;

  @NonNull
  public final View detailsTabSelection;

  @NonNull
  public final FrameLayout dragHolder;

  /**
   * Bound from R.id.eventDescription and typed as the app's NonInterceptHtmlEditText. If the
   * layout declares a different class for that id, the assignment in bind fails when the types do
   * not match.
   */
  @NonNull
  public final NonInterceptHtmlEditText eventDescription;

  @NonNull
  public final ImageView filesArrowIcon;

  @NonNull
  public final LinearLayout filesContent;

  @NonNull
  public final TextView filesCount;

  @NonNull
  public final TextView filesHeader;

  @NonNull
  public final ImageView filesIcon;

  @NonNull
  public final ConstraintLayout filesLayout;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final View filesPadding;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final TextView lengthWarning;

  @NonNull
  public final View mainItemsDivider;

  @NonNull
  public final FrameLayout mediaPicker;

  @NonNull
  public final ImageView subtasksArrowIcon;

  @NonNull
  public final ConstraintLayout subtasksContent;

  @NonNull
  public final TextView subtasksCount;

  @NonNull
  public final View subtasksDivider;

  @NonNull
  public final TextView subtasksHeader;

  @NonNull
  public final ImageView subtasksIcon;

  @NonNull
  public final ConstraintLayout subtasksLayout;

  /**
   * This is the only field whose type comes from the com.telsanix package.
   */
  @NonNull
  public final DragListViewNested subtasksList;

  @NonNull
  public final View subtasksPadding;

  @NonNull
  public final LinearLayout taskContent;

  @NonNull
  public final LinearLayout taskMainItems;

  @NonNull
  public final ImageView timeBlockIcon;

  @NonNull
  public final LinearLayout timeBlockList;

  @NonNull
  public final ImageView timeBlocksArrowIcon;

  @NonNull
  public final LinearLayout timeBlocksContent;

  @NonNull
  public final TextView timeBlocksCount;

  @NonNull
  public final View timeBlocksDivider;

  @NonNull
  public final TextView timeBlocksHeader;

  @NonNull
  public final ConstraintLayout timeBlocksLayout;

  @NonNull
  public final View timeBlocksPadding;

  /**
   * Typed as NonInterceptEditText from the app's common.views package, unlike the other text
   * views, which are plain TextView.
   */
  @NonNull
  public final NonInterceptEditText title;

  @NonNull
  public final View titleMask;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarComments;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share the types View, TextView or ImageView. If two same-typed arguments are
   * swapped here or in the call in bind, the code still compiles but binds the wrong views to the
   * fields.
   */
  private ActivityTaskDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addFiles,
      @NonNull TextView addSubtasks, @NonNull TextView addTimeBlock,
      @NonNull AztecColorPicker aztecColorPicker, @NonNull View center,
      @NonNull TextView commentsCount, @NonNull FragmentContainerView commentsFragment,
      @NonNull View commentsTabSelection, @NonNull View descriptionDivider,
      @NonNull TextView descriptionHeader, @NonNull View descriptionMask,
      @NonNull View detailsTabSelection, @NonNull FrameLayout dragHolder,
      @NonNull NonInterceptHtmlEditText eventDescription, @NonNull ImageView filesArrowIcon,
      @NonNull LinearLayout filesContent, @NonNull TextView filesCount,
      @NonNull TextView filesHeader, @NonNull ImageView filesIcon,
      @NonNull ConstraintLayout filesLayout, @NonNull RecyclerView filesList,
      @NonNull View filesPadding, @NonNull ImageView imageBack, @NonNull ImageView imageMenu,
      @NonNull TextView lengthWarning, @NonNull View mainItemsDivider,
      @NonNull FrameLayout mediaPicker, @NonNull ImageView subtasksArrowIcon,
      @NonNull ConstraintLayout subtasksContent, @NonNull TextView subtasksCount,
      @NonNull View subtasksDivider, @NonNull TextView subtasksHeader,
      @NonNull ImageView subtasksIcon, @NonNull ConstraintLayout subtasksLayout,
      @NonNull DragListViewNested subtasksList, @NonNull View subtasksPadding,
      @NonNull LinearLayout taskContent, @NonNull LinearLayout taskMainItems,
      @NonNull ImageView timeBlockIcon, @NonNull LinearLayout timeBlockList,
      @NonNull ImageView timeBlocksArrowIcon, @NonNull LinearLayout timeBlocksContent,
      @NonNull TextView timeBlocksCount, @NonNull View timeBlocksDivider,
      @NonNull TextView timeBlocksHeader, @NonNull ConstraintLayout timeBlocksLayout,
      @NonNull View timeBlocksPadding, @NonNull NonInterceptEditText title,
      @NonNull View titleMask, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarComments, @NonNull View toolbarDivider,
      @NonNull TextView toolbarTitle) {
    // The fields are assigned one-to-one from the same-named parameters, with no checks or
    // copying. Every argument was already found to be non-null in bind.
    this.rootView = rootView;
    this.addFiles = addFiles;
    this.addSubtasks = addSubtasks;
    this.addTimeBlock = addTimeBlock;
    this.aztecColorPicker = aztecColorPicker;
    this.center = center;
    this.commentsCount = commentsCount;
    this.commentsFragment = commentsFragment;
    this.commentsTabSelection = commentsTabSelection;
    this.descriptionDivider = descriptionDivider;
    this.descriptionHeader = descriptionHeader;
    this.descriptionMask = descriptionMask;
    this.detailsTabSelection = detailsTabSelection;
    this.dragHolder = dragHolder;
    this.eventDescription = eventDescription;
    this.filesArrowIcon = filesArrowIcon;
    this.filesContent = filesContent;
    this.filesCount = filesCount;
    this.filesHeader = filesHeader;
    this.filesIcon = filesIcon;
    this.filesLayout = filesLayout;
    this.filesList = filesList;
    this.filesPadding = filesPadding;
    this.imageBack = imageBack;
    this.imageMenu = imageMenu;
    this.lengthWarning = lengthWarning;
    this.mainItemsDivider = mainItemsDivider;
    this.mediaPicker = mediaPicker;
    this.subtasksArrowIcon = subtasksArrowIcon;
    this.subtasksContent = subtasksContent;
    this.subtasksCount = subtasksCount;
    this.subtasksDivider = subtasksDivider;
    this.subtasksHeader = subtasksHeader;
    this.subtasksIcon = subtasksIcon;
    this.subtasksLayout = subtasksLayout;
    this.subtasksList = subtasksList;
    this.subtasksPadding = subtasksPadding;
    this.taskContent = taskContent;
    this.taskMainItems = taskMainItems;
    this.timeBlockIcon = timeBlockIcon;
    this.timeBlockList = timeBlockList;
    this.timeBlocksArrowIcon = timeBlocksArrowIcon;
    this.timeBlocksContent = timeBlocksContent;
    this.timeBlocksCount = timeBlocksCount;
    this.timeBlocksDivider = timeBlocksDivider;
    this.timeBlocksHeader = timeBlocksHeader;
    this.timeBlocksLayout = timeBlocksLayout;
    this.timeBlocksPadding = timeBlocksPadding;
    this.title = title;
    this.titleMask = titleMask;
    this.toolbar = toolbar;
    this.toolbarComments = toolbarComments;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can pass
   * it to setContentView or use constraint-specific APIs without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. LayoutInflater then has no parent to build
    // layout params from, so layout_* attributes on the root element of the layout are not applied
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that parent. Passing false
    // keeps the inflater from attaching the root itself, so attaching happens only in the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    // Attaching happens before bind, so a missing view still throws after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, whichever inflate overload was used. This keeps the checks
    // and the error path in one place.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried after a break.
    // The error path after the block reads it to name the view that was missing.
    int id;
    // Any break in this block skips the return and falls through to the throw after the block.
    // Reaching the return means every lookup found a view.
    missingId: {
      // Each step stores the id first and then looks it up. This order is what makes id name the
      // failed view. For example, if only eventDescription is absent, the first thirteen lookups
      // succeed, id holds R.id.eventDescription at the break, and the lookups after it are never
      // tried.
      id = R.id.addFiles;
      // The assignment target picks the type the found view is returned as. If the view under this
      // id is not a TextView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      TextView addFiles = ViewBindings.findChildViewById(rootView, id);
      if (addFiles == null) {
        break missingId;
      }

      id = R.id.addSubtasks;
      TextView addSubtasks = ViewBindings.findChildViewById(rootView, id);
      if (addSubtasks == null) {
        break missingId;
      }

      id = R.id.addTimeBlock;
      TextView addTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (addTimeBlock == null) {
        break missingId;
      }

      // This is the only lookup whose resource id uses underscores. Its local variable and field
      // use the camel-case name aztecColorPicker.
      id = R.id.aztec_color_picker;
      AztecColorPicker aztecColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (aztecColorPicker == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.commentsFragment;
      // The lookup finds only the container view. A FragmentContainerView that is present but
      // empty still passes this check.
      FragmentContainerView commentsFragment = ViewBindings.findChildViewById(rootView, id);
      if (commentsFragment == null) {
        break missingId;
      }

      id = R.id.commentsTabSelection;
      View commentsTabSelection = ViewBindings.findChildViewById(rootView, id);
      if (commentsTabSelection == null) {
        break missingId;
      }

      id = R.id.descriptionDivider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.descriptionHeader;
      TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.descriptionMask;
      View descriptionMask = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMask == null) {
        break missingId;
      }

      id = R.id.detailsTabSelection;
      View detailsTabSelection = ViewBindings.findChildViewById(rootView, id);
      if (detailsTabSelection == null) {
        break missingId;
      }

      id = R.id.dragHolder;
      FrameLayout dragHolder = ViewBindings.findChildViewById(rootView, id);
      if (dragHolder == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      NonInterceptHtmlEditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.filesArrowIcon;
      ImageView filesArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (filesArrowIcon == null) {
        break missingId;
      }

      id = R.id.filesContent;
      LinearLayout filesContent = ViewBindings.findChildViewById(rootView, id);
      if (filesContent == null) {
        break missingId;
      }

      id = R.id.filesCount;
      TextView filesCount = ViewBindings.findChildViewById(rootView, id);
      if (filesCount == null) {
        break missingId;
      }

      id = R.id.filesHeader;
      TextView filesHeader = ViewBindings.findChildViewById(rootView, id);
      if (filesHeader == null) {
        break missingId;
      }

      id = R.id.filesIcon;
      ImageView filesIcon = ViewBindings.findChildViewById(rootView, id);
      if (filesIcon == null) {
        break missingId;
      }

      id = R.id.filesLayout;
      ConstraintLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.filesList;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.filesPadding;
      View filesPadding = ViewBindings.findChildViewById(rootView, id);
      if (filesPadding == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.lengthWarning;
      TextView lengthWarning = ViewBindings.findChildViewById(rootView, id);
      if (lengthWarning == null) {
        break missingId;
      }

      id = R.id.mainItemsDivider;
      View mainItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainItemsDivider == null) {
        break missingId;
      }

      id = R.id.mediaPicker;
      FrameLayout mediaPicker = ViewBindings.findChildViewById(rootView, id);
      if (mediaPicker == null) {
        break missingId;
      }

      id = R.id.subtasksArrowIcon;
      ImageView subtasksArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtasksArrowIcon == null) {
        break missingId;
      }

      id = R.id.subtasksContent;
      ConstraintLayout subtasksContent = ViewBindings.findChildViewById(rootView, id);
      if (subtasksContent == null) {
        break missingId;
      }

      id = R.id.subtasksCount;
      TextView subtasksCount = ViewBindings.findChildViewById(rootView, id);
      if (subtasksCount == null) {
        break missingId;
      }

      id = R.id.subtasksDivider;
      View subtasksDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtasksDivider == null) {
        break missingId;
      }

      id = R.id.subtasksHeader;
      TextView subtasksHeader = ViewBindings.findChildViewById(rootView, id);
      if (subtasksHeader == null) {
        break missingId;
      }

      id = R.id.subtasksIcon;
      ImageView subtasksIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtasksIcon == null) {
        break missingId;
      }

      id = R.id.subtasksLayout;
      ConstraintLayout subtasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtasksLayout == null) {
        break missingId;
      }

      id = R.id.subtasksList;
      // The lookup returns a DragListViewNested, so the view declared under subtasksList in the
      // layout must be that class or a subclass of it.
      DragListViewNested subtasksList = ViewBindings.findChildViewById(rootView, id);
      if (subtasksList == null) {
        break missingId;
      }

      id = R.id.subtasksPadding;
      View subtasksPadding = ViewBindings.findChildViewById(rootView, id);
      if (subtasksPadding == null) {
        break missingId;
      }

      id = R.id.taskContent;
      LinearLayout taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.taskMainItems;
      LinearLayout taskMainItems = ViewBindings.findChildViewById(rootView, id);
      if (taskMainItems == null) {
        break missingId;
      }

      id = R.id.timeBlockIcon;
      ImageView timeBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeBlockIcon == null) {
        break missingId;
      }

      id = R.id.timeBlockList;
      LinearLayout timeBlockList = ViewBindings.findChildViewById(rootView, id);
      if (timeBlockList == null) {
        break missingId;
      }

      id = R.id.timeBlocksArrowIcon;
      ImageView timeBlocksArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksArrowIcon == null) {
        break missingId;
      }

      id = R.id.timeBlocksContent;
      LinearLayout timeBlocksContent = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksContent == null) {
        break missingId;
      }

      id = R.id.timeBlocksCount;
      TextView timeBlocksCount = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksCount == null) {
        break missingId;
      }

      id = R.id.timeBlocksDivider;
      View timeBlocksDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksDivider == null) {
        break missingId;
      }

      id = R.id.timeBlocksHeader;
      TextView timeBlocksHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksHeader == null) {
        break missingId;
      }

      id = R.id.timeBlocksLayout;
      ConstraintLayout timeBlocksLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksLayout == null) {
        break missingId;
      }

      id = R.id.timeBlocksPadding;
      View timeBlocksPadding = ViewBindings.findChildViewById(rootView, id);
      if (timeBlocksPadding == null) {
        break missingId;
      }

      // The local variable title holds the bound NonInterceptEditText and is passed on to the
      // constructor as the title argument.
      id = R.id.title;
      NonInterceptEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleMask;
      View titleMask = ViewBindings.findChildViewById(rootView, id);
      if (titleMask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarComments;
      TextView toolbarComments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComments == null) {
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

      // bind accepts any View, but this cast throws ClassCastException if the root is not a
      // ConstraintLayout. The cast runs only after all fifty-three lookups have succeeded. The
      // argument order must match the constructor's parameter list exactly.
      return new ActivityTaskDetailsBinding((ConstraintLayout) rootView, addFiles, addSubtasks,
          addTimeBlock, aztecColorPicker, center, commentsCount, commentsFragment,
          commentsTabSelection, descriptionDivider, descriptionHeader, descriptionMask,
          detailsTabSelection, dragHolder, eventDescription, filesArrowIcon, filesContent,
          filesCount, filesHeader, filesIcon, filesLayout, filesList, filesPadding, imageBack,
          imageMenu, lengthWarning, mainItemsDivider, mediaPicker, subtasksArrowIcon,
          subtasksContent, subtasksCount, subtasksDivider, subtasksHeader, subtasksIcon,
          subtasksLayout, subtasksList, subtasksPadding, taskContent, taskMainItems, timeBlockIcon,
          timeBlockList, timeBlocksArrowIcon, timeBlocksContent, timeBlocksCount, timeBlocksDivider,
          timeBlocksHeader, timeBlocksLayout, timeBlocksPadding, title, titleMask, toolbar,
          toolbarComments, toolbarDivider, toolbarTitle);
    }
    // getResourceName returns the full package:type/entry form. If addFiles is absent, the message
    // reads "Missing required view with ID: com.obvolin.obvolin:id/addFiles".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several views are absent, fixing one and running
    // again can surface the next one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
