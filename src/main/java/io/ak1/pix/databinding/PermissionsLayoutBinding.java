/*
 * Binds the permissions layout's button and card, inflating the layout into a given parent and
 * binding against that parent. bind finds permissionButton before permissions_layout and throws
 * naming the first id it cannot find.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.ak1.pix.R;

public final class PermissionsLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Button permissionButton;

    @NonNull
    public final MaterialCardView permissionsLayout;

    private PermissionsLayoutBinding(@NonNull View rootView, @NonNull Button permissionButton,
            @NonNull MaterialCardView permissionsLayout) {
        this.rootView = rootView;
        this.permissionButton = permissionButton;
        this.permissionsLayout = permissionsLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because it is both where the inflated views are attached and the root
        // bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is unused; the views are reached through parent.
        inflater.inflate(R.layout.permissions_layout, parent);
        return PermissionsLayoutBinding.bind(parent);
    }

    @NonNull
    public static PermissionsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup; if permissionButton is found but permissions_layout is
            // not, id is R.id.permissions_layout when the block exits.
            id = R.id.permissionButton;
            Button permissionButton = ViewBindings.findChildViewById(rootView, id);
            if (permissionButton == null) {
                break missingId;
            }

            id = R.id.permissions_layout;
            // The local type requires a MaterialCardView at this id, or the assignment throws
            // ClassCastException.
            MaterialCardView permissionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionsLayout == null) {
                break missingId;
            }

            return new PermissionsLayoutBinding(rootView, permissionButton, permissionsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
