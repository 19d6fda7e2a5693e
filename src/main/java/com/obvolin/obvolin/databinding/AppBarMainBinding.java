/*
 * Binds the app_bar_main layout: its FrameLayout root, eleven view fields and two nested bindings.
 * bind looks up thirteen ids in a fixed order. For bottomMenu and contentMain it hands the found
 * view straight to BottomMenuBinding.bind and ContentMainBinding.bind, so those calls must also
 * succeed before a binding is returned. A missing id in this layout ends in a NullPointerException
 * naming it, while anything thrown by a nested bind passes out of this one unchanged. The private
 * constructor is reached only after every lookup and both nested binds succeed.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.ui.CenteredToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a view but the binding built over the view found at id bottomMenu; the views in that
     * subtree are reached through its fields.
     */
    @NonNull
    public final BottomMenuBinding bottomMenu;

    @NonNull
    public final View bottomMenuDim;

    @NonNull
    public final BottomNavigationView bottomNavView;

    /**
     * Same pattern as bottomMenu: the binding ContentMainBinding.bind built from the view found at
     * id contentMain.
     */
    @NonNull
    public final ContentMainBinding contentMain;

    @NonNull
    public final LinearLayout eventButton;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout fabMenu;

    @NonNull
    public final CardView fabMenuCard;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final FrameLayout menuLayout;

    @NonNull
    public final LinearLayout taskButton;

    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final View toolbarDim;

    /**
     * Stores each argument with no checks; bind is its only caller and has already null-checked
     * every lookup.
     */
    private AppBarMainBinding(@NonNull FrameLayout rootView, @NonNull BottomMenuBinding bottomMenu,
                              @NonNull View bottomMenuDim, @NonNull BottomNavigationView bottomNavView,
                              @NonNull ContentMainBinding contentMain, @NonNull LinearLayout eventButton,
                              @NonNull FloatingActionButton fab, @NonNull LinearLayout fabMenu,
                              @NonNull CardView fabMenuCard, @NonNull ImageView menuImage,
                              @NonNull FrameLayout menuLayout, @NonNull LinearLayout taskButton,
                              @NonNull CenteredToolbar toolbar, @NonNull View toolbarDim) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.bottomMenuDim = bottomMenuDim;
        this.bottomNavView = bottomNavView;
        this.contentMain = contentMain;
        this.eventButton = eventButton;
        this.fab = fab;
        this.fabMenu = fabMenu;
        this.fabMenuCard = fabMenuCard;
        this.menuImage = menuImage;
        this.menuLayout = menuLayout;
        this.taskButton = taskButton;
        this.toolbar = toolbar;
        this.toolbarDim = toolbarDim;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root and not parent;
        // attaching, if requested, happens by hand below.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Each id is recorded before its lookup so that a break leaves the failing id in place
            // for the message below.
            id = R.id.bottomMenu;
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // The nested bind runs immediately, before the remaining ids here are checked. If it
            // throws, that exception leaves this method as is, and none of the later ids are
            // looked up.
            BottomMenuBinding bindingBottomMenu = BottomMenuBinding.bind(bottomMenu);

            id = R.id.bottomMenuDim;
            View bottomMenuDim = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuDim == null) {
                break missingId;
            }

            // The lookup uses the resource id bottom_nav_view, while the field is named
            // bottomNavView; only the id has to match the layout.
            id = R.id.bottom_nav_view;
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.contentMain;
            View contentMain = ViewBindings.findChildViewById(rootView, id);
            if (contentMain == null) {
                break missingId;
            }
            // As with bottomMenu, ContentMainBinding.bind runs before eventButton and the later
            // ids are checked.
            ContentMainBinding bindingContentMain = ContentMainBinding.bind(contentMain);

            id = R.id.eventButton;
            LinearLayout eventButton = ViewBindings.findChildViewById(rootView, id);
            if (eventButton == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fabMenu;
            LinearLayout fabMenu = ViewBindings.findChildViewById(rootView, id);
            if (fabMenu == null) {
                break missingId;
            }

            id = R.id.fabMenuCard;
            CardView fabMenuCard = ViewBindings.findChildViewById(rootView, id);
            if (fabMenuCard == null) {
                break missingId;
            }

            id = R.id.menuImage;
            ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.menuLayout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.taskButton;
            LinearLayout taskButton = ViewBindings.findChildViewById(rootView, id);
            if (taskButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarDim;
            View toolbarDim = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDim == null) {
                break missingId;
            }

            // Passes the two nested bindings, not the raw views found for them, into the
            // bottomMenu and contentMain slots; the cast requires the root to be a FrameLayout.
            return new AppBarMainBinding((FrameLayout) rootView, bindingBottomMenu, bottomMenuDim,
                    bottomNavView, bindingContentMain, eventButton, fab, fabMenu, fabMenuCard,
                    menuImage, menuLayout, taskButton, toolbar, toolbarDim);
        }
        // Reached only through a break, so id is the last one assigned. For example, if fab is
        // missing, id holds R.id.fab and the message names it, and the bindings already built for
        // bottomMenu and contentMain are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
