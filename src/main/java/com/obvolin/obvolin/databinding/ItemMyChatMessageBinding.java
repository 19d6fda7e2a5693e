/*
 * Binds the item_my_chat_message layout: a message box and a reply box, both ConstraintLayouts
 * inside the root, with message, date, reply name and reply message texts and a files list. The
 * inflate overloads inflate the layout and call bind, which finds all seven children in order and
 * fails on the first missing one.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ItemMyChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final TextView message;

  /**
   * Nested ConstraintLayout; the lookup searches the whole subtree, so views inside it are still
   * found from the root.
   */
  @NonNull
  public final ConstraintLayout messageBox;

  @NonNull
  public final ConstraintLayout replyBox;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView replyName;

  private ItemMyChatMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull RecyclerView filesList, @NonNull TextView message,
      @NonNull ConstraintLayout messageBox, @NonNull ConstraintLayout replyBox,
      @NonNull TextView replyMessage, @NonNull TextView replyName) {
    this.rootView = rootView;
    this.date = date;
    this.filesList = filesList;
    this.message = message;
    this.messageBox = messageBox;
    this.replyBox = replyBox;
    this.replyMessage = replyMessage;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search so the error path can name the view that was not
      // found.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.filesList;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageBox;
      ConstraintLayout messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.replyBox;
      ConstraintLayout replyBox = ViewBindings.findChildViewById(rootView, id);
      if (replyBox == null) {
        break missingId;
      }

      // For example, if replyMessage is absent the block is left here, replyName is never searched
      // and the message ends with id/replyMessage.
      id = R.id.replyMessage;
      TextView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      // message, date, replyMessage and replyName are all TextViews, so the argument order must
      // match the constructor to keep each field on its own view.
      return new ItemMyChatMessageBinding((ConstraintLayout) rootView, date, filesList, message,
          messageBox, replyBox, replyMessage, replyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
