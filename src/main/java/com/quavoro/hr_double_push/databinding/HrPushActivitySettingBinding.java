/*
 * Gives typed access to the hr_push_activity_setting layout: thirteen views below a LinearLayout
 * root. bind looks them up one by one in a fixed order, from title_bar to summary_text. It builds
 * the holder only when every lookup succeeded, and otherwise throws naming the first absent id.
 * Both inflate overloads end in bind, so all public fields of an instance are final and non-null.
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
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.switchbutton.SwitchButton;

/**
 * The recruiter's settings page: permissions, notifications, the mobile network switch, rules, account and logout.
 */
public final class HrPushActivitySettingBinding implements ViewBinding {

    /**
     * Returned by getRoot. Every other field was found below this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView topItem;

    /**
     * Like every field here, this is assigned once in the constructor, after bind confirmed the
     * view exists.
     */
    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ShapeTextView logoutButton;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final ShapeTextView thirdItem;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ShapeTextView bottomItem;

    /**
     * The lookup is generic, so a view of another type under this id fails with ClassCastException
     * when bind assigns it.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView footerItem;

    @NonNull
    public final TextView optionItem;

    @NonNull
    public final TextView summaryText;

    /**
     * Takes the views in the same order in which bind finds them, and assigns each exactly once.
     */
    private HrPushActivitySettingBinding(LinearLayout rootView, CustomTitleBar titleBar, LinearLayout listLayout, TextView topItem, LinearLayout footerContainer, ShapeTextView logoutButton, LinearLayout topContainer, ShapeTextView thirdItem, LinearLayout bottomContainer, ShapeTextView bottomItem, SwitchButton switchButton, TextView footerItem, TextView optionItem, TextView summaryText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.listLayout = listLayout;
        this.topItem = topItem;
        this.footerContainer = footerContainer;
        this.logoutButton = logoutButton;
        this.topContainer = topContainer;
        this.thirdItem = thirdItem;
        this.bottomContainer = bottomContainer;
        this.bottomItem = bottomItem;
        this.switchButton = switchButton;
        this.footerItem = footerItem;
        this.optionItem = optionItem;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params declared on the XML root are not applied until the
        // caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only supplies layout params; the
        // root is added by hand. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.hr_push_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order, and each sets id before its null check. For
        // example, if footer_container is missing, title_bar, list_layout and top_item are found,
        // id holds footer_container when the block is left, and the exception names it. The nine
        // later views are never looked up.
        missingId: {
            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.top_item;
            TextView topItem = ViewBindings.findChildViewById(rootView, id);
            if (topItem == null) {
                break missingId;
            }

            id = R.id.footer_container;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.logout_button;
            ShapeTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.third_item;
            ShapeTextView thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_item;
            ShapeTextView bottomItem = ViewBindings.findChildViewById(rootView, id);
            if (bottomItem == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.footer_item;
            TextView footerItem = ViewBindings.findChildViewById(rootView, id);
            if (footerItem == null) {
                break missingId;
            }

            id = R.id.option_item;
            TextView optionItem = ViewBindings.findChildViewById(rootView, id);
            if (optionItem == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new HrPushActivitySettingBinding((LinearLayout) rootView, titleBar, listLayout, topItem, footerContainer, logoutButton, topContainer, thirdItem, bottomContainer, bottomItem, switchButton, footerItem, optionItem, summaryText);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
