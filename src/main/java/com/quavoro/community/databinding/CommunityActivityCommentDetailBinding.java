package com.quavoro.community.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * View binding for the comment detail screen. It only holds references, and does no lookup or null
 * check of its own.
 */
public final class CommunityActivityCommentDetailBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    /**
     * Nested binding whose views are reached through this object rather than through fields of
     * this class.
     */
    public final CommunityLayoutRefreshContainerBinding refreshContainer;

    public final ImageButton imageButton;

    public final ShapeTextView shapeTextView;

    public CommunityActivityCommentDetailBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, CommunityLayoutRefreshContainerBinding communityLayoutRefreshContainerBinding, ImageButton imageButton, ShapeTextView shapeTextView) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.refreshContainer = communityLayoutRefreshContainerBinding;
        this.imageButton = imageButton;
        this.shapeTextView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
