/*
 * Draws one line of text and, when it is wider than the view, scrolls it horizontally once and
 * then reports completion. onAttachedToWindow posts scrollRunnable, which calls startAutoScroll to
 * start the scroller; computeScroll then moves scrollX each frame and fires the finish callback.
 * Setting text or detaching stops the scroller and drops the pending runnable, so scrolling starts
 * again only on the next attach.
 */
package com.quavoro.community.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import com.quavoro.ktutils.core.dpToPx
import kotlin.math.ceil

class WelcomeTipsScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * Called when the scroll ends, or right away if the text already fits; from computeScroll it
     * fires on every draw after the end while scrollX stays above 0.
     */
    private var onScrollFinished: (() -> Unit)? = null // 滑动完成回调

    private val scroller = Scroller(context, LinearInterpolator())

    var text: String? = null
        set(text) {
            field = text
            scroller.forceFinished(true)
            removeCallbacks(scrollRunnable)
            // Resetting here makes startAutoScroll take its from-start branch for new text.
            scrollX = 0
            requestLayout()
        }

    private val textPaint = TextPaint().apply {
        style = Paint.Style.FILL
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics
        )
        color = 0xFF696969.toInt()
    }

    private val textBounds = Rect()
    private var textHeight = 0f // 文字的高度

    init {
        if (isInEditMode) {
            text = "不管什么遭遇，记得内心装满开心==每天可以投递五封信哦，今天树爷爷送信累了，明天再来吧～"
        }
    }


    private var scrollRunnable: Runnable? = null

    // 获取绘制文字的高度
    private fun getTextHeight(): Float {
        val fontMetrics = textPaint.fontMetrics
        // Half the line height; onDraw adds half of this to the vertical centre to place the
        // baseline.
        return Math.abs(fontMetrics.bottom - fontMetrics.top) / 2
    }

    // 获取绘制文字的宽度
    private fun getTextWidth(): Float = text?.let { textPaint.measureText(it) } ?: 0f

    fun setOnScrollFinishedListener(listener: () -> Unit) {
        onScrollFinished = listener
    }

    override fun computeScroll() {
        if (text.isNullOrEmpty()) {
            return
        }
        if (scroller.computeScrollOffset()) {
            val x = scroller.currX
            scrollTo(x, 0)
            postInvalidate()
        } else if (scroller.isFinished && scrollX > 0) {
            onScrollFinished?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scroller.forceFinished(true)
        removeCallbacks(scrollRunnable)
        scrollRunnable = Runnable {
            startAutoScroll(this)
        }
        post(scrollRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scroller.forceFinished(true)
        removeCallbacks(scrollRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(
            text ?: "",
            paddingStart.toFloat(),
            height / 2f + textHeight / 2,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        textHeight = getTextHeight()
        // Shadows the field: this is the text bounds height plus top and bottom padding; the
        // padding added to the right edge does not change the height.
        val textHeight = if (text == null) {
            0
        } else {
            val text = text!!
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            textBounds
                .also {
                    it.set(it.left, it.top, it.right + paddingStart + paddingEnd, it.bottom + paddingTop + paddingBottom)
                }.height()
        }
        // The caller's height spec is replaced by an AT_MOST cap of that height, so null text
        // gives a height of at most 0.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.AT_MOST)
        )
    }

    private fun startAutoScroll(scrollTextView: WelcomeTipsScrollTextView) {
        if (!scrollTextView.isAttachedToWindow || scrollTextView.text.isNullOrEmpty()) return
        val contentWidth = scrollTextView.measuredWidth
        val textWidth = scrollTextView.getTextWidth() + scrollTextView.paddingStart + scrollTextView.paddingEnd
        val roll = scrollTextView.scroller
        if (contentWidth < textWidth) {
            val distance = ceil(textWidth.toDouble() - contentWidth).toInt()
            if (scrollTextView.scrollX == 0) { // 直接滚完
                // Duration in ms is distance over a speed of 60 dp per second; example: 360 px to
                // go with 60 dp being 180 px gives 2000 ms.
                roll.startScroll(0, 0, distance, 0, distance * 1000 / 60.dpToPx(scrollTextView))
                scrollTextView.invalidate()
            } else { // 从当前位置滚完
                // Reached when a reattach finds scrollX kept from before; the duration scales so
                // the full distance would take 2000 ms, e.g. 300 px left of 400 gives 1500 ms.
                val scroll = distance - scrollTextView.scrollX
                roll.startScroll(
                    scrollTextView.scrollX, 0, scroll, 0,
                    (scroll / (distance.toFloat() / 2000)).toInt()
                )
                scrollTextView.invalidate()
            }
        } else {
            // The text fits, so nothing scrolls and the finish callback fires at once.
            roll.forceFinished(true)
            scrollTextView.removeCallbacks(scrollTextView.scrollRunnable)
            scrollTextView.scrollX = 0
            scrollTextView.onScrollFinished?.invoke()
        }
    }

    companion object

}
