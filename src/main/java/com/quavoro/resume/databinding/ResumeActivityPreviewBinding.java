/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, a shaped
 * container, two shaped text views, a preview scroll view, a state frame and a title bar. The
 * static inflate inflates the layout and looks up each required child by id in a fixed order. It
 * passes the six children to the constructor only when every lookup succeeds, and the first absent
 * id ends in a NullPointerException. The fields are final and set once, so callers read the views
 * straight from the binding.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;
import com.quavoro.resume.ui.preview.view.PreviewResumeScrollView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeActivityPreviewBinding implements ViewBinding {
    /**
     * Both getRoot and getRootLayout return this field; getRootLayout keeps the LinearLayout type
     * so callers need no cast.
     */
    public final LinearLayout rootView;

    public final ShapeLinearLayout shapeLayout;

    public final ShapeTextView firstText;

    public final ShapeTextView secondText;

    public final PreviewResumeScrollView scrollView;

    public final StateFrameLayout stateLayout;

    public final CustomTitleBar titleBar;

    public ResumeActivityPreviewBinding(LinearLayout rootView, ShapeLinearLayout shapeLayout,
            ShapeTextView firstText, ShapeTextView secondText, PreviewResumeScrollView scrollView,
            StateFrameLayout stateLayout, CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.shapeLayout = shapeLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * This binding has no parent or attach option and no separate bind method, so the caller must
     * add getRoot to a hierarchy itself.
     */
    public static ResumeActivityPreviewBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's own layout_ attributes are not turned into
        // LayoutParams, and default params apply when it is later added to a container.
        View rootView = inflater.inflate(2131559253, null, false);
        // id holds the view that was looked up last, so the error can name the missing one
        int id;
        // Each failed lookup breaks out to the error path after this block, and a full success
        // leaves through the return inside it. With shape_layout present and first_text absent, id
        // holds first_text when the break runs.
        missingId: {
            id = R.id.shape_layout;
            ShapeLinearLayout shapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.shape_layout);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.first_text;
            ShapeTextView firstText = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.first_text);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            ShapeTextView secondText = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.second_text);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            PreviewResumeScrollView scrollView = (PreviewResumeScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateFrameLayout stateLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, R.id.state_layout);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new ResumeActivityPreviewBinding((LinearLayout) rootView, shapeLayout,
                    firstText, secondText, scrollView, stateLayout, titleBar);
        }
        // getResourceName turns the numeric id into its full name in the form package:id/entry,
        // which is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
