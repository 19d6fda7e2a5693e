/*
 * Inflates task_details_chooser_item and binds its title, valueIcon and valueText children to
 * final fields beside the ConstraintLayout root. inflate always delegates to bind, and bind either
 * returns a complete binding or throws, so no field is ever left null.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class TaskDetailsChooserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View valueIcon;

  @NonNull
  public final TextView valueText;

  private TaskDetailsChooserItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView title, @NonNull final View valueIcon,
      @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.title = title;
    this.valueIcon = valueIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsChooserItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, so only the detached view tree is created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsChooserItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_details_chooser_item, parent, false);
    if (attachToParent) {
      // addView happens after inflation, so the root already carries LayoutParams generated from
      // this parent; a null parent on this path throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsChooserItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      // valueIcon is typed as a plain View here, unlike the ImageView held under the same name in
      // the other item bindings, so only View methods are reachable through this field.
      View valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new TaskDetailsChooserItemBinding((ConstraintLayout) rootView, title, valueIcon,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
