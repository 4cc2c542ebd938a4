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

/**
 * Every looked-up view is mandatory here, so a binding returned by inflate never has a null field.
 */
public final class TvActivityLittlePlayBinding implements ViewBinding {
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

    public TvActivityLittlePlayBinding(CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, ShapeLinearLayout shapeLinearLayout, AppCompatImageView appCompatImageView, RoundImageView roundImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootLayout = coordinatorLayout;
        this.contentLayout = constraintLayout;
        this.containerLayout = frameLayout;
        this.controlLayout = shapeLinearLayout;
        this.closeButton = appCompatImageView;
        this.roundImageView = roundImageView;
        this.firstTextView = appCompatTextView;
        this.playButton = appCompatImageView2;
        this.secondTextView = appCompatTextView2;
        this.thirdTextView = appCompatTextView3;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a container
     * itself.
     */
    public static TvActivityLittlePlayBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131559434, null, false);
        // i always holds the ID about to be looked up. Lookups stop at the first null, so the
        // exception names the first absent view.
        int i = 2131362489;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362489);
        if (constraintLayout != null) {
            i = 2131362559;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362559);
            if (frameLayout != null) {
                i = 2131363030;
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, 2131363030);
                if (shapeLinearLayout != null) {
                    i = 2131363126;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363126);
                    if (appCompatImageView != null) {
                        i = 2131363132;
                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(inflate, 2131363132);
                        if (roundImageView != null) {
                            i = 2131363384;
                            // This ShapeLinearLayout must exist for inflate to succeed, but it is
                            // not stored in any field.
                            if (((ShapeLinearLayout) ViewBindings.findChildViewById(inflate, 2131363384)) != null) {
                                i = 2131364846;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364846);
                                if (appCompatTextView != null) {
                                    i = 2131364904;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364904);
                                    if (appCompatImageView2 != null) {
                                        i = 2131364982;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364982);
                                        if (appCompatTextView2 != null) {
                                            i = 2131365053;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131365053);
                                            if (appCompatTextView3 != null) {
                                                // The inflated root is cast to CoordinatorLayout. A
                                                // layout whose top element is another type fails
                                                // here with a ClassCastException.
                                                return new TvActivityLittlePlayBinding((CoordinatorLayout) inflate, constraintLayout, frameLayout, shapeLinearLayout, appCompatImageView, roundImageView, appCompatTextView, appCompatImageView2, appCompatTextView2, appCompatTextView3);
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
        // Reached only when a lookup returned null. The message carries that ID's resource name
        // rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Same object as getRoot, typed as CoordinatorLayout so callers need no cast.
     */
    public final CoordinatorLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
