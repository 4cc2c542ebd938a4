/*
 * Slides a header above a ViewPager2 in a CoordinatorLayout. Vertical nested scrolls move the view
 * tagged ll_top_container by up to its own height, and the view tagged nic_container stays right
 * under it, with the pager under that. onLayoutChild must run first, because it caches these views
 * and registers listeners; the scroll callbacks return early until then. When a drag stops
 * part-way, an OverScroller animation finishes opening or collapsing the header. Each move reports
 * progress from -1 (collapsed) to 0 (open) to sibling views that implement INotifyProgress.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

class OwnerBehavior(context: Context, attrs: AttributeSet): CoordinatorLayout.Behavior<ViewPager2>(){
    // 当前的ViewPager2
    private var pagerRef: WeakReference<View>? = null
    // nic_container容器
    private var nicContainerRef: WeakReference<View>? = null
    // top容器
    private var topContainerRef: WeakReference<View>? = null
    /**
     * Created lazily by smoothScrollTo; its currY is the target y of the nic_container, not of the
     * header.
     */
    private var scroller: OverScroller? = null
    // false = 向上， true = 向下
    private var scrollDirection: Boolean? = null

    /**
     * Holds sibling views that implement INotifyProgress; onLayoutChild adds them and they are
     * removed when they detach from the window.
     */
    private val progressListeners = mutableListOf<INotifyProgress>()
    private val listenersByView = hashMapOf<View, MutableList<INotifyProgress>>()

    /**
     * Each frame advances the scroller, sets the header to currY minus its height and the
     * nic_container to currY, then posts itself again until computeScrollOffset returns false. For
     * example, height 200 and currY 80 give translationY -120 and progress -0.6.
     */
    private val scrollRunnable = object: Runnable {
        override fun run() {
            scroller?.takeIf { it.computeScrollOffset() }?.let {
                topContainerRef?.get()?.let { re1 ->
                    re1.translationY = it.currY.toFloat() - re1.measuredHeight
                    notifyProgress(re1.translationY, re1.measuredHeight)
                    nicContainerRef?.get()?.let { re2 ->
                        re2.y = re1.translationY + re1.measuredHeight
                        pagerRef?.get()?.postOnAnimation(this)
                    }
                }
            }
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ViewPager2,
        dependency: View
    ): Boolean {
        return dependency is ConstraintLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ViewPager2,
        dependency: View
    ): Boolean {
        if (dependency !is ConstraintLayout) return false
        val re1 = nicContainerRef?.get() ?: return false
        val re2 = topContainerRef?.get() ?: return false
        // Keeps the pager directly under the nic_container whenever the ConstraintLayout
        // dependency moves.
        child.translationY = re1.measuredHeight.toFloat() + re1.y
        listenersByView[child]?.forEach { listener ->
            listener.onProgress((child.translationY - re1.measuredHeight) / re2.measuredHeight, re2.measuredHeight)
        }
        return false
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ViewPager2,
        layoutDirection: Int
    ): Boolean {
        // The views are looked up only on the first layout; a missing top container leaves an
        // empty reference, so later callbacks return early.
        if(pagerRef == null) pagerRef = WeakReference(child)
        if(topContainerRef == null) topContainerRef = WeakReference(parent.findViewWithTag<View>("ll_top_container"))
        if(nicContainerRef == null) nicContainerRef = WeakReference(
            parent.findViewWithTag<View>("nic_container").apply { tag = this@OwnerBehavior }
        )
        // 过滤实现INotifyProgress接口的View
        val listeners = parent.children.filter { it is INotifyProgress }.map { it as INotifyProgress }
        // 把这些事件都添加到列表
        listeners.forEach { listener ->
            if(listener !in progressListeners) {
                progressListeners.add(listener)
                //移除的时候自动归还这个listener;
                val view = listener as View
                // A view that is not attached yet is not kept and gets no detach listener, but a
                // later layout can add it again.
                if(!view.isAttachedToWindow){
                    progressListeners.remove(listener)
                }else{
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                        override fun onViewAttachedToWindow(v: View) {}

                        override fun onViewDetachedFromWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            progressListeners.remove(listener)
                        }
                    })
                }
            }
        }
        parent.onLayoutChild(child, layoutDirection)
        val re1 = topContainerRef?.get() ?: return true
        val re2 = nicContainerRef?.get() ?: return true
        re2.y = re1.translationY + re1.measuredHeight
        // The pager fills the height left under the nic_container, for example parent 1000 and
        // container 120 give 880; layoutParams is set again only when the height changes, because
        // each assignment asks for another layout.
        child.layoutParams.let { lp ->
            val height = parent.measuredHeight - re2.measuredHeight
            if(height != lp.height) {
                lp.height = height
                child.layoutParams = lp
            }
        }
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // A new touch scroll stops any settle animation so the drag takes over.
        cancelScroll()
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val er1 = nicContainerRef?.get() ?: return
        val er2 = topContainerRef?.get() ?: return
        // Dragging up (dy > 0) collapses the header while the container is below the top, and
        // dragging down expands it while the container is above the full header height.
        // translationY stays within -height..0, so height 200, translationY -180 and dy 50 clamp
        // to -200.
        scrollDirection = if(dy > 0 && er1.y > 0) {
            er2.translationY = if(er2.translationY - dy < -er2.measuredHeight)
            {
                -er2.measuredHeight.toFloat()
            }else{
                er2.translationY - dy
            }
            notifyProgress(er2.translationY, er2.measuredHeight)
            false
        }else if (dy < 0 && er1.y < er2.measuredHeight) {
            er2.translationY = if(er2.translationY - dy > 0) 0.toFloat() else er2.translationY - dy
            notifyProgress(er2.translationY, er2.measuredHeight)
            true
        }else{
            null
        }
        er1.y = er2.translationY + er2.measuredHeight
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        target: View,
        type: Int
    ) {
        val er1 = nicContainerRef?.get() ?: return
        val er2 = topContainerRef?.get() ?: return
        // Only a part-open header is settled; a y at or beyond either end needs no animation.
        if(er1.y <= 0 || er1.y >= er2.measuredHeight) return
        if(scrollDirection == false) {
            cancelScroll()
            // The last drag went up, so the header finishes collapsing to container y 0; a
            // downward drag expands it to the header height.
            smoothScrollTo(er1.y.toInt(), 0)
        }else if(scrollDirection == true) {
            cancelScroll()
            smoothScrollTo(er1.y.toInt(), er2.measuredHeight)
        }
    }

    private fun smoothScrollTo(startY: Int, end: Int) {
        pagerRef?.get()?.let { re1 ->
            val scroller = scroller ?: OverScroller(re1.context).also { scroller = it }
            // A running animation is left alone, since callers cancel first; calling
            // removeCallbacks before posting keeps a single chain of frames.
            if(scroller.isFinished) {
                re1.removeCallbacks(scrollRunnable)
                // Animates over 300 ms, for example from startY 120 to end 0 is a change of -120.
                scroller.startScroll(0, startY, 0, end - startY, 300)
                re1.postOnAnimation(scrollRunnable)
            }
        }
    }

    private fun notifyProgress(currentY: Float, scrollHeight: Int) {
        // Uses float division, so a zero height gives NaN or infinity rather than an exception.
        progressListeners.forEach { it.onProgress(currentY / scrollHeight, scrollHeight) }
    }

    private fun cancelScroll() {
        pagerRef?.get()?.let { re1 ->
            scroller?.takeIf { !it.isFinished }?.let {
                it.abortAnimation()
                re1.removeCallbacks(scrollRunnable)
            }
        }
    }
}
