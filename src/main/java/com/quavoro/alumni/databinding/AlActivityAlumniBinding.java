/*
 * Inflates the alumni screen layout and collects its required views into final fields. It builds
 * the nested top-section binding from the included view in the same pass instead of calling that
 * binding's bind. inflate looks up each view in a fixed order and records the id being sought
 * before each lookup, so the first lookup returning null is the one named in the thrown
 * NullPointerException. The constructor only stores its arguments, and getRoot and getRootLayout
 * return the same CoordinatorLayout.
 */
package com.quavoro.alumni.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout;
import com.quavoro.alumni.ui.alumni.weiget.FeatureIndicator;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class AlActivityAlumniBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Built inside inflate from lookups scoped to the included view, so its ids are resolved
     * within the include rather than across the whole screen.
     */
    @NonNull
    public final AlIncludeAlumniTopBinding includeTop;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Filled from the last outer lookup and typed as plain View, so whatever widget sits under
     * that id is accepted without a cast.
     */
    @NonNull
    public final View view;

    public AlActivityAlumniBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, AlIncludeAlumniTopBinding alIncludeAlumniTopBinding, ViewPager2 viewPager2, CustomTitleBar customTitleBar, View view) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.includeTop = alIncludeAlumniTopBinding;
        this.viewPager = viewPager2;
        this.titleBar = customTitleBar;
        this.view = view;
    }

    @NonNull
    public static AlActivityAlumniBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the root has no parent layout params
        // and the caller must attach getRoot() itself.
        View inflate = layoutInflater.inflate(2131558460, null, false);
        // missingId always holds the outer id currently being sought and is advanced before each
        // next lookup. For example, if the app bar and collapsing toolbar are found but the
        // include is absent, missingId was last set for the include and that name is reported.
        int missingId = 2131361824;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361824);
        if (appBarLayout != null) {
            missingId = 2131362601;
            // The collapsing toolbar only has to be present; it is not passed to the constructor.
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, 2131362601);
            if (collapsingToolbarLayout != null) {
                missingId = 2131362972;
                View includeTopView = ViewBindings.findChildViewById(inflate, 2131362972);
                if (includeTopView != null) {
                    // ids inside the included top layout are looked up on the included view
                    int missingTopId = 2131362256;
                    BorderLinearLayout borderLinearLayout = (BorderLinearLayout) ViewBindings.findChildViewById(includeTopView, 2131362256);
                    if (borderLinearLayout != null) {
                        missingTopId = 2131363157;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(includeTopView, 2131363157);
                        if (appCompatImageView != null) {
                            missingTopId = 2131364285;
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(includeTopView, 2131364285);
                            if (shapeTextView != null) {
                                missingTopId = 2131364317;
                                ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(includeTopView, 2131364317);
                                if (shapeTextView2 != null) {
                                    missingTopId = 2131364409;
                                    FeatureIndicator featureIndicator = (FeatureIndicator) ViewBindings.findChildViewById(includeTopView, 2131364409);
                                    if (featureIndicator != null) {
                                        // Built only after all five inner views are found, with
                                        // the included view cast to ConstraintLayout as the top
                                        // binding's root.
                                        AlIncludeAlumniTopBinding alIncludeAlumniTopBinding = new AlIncludeAlumniTopBinding((ConstraintLayout) includeTopView, borderLinearLayout, appCompatImageView, shapeTextView, shapeTextView2, featureIndicator);
                                        // Outer lookups resume here, so missingId moves on from
                                        // the include's id to the pager's id.
                                        missingId = 2131363687;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131363687);
                                        if (viewPager2 != null) {
                                            missingId = 2131364498;
                                            CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                                            if (customTitleBar != null) {
                                                missingId = 2131365178;
                                                View bottomView = ViewBindings.findChildViewById(inflate, 2131365178);
                                                if (bottomView != null) {
                                                    // The inflated root is cast to CoordinatorLayout, so
                                                    // the layout's root element must be that type or a
                                                    // ClassCastException is thrown.
                                                    return new AlActivityAlumniBinding((CoordinatorLayout) inflate, appBarLayout, alIncludeAlumniTopBinding, viewPager2, customTitleBar, bottomView);
                                                }
                                            }
                                        }
                                        // Reached when the ViewPager2, title bar or last view
                                        // lookup fails; missingId names whichever of the three was
                                        // being sought.
                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the five top-section lookups fails; the name comes from
                    // missingTopId through the included view's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(includeTopView.getResources().getResourceName(missingTopId)));
                }
            }
        }
        // Reached when the app bar, collapsing toolbar or include lookup fails, and names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @NonNull
    public final CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
