/*
 * Holds typed references to the views of the hr_push_activity_account_setting layout. inflate
 * builds the layout and passes its root to bind. bind looks up the title bar and the action view
 * by id and fails at once if either is absent, so every field of a constructed instance is
 * non-null.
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
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr_double_push.R;

/**
 * The recruiter's account page, with the account deletion entry.
 */
public final class HrPushActivityAccountSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Final and set only by the constructor, which bind calls after this view was found.
     */
    @NonNull
    public final TextView actionView;

    private HrPushActivityAccountSettingBinding(LinearLayout rootView, CustomTitleBar titleBar, TextView actionView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params declared on the XML root are not applied until the
        // caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only supplies layout params; the
        // root is then added by hand. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.hr_push_activity_account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushActivityAccountSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before it can break out. The error below therefore names
        // the first missing view, for example title_bar when the title bar is absent.
        missingId: {
            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.action_view;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new HrPushActivityAccountSettingBinding((LinearLayout) rootView, titleBar, actionView);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
