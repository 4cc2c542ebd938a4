/*
 * Binds a ConstraintLayout root with a content RelativeLayout, a title bar, a Space and a
 * ViewPager2. inflate inflates with no parent and then walks seven lookups in a fixed nesting.
 * Every lookup must succeed, or a NullPointerException naming the first absent ID is thrown. The
 * binding keeps four of the seven views, and getRootLayout and getRoot return the same root.
 */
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

public final class CommunityActivityLetterDetailBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RelativeLayout contentLayout;

    public final CustomTitleBar titleBar;

    public final Space space;

    public final ViewPager2 pager;

    public CommunityActivityLetterDetailBinding(ConstraintLayout rootLayout, RelativeLayout contentLayout, CustomTitleBar titleBar, Space space, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.space = space;
        this.pager = pager;
    }

    public static CommunityActivityLetterDetailBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(2131558542, null, false);
        // The first three lookups, an image view, a text view and a primary button, only check
        // presence. Each result is cast and tested against null but not stored, so the layout must
        // still contain these views for inflate to succeed.
        int missingId = 2131361880;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361880)) != null) {
            missingId = 2131362036;
            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362036)) != null) {
                missingId = 2131362087;
                if (((AppPrimaryButton) ViewBindings.findChildViewById(rootView, 2131362087)) != null) {
                    missingId = 2131363873;
                    // From here on, each found view is kept in a local and passed to the
                    // constructor in field order.
                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363873);
                    if (contentLayout != null) {
                        missingId = 2131364498;
                        CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, 2131364498);
                        if (titleBar != null) {
                            missingId = 2131365178;
                            Space space = (Space) ViewBindings.findChildViewById(rootView, 2131365178);
                            if (space != null) {
                                missingId = 2131365197;
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131365197);
                                if (pager != null) {
                                    // The cast requires the inflated root to be a
                                    // ConstraintLayout. Any other root type throws
                                    // ClassCastException.
                                    return new CommunityActivityLetterDetailBinding((ConstraintLayout) rootView, contentLayout, titleBar, space, pager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. missingId then holds the ID assigned right before the
        // lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
