/*
 * Binds the tv_little_list_activity layout. inflate builds the tree with no parent, then looks up
 * four required children in a fixed order and returns them with the root, or throws naming the
 * first one not found. There is no separate bind method, so the lookups only run on a tree this
 * class inflates itself.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.tv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TvLittleListActivityBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * contentView is kept as a plain View, so no cast is made and any view type with that id is
     * accepted.
     */
    public final View contentView;
    public final MagicIndicator magicIndicator;
    public final CustomTitleBar titleBar;
    public final ViewPager2 viewPager;

    public TvLittleListActivityBinding(
            LinearLayoutCompat rootLayout,
            View contentView,
            MagicIndicator magicIndicator,
            CustomTitleBar titleBar,
            ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public static TvLittleListActivityBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater sets no layout params on the root and attaches it
        // nowhere, so the caller must add getRoot to a window or container itself.
        View root = layoutInflater.inflate(R.layout.tv_little_list_activity, null, false);
        // missingId always holds the id being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.contentView;
        View contentView = ViewBindings.findChildViewById(root, R.id.contentView);
        // Each nested check runs only when the one before it succeeds; if magicIndicator is null,
        // titleBar and viewPager are never searched.
        if (contentView != null) {
            missingId = R.id.magicIndicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(root, R.id.magicIndicator);
            if (magicIndicator != null) {
                missingId = R.id.titleBar;
                CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(root, R.id.titleBar);
                if (titleBar != null) {
                    missingId = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
                    if (viewPager != null) {
                        // The root must be a LinearLayoutCompat, or the cast throws
                        // ClassCastException.
                        return new TvLittleListActivityBinding(
                                (LinearLayoutCompat) root,
                                contentView,
                                magicIndicator,
                                titleBar,
                                viewPager);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
