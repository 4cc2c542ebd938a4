/*
 * A LinearLayoutManager for a ViewPager2 that gives every smooth scroll a fixed duration. Extra
 * layout space and accessibility handling are passed to the layout manager it wraps. It copies the
 * wrapped manager's orientation, never lays out in reverse, and ignores requests to scroll a child
 * rectangle into view. The wrapped manager is stored at construction and used by every delegating
 * override.
 */
package com.quavoro.bannerview.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ScrollDurationManger extends LinearLayoutManager {
    public final LinearLayoutManager delegate;
    public final int scrollDuration;

    public ScrollDurationManger(ViewPager2 viewPager2, int scrollDuration, LinearLayoutManager layoutManager) {
        // Orientation is read once here, so a later orientation change on the wrapped manager is
        // not picked up.
        super(viewPager2.getContext(), layoutManager.getOrientation(), false);
        this.scrollDuration = scrollDuration;
        this.delegate = layoutManager;
    }

    // The delegate's implementation is not accessible directly, so it is invoked via reflection.
    @Override
    public final void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        try {
            // The lookup uses the runtime classes of the delegate and of both arguments, and
            // searches only that exact class, not its superclasses. On any failure the stack trace
            // is printed and extraLayoutSpace keeps the values it was passed with.
            Method declaredMethod = this.delegate.getClass().getDeclaredMethod("calculateExtraLayoutSpace", state.getClass(), extraLayoutSpace.getClass());
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(this.delegate, state, extraLayoutSpace);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false means a focused or requested child never makes the pager scroll itself.
        return false;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat info) {
        // Accessibility info and actions are delegated, so assistive services see the wrapped
        // manager's node descriptions and page actions.
        delegate.onInitializeAccessibilityNodeInfo(recycler, state, info);
    }

    @Override
    public final boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle args) {
        return delegate.performAccessibilityAction(recycler, state, action, args);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public final int calculateTimeForDeceleration(int dx) {
                        // The same duration is returned for any distance dx, so the deceleration
                        // phase takes scrollDuration milliseconds whether the target is one page
                        // away or several.
                        return scrollDuration;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        // startSmoothScroll hands the scroller to the RecyclerView, which moves to the target
        // position using this timing.
        startSmoothScroll(linearSmoothScroller);
    }
}
