/*
 * Inflates a layout by numeric resource ID with no parent and requires ten children to be present
 * under a CoordinatorLayout root. Each lookup is nested inside the previous one's null check, so
 * the first absent child ends the chain, and the method throws a NullPointerException built from
 * that child's resource name. Only a single-argument inflate is provided, so the tree is always
 * created detached and the caller must add it to a hierarchy.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class TvActivityLittlePlayBinding implements ViewBinding {
    /**
     * Always the inflated root cast to CoordinatorLayout; getRoot and getRootLayout both return
     * it.
     */
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final FrameLayout containerLayout;
    public final ShapeLinearLayout controlLayout;
    public final AppCompatImageView closeButton;
    public final RoundImageView roundImageView;
    public final AppCompatTextView firstTextView;
    public final AppCompatImageView playButton;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView thirdTextView;

    /**
     * Takes the root first and the children in lookup order; playButton, secondTextView and
     * thirdTextView come from the last three lookups.
     */
    public TvActivityLittlePlayBinding(CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, ShapeLinearLayout shapeLinearLayout, AppCompatImageView appCompatImageView, RoundImageView roundImageView, AppCompatTextView appCompatTextView, AppCompatImageView playButton, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
        this.rootLayout = coordinatorLayout;
        this.contentLayout = constraintLayout;
        this.containerLayout = frameLayout;
        this.controlLayout = shapeLinearLayout;
        this.closeButton = appCompatImageView;
        this.roundImageView = roundImageView;
        this.firstTextView = appCompatTextView;
        this.playButton = playButton;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static TvActivityLittlePlayBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root gets no layout params from a container.
        View inflate = layoutInflater.inflate(2131559434, null, false);
        // missingId always holds the ID about to be looked up. Lookups stop at the first null, so the
        // exception names the first absent view.
        int missingId = 2131362489;
        // The cast happens before the null check; a null result casts without error in Java, while
        // a view of another type would throw ClassCastException instead of the
        // NullPointerException.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362489);
        if (constraintLayout != null) {
            missingId = 2131362559;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362559);
            if (frameLayout != null) {
                missingId = 2131363030;
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, 2131363030);
                if (shapeLinearLayout != null) {
                    missingId = 2131363126;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363126);
                    if (appCompatImageView != null) {
                        missingId = 2131363132;
                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(inflate, 2131363132);
                        if (roundImageView != null) {
                            missingId = 2131363384;
                            // This lookup is tested for null only, and the cast result is not
                            // assigned; its absence still stops binding with missingId set to
                            // 2131363384.
                            if (((ShapeLinearLayout) ViewBindings.findChildViewById(inflate, 2131363384)) != null) {
                                missingId = 2131364846;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364846);
                                if (appCompatTextView != null) {
                                    missingId = 2131364904;
                                    AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364904);
                                    if (playButton != null) {
                                        missingId = 2131364982;
                                        AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364982);
                                        if (secondTextView != null) {
                                            missingId = 2131365053;
                                            AppCompatTextView thirdTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131365053);
                                            if (thirdTextView != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; the root cast throws ClassCastException
                                                // if the layout's top view is not a
                                                // CoordinatorLayout.
                                                return new TvActivityLittlePlayBinding((CoordinatorLayout) inflate, constraintLayout, frameLayout, shapeLinearLayout, appCompatImageView, roundImageView, appCompatTextView, playButton, secondTextView, thirdTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null in the chain falls through the closing braces to here, since no branch has an
        // else.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Typed accessor for the same root that getRoot returns as a plain View.
     */
    public final CoordinatorLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
