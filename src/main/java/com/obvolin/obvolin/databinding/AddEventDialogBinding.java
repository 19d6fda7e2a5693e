/*
 * Wraps the add_event_dialog layout so callers get typed references to its views instead of
 * looking each one up themselves. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds every required child by id, stops at the first one it cannot find and
 * throws, and otherwise passes all of them to the private constructor, which stores them in final
 * public fields. The root must be a FrameLayout, because bind casts it, and getRoot returns that
 * same root.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final, so a binding keeps pointing at the views found when it was made and is not refreshed if
 * the hierarchy changes later.
 */
public final class AddEventDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final ImageView close;

  /**
   * Ten ImageView references with ids color1 through color10, declared in plain name order, which
   * puts color10 right after color1. The constructor parameters and the lookups in bind follow the
   * same order.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color10;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final ImageView color8;

  @NonNull
  public final ImageView color9;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final ImageView colorImageOutline;

  @NonNull
  public final View colorPickerOverlay;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final View dim;

  @NonNull
  public final TextView eventDate;

  /**
   * eventDescription, eventLocation and eventName are the only EditText views in this binding, and
   * each has a matching divider View bound by its own id.
   */
  @NonNull
  public final EditText eventDescription;

  @NonNull
  public final View eventDescriptionDivider;

  @NonNull
  public final EditText eventLocation;

  @NonNull
  public final View eventLocationDivider;

  @NonNull
  public final EditText eventName;

  @NonNull
  public final View eventNameDivider;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView makeOwner;

  @NonNull
  public final View participantMenuDivider;

  /**
   * participantMenuPanel and pickerPanel are both MaterialCardView from the Material Components
   * library rather than platform widgets.
   */
  @NonNull
  public final MaterialCardView participantMenuPanel;

  /**
   * participants is the only RecyclerView here. The binding just holds the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final TextView participantsHeader;

  @NonNull
  public final MaterialCardView pickerPanel;

  @NonNull
  public final TextView remind;

  @NonNull
  public final TextView removeParticipant;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final TextView taskNameSymbolLimitMessage;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final ImageView workspaceImage;

  @NonNull
  public final TextView workspaceTitle;

  /**
   * Stores each argument unchanged in the field of the same name. It runs only from bind after
   * every argument has been checked against null, which is what backs the NonNull marks on the
   * fields.
   */
  private AddEventDialogBinding(@NonNull FrameLayout rootView, @NonNull View bottomBar,
      @NonNull View bottomBarDivider, @NonNull ImageView close, @NonNull ImageView color1,
      @NonNull ImageView color10, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull ImageView color4, @NonNull ImageView color5, @NonNull ImageView color6,
      @NonNull ImageView color7, @NonNull ImageView color8, @NonNull ImageView color9,
      @NonNull ImageView colorImage, @NonNull ImageView colorImageOutline,
      @NonNull View colorPickerOverlay, @NonNull TextView createTask, @NonNull View dim,
      @NonNull TextView eventDate, @NonNull EditText eventDescription,
      @NonNull View eventDescriptionDivider, @NonNull EditText eventLocation,
      @NonNull View eventLocationDivider, @NonNull EditText eventName,
      @NonNull View eventNameDivider, @NonNull TextView eventTime, @NonNull TextView makeOwner,
      @NonNull View participantMenuDivider, @NonNull MaterialCardView participantMenuPanel,
      @NonNull RecyclerView participants, @NonNull TextView participantsHeader,
      @NonNull MaterialCardView pickerPanel, @NonNull TextView remind,
      @NonNull TextView removeParticipant, @NonNull ImageView send,
      @NonNull ProgressBar sendProgress, @NonNull TextView taskNameSymbolLimitMessage,
      @NonNull View topShadowView, @NonNull ImageView workspaceImage,
      @NonNull TextView workspaceTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarDivider = bottomBarDivider;
    this.close = close;
    this.color1 = color1;
    this.color10 = color10;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.colorImage = colorImage;
    this.colorImageOutline = colorImageOutline;
    this.colorPickerOverlay = colorPickerOverlay;
    this.createTask = createTask;
    this.dim = dim;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventDescriptionDivider = eventDescriptionDivider;
    this.eventLocation = eventLocation;
    this.eventLocationDivider = eventLocationDivider;
    this.eventName = eventName;
    this.eventNameDivider = eventNameDivider;
    this.eventTime = eventTime;
    this.makeOwner = makeOwner;
    this.participantMenuDivider = participantMenuDivider;
    this.participantMenuPanel = participantMenuPanel;
    this.participants = participants;
    this.participantsHeader = participantsHeader;
    this.pickerPanel = pickerPanel;
    this.remind = remind;
    this.removeParticipant = removeParticipant;
    this.send = send;
    this.sendProgress = sendProgress;
    this.taskNameSymbolLimitMessage = taskNameSymbolLimitMessage;
    this.topShadowView = topShadowView;
    this.workspaceImage = workspaceImage;
    this.workspaceTitle = workspaceTitle;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, which is the view a caller attaches or
   * displays; the ViewBinding interface requires this method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout params are not
   * resolved against any container, and the root stays detached until the caller adds getRoot
   * somewhere.
   */
  @NonNull
  public static AddEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to true, LayoutInflater would return the parent instead of the
    // layout's own root. So false is always passed and the add is done by hand below, which leaves
    // root as the FrameLayout that bind expects. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.add_event_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated add_event_dialog tree. Each lookup's type is inferred from the
   * variable it is assigned to, so a view of a non-matching class, such as a plain TextView under
   * R.id.send, fails with ClassCastException at that assignment instead of yielding null.
   */
  @NonNull
  public static AddEventDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged when that lookup fails, so after a break it
    // holds exactly the id that was missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. The
    // return inside the block is reached only when all forty views were found.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      // color10 is checked before color2 because the lookups follow field order. If both were
      // missing, the exception would name color10, since the first failure ends the search.
      id = R.id.color10;
      ImageView color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      ImageView color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color9;
      ImageView color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.colorImageOutline;
      ImageView colorImageOutline = ViewBindings.findChildViewById(rootView, id);
      if (colorImageOutline == null) {
        break missingId;
      }

      id = R.id.colorPickerOverlay;
      View colorPickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerOverlay == null) {
        break missingId;
      }

      id = R.id.createTask;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      EditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventDescriptionDivider;
      View eventDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      EditText eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventLocationDivider;
      View eventLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationDivider == null) {
        break missingId;
      }

      id = R.id.eventName;
      EditText eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventNameDivider;
      View eventNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventNameDivider == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.makeOwner;
      TextView makeOwner = ViewBindings.findChildViewById(rootView, id);
      if (makeOwner == null) {
        break missingId;
      }

      id = R.id.participantMenuDivider;
      View participantMenuDivider = ViewBindings.findChildViewById(rootView, id);
      if (participantMenuDivider == null) {
        break missingId;
      }

      id = R.id.participantMenuPanel;
      MaterialCardView participantMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (participantMenuPanel == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.participantsHeader;
      TextView participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      id = R.id.pickerPanel;
      MaterialCardView pickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (pickerPanel == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.removeParticipant;
      TextView removeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (removeParticipant == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.taskNameSymbolLimitMessage;
      TextView taskNameSymbolLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (taskNameSymbolLimitMessage == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.workspaceImage;
      ImageView workspaceImage = ViewBindings.findChildViewById(rootView, id);
      if (workspaceImage == null) {
        break missingId;
      }

      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if rootView is some other kind of view,
      // even after every child was found.
      return new AddEventDialogBinding((FrameLayout) rootView, bottomBar, bottomBarDivider, close,
          color1, color10, color2, color3, color4, color5, color6, color7, color8, color9,
          colorImage, colorImageOutline, colorPickerOverlay, createTask, dim, eventDate,
          eventDescription, eventDescriptionDivider, eventLocation, eventLocationDivider, eventName,
          eventNameDivider, eventTime, makeOwner, participantMenuDivider, participantMenuPanel,
          participants, participantsHeader, pickerPanel, remind, removeParticipant, send,
          sendProgress, taskNameSymbolLimitMessage, topShadowView, workspaceImage, workspaceTitle);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, so the message reads, for example, "Missing required view with ID:
    // com.obvolin.obvolin:id/bottomBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a binding with null fields, so no caller
    // receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
