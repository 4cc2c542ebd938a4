/*
 * Wraps the LinearLayout root of hr_push_item_meeting_dialog_msg and its single actionText
 * TextView. bind fails with a NullPointerException naming action_text when that view is not among
 * the root's children, so code holding a binding can use actionText without a null check.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * A chat line of the live's message list.
 */
public final class HrPushItemMeetingDialogMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionText;

    private HrPushItemMeetingDialogMsgBinding(LinearLayout rootView, TextView actionText) {
        this.rootView = rootView;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushItemMeetingDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushItemMeetingDialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so bind gets the row's root, not parent; with a non-null
        // parent it still gets layout params of the parent's type.
        View root = inflater.inflate(R.layout.hr_push_item_meeting_dialog_msg, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushItemMeetingDialogMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new HrPushItemMeetingDialogMsgBinding((LinearLayout) rootView, actionText);
        }
        // Reached only when action_text was not found; the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
