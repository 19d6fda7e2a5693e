/*
 * Binds the grid layout's nineteen child views into final fields so callers reach each through a
 * typed reference. inflate puts the layout's views into the given parent and binds against that
 * parent, so every lookup runs under it. bind walks the ids one by one in alphabetical field
 * order, exits the labeled block at the first missing one and throws naming it. Only when all are
 * found does it call the private constructor, which just stores them.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ak1.pix.R;

public final class GridLayoutBinding implements ViewBinding {

    /**
     * Root returned by getRoot; after inflate it is the parent argument itself.
     */
    @NonNull
    private final View rootView;

    /**
     * Declared as AppCompatImageView rather than ImageView, so the view under arrow_up must be
     * that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView arrowUp;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final TextView fastscrollBubble;

    @NonNull
    public final ImageView fastscrollHandle;

    @NonNull
    public final FrameLayout fastscrollScrollbar;

    @NonNull
    public final ImageView fastscrollTrack;

    @NonNull
    public final FrameLayout gridLayout;

    @NonNull
    public final TextView imgCount;

    @NonNull
    public final LinearLayoutCompat initialRecyclerviewContainer;

    /**
     * Looked up under instant_recycler_view, an id separate from the one used for recyclerView.
     */
    @NonNull
    public final RecyclerView instantRecyclerView;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView selectionBack;

    @NonNull
    public final ImageView selectionCheck;

    @NonNull
    public final TextView selectionCount;

    @NonNull
    public final TextView selectionOk;

    @NonNull
    public final FrameLayout sendButton;

    /**
     * Typed as plain View, so any widget with this id satisfies bind.
     */
    @NonNull
    public final View statusBarBg;

    @NonNull
    public final FrameLayout topbar;

    /**
     * Private; bind is the only caller and passes the views in field order, so adding a view means
     * updating the fields, this signature and the call in bind together.
     */
    private GridLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView arrowUp,
            @NonNull FrameLayout bottomSheet, @NonNull TextView fastscrollBubble,
            @NonNull ImageView fastscrollHandle, @NonNull FrameLayout fastscrollScrollbar,
            @NonNull ImageView fastscrollTrack, @NonNull FrameLayout gridLayout,
            @NonNull TextView imgCount, @NonNull LinearLayoutCompat initialRecyclerviewContainer,
            @NonNull RecyclerView instantRecyclerView, @NonNull CoordinatorLayout mainContent,
            @NonNull RecyclerView recyclerView, @NonNull ImageView selectionBack,
            @NonNull ImageView selectionCheck, @NonNull TextView selectionCount,
            @NonNull TextView selectionOk, @NonNull FrameLayout sendButton,
            @NonNull View statusBarBg, @NonNull FrameLayout topbar) {
        this.rootView = rootView;
        this.arrowUp = arrowUp;
        this.bottomSheet = bottomSheet;
        this.fastscrollBubble = fastscrollBubble;
        this.fastscrollHandle = fastscrollHandle;
        this.fastscrollScrollbar = fastscrollScrollbar;
        this.fastscrollTrack = fastscrollTrack;
        this.gridLayout = gridLayout;
        this.imgCount = imgCount;
        this.initialRecyclerviewContainer = initialRecyclerviewContainer;
        this.instantRecyclerView = instantRecyclerView;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.selectionBack = selectionBack;
        this.selectionCheck = selectionCheck;
        this.selectionCount = selectionCount;
        this.selectionOk = selectionOk;
        this.sendButton = sendButton;
        this.statusBarBg = statusBarBg;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, since parent serves as both the attach target and the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored; because the views are attached to parent, bind finds them
        // by searching parent.
        inflater.inflate(R.layout.grid_layout, parent);
        return GridLayoutBinding.bind(parent);
    }

    @NonNull
    public static GridLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, on break, it names the lookup that failed.
        // For example, if img_count is missing, the seven earlier lookups succeed, id equals
        // R.id.img_count and the message names it.
        missingId: {
            id = R.id.arrow_up;
            AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
            if (arrowUp == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.fastscroll_bubble;
            TextView fastscrollBubble = ViewBindings.findChildViewById(rootView, id);
            if (fastscrollBubble == null) {
                break missingId;
            }

            id = R.id.fastscroll_handle;
            ImageView fastscrollHandle = ViewBindings.findChildViewById(rootView, id);
            if (fastscrollHandle == null) {
                break missingId;
            }

            id = R.id.fastscroll_scrollbar;
            FrameLayout fastscrollScrollbar = ViewBindings.findChildViewById(rootView, id);
            if (fastscrollScrollbar == null) {
                break missingId;
            }

            id = R.id.fastscroll_track;
            ImageView fastscrollTrack = ViewBindings.findChildViewById(rootView, id);
            if (fastscrollTrack == null) {
                break missingId;
            }

            id = R.id.grid_layout;
            FrameLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.img_count;
            TextView imgCount = ViewBindings.findChildViewById(rootView, id);
            if (imgCount == null) {
                break missingId;
            }

            id = R.id.initial_recyclerview_container;
            // The local type fixes the cast of the generic result, so the view at this id must be
            // a LinearLayoutCompat.
            LinearLayoutCompat initialRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (initialRecyclerviewContainer == null) {
                break missingId;
            }

            id = R.id.instant_recycler_view;
            RecyclerView instantRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (instantRecyclerView == null) {
                break missingId;
            }

            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            // This id and sendButton use camel case while the others use underscores; references
            // must match the resource names exactly as written.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.selection_back;
            ImageView selectionBack = ViewBindings.findChildViewById(rootView, id);
            if (selectionBack == null) {
                break missingId;
            }

            id = R.id.selection_check;
            ImageView selectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectionCheck == null) {
                break missingId;
            }

            id = R.id.selection_count;
            TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
            if (selectionCount == null) {
                break missingId;
            }

            id = R.id.selection_ok;
            TextView selectionOk = ViewBindings.findChildViewById(rootView, id);
            if (selectionOk == null) {
                break missingId;
            }

            id = R.id.sendButton;
            FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.status_bar_bg;
            // Any view type passes here because the local is a plain View; only absence triggers
            // the break.
            View statusBarBg = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBg == null) {
                break missingId;
            }

            id = R.id.topbar;
            FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views.
            return new GridLayoutBinding(rootView, arrowUp, bottomSheet, fastscrollBubble,
                    fastscrollHandle, fastscrollScrollbar, fastscrollTrack, gridLayout, imgCount,
                    initialRecyclerviewContainer, instantRecyclerView, mainContent, recyclerView,
                    selectionBack, selectionCheck, selectionCount, selectionOk, sendButton,
                    statusBarBg, topbar);
        }
        // getResourceName yields the full resource name of the failed id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
