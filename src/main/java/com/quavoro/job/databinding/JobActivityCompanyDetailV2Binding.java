/*
 * Inflates one layout resource with no parent and resolves 22 child views from it by resource ID,
 * keeping each one beside the root in a final field so callers never look them up again. The
 * static inflate method is the only path shown that builds a complete object. It checks each view
 * in a fixed order, and the first lookup that returns null ends the chain and raises an exception
 * naming that view's resource. After construction the fields never change. getRoot and
 * getRootLayout both return the same CoordinatorLayout, the first as a plain View for the
 * ViewBinding interface and the second with its concrete type.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.job.ui.company.v2.widget.AddressLayout;
import com.quavoro.job.ui.company.v2.widget.BusinessLayout;
import com.quavoro.job.ui.company.v2.widget.CompanyNestedScrollView;
import com.quavoro.job.ui.company.v2.widget.CompanyProfileLayout;
import com.quavoro.job.ui.company.v2.widget.CultureLayout;
import com.quavoro.job.ui.company.v2.widget.ExecutivesLayout;
import com.quavoro.job.ui.company.v2.widget.HistoryEventsLayout;
import com.quavoro.job.ui.company.v2.widget.HonorLayout;
import com.quavoro.job.ui.company.v2.widget.ProductLayout;
import com.quavoro.job.ui.company.v2.widget.StoryLayout;
import com.quavoro.job.ui.company.v2.widget.TagLayout;
import com.quavoro.job.ui.company.v2.widget.WorkEnvironmentLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so generic code can accept any binding and reach its top-level view
 * through getRoot.
 */
public final class JobActivityCompanyDetailV2Binding implements ViewBinding {

    /**
     * Top of the inflated hierarchy. inflate casts it to CoordinatorLayout, so a layout whose root
     * is another type fails at that cast with a ClassCastException rather than at a lookup.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AddressLayout addressLayout;

    @NonNull
    public final BusinessLayout businessLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final CompanyProfileLayout companyProfileLayout;

    @NonNull
    public final CultureLayout cultureLayout;

    @NonNull
    public final HistoryEventsLayout historyEventsLayout;

    @NonNull
    public final ExecutivesLayout executivesLayout;

    @NonNull
    public final HonorLayout honorLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ProductLayout productLayout;

    /**
     * Typed as plain View, unlike most other children, so only View methods are available without
     * a cast; separatorView is declared the same way.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final StoryLayout storyLayout;

    @NonNull
    public final CompanyNestedScrollView companyNestedScrollView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TagLayout tagLayout;

    @NonNull
    public final WorkEnvironmentLayout workEnvironmentLayout;

    /**
     * Stores the given references as they are and checks nothing. A caller who builds this
     * directly, rather than through inflate, takes on the non-null contract the annotations
     * declare.
     */
    public JobActivityCompanyDetailV2Binding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AddressLayout addressLayout,
            @NonNull BusinessLayout businessLayout,
            @NonNull LinearLayout containerLayout,
            @NonNull CompanyProfileLayout companyProfileLayout,
            @NonNull CultureLayout cultureLayout,
            @NonNull HistoryEventsLayout historyEventsLayout,
            @NonNull ExecutivesLayout executivesLayout,
            @NonNull HonorLayout honorLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ProductLayout productLayout,
            @NonNull View dividerView,
            @NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull View separatorView,
            @NonNull StoryLayout storyLayout,
            @NonNull CompanyNestedScrollView companyNestedScrollView,
            @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView textView,
            @NonNull ViewPager2 viewPager,
            @NonNull TagLayout tagLayout,
            @NonNull WorkEnvironmentLayout workEnvironmentLayout
    ) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.businessLayout = businessLayout;
        this.containerLayout = containerLayout;
        this.companyProfileLayout = companyProfileLayout;
        this.cultureLayout = cultureLayout;
        this.historyEventsLayout = historyEventsLayout;
        this.executivesLayout = executivesLayout;
        this.honorLayout = honorLayout;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.magicIndicator = magicIndicator;
        this.productLayout = productLayout;
        this.dividerView = dividerView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.separatorView = separatorView;
        this.storyLayout = storyLayout;
        this.companyNestedScrollView = companyNestedScrollView;
        this.titleBar = titleBar;
        this.textView = textView;
        this.viewPager = viewPager;
        this.tagLayout = tagLayout;
        this.workEnvironmentLayout = workEnvironmentLayout;
    }

    /**
     * Builds the binding from a fresh inflation. Every child is required, and lookups run one at a
     * time so that id always holds the ID being searched for when a result comes back null.
     */
    @NonNull
    public static JobActivityCompanyDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is left detached, and no LayoutParams are
        // built from its own layout attributes because there is no parent to build them; whoever
        // adds it to a container must supply them.
        View rootView = inflater.inflate(2131558724, null, false);
        // id is reassigned before every lookup and read after the chain. Moving a lookup without
        // moving its assignment would make the error name the wrong view.
        int id = 2131362060;
        // findChildViewById returns null instead of throwing when nothing carries the ID, which is
        // what lets each if below act as the presence check. The cast runs before that check:
        // casting null is harmless, but a view of the wrong class throws ClassCastException right
        // here.
        AddressLayout addressLayout = (AddressLayout) ViewBindings.findChildViewById(rootView, id);
        if (addressLayout != null) {
            id = 2131362391;
            BusinessLayout businessLayout = (BusinessLayout) ViewBindings.findChildViewById(rootView, id);
            if (businessLayout != null) {
                id = 2131362522;
                LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerLayout != null) {
                    id = 2131362537;
                    CompanyProfileLayout companyProfileLayout = (CompanyProfileLayout) ViewBindings.findChildViewById(rootView, id);
                    if (companyProfileLayout != null) {
                        id = 2131362605;
                        CultureLayout cultureLayout = (CultureLayout) ViewBindings.findChildViewById(rootView, id);
                        if (cultureLayout != null) {
                            id = 2131362760;
                            HistoryEventsLayout historyEventsLayout = (HistoryEventsLayout) ViewBindings.findChildViewById(rootView, id);
                            if (historyEventsLayout != null) {
                                id = 2131362761;
                                ExecutivesLayout executivesLayout = (ExecutivesLayout) ViewBindings.findChildViewById(rootView, id);
                                if (executivesLayout != null) {
                                    id = 2131362931;
                                    HonorLayout honorLayout = (HonorLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (honorLayout != null) {
                                        id = 2131363366;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = 2131363368;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayout2 != null) {
                                                id = 2131363458;
                                                MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                                                if (magicIndicator != null) {
                                                    id = 2131363742;
                                                    ProductLayout productLayout = (ProductLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (productLayout != null) {
                                                        id = 2131364115;
                                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerView != null) {
                                                            id = 2131364149;
                                                            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (shapeLinearLayout != null) {
                                                                id = 2131364220;
                                                                View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                if (separatorView != null) {
                                                                    id = 2131364224;
                                                                    StoryLayout storyLayout = (StoryLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (storyLayout != null) {
                                                                        id = 2131364392;
                                                                        CompanyNestedScrollView companyNestedScrollView = (CompanyNestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (companyNestedScrollView != null) {
                                                                            id = 2131364498;
                                                                            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleBar != null) {
                                                                                id = 2131364764;
                                                                                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView != null) {
                                                                                    id = 2131365174;
                                                                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewPager != null) {
                                                                                        id = 2131365215;
                                                                                        TagLayout tagLayout = (TagLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tagLayout != null) {
                                                                                            id = 2131365225;
                                                                                            WorkEnvironmentLayout workEnvironmentLayout = (WorkEnvironmentLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (workEnvironmentLayout != null) {
                                                                                                // Reached only when all 22 lookups succeeded. The
                                                                                                // argument order must match the constructor's
                                                                                                // parameter order, and several parameters share a
                                                                                                // declared type, such as the three LinearLayout and
                                                                                                // the two View parameters, so swapping two of them
                                                                                                // would still compile but bind the wrong views.
                                                                                                return new JobActivityCompanyDetailV2Binding((CoordinatorLayout) rootView, addressLayout, businessLayout, containerLayout, companyProfileLayout, cultureLayout, historyEventsLayout, executivesLayout, honorLayout, linearLayout, linearLayout2, magicIndicator, productLayout, dividerView, shapeLinearLayout, separatorView, storyLayout, companyNestedScrollView, titleBar, textView, viewPager, tagLayout, workEnvironmentLayout);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls out of the nested ifs to here with id still holding that lookup's
        // ID. For example, if addressLayout is found but businessLayout is not, id was last set to
        // the second ID and the message names that resource. getResourceName turns the number into
        // its package:type/entry name for the message.
        String name = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException. No partial binding is
        // returned, and the inflated root is dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the same object as getRoot, typed as CoordinatorLayout so callers can use its
     * methods without a cast.
     */
    @NonNull
    public final CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding by returning the root as a View, for code that only knows the
     * interface.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
