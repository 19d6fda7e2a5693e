/*
 * Binds the calendar_item layout, a LinearLayout root holding a TextView, a GridView and a divider
 * View, to typed fields. inflate builds the tree and passes its root to bind. bind fetches the
 * three children by id in a fixed order and throws an exception naming the first one absent.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridViewMonth;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final View topDivider;

  private CalendarItemBinding(@NonNull LinearLayout rootView, @NonNull GridView gridViewMonth,
      @NonNull TextView textViewMonth, @NonNull View topDivider) {
    this.rootView = rootView;
    this.gridViewMonth = gridViewMonth;
    this.textViewMonth = textViewMonth;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives parent-based layout params while still returning the
    // inflated root for bind. addView then attaches it only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.grid_view_month;
      GridView gridViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (gridViewMonth == null) {
        break missingId;
      }

      id = R.id.text_view_month;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. A root of another type throws
      // ClassCastException here, after every child has been found.
      return new CalendarItemBinding((LinearLayout) rootView, gridViewMonth, textViewMonth,
          topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
