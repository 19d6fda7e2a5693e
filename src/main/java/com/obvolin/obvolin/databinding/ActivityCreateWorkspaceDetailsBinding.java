/*
 * Binds the views of the activity_create_workspace_details layout to typed, non-null fields.
 * Either inflate overload inflates the layout and passes its root to bind, which can also be given
 * a root inflated elsewhere. bind looks up each required child in a fixed order and throws naming
 * the first missing id. The container field is the layout root itself, so container and getRoot
 * return the same ConstraintLayout.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityCreateWorkspaceDetailsBinding implements ViewBinding {
    /**
     * Same object as container; bind passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatButton login;

    @NonNull
    public final TextView size1;

    @NonNull
    public final TextView size2;

    @NonNull
    public final TextView size3;

    @NonNull
    public final TextView size4;

    @NonNull
    public final TextView size5;

    @NonNull
    public final TextView size6;

    @NonNull
    public final ConstraintLayout sizeVariants;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView typeSubheader;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final EditText username;

    @NonNull
    public final TextView usernameLabel;

    /**
     * rootView and container receive the same view from bind; only the child lookups can fail
     * before this is called.
     */
    private ActivityCreateWorkspaceDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
            @NonNull ConstraintLayout container, @NonNull AppCompatButton login, @NonNull TextView size1,
            @NonNull TextView size2, @NonNull TextView size3, @NonNull TextView size4, @NonNull TextView size5,
            @NonNull TextView size6, @NonNull ConstraintLayout sizeVariants, @NonNull TextView subtitle,
            @NonNull TextView title, @NonNull TextView typeSubheader, @NonNull TextView typeText,
            @NonNull EditText username, @NonNull TextView usernameLabel) {
        this.rootView = rootView;
        this.back = back;
        this.container = container;
        this.login = login;
        this.size1 = size1;
        this.size2 = size2;
        this.size3 = size3;
        this.size4 = size4;
        this.size5 = size5;
        this.size6 = size6;
        this.sizeVariants = sizeVariants;
        this.subtitle = subtitle;
        this.title = title;
        this.typeSubheader = typeSubheader;
        this.typeText = typeText;
        this.username = username;
        this.usernameLabel = usernameLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateWorkspaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateWorkspaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs; attaching is then done by addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_workspace_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateWorkspaceDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: fifteen child lookups, each updating id first, so a break leaves id
        // holding the failing view's id for the message below.
        missingId: {
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The root is taken by cast instead of lookup, since findChildViewById searches
            // rootView's children and not rootView itself; there is no null check because rootView
            // is non-null, and id is not updated, so it can never be reported missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            // size1 through size6 are each required on their own; with size1 to size3 present and
            // size4 absent, the error names size4 and stops there.
            id = R.id.size1;
            TextView size1 = ViewBindings.findChildViewById(rootView, id);
            if (size1 == null) {
                break missingId;
            }

            id = R.id.size2;
            TextView size2 = ViewBindings.findChildViewById(rootView, id);
            if (size2 == null) {
                break missingId;
            }

            id = R.id.size3;
            TextView size3 = ViewBindings.findChildViewById(rootView, id);
            if (size3 == null) {
                break missingId;
            }

            id = R.id.size4;
            TextView size4 = ViewBindings.findChildViewById(rootView, id);
            if (size4 == null) {
                break missingId;
            }

            id = R.id.size5;
            TextView size5 = ViewBindings.findChildViewById(rootView, id);
            if (size5 == null) {
                break missingId;
            }

            id = R.id.size6;
            TextView size6 = ViewBindings.findChildViewById(rootView, id);
            if (size6 == null) {
                break missingId;
            }

            id = R.id.sizeVariants;
            ConstraintLayout sizeVariants = ViewBindings.findChildViewById(rootView, id);
            if (sizeVariants == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // R.id keeps the layout's underscore name, type_subheader, while the field is
            // camel-cased as typeSubheader; the same holds for type_text and username_label.
            id = R.id.type_subheader;
            TextView typeSubheader = ViewBindings.findChildViewById(rootView, id);
            if (typeSubheader == null) {
                break missingId;
            }

            id = R.id.type_text;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.username;
            EditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.username_label;
            TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
            if (usernameLabel == null) {
                break missingId;
            }

            // The second cast yields the same object already held in container.
            return new ActivityCreateWorkspaceDetailsBinding((ConstraintLayout) rootView, back, container, login, size1,
                    size2, size3, size4, size5, size6, sizeVariants, subtitle, title, typeSubheader, typeText, username,
                    usernameLabel);
        }
        // Only reached by a break, so id is always the id of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
