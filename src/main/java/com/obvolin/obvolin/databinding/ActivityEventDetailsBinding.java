/*
 * Holds typed references to the views of the activity_event_details layout that bind looks up, so
 * callers reach them without their own findViewById calls. There are two ways to get an instance:
 * call inflate, which inflates that layout and passes its root to bind, or call bind directly on a
 * view already inflated from it. bind looks up the views in a fixed order and builds the binding
 * only if every lookup succeeds. The first id it cannot find aborts the whole binding with a
 * NullPointerException naming that id. The private constructor sets every field once, and each
 * field is final.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.common.views.AztecColorPicker;
import com.obvolin.obvolin.common.views.NonInterceptEditText;
import com.obvolin.obvolin.common.views.NonInterceptHtmlEditText;

import org.wordpress.aztec.toolbar.AztecToolbar;

/**
 * Meets the ViewBinding contract by returning from getRoot the same view that bind received, typed
 * as ConstraintLayout.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; every public field
   * below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFiles;

  @NonNull
  public final TextView addParticipant;

  /**
   * Looked up under the id aztec_color_picker, the one id here whose spelling differs from its
   * field name; every other field is looked up under an id of exactly its own name, so renaming an
   * id in the layout must be matched in bind.
   */
  @NonNull
  public final AztecColorPicker aztecColorPicker;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView commentsCount;

  /**
   * Only the container view is bound; nothing in this class adds a fragment to it.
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
  public final NonInterceptHtmlEditText eventDescription;

  @NonNull
  public final AztecToolbar eventToolbar;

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
  public final LinearLayout participantList;

  @NonNull
  public final ImageView participantsArrowIcon;

  @NonNull
  public final LinearLayout participantsContent;

  @NonNull
  public final TextView participantsCount;

  @NonNull
  public final View participantsDivider;

  @NonNull
  public final TextView participantsHeader;

  @NonNull
  public final ConstraintLayout participantsLayout;

  @NonNull
  public final View participantsPadding;

  @NonNull
  public final LinearLayout taskContent;

  @NonNull
  public final LinearLayout taskMainItems;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores each reference in the field of the same name.
   */
  private ActivityEventDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addFiles,
      @NonNull TextView addParticipant, @NonNull AztecColorPicker aztecColorPicker,
      @NonNull View bottomShadow, @NonNull TextView commentsCount,
      @NonNull FragmentContainerView commentsFragment, @NonNull View commentsTabSelection,
      @NonNull View descriptionDivider, @NonNull TextView descriptionHeader,
      @NonNull View descriptionMask, @NonNull View detailsTabSelection,
      @NonNull NonInterceptHtmlEditText eventDescription, @NonNull AztecToolbar eventToolbar,
      @NonNull ImageView filesArrowIcon, @NonNull LinearLayout filesContent,
      @NonNull TextView filesCount, @NonNull TextView filesHeader, @NonNull ImageView filesIcon,
      @NonNull ConstraintLayout filesLayout, @NonNull RecyclerView filesList,
      @NonNull View filesPadding, @NonNull ImageView imageBack, @NonNull ImageView imageMenu,
      @NonNull TextView lengthWarning, @NonNull View mainItemsDivider,
      @NonNull LinearLayout participantList, @NonNull ImageView participantsArrowIcon,
      @NonNull LinearLayout participantsContent, @NonNull TextView participantsCount,
      @NonNull View participantsDivider, @NonNull TextView participantsHeader,
      @NonNull ConstraintLayout participantsLayout, @NonNull View participantsPadding,
      @NonNull LinearLayout taskContent, @NonNull LinearLayout taskMainItems,
      @NonNull NonInterceptEditText title, @NonNull View titleMask,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarComments,
      @NonNull View toolbarDivider, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addFiles = addFiles;
    this.addParticipant = addParticipant;
    this.aztecColorPicker = aztecColorPicker;
    this.bottomShadow = bottomShadow;
    this.commentsCount = commentsCount;
    this.commentsFragment = commentsFragment;
    this.commentsTabSelection = commentsTabSelection;
    this.descriptionDivider = descriptionDivider;
    this.descriptionHeader = descriptionHeader;
    this.descriptionMask = descriptionMask;
    this.detailsTabSelection = detailsTabSelection;
    this.eventDescription = eventDescription;
    this.eventToolbar = eventToolbar;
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
    this.participantList = participantList;
    this.participantsArrowIcon = participantsArrowIcon;
    this.participantsContent = participantsContent;
    this.participantsCount = participantsCount;
    this.participantsDivider = participantsDivider;
    this.participantsHeader = participantsHeader;
    this.participantsLayout = participantsLayout;
    this.participantsPadding = participantsPadding;
    this.taskContent = taskContent;
    this.taskMainItems = taskMainItems;
    this.title = title;
    this.titleMask = titleMask;
    this.toolbar = toolbar;
    this.toolbarComments = toolbarComments;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater does not build
   * layout params for the root from its attributes, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that parent supplies the root's LayoutParams, but always with
   * attachToRoot false. That way LayoutInflater returns the layout's own root rather than parent,
   * and that root is what bind must receive. When attachToParent is true, the root is attached
   * afterwards by addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from activity_event_details, not only one returned by inflate.
   * rootView must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a failed lookup leaves the block, it still
    // names the view that was not found.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks out of it, skipping the
    // return and falling through to the exception below, so the block ends only by that return or
    // by a break.
    missingId: {
      id = R.id.addFiles;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when none has this id. Its result is cast to the declared type, so a view of another
      // type under this id fails with ClassCastException rather than with null.
      TextView addFiles = ViewBindings.findChildViewById(rootView, id);
      if (addFiles == null) {
        break missingId;
      }

      // Lookups stop at the first missing id, so only that one is reported. For example, if
      // addFiles is found but addParticipant and toolbarTitle are both missing, the message names
      // addParticipant.
      id = R.id.addParticipant;
      TextView addParticipant = ViewBindings.findChildViewById(rootView, id);
      if (addParticipant == null) {
        break missingId;
      }

      id = R.id.aztec_color_picker;
      AztecColorPicker aztecColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (aztecColorPicker == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.commentsFragment;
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

      id = R.id.eventDescription;
      // The layout must declare NonInterceptHtmlEditText or a subclass under this id for the typed
      // lookup to succeed; the same holds for title and NonInterceptEditText.
      NonInterceptHtmlEditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventToolbar;
      AztecToolbar eventToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventToolbar == null) {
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
      // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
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

      id = R.id.participantList;
      LinearLayout participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.participantsArrowIcon;
      ImageView participantsArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (participantsArrowIcon == null) {
        break missingId;
      }

      id = R.id.participantsContent;
      LinearLayout participantsContent = ViewBindings.findChildViewById(rootView, id);
      if (participantsContent == null) {
        break missingId;
      }

      id = R.id.participantsCount;
      TextView participantsCount = ViewBindings.findChildViewById(rootView, id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.participantsDivider;
      View participantsDivider = ViewBindings.findChildViewById(rootView, id);
      if (participantsDivider == null) {
        break missingId;
      }

      id = R.id.participantsHeader;
      TextView participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      id = R.id.participantsLayout;
      ConstraintLayout participantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantsLayout == null) {
        break missingId;
      }

      id = R.id.participantsPadding;
      View participantsPadding = ViewBindings.findChildViewById(rootView, id);
      if (participantsPadding == null) {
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

      id = R.id.title;
      // The field title is this edit text, not the toolbar heading, which is bound separately as
      // toolbarTitle.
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
      // This toolbar is a plain ConstraintLayout and is distinct from eventToolbar, which is an
      // AztecToolbar found under its own id.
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
      // Last lookup: reaching the return below means no lookup broke out of the block.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until this point, so a root that is not a
      // ConstraintLayout passes every lookup and fails only here.
      return new ActivityEventDetailsBinding((ConstraintLayout) rootView, addFiles, addParticipant,
          aztecColorPicker, bottomShadow, commentsCount, commentsFragment, commentsTabSelection,
          descriptionDivider, descriptionHeader, descriptionMask, detailsTabSelection,
          eventDescription, eventToolbar, filesArrowIcon, filesContent, filesCount, filesHeader,
          filesIcon, filesLayout, filesList, filesPadding, imageBack, imageMenu, lengthWarning,
          mainItemsDivider, participantList, participantsArrowIcon, participantsContent,
          participantsCount, participantsDivider, participantsHeader, participantsLayout,
          participantsPadding, taskContent, taskMainItems, title, titleMask, toolbar,
          toolbarComments, toolbarDivider, toolbarTitle);
    }
    // Gives the name as package:type/entry, for example "com.obvolin.obvolin:id/addFiles".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: com.obvolin.obvolin:id/titleMask".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
