/*
 * Binds the column_drag_layout layout: a LinearLayout root with a ScrollView, a LinearLayout list
 * and two included header views. Each included view is wrapped in its own ColumnHeaderBinding, so
 * the header and footer text are reached through dragHeader.text and dragFooter.text. inflate
 * creates the tree, and bind fetches the children by id, throwing with the resource name of the
 * first one absent.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ColumnDragLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a plain view; its root is the view found under
   * drag_footer.
   */
  @NonNull
  public final ColumnHeaderBinding dragFooter;

  @NonNull
  public final ColumnHeaderBinding dragHeader;

  @NonNull
  public final LinearLayout dragList;

  @NonNull
  public final ScrollView dragScrollView;

  private ColumnDragLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ColumnHeaderBinding dragFooter, @NonNull ColumnHeaderBinding dragHeader,
      @NonNull LinearLayout dragList, @NonNull ScrollView dragScrollView) {
    this.rootView = rootView;
    this.dragFooter = dragFooter;
    this.dragHeader = dragHeader;
    this.dragList = dragList;
    this.dragScrollView = dragScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnDragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnDragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root. attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.column_drag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnDragLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.drag_footer;
      View dragFooter = ViewBindings.findChildViewById(rootView, id);
      if (dragFooter == null) {
        break missingId;
      }
      // ColumnHeaderBinding.bind casts the found view to TextView. A footer of another type
      // therefore throws ClassCastException here, before the header is even looked up.
      ColumnHeaderBinding binding_dragFooter = ColumnHeaderBinding.bind(dragFooter);

      id = R.id.drag_header;
      View dragHeader = ViewBindings.findChildViewById(rootView, id);
      if (dragHeader == null) {
        break missingId;
      }
      ColumnHeaderBinding binding_dragHeader = ColumnHeaderBinding.bind(dragHeader);

      id = R.id.drag_list;
      LinearLayout dragList = ViewBindings.findChildViewById(rootView, id);
      if (dragList == null) {
        break missingId;
      }

      id = R.id.drag_scroll_view;
      ScrollView dragScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollView == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; only the root cast to LinearLayout can
      // still fail.
      return new ColumnDragLayoutBinding((LinearLayout) rootView, binding_dragFooter,
          binding_dragHeader, dragList, dragScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
