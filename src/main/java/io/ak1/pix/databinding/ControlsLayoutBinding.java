/*
 * Holds typed references to the seven views of the controls layout, looked up once so callers
 * avoid repeated id searches. inflate adds the layout's views into a caller-supplied parent and
 * then binds against that parent, so the parent becomes the root. bind checks the ids in a fixed
 * order, stops at the first one it cannot find and throws with that id's resource name. The
 * constructor only stores what bind found.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ak1.pix.R;

public final class ControlsLayoutBinding implements ViewBinding {

    /**
     * Root returned by getRoot; when the binding is built through inflate it is the parent passed
     * in, not a view created here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout controlsLayout;

    @NonNull
    public final FrameLayout flashButton;

    @NonNull
    public final ImageView flashImage;

    @NonNull
    public final ImageView lensFacing;

    @NonNull
    public final TextView messageBottom;

    @NonNull
    public final ImageView primaryClickBackground;

    @NonNull
    public final ImageView primaryClickButton;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private ControlsLayoutBinding(@NonNull View rootView, @NonNull FrameLayout controlsLayout,
            @NonNull FrameLayout flashButton, @NonNull ImageView flashImage,
            @NonNull ImageView lensFacing, @NonNull TextView messageBottom,
            @NonNull ImageView primaryClickBackground, @NonNull ImageView primaryClickButton) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.flashButton = flashButton;
        this.flashImage = flashImage;
        this.lensFacing = lensFacing;
        this.messageBottom = messageBottom;
        this.primaryClickBackground = primaryClickBackground;
        this.primaryClickButton = primaryClickButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Runtime check behind the annotation: parent is both the target the views are attached to
        // and the root bind searches, so a null parent has no use here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; its return value is not
        // used, and the binding is taken from parent instead.
        inflater.inflate(R.layout.controls_layout, parent);
        return ControlsLayoutBinding.bind(parent);
    }

    @NonNull
    public static ControlsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so on break id still holds the id that was not
        // found. Lookups run in this order, so if both flash_button and lens_facing are absent the
        // message names flash_button.
        missingId: {
            id = R.id.controls_layout;
            FrameLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.flash_button;
            FrameLayout flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.flash_image;
            ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
            if (flashImage == null) {
                break missingId;
            }

            id = R.id.lens_facing;
            ImageView lensFacing = ViewBindings.findChildViewById(rootView, id);
            if (lensFacing == null) {
                break missingId;
            }

            id = R.id.message_bottom;
            TextView messageBottom = ViewBindings.findChildViewById(rootView, id);
            if (messageBottom == null) {
                break missingId;
            }

            id = R.id.primary_click_background;
            ImageView primaryClickBackground = ViewBindings.findChildViewById(rootView, id);
            if (primaryClickBackground == null) {
                break missingId;
            }

            id = R.id.primary_click_button;
            ImageView primaryClickButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryClickButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ControlsLayoutBinding(rootView, controlsLayout, flashButton, flashImage,
                    lensFacing, messageBottom, primaryClickBackground, primaryClickButton);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
