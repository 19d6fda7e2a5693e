/*
 * Binds the item_chat_message_with_avatar layout, whose root is a ConstraintLayout, to nine public
 * final child views. These are the seven views of the plain chat-message binding plus an avatar
 * ImageView and a name TextView. Both inflate methods inflate the layout and pass the root to
 * bind. bind resolves all nine children by id in a fixed order before calling the private
 * constructor. The first missing id aborts the lookup and becomes a NullPointerException naming
 * that resource, so no binding exists with a null field.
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

public final class ItemChatMessageWithAvatarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the view passed to bind, cast rather
   * than searched for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout messageBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout replyBox;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView replyName;

  /**
   * Private, so instances come only from bind, which calls it after all nine lookups returned
   * non-null.
   */
  private ItemChatMessageWithAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView date, @NonNull RecyclerView filesList,
      @NonNull TextView message, @NonNull ConstraintLayout messageBox, @NonNull TextView name,
      @NonNull ConstraintLayout replyBox, @NonNull TextView replyMessage,
      @NonNull TextView replyName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.filesList = filesList;
    this.message = message;
    this.messageBox = messageBox;
    this.name = name;
    this.replyBox = replyBox;
    this.replyMessage = replyMessage;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static ItemChatMessageWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach, and parent only contributes layout params. With
   * attachToParent true, the root is added by addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemChatMessageWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_with_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so a break leaves id holding the first id not found.
   * Example: if avatar, date, filesList and message resolve but messageBox does not, id ends as
   * R.id.messageBox. The exception names messageBox, and the lookups for name, replyBox,
   * replyMessage and replyName are skipped.
   */
  @NonNull
  public static ItemChatMessageWithAvatarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.replyBox;
      ConstraintLayout replyBox = ViewBindings.findChildViewById(rootView, id);
      if (replyBox == null) {
        break missingId;
      }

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

      // Reached only after all nine children were found. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemChatMessageWithAvatarBinding((ConstraintLayout) rootView, avatar, date,
          filesList, message, messageBox, name, replyBox, replyMessage, replyName);
    }
    // getResourceName gives the id's full package:type/entry name, so the error shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
