/*
 * Typed view references for the activity_avatar_upload layout: an avatar image with a remove icon,
 * a title, a success message, and buttons to take a photo, choose from the gallery and move on.
 * inflate creates the layout and hands its root to bind, or bind can wrap a view that is already
 * inflated. bind looks up each child by ID, treats the root itself as the container, and throws a
 * NullPointerException naming the first ID it cannot find. A binding therefore exists only when
 * all eight views are present.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityAvatarUploadBinding implements ViewBinding {
    /**
     * Same object as container, since bind passes the root view for both; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * Not looked up: bind casts the root view to ConstraintLayout and stores it here.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final ImageView removeAvatar;

    @NonNull
    public final AppCompatButton selectFromGallery;

    @NonNull
    public final TextView successMessage;

    @NonNull
    public final AppCompatButton takePhoto;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind once its null checks have passed.
     */
    private ActivityAvatarUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull ConstraintLayout container,
            @NonNull AppCompatButton nextButton, @NonNull ImageView removeAvatar,
            @NonNull AppCompatButton selectFromGallery, @NonNull TextView successMessage,
            @NonNull AppCompatButton takePhoto, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.container = container;
        this.nextButton = nextButton;
        this.removeAvatar = removeAvatar;
        this.selectFromGallery = selectFromGallery;
        this.successMessage = successMessage;
        this.takePhoto = takePhoto;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAvatarUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root that bind
        // expects; when attachToParent is true the caller must supply a parent for addView.
        View root = inflater.inflate(R.layout.activity_avatar_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvatarUploadBinding bind(@NonNull View rootView) {
        // Tracks which ID is being resolved, so the failure message after the block can name it.
        int id;
        // Labelled block: a break leaves the successful return behind and goes to the error path.
        missingId: {
            id = R.id.avatar;
            // avatar is looked up before the container cast, so a missing avatar is reported even
            // when the root is a ConstraintLayout.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // Casting the root needs no null check; a root of another type throws a
            // ClassCastException instead of the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.nextButton;
            // The three buttons must be AppCompatButton views in the layout, or the assignment
            // fails with a ClassCastException.
            AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.removeAvatar;
            ImageView removeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (removeAvatar == null) {
                break missingId;
            }

            id = R.id.selectFromGallery;
            AppCompatButton selectFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (selectFromGallery == null) {
                break missingId;
            }

            id = R.id.successMessage;
            TextView successMessage = ViewBindings.findChildViewById(rootView, id);
            if (successMessage == null) {
                break missingId;
            }

            id = R.id.takePhoto;
            AppCompatButton takePhoto = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven child lookups returned a view.
            return new ActivityAvatarUploadBinding((ConstraintLayout) rootView, avatar, container,
                    nextButton, removeAvatar, selectFromGallery, successMessage, takePhoto, title);
        }
        // The numeric ID is mapped back to its resource name, such as one ending in id/takePhoto,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
