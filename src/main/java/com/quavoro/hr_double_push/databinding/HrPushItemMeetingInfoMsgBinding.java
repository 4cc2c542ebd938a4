/*
 * Binds a LinearLayout row of hr_push_item_meeting_info_msg to its infoText TextView and an
 * ImageView held as animationView. bind looks up info_text first and animation_view second, and
 * the exception names whichever is missing first. The three-argument inflate always passes bind
 * the layout's own root, never parent.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * A notice line of the live's message list (a viewer entered, followed the company, sent a resume), with its highlight mark.
 */
public final class HrPushItemMeetingInfoMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView animationView;

    private HrPushItemMeetingInfoMsgBinding(LinearLayout rootView, TextView infoText, ImageView animationView) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushItemMeetingInfoMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushItemMeetingInfoMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself; passing parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.hr_push_item_meeting_info_msg, parent, false);
        if (attachToParent) {
            // Adding is manual, and a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushItemMeetingInfoMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // Reached only when info_text was found; if both views are missing, the message names
            // info_text alone.
            id = R.id.animation_view;
            ImageView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The constructor runs with both views non-null; a root of another class than
            // LinearLayout throws ClassCastException.
            return new HrPushItemMeetingInfoMsgBinding((LinearLayout) rootView, infoText, animationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
