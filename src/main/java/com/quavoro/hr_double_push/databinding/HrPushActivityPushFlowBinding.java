/*
 * Gives typed access to the hr_push_activity_push_flow layout, whose FrameLayout root holds one
 * required PushVideoView. Both inflate overloads delegate to bind. bind either returns a holder
 * with the video view set, or throws naming the missing id.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;
import com.quavoro.hr_double_push.ui.widget.PushVideoView;

/**
 * The push screen: the camera preview under the step fragments (prepare, count down, pushing, complete).
 */
public final class HrPushActivityPushFlowBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Set once by the constructor and never null on a constructed binding.
     */
    @NonNull
    public final PushVideoView videoView;

    private HrPushActivityPushFlowBinding(FrameLayout rootView, PushVideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushActivityPushFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means layout params declared on the XML root are not applied until the caller
        // attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushActivityPushFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so a given parent only supplies layout params; the root is
        // added by hand afterwards. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.hr_push_activity_push_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushActivityPushFlowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.video_view;
            // The lookup searches below the root, not the root itself. A video view of another
            // type under this id fails with ClassCastException at this assignment.
            PushVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with another root type throws
            // ClassCastException.
            return new HrPushActivityPushFlowBinding((FrameLayout) rootView, videoView);
        }
        // Reached only when video_view was not found. The message carries its resource name in
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
