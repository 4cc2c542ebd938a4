/*
 * Inflates the msg_activity_todayopportunity layout and gathers seven required child views, plus
 * the root CoordinatorLayout, into one immutable holder. inflate does all the work. It inflates
 * with no parent, then looks up each child in a fixed order through nested null checks. It builds
 * the binding only when all seven are found. A running id variable records which lookup is in
 * progress, so a failure can name the missing view in the thrown exception. getRoot and
 * getCoordinatorLayout return the same root view.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.message.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MsgActivityTodayopportunityBinding implements ViewBinding {

    /**
     * Root of the inflated hierarchy. It is set from the cast root view and returned by both
     * getRoot and getCoordinatorLayout.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final AppBarLayout appBarLayout;
    public final ConstraintLayout constraintLayout;
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager;
    public final StateFrameLayout stateFrameLayout;
    public final CustomTitleBar titleBar;
    public final Toolbar toolbar;

    public MsgActivityTodayopportunityBinding(
        CoordinatorLayout coordinatorLayout,
        AppBarLayout appBarLayout,
        ConstraintLayout constraintLayout,
        MagicIndicator magicIndicator,
        ViewPager2 viewPager,
        StateFrameLayout stateFrameLayout,
        CustomTitleBar titleBar,
        Toolbar toolbar
    ) {
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.constraintLayout = constraintLayout;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must place it. There is no bind variant that accepts an
     * existing view.
     */
    public static MsgActivityTodayopportunityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.msg_activity_todayopportunity, null, false);
        // id starts at the first lookup's ID and is reassigned before every later lookup. When a
        // check fails, it still holds the ID that came back null. For example, if view_pager is
        // absent, id is R.id.view_pager when control falls out of the nested ifs.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, R.id.constraint_layout);
            if (constraintLayout != null) {
                id = R.id.magic_indicator;
                MagicIndicator magicIndicator = ViewBindings.findChildViewById(root, R.id.magic_indicator);
                if (magicIndicator != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
                    if (viewPager != null) {
                        id = R.id.state_frame_layout;
                        StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(root, R.id.state_frame_layout);
                        if (stateFrameLayout != null) {
                            id = R.id.title_bar;
                            CustomTitleBar titleBar = ViewBindings.findChildViewById(root, R.id.title_bar);
                            if (titleBar != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // The root is cast only here, after every child has been
                                    // found. A root that is not a CoordinatorLayout therefore
                                    // raises ClassCastException rather than the missing-view
                                    // error.
                                    return new MsgActivityTodayopportunityBinding(
                                        (CoordinatorLayout) root,
                                        appBarLayout,
                                        constraintLayout,
                                        magicIndicator,
                                        viewPager,
                                        stateFrameLayout,
                                        titleBar,
                                        toolbar
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name, for example one ending in id/toolbar, so the message names
        // the missing view.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missing));
    }

    /**
     * Same object as getRoot, but typed as CoordinatorLayout so callers need no cast.
     */
    public final CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public final View getRoot() {
        return coordinatorLayout;
    }
}
