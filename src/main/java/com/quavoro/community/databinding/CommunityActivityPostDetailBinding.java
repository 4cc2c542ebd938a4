/*
 * Binds a LinearLayout root with a title bar, a nested refresh-container binding, an image button
 * and a shape text view. A single inflate inflates without a parent and checks the children in
 * order. It then either builds the binding or throws a NullPointerException naming the first
 * missing ID. getRootLayout and getRoot return the same root.
 */
package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityActivityPostDetailBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final CommunityLayoutRefreshContainerBinding refreshContainer;

    public final ImageButton imageButton;

    public final ShapeTextView shapeTextView;

    public CommunityActivityPostDetailBinding(LinearLayout rootLayout, CustomTitleBar titleBar, CommunityLayoutRefreshContainerBinding refreshContainer, ImageButton imageButton, ShapeTextView shapeTextView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.refreshContainer = refreshContainer;
        this.imageButton = imageButton;
        this.shapeTextView = shapeTextView;
    }

    public static CommunityActivityPostDetailBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(2131558546, null, false);
        // missingId starts at the title bar's ID and switches to the container's ID before that
        // lookup, so either of those failures is reported correctly without the pending variable.
        int missingId = 2131362602;
        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, 2131362602);
        if (customTitleBar != null) {
            missingId = 2131362959;
            View containerView = ViewBindings.findChildViewById(rootView, 2131362959);
            if (containerView != null) {
                // Binding the container checks its own children and can throw before the image
                // button is examined. The constructor receives this container binding, not the raw
                // view.
                CommunityLayoutRefreshContainerBinding containerBinding = CommunityLayoutRefreshContainerBinding.bind(containerView);
                // pendingId tracks the views after the container and is copied into missingId only on failure.
                // That way the message names the ID that actually failed.
                int pendingId = 2131363106;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131363106);
                if (imageButton != null) {
                    pendingId = 2131364968;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364968);
                    if (shapeTextView != null) {
                        // The root cast throws ClassCastException when the layout's top view is
                        // not a LinearLayout.
                        return new CommunityActivityPostDetailBinding((LinearLayout) rootView, customTitleBar, containerBinding, imageButton, shapeTextView);
                    }
                }
                missingId = pendingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
