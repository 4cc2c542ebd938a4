/*
 * Inflates a layout given by a raw resource id and binds its content and title TextViews to fields
 * beside the ConstraintLayout root; a missing child stops inflate with a NullPointerException
 * naming that id.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsgItemChatSystemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    public MsgItemChatSystemBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MsgItemChatSystemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        // The view is never attached here; parent only supplies layout params, and attaching is
        // left to the caller.
        View root = inflater.inflate(2131559020, parent, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = 2131364907;
        TextView contentText = (TextView) ViewBindings.findChildViewById(root, 2131364907);
        if (contentText != null) {
            // Updated only after contentText is found, so if contentText is null the error names
            // its id and titleText is never looked up.
            missingId = 2131365041;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131365041);
            if (titleText != null) {
                return new MsgItemChatSystemBinding((ConstraintLayout) root, contentText, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
