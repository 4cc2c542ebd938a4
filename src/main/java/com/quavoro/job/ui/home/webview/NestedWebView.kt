/*
 * Extends the web view so that vertical drags and flings work as a nested scrolling child. Each
 * step is first offered to the nested parent, the page scrolls by what is left, and any leftover
 * is offered to the parent again. onInterceptTouchEvent and onTouchEvent share the last touch Y,
 * the active pointer id, the drag flag and the velocity tracker. On release an OverScroller fling
 * starts, and computeScroll advances it frame by frame as a non-touch nested scroll. The back key
 * steps back through page history.
 */
package com.quavoro.job.ui.home.webview

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebSettings
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.quavoro.baselibrary.webview.SxsWebView
import kotlin.math.abs

/**
 * 重写webview以支持NestedParent
 */
class NestedWebView(context: Context) : SxsWebView(context), NestedScrollingChild3 {
    /**
     * Filled by the helper with how far this view moved in the window during a nested dispatch;
     * index 1 is Y.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Output array that is reused; index 1 holds how much Y the parent consumed, so it is reset to
     * 0 before each dispatch whose result is read.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * Scroller Y at the previous frame; computeScroll subtracts it from the current Y to get that
     * frame's delta.
     */
    private var lastScrollerY = 0
    /**
     * Touch Y of the previous event, corrected for any window shift the parent caused, so deltas
     * reflect finger movement only.
     */
    private var lastMotionY = 0
    private val mScroller: OverScroller?
    private val mTouchSlop: Int
    /**
     * Fling velocity cap in pixels per second.
     */
    private val mMaximumVelocity: Float
    /**
     * Release velocities at or below this spring back instead of flinging.
     */
    private val mMinimumVelocity: Float
    /**
     * Set once a drag passes the touch slop, or when a touch lands on a running fling; cleared on
     * up and cancel.
     */
    private var mIsBeingDragged = false
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Id, not index, of the pointer whose movement drives the drag.
     */
    private var mActivePointerId = 0
    /**
     * Total window shift caused by the parent during the current gesture; it is added to a copy of
     * each event so the velocity tracker sees steady coordinates.
     */
    private var mNestedYOffset = 0
    /**
     * Created on first use without locking.
     */
    private val mHelper: NestedScrollingChildHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(
            this
        )
    }

    init {
        // Pages always load from the network, never from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //将返回键逻辑委托给本类处理
        setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && canGoBack()
            ) {
                goBackOrForward(-1)
                return@setOnKeyListener true
            }
            false
        }
        // With NEVER, overScrollByCompat sets the allowed overscroll to 0, so scrolling clamps
        // exactly at the content bounds.
        overScrollMode = OVER_SCROLL_NEVER
        mScroller = OverScroller(this.context)
        val configuration = ViewConfiguration.get(this.context)
        mTouchSlop = configuration.scaledTouchSlop
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        setNestedScrollingEnabled(true)
        mHelper.isNestedScrollingEnabled = true
    }

    /**
     * Returns the full content height, not height minus viewport; every clamp and springBack here
     * uses it as the largest scroll Y.
     */
    private fun getScrollRange(): Int {
        return computeVerticalScrollRange()
    }

    /**
     * Same rules as View.overScrollBy: compute the target position, clamp it to the range plus
     * allowed overscroll, apply it through onOverScrolled, and report whether either axis was
     * clamped.
     */
    fun overScrollByCompat(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
                           scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int,
                           maxOverScrollY: Int): Boolean {
        val overScrollMode1 = overScrollMode
        val canScrollHorizontal = (computeHorizontalScrollRange()
                > computeHorizontalScrollExtent())
        val canScrollVertical = (computeVerticalScrollRange()
                > computeVerticalScrollExtent())
        val overScrollHorizontal = (overScrollMode1 == OVER_SCROLL_ALWAYS ||
                overScrollMode1 == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal)
        val overScrollVertical = (overScrollMode1 == OVER_SCROLL_ALWAYS ||
                overScrollMode1 == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical)
        var newScrollX = scrollX + deltaX
        var newMaxOverScrollX = maxOverScrollX
        if (!overScrollHorizontal) {
            newMaxOverScrollX = 0
        }
        var newScrollY = scrollY + deltaY
        var newMaxOverScrollY = maxOverScrollY
        if (!overScrollVertical) {
            newMaxOverScrollY = 0
        }
        // Clamp values if at the limits and record
        val left = -newMaxOverScrollX
        val right = newMaxOverScrollX + scrollRangeX
        val top = -newMaxOverScrollY
        val bottom = newMaxOverScrollY + scrollRangeY
        var clampedX = false
        // With overscroll 0, range 1000, scrollY 990 and deltaY 30: newScrollY 1020 exceeds bottom
        // 1000, so it becomes 1000 and clampedY is true.
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }
        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }
        // Spring back only when no non-touch nested parent is taking part, so the spring does not
        // fight a parent that is absorbing the fling.
        if (clampedY && !mHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            mScroller!!.springBack(newScrollX, newScrollY, 0, 0, 0, getScrollRange())
        }
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

    /**
     * Called for each frame while the fling is invalidating. The scroller's movement becomes a
     * delta that goes to the parent, then the page, then the parent again. For example, currY
     * 300→340 gives 40: the parent pre-consumes 10, the page scrolls 25, and 5 is offered back; if
     * the parent takes none, the fling is aborted.
     */
    override fun computeScroll() {
        // When no fling is running, this returns before the superclass's computeScroll as well.
        if (mScroller != null && mScroller.isFinished) {
            return
        }
        mScroller?.computeScrollOffset()
        val y = mScroller?.currY ?: 0
        var unconsumed = y - lastScrollerY
        lastScrollerY = y
        // Nested Scrolling Pre Pass
        scrollConsumed[1] = 0
        mHelper.dispatchNestedPreScroll(0, unconsumed, scrollConsumed, null,
            ViewCompat.TYPE_NON_TOUCH)
        unconsumed -= scrollConsumed[1]
        if (unconsumed != 0) {
            // Internal Scroll
            val oldScrollY = scrollY
            // No overscroll allowed, so the page stops at its bounds and the rest stays
            // unconsumed.
            overScrollByCompat(0, unconsumed, scrollX, oldScrollY, 0, getScrollRange(), 0, 0)
            val scrolledByMe = scrollY - oldScrollY
            unconsumed -= scrolledByMe
            scrollConsumed[1] = 0
            mHelper.dispatchNestedScroll(0, 0, 0, unconsumed, scrollOffset,
                ViewCompat.TYPE_NON_TOUCH, scrollConsumed)
            unconsumed -= scrollConsumed[1]
        }
        // Anything nobody took means an edge was reached, so the fling and the non-touch nested
        // scroll stop.
        if (unconsumed != 0) {
            // Abort animation and cleanup state
            mScroller?.abortAnimation()
            mHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        // Keeps frames coming until the scroller finishes.
        if (mScroller != null && !mScroller.isFinished) {
            postInvalidateOnAnimation()
        }
        super.computeScroll()
    }

    // Nested Scroll implements
    override fun isNestedScrollingEnabled(): Boolean {
        return mHelper.isNestedScrollingEnabled()
    }

    /**
     * The nested scrolling methods below delegate to the helper, which tracks a separate parent
     * for TYPE_TOUCH and for TYPE_NON_TOUCH.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean =
        mHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll(type: Int) = mHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(type: Int): Boolean = mHelper.hasNestedScrollingParent(type)

    /**
     * This variant fills consumed, so the caller can subtract what the parent took.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int, consumed: IntArray
    ) = mHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int
    ): Boolean = mHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ): Boolean = mHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(null)
        // Once dragging, every move is intercepted without checking again.
        if (ev.action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = ev.y.toInt()
                mActivePointerId = ev.getPointerId(0)
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain()
                } else {
                    mVelocityTracker!!.clear()
                }
                mVelocityTracker?.addMovement(ev)
                if (mScroller == null) {
                    return super.onInterceptTouchEvent(ev)
                }
                mScroller.computeScrollOffset()
                // A touch landing on a running fling starts a drag at once, so the finger catches
                // the fling.
                mIsBeingDragged = !mScroller.isFinished
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = ev.getY(mActivePointerId).toInt()
                // A move past the slop starts a drag only if this view is not already accepting
                // vertical nested scroll from a child.
                if (abs(y - lastMotionY) > mTouchSlop
                    && (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) == 0
                ) {
                    mIsBeingDragged = true
                    lastMotionY = y
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain()
                    }
                    mVelocityTracker?.addMovement(ev)
                    mNestedYOffset = 0
                    val parent = parent
                    // Keeps ancestors from stealing the gesture once this view drags.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return mIsBeingDragged
    }

    /**
     * At a horizontal edge, ancestors may intercept again, so a horizontal container can take over
     * the swipe.
     */
    protected override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX) {
            val parent = parent
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Drives drags and flings, feeding an offset copy of each event to the velocity tracker. The
     * original event still goes to the superclass, so the web view keeps its own touch handling.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(null)
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        // A copy, so shifting it does not change the event passed on; it is recycled at the end.
        val event = MotionEvent.obtain(ev)
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedYOffset = 0
        }
        event.offsetLocation(0F, mNestedYOffset.toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Ancestors are told not to intercept when there is no scroller, or when the drag
                // flag and the fling state disagree: dragging with no fling, or a fling running
                // without a drag.
                if (mScroller == null || mIsBeingDragged != mScroller.isFinished) {
                    val parent = parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // A touch stops a running fling and its non-touch nested scroll.
                if (mScroller != null && !mScroller.isFinished) {
                    mScroller.abortAnimation()
                    mHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                }
                // Remember where the motion event started
                lastMotionY = ev.y.toInt()
                mActivePointerId = ev.getPointerId(0)
                mHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_MOVE -> {
                // The active pointer is no longer in this event, so only the superclass handles
                // it.
                val activePointerIndex = ev.findPointerIndex(mActivePointerId)
                if (activePointerIndex == -1) {
                    return super.onTouchEvent(ev)
                }
                val y = ev.y.toInt()
                // Positive when the finger moves up: lastMotionY 500 and y 480 give 20, which
                // scrolls the content down.
                var deltaY = lastMotionY - y
                // Starting Nested Scroll
                if (mHelper.dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset,
                        ViewCompat.TYPE_TOUCH)) {
                    deltaY -= scrollConsumed[1]
                    mNestedYOffset += scrollOffset[1]
                }
                // The slop is removed from the first delta so the content does not jump: a slop of
                // 16 and a delta of 20 scroll by 4.
                if (!mIsBeingDragged && abs(deltaY) > mTouchSlop) {
                    val parent = parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                    mIsBeingDragged = true
                    if (deltaY > 0) {
                        deltaY -= mTouchSlop
                    } else {
                        deltaY += mTouchSlop
                    }
                }
                if (mIsBeingDragged) {
                    // Scroll to follow the motion event
                    lastMotionY = y - scrollOffset[1]
                    val oldY = scrollY
                    val range = getScrollRange()
                    // At a bound with no parent, the velocity is cleared so releasing there does
                    // not start a fling.
                    if (overScrollByCompat(0, deltaY, 0, oldY, 0, range, 0, 0)
                        && !mHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
                        // Break our velocity if we hit a scroll barrier
                        mVelocityTracker?.clear()
                    }
                    val scrolledDeltaY = scrollY - oldY
                    val unconsumedY = deltaY - scrolledDeltaY
                    scrollConsumed[1] = 0
                    mHelper.dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, scrollOffset,
                        ViewCompat.TYPE_TOUCH, scrollConsumed)
                    lastMotionY -= scrollOffset[1]
                    mNestedYOffset += scrollOffset[1]
                }
            }
            MotionEvent.ACTION_UP -> {
                // Units of 1000 give pixels per second, capped at mMaximumVelocity.
                mVelocityTracker?.computeCurrentVelocity(1000, mMaximumVelocity)
                val velocityTracker = mVelocityTracker ?: return super.onTouchEvent(ev)
                val initialVelocity = velocityTracker.getYVelocity(mActivePointerId)
                if (abs(initialVelocity) > mMinimumVelocity) {
                    // Negated because an upward finger gives negative velocity, while scrolling
                    // down needs positive.
                    val flingVelocity = -initialVelocity
                    // The parent gets first chance through pre-fling; if it declines, this view
                    // reports the fling and runs its own. The bounds are unlimited because
                    // computeScroll clamps each step, and overscroll is half the view height.
                    if (!dispatchNestedPreFling(0f, flingVelocity)) {
                        dispatchNestedFling(0f, flingVelocity, true)
                        mScroller!!.fling(scrollX, scrollY, 0, -initialVelocity.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE,
                            0, height / 2)
                        mHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL,
                            ViewCompat.TYPE_NON_TOUCH)
                        // Starts the frame deltas from the current position, since the fling
                        // starts at scrollY.
                        lastScrollerY = scrollY
                        postInvalidateOnAnimation()
                    }
                } else if (mScroller != null && mScroller.springBack(scrollX, scrollY, 0, 0, 0, getScrollRange())) {
                    postInvalidateOnAnimation()
                }
                // Ends the gesture: clears the pointer and drag flag and releases the tracker.
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
                mIsBeingDragged = false
                if (mVelocityTracker != null) {
                    mVelocityTracker!!.recycle()
                    mVelocityTracker = null
                }
                stopNestedScroll()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Springs back only if a drag was in progress.
                if (mIsBeingDragged) {
                    if (mScroller != null && mScroller.springBack(scrollX, scrollY, 0, 0, 0, getScrollRange())) {
                        postInvalidateOnAnimation()
                    }
                }
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
                mIsBeingDragged = false
                if (mVelocityTracker != null) {
                    mVelocityTracker!!.recycle()
                    mVelocityTracker = null
                }
                stopNestedScroll()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A new finger becomes the active one; resetting lastMotionY keeps its first move
                // from jumping.
                val index1 = ev.actionIndex
                lastMotionY = ev.getY(index1).toInt()
                mActivePointerId = ev.getPointerId(index1)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
                // Resumes from whichever pointer is active after the lift.
                val index = ev.findPointerIndex(mActivePointerId)
                lastMotionY = ev.getY(index).toInt()
            }
        }
        if (mVelocityTracker != null) {
            mVelocityTracker!!.addMovement(event)
        }
        event.recycle()
        return super.onTouchEvent(ev)
    }

    private fun onSecondaryPointerUp(ev: MotionEvent) {
        // Index of the lifted pointer: (action and mask) shr shift, so 0x0106 gives 0x0100 and
        // then 1.
        val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionY = ev.getY(newPointerIndex).toInt()
            mActivePointerId = ev.getPointerId(newPointerIndex)
            mVelocityTracker?.clear()
        }
    }

    // Nested Scroll end
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
                              scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int,
                              maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
        if (!mIsBeingDragged) {
            overScrollByCompat(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY)
        }
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // A disallow request drops the tracker; onTouchEvent obtains a new one, so velocity is
        // measured again from that point.
        if (disallowIntercept) {
            if (mVelocityTracker != null) {
                mVelocityTracker!!.recycle()
                mVelocityTracker = null
            }
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    companion object {
        private const val DEFAULT_FLAGS4 = 0
    }
}
