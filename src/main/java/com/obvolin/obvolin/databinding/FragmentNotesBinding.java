/*
 * Binds the fragment_notes layout to typed fields covering a header, a main area and an archived
 * area, each holding its own list and labels. inflate loads the layout and hands the root to bind,
 * which checks eleven required views in a fixed order before calling the private constructor.
 * Because every lookup must succeed, a binding object never exists with an absent view; a layout
 * change that drops or renames an ID fails on the first bind with a NullPointerException, not
 * later when a field is used. The same root object is returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class FragmentNotesBinding implements ViewBinding {
  /**
   * Holds the view bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout archivedContent;

  @NonNull
  public final RecyclerView archivedNotes;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Typed as plain View, so bind accepts any view class at this ID and callers get only the base
   * View methods.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView notes;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final TextView title;

  private FragmentNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout archivedContent, @NonNull RecyclerView archivedNotes,
      @NonNull ImageView expandIcon, @NonNull View headerDivider,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout mainContent,
      @NonNull RecyclerView notes, @NonNull ImageView placeholderImage,
      @NonNull TextView placeholderText, @NonNull TextView taskCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.archivedContent = archivedContent;
    this.archivedNotes = archivedNotes;
    this.expandIcon = expandIcon;
    this.headerDivider = headerDivider;
    this.headerLayout = headerLayout;
    this.mainContent = mainContent;
    this.notes = notes;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.taskCount = taskCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from it; the
    // manual addView then attaches only when asked. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the labeled block can name the
    // failing view.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, so views nested
      // inside headerLayout, mainContent or archivedContent are found by the same call.
      id = R.id.archivedContent;
      ConstraintLayout archivedContent = ViewBindings.findChildViewById(rootView, id);
      if (archivedContent == null) {
        break missingId;
      }

      id = R.id.archivedNotes;
      RecyclerView archivedNotes = ViewBindings.findChildViewById(rootView, id);
      if (archivedNotes == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.notes;
      RecyclerView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.taskCount;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root must be a
      // ConstraintLayout or the cast throws a ClassCastException.
      return new FragmentNotesBinding((ConstraintLayout) rootView, archivedContent, archivedNotes,
          expandIcon, headerDivider, headerLayout, mainContent, notes, placeholderImage,
          placeholderText, taskCount, title);
    }
    // Runs only after a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name, for
    // example com.obvolin.obvolin:id/notes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
