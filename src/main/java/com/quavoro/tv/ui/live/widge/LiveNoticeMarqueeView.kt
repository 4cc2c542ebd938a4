/*
 * Draws one line of text and scrolls it horizontally like a marquee, fed from a queue of pending
 * notices. setText starts or queues text. LiveNoticeMarqueeRunnable picks each phase from scrollX:
 * it pauses, scrolls the text out to the left, or brings the next text in from the right edge.
 * computeScroll advances the Scroller and posts the runnable again when an animation ends. Delays
 * of 2 s and 5 s go through the private handler, and scrollEndCallback fires when a round ends
 * with no new text.
 */
package com.quavoro.tv.ui.live.widge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.text.TextPaint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.ceil

class LiveNoticeMarqueeView(context: Context) : View(context) {

    private var boundsHeight = 0
    private var textHeight: Float = 0F
    /**
     * Linear interpolation keeps the speed constant, so each duration is the distance divided by
     * scrollRate, times 1000 ms.
     */
    private val scroller = Scroller(context, LinearInterpolator())
    /**
     * Pixels per second; 80 dp by default, so 160 px/s at density 2.
     */
    private var scrollRate = 0F
    private var currentText: String? = null
    private val textPaint = TextPaint()
    /**
     * Set by stopScroll and cleared by the runnable; while true, computeScroll does nothing and
     * setText posts a fresh runnable.
     */
    private var stopped = true
    private var scrollEndCallback: (() -> Unit)? = null
    private val handler = Handler(context.mainLooper)
    /**
     * FIFO queue of texts waiting for the current one to scroll out.
     */
    private val pendingTexts = LinkedList<String>()
    /**
     * Whether the last exit took a new text; false means the text coming back in is the old one
     * and the next rest ends the round.
     */
    private var hasCurrentText = false

    init {

        // Gives the layout editor a height and sample text to preview.
        if (isInEditMode) {
            boundsHeight = 50
            currentText = "滚动文字"
        }

        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.parseColor("#FFE2E2E4")
        textPaint.textSize = 13 * context.resources.displayMetrics.density
        scrollRate = 80 * context.resources.displayMetrics.density
        updateTextBounds()

        hasCurrentText = true
    }

    /**
     * Half the font's top-to-bottom span; with a span of 20 px this is 10, and onDraw puts the
     * baseline 5 px below the vertical centre.
     */
    private fun getContentHeight(): Float {
        val metrics = textPaint.fontMetrics
        val baseLine = Math.abs(metrics.bottom - metrics.top)
        return baseLine / 2
    }

    private fun getContentWidth(): Float {
        val text = currentText ?: return 0F
        return textPaint.measureText(text)
    }

    var textSize: Float
        get() = textPaint.textSize
        set(value) {
            textPaint.textSize = value
            updateTextBounds()
            requestLayout()
        }

    private fun updateTextBounds() {
        textHeight = getContentHeight()
        // Text bounds height plus top and bottom padding, or 0 with no text; onMeasure uses it as
        // an AT_MOST cap.
        boundsHeight = currentText?.let {
            val bound = Rect()
            textPaint.getTextBounds(it, 0, it.length, bound)
            Rect(
                bound.left,
                bound.top,
                bound.right + this.paddingStart + this.paddingEnd,
                bound.bottom + this.paddingTop + this.paddingBottom
            )
                .height()
        } ?: 0
    }

    fun setScrollRate(rate: Float) {
        // Remembers whether scrolling was active so that, after aborting, only a view that had
        // been running is restarted, now with the new rate.
        val stopped = this.stopped
        scrollRate = rate
        stopScroll()
        if (!stopped && this.stopped) {
            post(LiveNoticeMarqueeRunnable(this))
        }
    }

    private fun stopScroll() {
        stopped = true
        if (scroller.isFinished) return
        scroller.abortAnimation()
    }

    override fun computeScroll() {
        if(currentText.isNullOrEmpty() || stopped) return
        // While the Scroller runs, each frame applies its offset and requests the next frame; once
        // it has finished, the runnable picks the next phase.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidate()
        } else if (scroller.isFinished) {
            post(LiveNoticeMarqueeRunnable(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears all callbacks and messages queued on the private handler once the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = currentText ?: ""
        canvas.drawText(
            text,
            paddingStart.toFloat(),
            (height / 2F) + (textHeight / 2F),
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is capped at boundsHeight, so the view collapses to 0 until text is set.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(boundsHeight, MeasureSpec.AT_MOST))
    }

    fun setOnScrollEnd(block: (() -> Unit)?) {
        scrollEndCallback = block
    }

    fun setText(text: String) {
        if(text.isEmpty()) return
        // With no animation running, the first text is shown at once and clears any queue and
        // delayed runs, while later texts wait in the queue; during an animation every text is
        // queued.
        if (scroller.isFinished) {
            if (currentText == null) {
                currentText = text
                pendingTexts.clear()
                handler.removeCallbacksAndMessages(null)
                hasCurrentText = true
                updateTextBounds()
                requestLayout()
            } else {
                pendingTexts.add(text)
            }
            // A stopped view is started at once through View.post.
            if (this.stopped) {
                post(LiveNoticeMarqueeRunnable(this))
            }
        } else {
            pendingTexts.add(text)
        }
    }

    private class LiveNoticeMarqueeRunnable(private val view: LiveNoticeMarqueeView): Runnable {
        override fun run() {
            // Marks scrolling active before any branch so computeScroll steps a Scroller started
            // here; contentWidth is text width plus horizontal padding, rounded up so it can match
            // an integer scrollX.
            view.stopped = false
            // ceil 向上取整
            val contentWidth =
                ceil(view.getContentWidth() + view.paddingStart + view.paddingEnd).toInt()
            // 当前文字还没开始滚动
            if (view.scrollX == 0) {
                // At rest (scrollX 0) the order matters: a text that fits with nothing queued
                // stays still, is rechecked every 5 s and never reaches the end callback;
                // otherwise a round with no new text ends with the callback and a 5 s wait;
                // anything else scrolls out after 2 s.
                when {
                    // 当前文字的宽度已经小于控件的宽度，开始第二轮滚动
                    contentWidth <= view.width && view.pendingTexts.isEmpty() -> {
                        view.stopScroll()
                        view.handler.postDelayed(LiveNoticeMarqueeRunnable(view), 5000)
                    }
                    // 上一轮结束时没有新文字且队列为空
                    !view.hasCurrentText && view.pendingTexts.isEmpty() -> {
                        view.stopScroll()
                        view.scrollEndCallback?.invoke()
                        view.handler.postDelayed(LiveNoticeMarqueeRunnable(view), 5000)
                    }
                    else -> {
                        view.handler.postDelayed(
                            ViewUpdateRunnable(contentWidth, view),
                            2000
                        )
                    }
                }
            } else {
                when {
                    // Checked before scrollX > 0 because the exit position is also positive.
                    view.scrollX == contentWidth -> {
                        // The text has fully left on the left side: take the next queued text, or
                        // keep the old one and mark the round as ending.
                        if (view.pendingTexts.isNotEmpty()) {
                            view.currentText = view.pendingTexts.removeFirst()
                            view.hasCurrentText = true
                        } else {
                            view.hasCurrentText = false
                        }
                        // 从控件右侧外重新滚入
                        val dx = -(view.width + view.paddingStart)
                        // Starts just past the right edge and scrolls back to 0; with width 300,
                        // paddingStart 10 and 200 px/s, it moves 310 px in 1550 ms.
                        val width = view.width + view.paddingStart
                        view.scroller.startScroll(
                            dx,
                            0,
                            width, 0, (width / view.scrollRate * 1000).toInt()
                        )
                        view.invalidate()
                    }
                    view.scrollX > 0 -> {
                        // Resumes an interrupted exit, e.g. after setScrollRate: with contentWidth
                        // 500 and scrollX 200 it covers the last 300 px, taking 1500 ms at 200
                        // px/s.
                        val distances = contentWidth - view.scrollX
                        val duration = distances / view.scrollRate * 1000
                        view.scroller.startScroll(
                            view.scrollX, 0, distances, 0, duration.toInt()
                        )
                        view.invalidate()
                    }
                    view.scrollX < 0 -> {
                        // Resumes an interrupted entry by scrolling the remaining distance back to
                        // 0.
                        val distances = abs(view.scrollX)
                        val duration = distances / view.scrollRate* 1000
                        view.scroller.startScroll(view.scrollX, 0, distances, 0, duration.toInt())
                        view.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Starts the exit scroll from rest across the whole contentWidth; 400 px at 200 px/s takes
     * 2000 ms and ends at scrollX == contentWidth.
     */
    private class ViewUpdateRunnable(private val contentWidth: Int, private val self: LiveNoticeMarqueeView): Runnable {
        override fun run() {
            self.scroller.startScroll(
                self.scrollX,
                0, contentWidth, 0, (contentWidth / self.scrollRate * 1000).toInt()
            )
            self.invalidate()
        }
    }
}
