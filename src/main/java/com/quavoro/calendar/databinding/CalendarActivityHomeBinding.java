/*
 * Wraps the views of one inflated screen layout so callers reach them through typed final fields
 * instead of repeated lookups. The static inflate method inflates the layout by its raw integer
 * resource ID, then looks up each required child by raw ID in a fixed sequence, stopping at the
 * first one that is absent. If every lookup succeeds, it hands the found views to the constructor
 * and returns the binding; otherwise it throws a NullPointerException naming the resource of the
 * absent view. Both getRoot and getRootLayout return the same layout root.
 */
package com.quavoro.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.calendar.ui.home.widget.CalendarViewPager;
import com.quavoro.calendar.ui.home.widget.MNestedScrollView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.textview.OswaldFontTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the single layout instance it was built from; inflating again yields a new binding with new
 * views.
 */
public final class CalendarActivityHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final MNestedScrollView nestedScrollView;

    @NonNull
    public final OswaldFontTextView oswaldFontTextView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final ShapeTextView shapeTextView2;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final CalendarViewPager viewPager;

    /**
     * Parameters arrive in lookup order, not field order: the root comes first and viewPager
     * second. The two ShapeTextView parameters share a type, so swapping them would still compile
     * and bind the wrong views.
     */
    public CalendarActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarViewPager viewPager,
                                       @NonNull FrameLayout frameLayout, @NonNull Group group, @NonNull AppCompatTextView textView,
                                       @NonNull MNestedScrollView nestedScrollView, @NonNull StateFrameLayout stateFrameLayout,
                                       @NonNull CustomTitleBar titleBar, @NonNull OswaldFontTextView oswaldFontTextView,
                                       @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        super();
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.group = group;
        this.nestedScrollView = nestedScrollView;
        this.oswaldFontTextView = oswaldFontTextView;
        this.shapeTextView = shapeTextView;
        this.shapeTextView2 = shapeTextView2;
        this.textView = textView;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CalendarActivityHomeBinding inflate(LayoutInflater layoutInflater) {
        int id;
        // Inflating with a null parent and attachToRoot false gives a detached root that the
        // caller has to place into a window or container itself.
        View view = layoutInflater.inflate(2131558526, null, false);
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the ID that failed and the error path can name it.
        id = 2131362408;
        // Each cast is checked at run time: a view of another class under this ID throws
        // ClassCastException rather than reaching the null check.
        CalendarViewPager calendarViewPager = (CalendarViewPager) ViewBindings.findChildViewById(view, 2131362408);
        if (calendarViewPager != null) {
            id = 2131362558;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362558);
            if (frameLayout != null) {
                id = 2131362911;
                Group group = (Group) ViewBindings.findChildViewById(view, 2131362911);
                if (group != null) {
                    id = 2131363226;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363226);
                    if (appCompatTextView != null) {
                        id = 2131363456;
                        MNestedScrollView mNestedScrollView = (MNestedScrollView) ViewBindings.findChildViewById(view, 2131363456);
                        if (mNestedScrollView != null) {
                            id = 2131364208;
                            StateFrameLayout frameLayout2 = (StateFrameLayout) ViewBindings.findChildViewById(view, 2131364208);
                            if (frameLayout2 != null) {
                                id = 2131364498;
                                CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(view, 2131364498);
                                if (customTitleBar != null) {
                                    id = 2131364689;
                                    // These seven TextView lookups only test for presence and are
                                    // not passed to the constructor, yet a missing one still
                                    // aborts inflate with the same exception.
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131364689) != null) {
                                        id = 2131364690;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131364690) != null) {
                                            id = 2131364691;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131364691) != null) {
                                                id = 2131364692;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131364692) != null) {
                                                    id = 2131364693;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131364693) != null) {
                                                        id = 2131364694;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131364694) != null) {
                                                            id = 2131364695;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131364695) != null) {
                                                                id = 2131364778;
                                                                OswaldFontTextView fontTextView = (OswaldFontTextView) ViewBindings.findChildViewById(view, 2131364778);
                                                                if (fontTextView != null) {
                                                                    id = 2131364833;
                                                                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131364833);
                                                                    if (shapeTextView != null) {
                                                                        id = 2131365027;
                                                                        ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, 2131365027);
                                                                        if (shapeTextView2 != null) {
                                                                            // The root itself is cast to ConstraintLayout, so
                                                                            // the layout's top-level element has to be that
                                                                            // class or a subclass.
                                                                            return new CalendarActivityHomeBinding((ConstraintLayout) view, calendarViewPager, frameLayout, group, appCompatTextView, mNestedScrollView, frameLayout2, customTitleBar, fontTextView, shapeTextView, shapeTextView2);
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
        // This is reached only when some lookup returned null, because every full success returns
        // above. id then names the first absent view in lookup order; for example, a missing group
        // leaves id at the group's ID. getResourceName throws Resources.NotFoundException if the
        // ID is not a known resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
