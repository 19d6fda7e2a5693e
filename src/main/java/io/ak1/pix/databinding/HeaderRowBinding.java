/*
 * Binds the header row layout, whose root is itself the only bound view, a TextView. inflate
 * creates the view without attaching, optionally adds it to the parent, then bind casts the root.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ak1.pix.R;

public final class HeaderRowBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView header;

    private HeaderRowBinding(@NonNull TextView rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.header_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderRowBinding bind(@NonNull View rootView) {
        // Explicit check gives a NullPointerException naming rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup: header is the root cast to TextView, so header and getRoot return the same
        // object, and a root of another type throws ClassCastException.
        TextView header = (TextView) rootView;

        return new HeaderRowBinding((TextView) rootView, header);
    }
}
