/*
 * Binds the inital_image layout: its FrameLayout root plus three ImageViews found beneath it by
 * id. inflate inflates without attaching, adds the root to parent on request and binds it. bind
 * casts the root first, then checks isVideo, preview and selection in that order, throwing with
 * the name of the first id not found.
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

public final class InitalImageBinding implements ViewBinding {

    /**
     * Same object as frameLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView isVideo;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ImageView selection;

    private InitalImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView isVideo, @NonNull ImageView preview,
            @NonNull ImageView selection) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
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
    public static InitalImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitalImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.inital_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitalImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even if all ids exist.
            FrameLayout frameLayout = (FrameLayout) rootView;

            // id is set before each lookup so the failure path reports the failing one; with
            // preview missing, id is R.id.preview when the block exits.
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

            // The root is passed twice, once as the root and once as frameLayout.
            return new InitalImageBinding(frameLayout, frameLayout, isVideo, preview, selection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
