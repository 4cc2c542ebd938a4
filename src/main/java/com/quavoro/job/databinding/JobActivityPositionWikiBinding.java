/*
 * Inflates a layout and resolves its root-level children plus two included sub-layouts, building a
 * nested binding for each included part from the views found inside it. Lookups move through three
 * scopes: the root, then the body sub-view, then the head sub-view, with root lookups resuming
 * after each nested binding is complete. A missing view anywhere throws. The message names the ID
 * from the scope where the search failed, which is why each scope keeps its own ID variable (id,
 * bodyId, headId). On success every reference is final, and the root is exposed as a View and as a
 * CoordinatorLayout.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JobActivityPositionWikiBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Nested binding over the included body layout, built here directly from its container and six
     * inner views.
     */
    @NonNull
    public final JobLayoutPositionBodyBinding positionBodyBinding;

    /**
     * Nested binding over the included head layout, whose root must be a CollapsingToolbarLayout.
     */
    @NonNull
    public final JobPositionWikiHeadBinding positionWikiHeadBinding;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    public JobActivityPositionWikiBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull JobLayoutPositionBodyBinding positionBodyBinding,
            @NonNull JobPositionWikiHeadBinding positionWikiHeadBinding,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull StateFrameLayout stateFrameLayout,
            @NonNull MagicIndicator magicIndicator
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.positionBodyBinding = positionBodyBinding;
        this.positionWikiHeadBinding = positionWikiHeadBinding;
        this.nestedScrollView = nestedScrollView;
        this.stateFrameLayout = stateFrameLayout;
        this.magicIndicator = magicIndicator;
    }

    /**
     * Lookups run in this order: appBarLayout, imageView, the body sub-view and its contents, the
     * head sub-view and its contents, then the last three root children. The first null in that
     * order decides which exception is thrown.
     */
    @NonNull
    public static JobActivityPositionWikiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and has no LayoutParams built by a
        // parent.
        View rootView = inflater.inflate(2131558728, null, false);
        int id = 2131362092;
        // Looked up before the labelled block, which opens with the null check, so a missing
        // appBarLayout skips the whole block and reaches the root-level error with the first ID.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        // Leaving this block reports the missing view by the root-level ID; missing views
        // inside the included layouts are reported against their own ID.
        rootLookup:
        {
            if (appBarLayout != null) {
                id = 2131362984;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = 2131363285;
                    // Searched from rootView, while the views inside it are searched from this
                    // sub-view only. An ID that is also used elsewhere in the layout can therefore
                    // match only inside this part.
                    View positionBodyView = ViewBindings.findChildViewById(rootView, id);
                    if (positionBodyView != null) {
                        // Kept separate from id so that a failure inside the body reports the
                        // inner ID, while id still holds the body's own ID for the root-level
                        // checks.
                        int bodyId = 2131363288;
                        LinearLayoutCompat firstCompatLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(positionBodyView, bodyId);
                        if (firstCompatLayout != null) {
                            bodyId = 2131363380;
                            LinearLayoutCompat secondCompatLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(positionBodyView, bodyId);
                            if (secondCompatLayout != null) {
                                bodyId = 2131364146;
                                ShapeLinearLayout firstShapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(positionBodyView, bodyId);
                                if (firstShapeLayout != null) {
                                    bodyId = 2131364152;
                                    ShapeLinearLayout secondShapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(positionBodyView, bodyId);
                                    if (secondShapeLayout != null) {
                                        bodyId = 2131364812;
                                        TextView bodyTextView = (TextView) ViewBindings.findChildViewById(positionBodyView, bodyId);
                                        if (bodyTextView != null) {
                                            bodyId = 2131365053;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(positionBodyView, bodyId) != null) {
                                                bodyId = 2131365174;
                                                ViewPager2 bodyViewPager = (ViewPager2) ViewBindings.findChildViewById(positionBodyView, bodyId);
                                                if (bodyViewPager != null) {
                                                    // The body binding is built only once all its inner
                                                    // views are found, and the cast requires the body
                                                    // sub-view to be a LinearLayout.
                                                    JobLayoutPositionBodyBinding positionBodyBinding = new JobLayoutPositionBodyBinding((LinearLayout) positionBodyView, firstCompatLayout, secondCompatLayout, firstShapeLayout, secondShapeLayout, bodyTextView, bodyViewPager);
                                                    id = 2131363289;
                                                    // Root-level lookups resume here, again assigning id
                                                    // first, so a missing head sub-view is reported by
                                                    // its own ID.
                                                    View positionWikiHeadView = ViewBindings.findChildViewById(rootView, id);
                                                    if (positionWikiHeadView != null) {
                                                        // Scoped to the head sub-view in the same way bodyId
                                                        // is scoped to the body.
                                                        int headId = 2131362567;
                                                        FrameLayout firstFrameLayout = (FrameLayout) ViewBindings.findChildViewById(positionWikiHeadView, headId);
                                                        if (firstFrameLayout != null) {
                                                            headId = 2131362810;
                                                            FrameLayout secondFrameLayout = (FrameLayout) ViewBindings.findChildViewById(positionWikiHeadView, headId);
                                                            if (secondFrameLayout != null) {
                                                                headId = 2131364498;
                                                                CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(positionWikiHeadView, headId);
                                                                if (titleBar != null) {
                                                                    // Built only after all three head views are present;
                                                                    // the cast fixes the head sub-view's type as
                                                                    // CollapsingToolbarLayout.
                                                                    JobPositionWikiHeadBinding positionWikiHeadBinding = new JobPositionWikiHeadBinding((CollapsingToolbarLayout) positionWikiHeadView, firstFrameLayout, secondFrameLayout, titleBar);
                                                                    id = 2131363623;
                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (nestedScrollView != null) {
                                                                        id = 2131364208;
                                                                        StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (stateFrameLayout != null) {
                                                                            id = 2131364413;
                                                                            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                                                                            if (magicIndicator != null) {
                                                                                return new JobActivityPositionWikiBinding((CoordinatorLayout) rootView, appBarLayout, imageView, positionBodyBinding, positionWikiHeadBinding, nestedScrollView, stateFrameLayout, magicIndicator);
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when any of the last three root lookups
                                                                    // returns null. id then holds that lookup's ID; for
                                                                    // example, with nestedScrollView missing, it still
                                                                    // holds the value set just before that lookup. The
                                                                    // error is raised after the block ends.
                                                                    break rootLookup;
                                                                }
                                                            }
                                                        }
                                                        // Reached when a lookup inside the head returns
                                                        // null. headId names that view and is resolved
                                                        // through the head sub-view's resources.
                                                        String name = positionWikiHeadView.getResources().getResourceName(headId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                    }
                                                    // The head sub-view itself was not found, so the
                                                    // root-level error reports id, which holds the
                                                    // head's own ID.
                                                    break rootLookup;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached from any failed check inside the body. bodyId names whichever
                        // inner check failed first, in order from firstCompatLayout through
                        // bodyViewPager.
                        String name = positionBodyView.getResources().getResourceName(bodyId);
                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }
                }
            }
        }
        // Covers every root-level failure: appBarLayout, imageView, the body sub-view, and each
        // case that breaks out of the labelled block.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the same object as getRoot, typed as CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
