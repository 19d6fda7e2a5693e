/*
 * Binds the item_assignee_checkbox layout's avatar, checkbox and name to typed fields on a
 * LinearLayout root. inflate loads the layout and hands the root to bind. bind looks the three
 * views up in order and builds the object only if all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemAssigneeCheckboxBinding implements ViewBinding {
  /**
   * Root of the row; a LinearLayout here, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as CheckBox, so the view at this ID must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView name;

  private ItemAssigneeCheckboxBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull CheckBox checkbox, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssigneeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssigneeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params during inflation only; addView attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assignee_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssigneeCheckboxBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress; after a break it names the first view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new ItemAssigneeCheckboxBinding((LinearLayout) rootView, avatar, checkbox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
