/*
 * CoordinatorLayout behavior for a NestedScrollView. As the view scrolls, it fades the title bar's
 * title and background and a floating view in, and fades a view inside the content out.
 * onLayoutChild caches the three views by id in weak references and measures where the fade starts
 * and how far it runs. updateAlpha maps the current scrollY onto that window, after each layout
 * (posted) and on each nested scroll.
 */
package com.quavoro.job.ui.company.v2.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.job.R
import java.lang.ref.WeakReference

/**
 * Fades the title bar in and the content view out while the content scrolls.
 */
internal class ContentScrollViewBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<NestedScrollView>() {
/** 内容区域中随滚动渐隐的View */
private var contentViewRef: WeakReference<View>? = null

    private var titleBarRef: WeakReference<CustomTitleBar>? = null

    private var floatViewRef: WeakReference<View>? = null

    // 渐变开始的距离顶部的高度
    private var titleOffset = 0f

    // 渐变距离
    private var fadeDistance = 0f

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: NestedScrollView,
        layoutDirection: Int
    ): Boolean {
        // Each lookup repeats only while its reference is unset or its view has been collected.
        if (contentViewRef?.get() == null) {
            contentViewRef = WeakReference(child.findViewById(R.id.tv_resume))
        }
        if (titleBarRef?.get() == null) {
            titleBarRef = WeakReference(parent.findViewById(R.id.titleBar))
        }
        if (floatViewRef?.get() == null) {
            floatViewRef = WeakReference(parent.findViewById(R.id.layout_float))
        }
        // Both references were just assigned, but their views can still be null if an id is not
        // found, which skips the measurement.
        val titleBar = titleBarRef!!.get()
        val contentView = contentViewRef!!.get()
        if (titleBar != null && contentView != null) {
            // The fade starts once the content view's top has scrolled up to the title bar's
            // bottom. For example, content view y = 400 and a title bar at y = 0 with height 120
            // give 280.
            titleOffset = contentView.y - titleBar.y - titleBar.height
            // The fade spans the content view's own height as it passes under the title bar.
            fadeDistance = contentView.height.toFloat()
            // Posted so that the alphas are applied after the current layout pass has finished.
            contentView.post {
                updateAlpha(child)
            }
        }
        // Returning false leaves the child's layout to the CoordinatorLayout.
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedScrollView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Any axis is accepted, but only scrolls started by this NestedScrollView itself reach
        // onNestedScroll.
        return child == directTargetChild
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedScrollView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        updateAlpha(child)
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    private fun updateAlpha(child: NestedScrollView) {
        if (titleBarRef == null || titleBarRef?.get() == null) {
            return
        }

        if (contentViewRef == null || contentViewRef?.get() == null) {
            return
        }
        val titleBar = titleBarRef?.get()!!
        val contentView = contentViewRef?.get()!!
        val scrollY = child.scrollY
        // At the very top every view is reset, whatever titleOffset is.
        if (scrollY == 0) {
            titleBar.titleView.alpha = 0f
            titleBar.background.mutate().alpha = 0
            floatViewRef?.get()?.alpha = 0f
            contentView.alpha = 1f
        } else {
            if (scrollY >= titleOffset && scrollY <= titleOffset + fadeDistance) {
                // The fade is linear across the window. With titleOffset 280 and fadeDistance 200,
                // scrollY 380 gives alpha 0.5, a content alpha of 0.5 and a background alpha of
                // 127.
                val alpha = (scrollY - titleOffset) / fadeDistance
                titleBar.titleView.alpha = alpha
                contentView.alpha = 1 - alpha
                val alphaInt = (255 * alpha).toInt()
                // Capped at 255, the top of a Drawable's alpha range. mutate() keeps the change
                // from reaching other drawables that share the same state.
                titleBar.background.mutate().alpha = if (alphaInt > 255) 255 else alphaInt
                floatViewRef?.get()?.alpha = alpha
            } else if (scrollY > titleOffset + fadeDistance) {
                // Past the window every view stays at its fully faded end state.
                titleBar.titleView.alpha = 1f
                contentView.alpha = 0f
                titleBar.background.mutate().alpha = 255
                floatViewRef?.get()?.alpha = 1f
            } else {
                // Between the top and titleOffset, the views look as they do at scrollY 0.
                titleBar.titleView.alpha = 0f
                contentView.alpha = 1f
                titleBar.background.mutate().alpha = 0
                floatViewRef?.get()?.alpha = 0f
            }
        }
    }
}
