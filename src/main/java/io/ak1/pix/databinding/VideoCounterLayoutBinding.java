/*
 * Binds a counter TextView, its LinearLayout container and a ProgressBar from the video counter
 * layout. inflate adds the layout to a required parent and binds against that parent, so getRoot
 * returns parent. bind checks video_counter, video_counter_layout and video_pbr in order and
 * throws with the resource name of the first one missing.
 */
package io.ak1.pix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ak1.pix.R;

public final class VideoCounterLayoutBinding implements ViewBinding {

    /**
     * Root returned by getRoot; after inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView videoCounter;

    @NonNull
    public final LinearLayout videoCounterLayout;

    @NonNull
    public final ProgressBar videoPbr;

    private VideoCounterLayoutBinding(@NonNull View rootView, @NonNull TextView videoCounter,
            @NonNull LinearLayout videoCounterLayout, @NonNull ProgressBar videoPbr) {
        this.rootView = rootView;
        this.videoCounter = videoCounter;
        this.videoCounterLayout = videoCounterLayout;
        this.videoPbr = videoPbr;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating because bind uses parent as its root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching form of inflate; its returned view is ignored in favor of parent.
        inflater.inflate(R.layout.video_counter_layout, parent);
        return VideoCounterLayoutBinding.bind(parent);
    }

    @NonNull
    public static VideoCounterLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the exception below names the one that failed;
            // if video_pbr alone is absent, the first two lookups succeed and id is
            // R.id.video_pbr.
            id = R.id.video_counter;
            TextView videoCounter = ViewBindings.findChildViewById(rootView, id);
            if (videoCounter == null) {
                break missingId;
            }

            id = R.id.video_counter_layout;
            LinearLayout videoCounterLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoCounterLayout == null) {
                break missingId;
            }

            id = R.id.video_pbr;
            ProgressBar videoPbr = ViewBindings.findChildViewById(rootView, id);
            if (videoPbr == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new VideoCounterLayoutBinding(rootView, videoCounter, videoCounterLayout,
                    videoPbr);
        }
        // getResourceName resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
