/*
 * Binds the views of the activity_create_workspace_team layout to typed, non-null fields. The
 * inflate overloads inflate the layout and delegate to bind, which finds each required child in
 * order and throws naming the first id not found. The container field is the root view itself, not
 * a separate child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;

public final class ActivityCreateWorkspaceTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final View bottomShadow;

    /**
     * Refers to the same ConstraintLayout as rootView and getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatButton login;

    @NonNull
    public final RecyclerView teamMembers;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topShadow;

    @NonNull
    public final EditText username;

    private ActivityCreateWorkspaceTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
            @NonNull View bottomShadow, @NonNull ConstraintLayout container, @NonNull AppCompatButton login,
            @NonNull RecyclerView teamMembers, @NonNull TextView title, @NonNull View topShadow,
            @NonNull EditText username) {
        this.rootView = rootView;
        this.back = back;
        this.bottomShadow = bottomShadow;
        this.container = container;
        this.login = login;
        this.teamMembers = teamMembers;
        this.title = title;
        this.topShadow = topShadow;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateWorkspaceTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateWorkspaceTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_create_workspace_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateWorkspaceTeamBinding bind(@NonNull View rootView) {
        int id;
        // Seven child lookups run in this order, each setting id first; a null result breaks out
        // with id naming that view.
        missingId: {
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottomShadow;
            View bottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow == null) {
                break missingId;
            }

            // The root is cast, not searched for, because the lookups cover only rootView's
            // children; id is left unchanged, so the root never appears in the missing-view
            // message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.login;
            AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.teamMembers;
            // Only the reference is stored; no adapter or layout manager is set here.
            RecyclerView teamMembers = ViewBindings.findChildViewById(rootView, id);
            if (teamMembers == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topShadow;
            View topShadow = ViewBindings.findChildViewById(rootView, id);
            if (topShadow == null) {
                break missingId;
            }

            id = R.id.username;
            EditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object passed as container.
            return new ActivityCreateWorkspaceTeamBinding((ConstraintLayout) rootView, back, bottomShadow, container,
                    login, teamMembers, title, topShadow, username);
        }
        // getResourceName converts the failing numeric id to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
