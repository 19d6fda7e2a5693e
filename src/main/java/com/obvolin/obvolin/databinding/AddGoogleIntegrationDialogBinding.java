/*
 * Gives typed access to the four required child views of the add_google_integration_dialog layout
 * and to its FrameLayout root. inflate builds the tree and passes the root to bind. bind checks
 * close, createTask, recycler and topShadowView in that order and throws on the first one that is
 * absent, naming its id.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class AddGoogleIntegrationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View topShadowView;

  /**
   * Runs only from bind once all four children were found, so none of the public fields is ever
   * null.
   */
  private AddGoogleIntegrationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull TextView createTask, @NonNull RecyclerView recycler,
      @NonNull View topShadowView) {
    this.rootView = rootView;
    this.close = close;
    this.createTask = createTask;
    this.recycler = recycler;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGoogleIntegrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGoogleIntegrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root. When
    // attachToParent is true, the add happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_google_integration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGoogleIntegrationDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the missing
    // view. If both recycler and topShadowView are missing, recycler is reported because it is
    // checked first.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createTask;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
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

      return new AddGoogleIntegrationDialogBinding((FrameLayout) rootView, close, createTask,
          recycler, topShadowView);
    }
    // Builds the message from the id's full resource name, for example
    // com.obvolin.obvolin:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
