/*
 * Binds the fragment layout, whose root is cast to FrameLayout and which must contain a
 * PreviewView under the id viewFinder. Both inflate overloads inflate without attaching and then
 * bind the new root; the one-argument form passes no parent and no attach.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ak1.pix.R;

public final class FragmentPixBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewView viewFinder;

    private FragmentPixBinding(@NonNull FrameLayout rootView, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; attaching is done
        // by hand afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPixBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new FragmentPixBinding((FrameLayout) rootView, viewFinder);
        }
        // id still holds R.id.viewFinder here, the only id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
