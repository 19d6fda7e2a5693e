/*
 * Binds the views of the activity_create_google_connection layout to typed, non-null fields so
 * callers avoid repeated id lookups. Both inflate overloads inflate the layout and then hand the
 * root to bind, and bind can also be called on a root inflated some other way. bind checks each
 * required child in a fixed order and throws on the first one absent, so a built instance never
 * holds a null field.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCreateGoogleConnectionBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bottomButton;

    @NonNull
    public final ImageView chevronImage;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText fullName;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final View toolbarDivider;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final FrameLayout userSpaceLayout;

    @NonNull
    public final TextView userSpaceText;

    @NonNull
    public final TextView usernameError;

    /**
     * Private so instances come only from bind, which has already found every view; the
     * constructor stores the references without checking them.
     */
    private ActivityCreateGoogleConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bottomButton,
            @NonNull ImageView chevronImage, @NonNull LinearLayout content, @NonNull EditText fullName,
            @NonNull ImageView imageBack, @NonNull ConstraintLayout toolbar, @NonNull View toolbarDivider,
            @NonNull TextView toolbarTitle, @NonNull FrameLayout userSpaceLayout, @NonNull TextView userSpaceText,
            @NonNull TextView usernameError) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.chevronImage = chevronImage;
        this.content = content;
        this.fullName = fullName;
        this.imageBack = imageBack;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        this.toolbarTitle = toolbarTitle;
        this.userSpaceLayout = userSpaceLayout;
        this.userSpaceText = userSpaceText;
        this.usernameError = usernameError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGoogleConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is attached nowhere;
        // the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGoogleConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so inflate returns the
        // layout's own root rather than the parent, while parent still supplies layout params; the
        // add happens by hand below.
        View root = inflater.inflate(R.layout.activity_create_google_connection, parent, false);
        // When attachToParent is true, parent has to be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGoogleConnectionBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this labeled block with id still set to the id just
        // searched, so the code after the block can name it; reaching the return means all eleven
        // lookups succeeded.
        missingId: {
            // id is set before each lookup, and lookups run in this order, so if both chevronImage
            // and toolbar were absent the error names chevronImage, the first one reached.
            id = R.id.bottomButton;
            // The result type comes from the variable, so a view with this id but another class
            // throws ClassCastException instead of the missing-view error.
            MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.chevronImage;
            ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
            if (chevronImage == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.fullName;
            EditText fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarDivider;
            View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDivider == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.userSpaceLayout;
            FrameLayout userSpaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (userSpaceLayout == null) {
                break missingId;
            }

            id = R.id.userSpaceText;
            TextView userSpaceText = ViewBindings.findChildViewById(rootView, id);
            if (userSpaceText == null) {
                break missingId;
            }

            id = R.id.username_error;
            TextView usernameError = ViewBindings.findChildViewById(rootView, id);
            if (usernameError == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a layout whose root is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityCreateGoogleConnectionBinding((ConstraintLayout) rootView, bottomButton, chevronImage,
                    content, fullName, imageBack, toolbar, toolbarDivider, toolbarTitle, userSpaceLayout, userSpaceText,
                    usernameError);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
