package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the letter detail screen. rootLayout is the inflated root, and contentLayout is
 * found beneath it.
 */
public final class CommunityActivityLetterDetailBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RelativeLayout contentLayout;

    public final CustomTitleBar titleBar;

    public final Space space;

    public final ViewPager2 pager;

    public CommunityActivityLetterDetailBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, CustomTitleBar customTitleBar, Space space, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.contentLayout = relativeLayout;
        this.titleBar = customTitleBar;
        this.space = space;
        this.pager = viewPager2;
    }

    /**
     * Checks seven views in a fixed order and throws on the first one that is missing. When it
     * throws, i4 always holds the ID that was just checked.
     */
    public static CommunityActivityLetterDetailBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558542, null, false);
        int i4 = 2131361880;
        // These first three views are only checked for presence and are not kept. A missing one
        // still aborts inflation.
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131361880)) != null) {
            i4 = 2131362036;
            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362036)) != null) {
                i4 = 2131362087;
                if (((AppPrimaryButton) ViewBindings.findChildViewById(inflate, 2131362087)) != null) {
                    i4 = 2131363873;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363873);
                    if (relativeLayout != null) {
                        i4 = 2131364498;
                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                        if (customTitleBar != null) {
                            i4 = 2131365178;
                            Space space = (Space) ViewBindings.findChildViewById(inflate, 2131365178);
                            if (space != null) {
                                i4 = 2131365197;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131365197);
                                if (viewPager2 != null) {
                                    return new CommunityActivityLetterDetailBinding((ConstraintLayout) inflate, relativeLayout, customTitleBar, space, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its resource name for the message. It throws
        // Resources.NotFoundException if the ID has no name, which would replace the
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
