/*
 * Inflates one activity layout and resolves its child views into final fields, so callers reach
 * each view by type without repeated lookups. The static inflate method does all the work: it
 * inflates without a parent, searches for each required child by id in a fixed nested order, and
 * either builds the binding through the constructor or throws, naming the first missing view.
 * getRoot then exposes the inflated LinearLayout for the caller to attach, for example with
 * setContentView.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.mine.careerobjective.ExhibitionView;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Apart from getRoot, all state is public final view references fixed at construction.
 */
public final class ActivityEditCareerObjectiveBinding implements ViewBinding {

    public final ChooseTypeView chooseTypeView;

    public final ConstraintLayout contentLayout;

    public final ExhibitionView firstExhibitionView;

    public final AppCompatTextView firstTextView;

    public final ExhibitionView fourthExhibitionView;

    /**
     * Returned by getRoot; it is the hierarchy root itself, not one of the looked-up children.
     */
    public final LinearLayout rootView;

    public final NestedScrollView scrollView;

    public final ExhibitionView secondExhibitionView;

    public final AppCompatTextView secondTextView;

    public final StateFrameLayout stateLayout;

    public final AppPrimaryButton submitButton;

    public final ExhibitionView thirdExhibitionView;

    public final AppCompatTextView thirdTextView;

    public final CustomTitleBar titleBar;

    /**
     * Only stores references, with no lookup or null check; any argument, including null, is kept
     * as given.
     */
    public ActivityEditCareerObjectiveBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, ChooseTypeView chooseTypeView2, ConstraintLayout constraintLayout, ExhibitionView exhibitionView, ExhibitionView exhibitionView2, ExhibitionView exhibitionView3, NestedScrollView nestedScrollView, ExhibitionView exhibitionView4, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = linearLayout;
        this.submitButton = appPrimaryButton;
        this.chooseTypeView = chooseTypeView2;
        this.contentLayout = constraintLayout;
        this.firstExhibitionView = exhibitionView;
        this.secondExhibitionView = exhibitionView2;
        this.thirdExhibitionView = exhibitionView3;
        this.scrollView = nestedScrollView;
        this.fourthExhibitionView = exhibitionView4;
        this.stateLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.thirdTextView = appCompatTextView3;
    }

    public static ActivityEditCareerObjectiveBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, so adding it
        // to a window or container is left to the caller.
        View inflate = layoutInflater.inflate(2131558448, null, false);
        // i holds the id currently looked up, reported if the view is missing
        int i = 2131362196;
        // findChildViewById searches the inflated hierarchy for the id; if the view found has
        // another type, this cast throws ClassCastException instead of reaching the missing-view
        // message.
        AppPrimaryButton appPrimaryButton = (AppPrimaryButton) ViewBindings.findChildViewById(inflate, 2131362196);
        if (appPrimaryButton != null) {
            i = 2131362350;
            // Example: if this lookup returns null, control falls out of every enclosing if with i
            // still set to the ChooseTypeView id, so the remaining views are never searched and
            // the message names this one.
            ChooseTypeView chooseTypeView2 = (ChooseTypeView) ViewBindings.findChildViewById(inflate, 2131362350);
            if (chooseTypeView2 != null) {
                i = 2131362362;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362362);
                if (constraintLayout != null) {
                    i = 2131362607;
                    ExhibitionView exhibitionView = (ExhibitionView) ViewBindings.findChildViewById(inflate, 2131362607);
                    if (exhibitionView != null) {
                        i = 2131362608;
                        ExhibitionView exhibitionView2 = (ExhibitionView) ViewBindings.findChildViewById(inflate, 2131362608);
                        if (exhibitionView2 != null) {
                            i = 2131362609;
                            ExhibitionView exhibitionView3 = (ExhibitionView) ViewBindings.findChildViewById(inflate, 2131362609);
                            if (exhibitionView3 != null) {
                                i = 2131363400;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, 2131363400);
                                if (nestedScrollView != null) {
                                    i = 2131363509;
                                    ExhibitionView exhibitionView4 = (ExhibitionView) ViewBindings.findChildViewById(inflate, 2131363509);
                                    if (exhibitionView4 != null) {
                                        i = 2131363962;
                                        StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(inflate, 2131363962);
                                        if (stateFrameLayout != null) {
                                            i = 2131364244;
                                            CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364244);
                                            if (customTitleBar != null) {
                                                i = 2131364346;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364346);
                                                if (appCompatTextView != null) {
                                                    i = 2131364375;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364375);
                                                    if (appCompatTextView2 != null) {
                                                        i = 2131364414;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364414);
                                                        if (appCompatTextView3 != null) {
                                                            i = 2131364422;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364422);
                                                            if (appCompatTextView4 != null) {
                                                                // Reached only when every lookup returned a view, so
                                                                // no field of the new binding is null; the cast of
                                                                // the root throws ClassCastException if the layout's
                                                                // root is not a LinearLayout.
                                                                return new ActivityEditCareerObjectiveBinding((LinearLayout) inflate, appPrimaryButton, chooseTypeView2, constraintLayout, exhibitionView, exhibitionView2, exhibitionView3, nestedScrollView, exhibitionView4, stateFrameLayout, customTitleBar, appCompatTextView, appCompatTextView3, appCompatTextView4);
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
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message; an id unknown to these resources makes it throw Resources.NotFoundException
        // instead.
        String resourceName = inflate.getResources().getResourceName(i);
        // Callers therefore never receive a partly filled binding; the exception marks a layout
        // and binding that do not match.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Always the same instance, since rootView is final and set once in the constructor.
        return this.rootView;
    }
}
