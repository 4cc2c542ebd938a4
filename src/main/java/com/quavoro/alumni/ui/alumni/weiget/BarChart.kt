/*
 * Draws a bar chart: setBarData sorts the items by percentage and picks a height scale. onDraw
 * then splits the width into equal columns, writes each bar's centre back into its item, and draws
 * a five-band grid, gradient bars and two labels under each bar. Lengths go through scaleToWidth,
 * so the drawing grows with the view's width.
 */
package com.quavoro.alumni.ui.alumni.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * 柱状图
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    private val bounds = Rect()
    private val items: MutableList<Item> = mutableListOf()
    /**
     * Set to 2 when the largest percentage is at most 50, so a 40% top value reaches 80% of the
     * grid height.
     */
    private var scale = 1f

    private val textPaint = Paint().also {
        it.isAntiAlias = true
        it.textAlign = Paint.Align.CENTER
    }
    private val gridPaint = Paint().also {
        it.color = 0xffebedf0.toInt()
        it.strokeWidth = 1.dpToPxFloat(this)
        it.isAntiAlias = true
    }
    private val textBounds = Rect()
    private val barRect = RectF()

    private val barDrawable: GradientDrawable by lazy(LazyThreadSafetyMode.NONE) {
        GradientDrawable().also {
            it.cornerRadii = floatArrayOf(
                2.dpToPxFloat(this),
                2.dpToPxFloat(this),
                2.dpToPxFloat(this),
                2.dpToPxFloat(this),
                0.dpToPxFloat(this),
                0.dpToPxFloat(this),
                0.dpToPxFloat(this),
                0.dpToPxFloat(this)
            )
            it.colors = intArrayOf(0xff5b8fff.toInt(), 0x4c5b8fff)
            it.orientation = GradientDrawable.Orientation.BOTTOM_TOP
        }
    }

    /**
     * Multiplies a dp length by width / 311dp: the factor is 1 at exactly 311dp wide, 2 at twice
     * that width, and 0 before layout.
     */
    fun Number.scaleToWidth() = width / 311.dpToPxFloat(this@BarChart) * toFloat()

    fun setBarData(list: List<Item>) {
        // An empty list is ignored, so the bars already set stay drawn.
        if (list.isEmpty()) return
        items.clear()
        items.addAll(list.sortedBy { it.percentage })
        // After the ascending sort, last() holds the largest percentage, and bars run from
        // smallest to largest, left to right.
        scale = if (items.last().percentage > 50) {
            1f
        } else {
            2f
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isNotEmpty()) {
            // Grid height once a 45dp (scaled) label strip is kept at the bottom; bounds keeps
            // this value, so with no items the last one is reused.
            val barChartBottomPadding = height - 45.dpToPx(this).scaleToWidth()
            bounds.set(0, 0, width, barChartBottomPadding.toInt())
            // Integer division: width 310 with 3 items gives columns of 103 and centres at 51.5,
            // 154.5 and 257.5.
            val eachBarWidth = width / items.size
            items.forEachIndexed { index, item ->
                item.centerX = (index + 0.5f) * eachBarWidth
                item.centerY = barChartBottomPadding + 25.dpToPx(this).scaleToWidth()
            }
        }

        val bottom = bounds.height().toFloat()
        repeat(6) {
            // The top line moves down by half its 1dp stroke so it is not clipped at y = 0.
            val offset = if (it == 0) 1.dpToPxFloat(this) / 2f else 0f
            val y = bounds.height() / 5f * it + offset
            canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
        }

        items.forEach {
            barRect.left = it.centerX - 10.dpToPx(this).scaleToWidth()
            // Example: bottom 200, percentage 30 and scale 2 give top = 200 × (1 − 0.6) = 80.
            barRect.top = bottom * (1 - it.percentage / 100f * scale)
            barRect.right = barRect.left + 20.dpToPx(this).scaleToWidth()
            barRect.bottom = bottom

            barDrawable.bounds = Rect().also(barRect::roundOut)
            barDrawable.draw(canvas)

            val name = it.title
            textPaint.color = 0xff666666.toInt()
            textPaint.textSize = 12.dpToPxFloat(this).scaleToWidth()
            textPaint.typeface = Typeface.DEFAULT
            textPaint.getTextBounds(name, 0, name.length, textBounds)
            // drawText takes a baseline, so adding half the text height centres the title on that
            // y.
            canvas.drawText(
                name, it.centerX,
                it.centerY - 8.5f.dpToPxFloat(this).scaleToWidth() + textBounds.height() / 2,
                textPaint
            )

            val percentage = "${it.percentageStr}%"
            textPaint.color = 0xff1f1f1f.toInt()
            textPaint.textSize = 14.dpToPxFloat(this).scaleToWidth()
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.getTextBounds(percentage, 0, percentage.length, textBounds)
            canvas.drawText(
                percentage,
                it.centerX,
                it.centerY + 10.dpToPx(this).scaleToWidth() + textBounds.height() / 2,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored; the height is the given width times a fixed ratio.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * 0.6463022f).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * 柱状图数据
     *
     * @property title String 标签
     * @property percentage Float 百分比
     * @property percentageStr String 百分比字符串
     * @property centerX Float 中心X坐标
     * @property centerY Float 中心Y坐标
     * @constructor
     */
    data class Item(
        val title: String,
        val percentage: Float,
        val percentageStr: String,
        var centerX: Float = 0f,
        var centerY: Float = 0f
    )

    companion object {
        const val INITIAL_INDEX = 0
    }
}
