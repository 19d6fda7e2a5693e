/*
 * Typed view references for the activity_attachment_video layout: a toolbar with a title and back,
 * share and delete icons, and a media3 PlayerView for playback. inflate builds the layout and
 * passes its root to bind, or bind can be called on a view that is already inflated. bind casts
 * the root as the container, then looks up each other view by ID. If any view is missing it throws
 * a NullPointerException naming the first missing ID, so every field of a built instance is set.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityAttachmentVideoBinding implements ViewBinding {
    /**
     * Same object as container; getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imageShare;

    /**
     * Bound from the layout ID media_view, whose name differs from this field's.
     */
    @NonNull
    public final PlayerView mediaView;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so construction goes only through bind and its null checks.
     */
    private ActivityAttachmentVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView imageBack,
            @NonNull ImageView imageDelete, @NonNull ImageView imageShare,
            @NonNull PlayerView mediaView, @NonNull ConstraintLayout toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.imageBack = imageBack;
        this.imageDelete = imageDelete;
        this.imageShare = imageShare;
        this.mediaView = mediaView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns this layout's root for bind;
        // attachToParent set to true needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.activity_attachment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttachmentVideoBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the message after the block can name the view that
        // was absent.
        int id;
        missingId: {
            // Done before any lookup because it needs no ID; a root that is not a ConstraintLayout
            // throws a ClassCastException. No break can happen before id is first assigned below,
            // so the error path always has an ID to report.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageDelete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.imageShare;
            ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
            if (imageShare == null) {
                break missingId;
            }

            // The player view is required like the icons; a layout without media_view ends in the
            // exception below.
            id = R.id.media_view;
            PlayerView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Only reached after all six lookups have found a view.
            return new ActivityAttachmentVideoBinding((ConstraintLayout) rootView, container,
                    imageBack, imageDelete, imageShare, mediaView, toolbar, toolbarTitle);
        }
        // Converts the numeric ID into its package:type/name resource name, so the exception reads
        // as a layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
