/*
 * Binds the mine-collection screen: a LinearLayout root holding a MagicIndicator, a title bar and
 * a ViewPager. Its single inflate method inflates the layout with no parent and also resolves the
 * three children itself. When a child is missing, it throws a NullPointerException that names the
 * first missing id.
 */
package com.quavoro.student.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.student.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StuUserActivityMineCollectionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    public StuUserActivityMineCollectionBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator magicIndicator, @NonNull CustomTitleBar titleBar,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root typed as LinearLayout. It is the same object that getRoot returns, though
     * getRoot only promises a View.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, no LayoutParams are built from the root's layout_
        // attributes, and the view comes back detached.
        View rootView = inflater.inflate(R.layout.stu_user_activity_mine_collection, null, false);
        int id;
        missingId: {
            id = R.id.magic_indicator;
            // The explicit cast gives the same result as the generic return type: a view of
            // another class under magic_indicator throws ClassCastException.
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StuUserActivityMineCollectionBinding((LinearLayout) rootView, magicIndicator,
                    titleBar, viewPager);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

}
