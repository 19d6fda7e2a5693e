/*
 * Typed view references for the activity_attachment_file layout: the toolbar with its title and
 * back, share and delete icons, a zoomable image with a progress bar, and a bottom bar with file
 * format, name, creator, creation time and a download button. Callers either inflate the layout,
 * which then calls bind, or call bind on a view that is already inflated. bind looks up each
 * required child by resource ID in a fixed order. On the first missing child it throws a
 * NullPointerException naming that ID. Otherwise it passes every view to the private constructor,
 * so each field of a built instance is non-null.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.common.views.ZoomableImageView;
import com.google.android.material.button.MaterialButton;

public final class ActivityAttachmentFileBinding implements ViewBinding {
    /**
     * The same object as container, since bind hands the root view in for both; getRoot returns
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * Not found by a lookup: bind casts the root view itself, so this aliases rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView createdAt;

    @NonNull
    public final TextView creator;

    @NonNull
    public final MaterialButton downloadFileButton;

    @NonNull
    public final ImageView fileFormat;

    @NonNull
    public final LinearLayout fileInfoLayout;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imageShare;

    /**
     * Must be a ZoomableImageView in the layout; a view of another class under the imageView ID
     * fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ZoomableImageView imageView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     */
    private ActivityAttachmentFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout container,
            @NonNull TextView createdAt, @NonNull TextView creator,
            @NonNull MaterialButton downloadFileButton, @NonNull ImageView fileFormat,
            @NonNull LinearLayout fileInfoLayout, @NonNull ImageView imageBack,
            @NonNull ImageView imageDelete, @NonNull ImageView imageShare,
            @NonNull ZoomableImageView imageView, @NonNull ProgressBar loading,
            @NonNull TextView name, @NonNull ConstraintLayout toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.container = container;
        this.createdAt = createdAt;
        this.creator = creator;
        this.downloadFileButton = downloadFileButton;
        this.fileFormat = fileFormat;
        this.fileInfoLayout = fileInfoLayout;
        this.imageBack = imageBack;
        this.imageDelete = imageDelete;
        this.imageShare = imageShare;
        this.imageView = imageView;
        this.loading = loading;
        this.name = name;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes have no container to build layout
     * parameters against.
     */
    @NonNull
    public static ActivityAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it always returns the layout's own root, which
        // bind needs. Attaching is done by hand afterwards, and attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_attachment_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttachmentFileBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the error path after the block knows which
        // view was missing.
        int id;
        // Labelled block: any break skips the return and falls through to the error path below.
        missingId: {
            id = R.id.bottomBar;
            // findChildViewById looks among rootView's children for the ID and returns null when
            // none matches.
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The root is the container itself, so no lookup or null check is needed; a root that
            // is not a ConstraintLayout fails with a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.createdAt;
            TextView createdAt = ViewBindings.findChildViewById(rootView, id);
            if (createdAt == null) {
                break missingId;
            }

            id = R.id.creator;
            TextView creator = ViewBindings.findChildViewById(rootView, id);
            if (creator == null) {
                break missingId;
            }

            id = R.id.downloadFileButton;
            MaterialButton downloadFileButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileButton == null) {
                break missingId;
            }

            id = R.id.fileFormat;
            ImageView fileFormat = ViewBindings.findChildViewById(rootView, id);
            if (fileFormat == null) {
                break missingId;
            }

            id = R.id.fileInfoLayout;
            LinearLayout fileInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileInfoLayout == null) {
                break missingId;
            }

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

            id = R.id.imageView;
            ZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            // Reached only when all fourteen lookups found a view.
            return new ActivityAttachmentFileBinding((ConstraintLayout) rootView, bottomBar,
                    container, createdAt, creator, downloadFileButton, fileFormat, fileInfoLayout,
                    imageBack, imageDelete, imageShare, imageView, loading, name, toolbar,
                    toolbarTitle);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message, such as a name ending in id/creator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
