/*
 * Binds the main_image layout: a FrameLayout root holding three ImageViews under isVideo, preview
 * and selection. inflate inflates unattached, adds the result to parent when asked and binds it.
 * bind looks up the ids in that order and throws naming the first missing one. The root has no
 * field of its own beyond what getRoot returns.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ak1.pix.R;

public final class MainImageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView isVideo;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ImageView selection;

    private MainImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView isVideo,
            @NonNull ImageView preview, @NonNull ImageView selection) {
        this.rootView = rootView;
        this.isVideo = isVideo;
        this.preview = preview;
        this.selection = selection;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies layout params; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.main_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup keeps the failing id for the message; if only
            // selection is absent, id ends as R.id.selection.
            id = R.id.isVideo;
            ImageView isVideo = ViewBindings.findChildViewById(rootView, id);
            if (isVideo == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.selection;
            ImageView selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing id is reported before
            // a wrong root type would be.
            return new MainImageBinding((FrameLayout) rootView, isVideo, preview, selection);
        }
        // getResourceName converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
