/*
 * Gives typed access to the views of the add_google_calendar_dialog layout, whose root is a
 * FrameLayout. inflate builds the tree, attaches it to a parent only when asked, and passes the
 * root to bind. bind finds the eight required children in declaration order, then either returns a
 * binding holding all of them or throws, naming the first id it could not find.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class AddGoogleCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final ImageView close;

  /**
   * createTask is bound as a LinearLayout here, while the event and Google integration dialog
   * bindings give the same id name a TextView; each binding takes the type from its own layout.
   */
  @NonNull
  public final LinearLayout createTask;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recycler and progressBar are held as plain references, and nothing here sets an adapter, a
   * visibility or a progress value.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View topShadowView;

  private AddGoogleCalendarDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull ImageView close, @NonNull LinearLayout createTask,
      @NonNull TextView email, @NonNull TextView emptyText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull View topShadowView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.close = close;
    this.createTask = createTask;
    this.email = email;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGoogleCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGoogleCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent.
    // Attaching is then done on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.add_google_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGoogleCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view. For example, if bottomButton, close and createTask exist but email
    // does not, email is reported.
    missingId: {
      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createTask;
      LinearLayout createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // Reached only if all eight views were found; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new AddGoogleCalendarDialogBinding((FrameLayout) rootView, bottomButton, close,
          createTask, email, emptyText, progressBar, recycler, topShadowView);
    }
    // The full resource name, such as com.obvolin.obvolin:id/recycler, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
