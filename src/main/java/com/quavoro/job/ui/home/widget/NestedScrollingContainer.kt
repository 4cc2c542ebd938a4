/*
 * A LinearLayout that turns its own vertical drags into nested scrolls for its ancestors and
 * relays nested scrolls started by its children upward. As a child, it starts a vertical touch
 * nested scroll on ACTION_DOWN and offers each move first as a pre-scroll. It then passes whatever
 * is left as unconsumed scroll and, on ACTION_UP, offers a fling measured by a VelocityTracker. As
 * a parent, it accepts a child's nested scroll only when one of its own ancestors accepts, and it
 * forwards scrolls without consuming anything. onInterceptTouchEvent and onTouchEvent share the
 * drag flag, last touch Y and active pointer.
 */
package com.quavoro.job.ui.home.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import kotlin.math.abs

//将触摸滑动以嵌套滚动的方式分发给父布局
open class NestedScrollingContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs),
    NestedScrollingChild3,
    NestedScrollingParent3 {

    private val helper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(this)
    }

    /**
     * These arrays are reused for every dispatch in onTouchEvent, and index VERTICAL (1) holds the
     * y part.
     */
    val consumed = IntArray(2)
    val offsetInWindow = IntArray(2)

    private val visibleBounds = RectF()
    /**
     * The bounds are twice the height with top 0, which fixes canScrollVertically: downward is
     * true once the height is positive, and upward is always false.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        visibleBounds.set(
            0f,
            0f,
            width.toFloat(),
            height * 2f
        )
    }

    final override fun canScrollVertically(direction: Int): Boolean {
        return if (direction > 0) {
            visibleBounds.bottom > height
        } else {
            visibleBounds.top < 0
        }
    }

    /**
     * Sum of the y shifts the view made in the window during this gesture, reset on ACTION_DOWN.
     * onTouchEvent adds it to each copied event so the velocity tracker sees steady coordinates
     * while ancestors move the view.
     */
    private var nestedScrollOffset = 0
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchY: Float = 0f
    /**
     * This is a pointer id, not an index. It is set to -1 after UP or CANCEL.
     */
    private var activePointerId: Int = 0
    private var isBeingDragged: Boolean = false
    private val touchSlop: Int
    private val maximumFlingVelocity: Float
    private val minimumFlingVelocity: Float

    init {
        // If nested scrolling were not enabled, the child helper would dispatch nothing to
        // ancestors.
        helper.isNestedScrollingEnabled = true
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        maximumFlingVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
        minimumFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
    }

    final override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean = helper.dispatchNestedFling(velocityX, velocityY, consumed)

    final override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        helper.dispatchNestedPreFling(velocityX, velocityY)

    final override fun startNestedScroll(axes: Int, type: Int): Boolean =
        helper.startNestedScroll(axes, type)

    final override fun stopNestedScroll(type: Int) {
        helper.stopNestedScroll(type)
    }

    final override fun hasNestedScrollingParent(type: Int): Boolean =
        helper.hasNestedScrollingParent(type)

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = helper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
    )

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        helper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed
        )
    }

    final override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Ends the touch nested scroll on ACTION_UP before children or onTouchEvent handle the
        // event; type 0 is the touch type.
        if (ev?.action == MotionEvent.ACTION_UP) helper.stopNestedScroll(0)
        return super.dispatchTouchEvent(ev)
    }

    final override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // A child's nested scroll is accepted only if an ancestor accepts the same axes, because
        // this view re-dispatches everything it receives.
        return helper.startNestedScroll(axes, type)
    }

    final override fun onStopNestedScroll(target: View, type: Int) {
        helper.stopNestedScroll(type)
    }

    final override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // Do nothing
    }

    final override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // The child's consumed and unconsumed distances go on unchanged, with the child's consumed
        // array, so what ancestors consume reaches the child.
        helper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed
        )
    }

    final override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        helper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, null
        )
    }

    final override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Consumes nothing itself; whatever ancestors consume is written into the child's array.
        helper.dispatchNestedPreScroll(dx, dy, consumed, null, type)
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        // Once a drag has started, every later move is taken from the children.
        if (ev.action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                activePointerId = ev.getPointerId(0)
                helper.startNestedScroll(
                    ViewCompat.SCROLL_AXIS_VERTICAL,
                    ViewCompat.TYPE_TOUCH
                )
                //重置速度跟踪器
                velocityTracker?.clear() ?: run {
                    // This runs only when no tracker exists, and it is the only place a tracker is
                    // created.
                    velocityTracker = VelocityTracker.obtain()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) return super.onTouchEvent(ev)

                val y = ev.getY(activePointerIndex)
                val yDiff = y - lastTouchY
                // A drag is claimed only when the finger has moved more than touchSlop vertically
                // from the last recorded Y and getNestedScrollAxes reports no vertical axis.
                if (abs(yDiff) > touchSlop && nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL == 0) {
                    isBeingDragged = true
                    lastTouchY = y

                    val parent = parent
                    // Keeps ancestors from intercepting the rest of this gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                helper.stopNestedScroll(0)
            }
        }

        // Returning true hands the gesture to onTouchEvent and sends ACTION_CANCEL to the child
        // that was receiving it, if any.
        return isBeingDragged
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(null)

        // The offset copy feeds the velocity tracker, while the original event keeps the
        // coordinates used for lastTouchY.
        val rawEvent = MotionEvent.obtain(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) nestedScrollOffset = 0

        rawEvent.offsetLocation(
            0f, nestedScrollOffset.toFloat()
        )

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                nestedScrollOffset = 0

                if (isBeingDragged) {
                    val parent = parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                lastTouchY = event.y
                activePointerId = event.getPointerId(0)

                helper.startNestedScroll(
                    ViewCompat.SCROLL_AXIS_VERTICAL,
                    ViewCompat.TYPE_TOUCH
                )
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) return super.onTouchEvent(event)

                val y = event.getY(activePointerIndex)
                // Positive when the finger moves up; toInt drops the fractions.
                var deltaY = (lastTouchY - y).toInt()

                if (!isBeingDragged && abs(deltaY) > touchSlop) {
                    val parent = parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                    isBeingDragged = true
                    // The slop is removed so scrolling starts from zero. For example, lastTouchY
                    // 100, y 80 and slop 8 give deltaY 20, which is trimmed to 12.
                    deltaY = if (deltaY > 0) deltaY - touchSlop else deltaY + touchSlop
                }

                consumed[VERTICAL] = 0
                lastTouchY = y

                // Ancestors get first claim on the move, and what they consume comes off deltaY.
                // If they moved this view in the window, lastTouchY shifts by the same amount so
                // that movement does not inflate the next delta.
                if (helper.dispatchNestedPreScroll(
                        0,
                        deltaY,
                        consumed,
                        offsetInWindow,
                        ViewCompat.TYPE_TOUCH

                    )
                ) {
                    deltaY -= consumed[VERTICAL]
                    nestedScrollOffset += offsetInWindow[VERTICAL]
                    lastTouchY -= offsetInWindow[VERTICAL].toFloat()
                }

                if (isBeingDragged) {
                    consumed[VERTICAL] = 0
                    // This view scrolls no content of its own, so all of the remaining deltaY goes
                    // up as unconsumed distance for ancestors to take.
                    helper.dispatchNestedScroll(
                        0,
                        0,
                        0,
                        deltaY,
                        offsetInWindow,
                        ViewCompat.TYPE_TOUCH,
                        consumed
                    )
                    nestedScrollOffset += offsetInWindow[VERTICAL]
                    lastTouchY -= offsetInWindow[VERTICAL].toFloat()
                }
            }

            MotionEvent.ACTION_UP -> {
                val velocityTracker = velocityTracker
                // Velocity is in pixels per second (units 1000), capped at the maximum fling
                // velocity in either direction.
                velocityTracker?.computeCurrentVelocity(
                    1000, maximumFlingVelocity
                )
                val initialVelocity = velocityTracker?.getYVelocity(activePointerId)
                    ?: 0f
                isBeingDragged = false
                // dispatchTouchEvent has already stopped the touch nested scroll for this
                // ACTION_UP, so the scroll is restarted here to give the fling a parent, then
                // stopped again below. A fling happens only when the speed reaches
                // minimumFlingVelocity.
                if (!(abs(initialVelocity) < minimumFlingVelocity)) {
                    helper.startNestedScroll(
                        ViewCompat.SCROLL_AXIS_VERTICAL,
                        ViewCompat.TYPE_TOUCH
                    )

                    val finalVelocity = initialVelocity.coerceIn(
                        -maximumFlingVelocity,
                        maximumFlingVelocity
                    )
                    // dispatchNestedFling follows only when no parent returns true from the
                    // pre-fling.
                    if (!dispatchNestedPreFling(0f, finalVelocity)) {
                        dispatchNestedFling(0f, finalVelocity, false)
                    }
                }
                helper.stopNestedScroll(0)

                this.velocityTracker?.apply {
                    recycle()
                    this@NestedScrollingContainer.velocityTracker = null
                }
                activePointerId = -1
            }

            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                helper.stopNestedScroll(ViewCompat.TYPE_TOUCH)

                velocityTracker?.apply {
                    recycle()
                    velocityTracker = null
                }
                activePointerId = -1
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = event.actionIndex
                lastTouchY = event.getY(actionIndex)
                activePointerId = event.getPointerId(actionIndex)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex =
                    event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // With the lifted pointer at index 0, the next one is index 1; otherwise index
                    // 0 takes over.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)

                    // The tracker is recreated only on the next ACTION_DOWN. Dropping it here
                    // leaves the velocity at 0 on UP, so this gesture cannot fling.
                    velocityTracker?.apply {
                        recycle()
                        velocityTracker = null
                    }
                }
                val pointerIndex2 = event.findPointerIndex(activePointerId)
                lastTouchY = event.getY(pointerIndex2)
            }
        }
        // Every action is added from the offset copy. After UP or CANCEL the tracker is already
        // null, so nothing is added.
        velocityTracker?.addMovement(rawEvent)
        rawEvent.recycle()
        // Always claims the event so this view keeps receiving the rest of the gesture.
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
