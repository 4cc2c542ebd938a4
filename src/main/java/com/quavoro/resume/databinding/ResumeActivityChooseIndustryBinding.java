/*
 * Binds five required child views of an industry-choosing layout and its LinearLayout root.
 * inflate inflates the layout without a parent and checks the children in a nested chain, so a
 * binding exists only when all five were found. A missing child ends in a NullPointerException
 * carrying the resource name of its id.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityChooseIndustryBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout industryFrame;
    public final AppPrimaryButton submitButton;
    public final CustomTitleBar titleBar;
    public final RecyclerView industryList;
    public final TextView emptyText;

    public ResumeActivityChooseIndustryBinding(LinearLayout rootLayout, FrameLayout industryFrame, AppPrimaryButton submitButton, CustomTitleBar titleBar, RecyclerView industryList, TextView emptyText) {
        this.rootLayout = rootLayout;
        this.industryFrame = industryFrame;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.industryList = industryList;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Typed accessor for the same root that getRoot returns.
     */
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static ResumeActivityChooseIndustryBinding inflate(LayoutInflater inflater) {
        // A null parent means the returned view is the layout root itself, which is later cast to
        // LinearLayout.
        View view = inflater.inflate(2131559240, null, false);
        // Holds the id of the view being looked up, reported if it is missing.
        int viewId = 2131362275;
        // Lookups run in order; viewId always names the view just searched, so the error points at the
        // first one missing.
        FrameLayout industryFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362275);
        if (industryFrame != null) {
            viewId = 2131362291;
            AppPrimaryButton submitButton = (AppPrimaryButton) ViewBindings.findChildViewById(view, 2131362291);
            if (submitButton != null) {
                viewId = 2131362600;
                CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(view, 2131362600);
                if (titleBar != null) {
                    viewId = 2131363925;
                    // industryList uses the same id as listView in
                    // ResumeActivityAttachmentBinding.
                    RecyclerView industryList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363925);
                    if (industryList != null) {
                        viewId = 2131364991;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131364991);
                        if (emptyText != null) {
                            // Reached only with all five children non-null; a root that is not a
                            // LinearLayout throws ClassCastException in this cast.
                            return new ResumeActivityChooseIndustryBinding((LinearLayout) view, industryFrame, submitButton, titleBar, industryList, emptyText);
                        }
                    }
                }
            }
        }
        // For example, with industryFrame and submitButton present but no title bar, viewId is
        // 2131362600 and its resource name is reported.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
