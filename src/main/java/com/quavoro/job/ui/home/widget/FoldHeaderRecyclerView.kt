/*
 * Hosts a header container above a list and folds the container upward as the user scrolls, moving
 * both views by one shared translation, foldOffset. As a nested scrolling parent, it lets its own
 * parent take its pre-scroll share first and then uses the remaining upward scroll for folding. It
 * uses leftover downward scroll for unfolding once the list is at its top, and passes the rest on
 * through mHelper as a nested scrolling child. Flings that start outside the list run through
 * ViewFlinger, while animateToFold drives the fold with its own OverScroller. onLayout places
 * nothing until setHeaderView has run, and every change to foldOffset is followed by
 * updateViewsPosition.
 */
package com.quavoro.job.ui.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.widget.BlockRecyclerView
import com.quavoro.baselibrary.widget.INotifyProgress
import com.quavoro.job.databinding.JobViewFoldableRecyclerViewBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.shape.widget.ShapeView

class FoldHeaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), NestedScrollingChild3,
    NestedScrollingParent3 {

    /**
     * Screen y that, with 144dp added, forms the line below which the header's fade progress
     * starts to drop; set by setHeaderView.
     */
    private var topOffset = 0

    private val viewBinding: JobViewFoldableRecyclerViewBinding
            by lazy {
                JobViewFoldableRecyclerViewBinding.inflate(
                    LayoutInflater.from(context),
                    this
                )
            }

    /**
     * Forwards nested scroll events from this view to its own nested scrolling parent.
     */
    private val mHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(this).apply {
            isNestedScrollingEnabled = true
        }
    }

    val rvList: BlockRecyclerView = viewBinding.recyclerView
    val topContainer: NestedScrollingContainer = viewBinding.container
    private var headerView: View? = null
    /**
     * Shared vertical translation of the container and the list: zero when unfolded, negative
     * while folded, and kept by the consume methods between zero and the fully folded limit.
     */
    private var foldOffset = 0

    init {
        mHelper.isNestedScrollingEnabled = true
    }

    /**
     * Folds for upward scroll (dy > 0) by at most fixed2TopDiff and writes the amount taken to
     * consumed[1], leaving it untouched when nothing is taken, so callers zero it first. Example:
     * with diff 276, dy 300 takes 276 and dy 100 takes all 100.
     */
    fun consumeFoldScroll(dy: Int, consumed: IntArray) {
        viewBinding
        if (dy > 0) {
            headerView ?: return
            val diff = fixed2TopDiff
            if (dy.toFloat() > diff && diff > 0) {
                consumed[1] = diff.toInt()
                foldOffset -= diff.toInt()
                updateViewsPosition()
            } else if (diff > 0) {
                consumed[1] = dy
                foldOffset -= dy
                updateViewsPosition()
            }
        }
    }

    /**
     * Unfolds for downward scroll (dy < 0) only while the container is moved up and the list
     * cannot scroll further toward its top, never past zero translation. Example: with translation
     * -30, dy -50 takes -30, which brings foldOffset back to 0 and leaves -20; dy -10 takes all of
     * it.
     */
    fun consumeRecyclerScroll(dy: Int, consumed: IntArray) {
        val viewBinding = viewBinding
        val rec = viewBinding.recyclerView
        val topY = viewBinding.container.translationY
        if (dy < 0 && topY < 0 && !rec.canScrollVertically(-1)) {
            if (dy.toFloat() < topY) {
                consumed[1] = topY.toInt()
                foldOffset -= topY.toInt()
                updateViewsPosition()
            } else {
                consumed[1] = dy
                foldOffset -= dy
                updateViewsPosition()
            }
        }
    }

    /**
     * Appends a 24dp transparent-to-white gradient view and then the header to the container, so
     * the header sits at its bottom. The binding stored in the header's tag marks it as belonging
     * to this instance, which updateViewsPosition checks before sending progress.
     */
    fun setHeaderView(topOffset: Int, viewRoot: View) {
        this.topOffset = topOffset

        val viewBinding = viewBinding
        bottomView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, viewBinding.dpToPx(24))
        bottomView.helper.setNormalColors(intArrayOf(Color.TRANSPARENT, Color.WHITE))
        bottomView.helper.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM)

        // A header the fragment keeps across a re-created view (a tab opened again) leaves the old list first.
        (viewRoot.parent as? ViewGroup)?.removeView(viewRoot)
        with(viewBinding) {
            container.addView(bottomView, container.childCount)
            container.addView(viewRoot, container.childCount)
        }

        headerView = viewRoot
        viewRoot.tag = viewBinding
        requestLayout()
    }

    /**
     * Animates foldOffset to the fully folded value, 8dp plus the header height minus the
     * container height, with a duration scaled by the share of the way still left. Example: target
     * -276 from foldOffset -100 gives diff -176, progress about 0.64 and about 318 ms. A new
     * scroll starts only if the previous one has finished, but the callback is replaced on every
     * call.
     */
    fun animateToFold(pendingCallback: () -> Unit) {
        val headerHeight = headerView?.measuredHeight ?: 0
        val targetOffset = 8.dpToPx(this) + headerHeight - viewBinding.container.measuredHeight
        if (foldOffset == targetOffset) {
            pendingCallback.invoke()
            return
        }
        val diff = targetOffset - foldOffset
        val progress = 1.0f * diff / targetOffset
        val duration = (500 * progress).toInt()
        headerView?.let {
            if (scroller == null) {
                scroller = OverScroller(it.context)
            }
            if (scroller?.isFinished == true) {
                it.removeCallbacks(mScrollRunnable)
                scroller?.startScroll(0, foldOffset, 0, diff, duration)
                it.postOnAnimation(mScrollRunnable)
            }
        }
        this.pendingCallback = pendingCallback
    }

    companion object {
        /**
         * Turns off nested scrolling on the view and, recursively, on every descendant.
         */
        fun disableNestedScrolling(view: View) {
            with(view) {
                isNestedScrollingEnabled = false
                if (this is ViewGroup) {
                    children.forEach {
                        disableNestedScrolling(it)
                    }
                }
            }
        }

        private const val zeroIndex = 0
    }

    /**
     * Inserts the content at the front of the container, above the gradient view and header, when
     * a header exists and the container has children; otherwise it appends. Nested scrolling
     * inside the content is turned off first.
     */
    fun addContentView(viewRoot: LinearLayout) {
        val viewBinding = viewBinding
        val index = when {
            headerView == null -> -1
            viewBinding.container.childCount > zeroIndex -> 0
            else -> -1
        }
        disableNestedScrolling(viewRoot)
        (viewRoot.parent as? ViewGroup)?.removeView(viewRoot)
        viewBinding.container.addView(viewRoot, index)
        requestLayout()
    }

    /**
     * Applies foldOffset to the container, then fades the gradient view and reports progress to an
     * INotifyProgress header. Progress is 1 when the header's bottom touches limitLine and 0 when
     * its top is 8dp below this view's top. Example: this view at screen 0, limitLine 500, header
     * 100 and 8dp of 24 px; a header top of 212 gives 188 / 376 = 0.5.
     */
    fun updateViewsPosition() {
        val viewBinding = viewBinding
        viewBinding.container.translationY = foldOffset.toFloat()
        headerView?.let { header ->
            val location = IntArray(2)
            header.getLocationOnScreen(location)
            val viewLocTop = location[1]
            val viewLocBottom = viewLocTop + header.measuredHeight
            // Reuses the array for this view's own screen position, read later from location[1].
            getLocationOnScreen(location)
            val limitLine = topOffset + viewBinding.dpToPx(144)
            if (viewLocBottom < limitLine) {
                val locTempBottomScreen =
                    limitLine - (header.measuredHeight + viewBinding.dpToPx(8))
                val locAnimTop = viewLocTop - viewBinding.dpToPx(8)
                val progress =
                    (1f * (locAnimTop - location[1])) / (locTempBottomScreen - location[1])
                bottomView.alpha = progress
                // Only a header tagged by this instance's setHeaderView is notified.
                if (header.tag != viewBinding) {
                    return
                }
                (header as? INotifyProgress)?.onProgress(progress, 0)
            } else {
                bottomView.alpha = 1f
                (header as? INotifyProgress)?.onProgress(1f, 0)
            }
        }
        val diff = foldOffset.toFloat()
        val rv = viewBinding.recyclerView
        rv.translationY = diff
        // Stops a list fling that is still settling once the fold is back at zero.
        if (rv.translationY == 0f && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
    }

    /**
     * Gradient strip placed above the header by setHeaderView; its alpha follows the header's fade
     * progress.
     */
    private val bottomView
            by lazy(LazyThreadSafetyMode.NONE) {
                ShapeView(context)
            }

    /**
     * Distance the container can still move up before only the header and the 8dp above it remain
     * visible, or 0 without a header. Example: translation 0, container 400, header 100 and 8dp of
     * 24 px give 276.
     */
    private val fixed2TopDiff: Float
        get() = headerView?.let {
            val viewBinding = viewBinding
            val translationY = viewBinding.container.translationY
            translationY + viewBinding.container.measuredHeight - it.measuredHeight - 8.dpToPx(this)
        } ?: 0f

    /**
     * Replaces LinearLayout placement: the container goes at the top at its measured height and
     * the list right below it. The list is as tall as this view minus the header, so once folded
     * it fills everything under the header. Example: a 1000 px view with container 400 and header
     * 100 puts the list from 400 to 1300.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val viewBinding = viewBinding
        headerView?.let { view ->
            val headerViewMeasuredHeight = view.measuredHeight
            viewBinding.container.layout(
                0,
                0,
                right - left,
                viewBinding.container.measuredHeight
            )
            viewBinding.recyclerView.layout(
                0,
                viewBinding.container.bottom,
                right - left,
                bottom - top + viewBinding.container.bottom - headerViewMeasuredHeight
            )
        }
    }

    /**
     * Keeps the height size but switches the mode to UNSPECIFIED, so children are measured without
     * a height cap and the container can be taller than this view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.UNSPECIFIED
            )
        )
    }

    /**
     * Accepts vertical nested scrolls only and also starts one with its own parent. When the
     * scroll comes from something other than the list, the list's blockUserMove is set until the
     * scroll stops or a fling begins.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (target != rvList) {
            rvList.blockUserMove = true
        }
        mHelper.startNestedScroll(axes, type)
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return super.onStartNestedScroll(child, target, nestedScrollAxes)
    }

    override fun onNestedScrollAccepted(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) {
    }

    /**
     * Clears blockUserMove, invokes the list's rvTransChangedListener with true and ends the
     * nested scroll with this view's parent.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        rvList.blockUserMove = false
        rvList.rvTransChangedListener?.invoke(true)
        mHelper.stopNestedScroll(type)
    }

    /**
     * In post-scroll, this view unfolds first with the unconsumed part, and only the remainder
     * goes to its parent. consumed[1] is zeroed around the dispatch so the parent's share can be
     * added to this view's. Example: dyUnconsumed -50 with -30 unfolded reports -30 more consumed
     * and -20 unconsumed upward.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (target != rvList && rvList.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            rvList.stopScroll()
        }
        consumeRecyclerScroll(dyUnconsumed, consumed)
        val oldConsumedY = consumed[1]
        consumed[1] = 0
        mHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed + oldConsumedY,
            dxUnconsumed,
            dyUnconsumed - oldConsumedY,
            null,
            type,
            consumed
        )
        consumed[1] += oldConsumedY
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     * Pre-scroll runs in the reverse order: the parent takes its share first and only the
     * remaining dy is offered to folding, with both shares summed in consumed[1].
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        mHelper.dispatchNestedPreScroll(dx, dy, consumed, null, type)
        val oldConsumedY = consumed[1]
        consumed[1] = 0
        consumeFoldScroll(dy - oldConsumedY, consumed)
        consumed[1] += oldConsumedY
    }

    /**
     * Returns true for flings from anything but the list, telling that target the fling is taken
     * here.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        rvList.blockUserMove = false
        return target != rvList
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Runs an unconsumed fling from another child through ViewFlinger with its velocity sign
        // flipped.
        if (target != rvList && !consumed) {
            mViewFlinger.fling2(-1 * velocityY.toInt())
            return true
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    // Nested scrolling child calls are handed to the helper.
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        mHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return mHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        mHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return mHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    private val mViewFlinger by lazy(LazyThreadSafetyMode.NONE) {
        ViewFlinger()
    }

    /**
     * Turns a fling into per-frame steps: positive steps fold and hand any leftover velocity to
     * the list, while negative steps unfold and abort once unfolding can take no more. The frame
     * is reposted after each step, so the frame after an abort reaches the else branch and signals
     * rvTransChangedListener.
     */
    inner class ViewFlinger : Runnable {
        val consumed = IntArray(2)
        private val scroller by lazy(LazyThreadSafetyMode.NONE) {
            OverScroller(context)
        }
        var lastFlingY: Float = 0F

        /**
         * Flings from position 0 with no bounds, so only velocity and friction end it; lastFlingY
         * is reset so the first step is measured from 0.
         */
        fun fling2(velocityY: Int) {
            lastFlingY = 0F
            scroller.fling(
                0, 0, 0, velocityY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE
            )
            postOnAnimation(this)
        }

        override fun run() {
            val wasRunning = scroller.computeScrollOffset()
            if (wasRunning) {
                val x = scroller.currX
                val y = scroller.currY.toFloat()
                val dy = (y - lastFlingY).toInt()
                lastFlingY = y
                // Cleared each frame because the consume methods write only when they take
                // something.
                consumed[1] = 0
                if (dy > zeroIndex) {
                    consumeFoldScroll(dy, consumed)
                    val dy1 = dy - consumed[1]
                    // Leftover means the header is fully folded, so the list continues at the
                    // scroller's current speed.
                    if (dy1 != 0) {
                        lastFlingY += dy1
                        rvList.stopScroll()
                        rvList.fling(0, scroller.currVelocity.toInt())
                        scroller.abortAnimation()
                    }
                } else {
                    consumeRecyclerScroll(dy, consumed)
                    if (dy - consumed[1] != 0) {
                        scroller.abortAnimation()
                    }
                }
                postOnAnimation(this)
            } else {
                rvList.rvTransChangedListener?.invoke(true)
            }
        }
    }

    private var scroller: OverScroller? = null
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Copies the animation's current y into foldOffset each frame and reposts on the header; when
     * the scroller ends, it calls the pending callback once and clears it.
     */
    private val mScrollRunnable = object : Runnable {
        override fun run() {
            scroller?.let {
                if (it.computeScrollOffset()) {
                    foldOffset = it.currY
                    updateViewsPosition()
                    headerView?.postOnAnimation(this)
                } else {
                    pendingCallback?.invoke()
                    pendingCallback = null
                }
            }
        }
    }
}
