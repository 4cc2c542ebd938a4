/*
 * Draws a ring chart with a legend: setFanData replaces the items, and onDraw sweeps one stroked
 * arc per item clockwise from the top. It then places a coloured dot, a title and a right-aligned
 * percentage for each item in a vertically centred column. Legend lengths scale with width, and
 * onMeasure fixes the height as a fraction of that width.
 */
package com.quavoro.alumni.ui.alumni.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * 扇形图
 */
class FanChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    private val items: MutableList<Item> = mutableListOf()

    /**
     * With n items, n × 1° of blank space is taken out of the circle.
     */
    private val gapDegrees = 1f
    private var startAngle = -90f

    private val arcRect = RectF()

    private val chartPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = 20.dpToPxFloat(this)
        }
    }
    private val titlePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().also {
            it.isAntiAlias = true
            it.textSize = 12.dpToPxFloat(this)
        }
    }

    private val titleBounds = Rect()

    /**
     * Multiplies a dp length by width / 295dp, so the legend keeps its proportions at any width.
     */
    fun Number.scaleToWidth() = width / 295.dpToPxFloat(this@FanChart) * toFloat()

    fun setFanData(list: List<Item>) {
        items.clear()
        items.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reset on each draw because the loop advances it; −90° is the top, as Canvas angles run
        // clockwise from 3 o'clock.
        startAngle = -90f
        // Inset by half the stroke so the ring stays inside the view; setting right = bottom makes
        // its box square.
        arcRect.left = chartPaint.strokeWidth / 2
        arcRect.top = chartPaint.strokeWidth / 2
        arcRect.bottom = height - chartPaint.strokeWidth / 2
        arcRect.right = arcRect.bottom

        var titleItemSpace = 34.dpToPx(this).scaleToWidth()
        val titleHeight = height.toFloat() - (items.size - 1) * titleItemSpace - 18.dpToPx(this).scaleToWidth()
        // Centres the legend: height 136, 3 items, spacing 34 and 18, in dp at factor 1, give (136
        // − 68 − 18) / 2 = 25.
        var titleStartY = titleHeight / 2

        // If that leaves under 8dp above, the gaps shrink so the rows fit between 8dp margins,
        // without scaleToWidth.
        if (titleStartY < 8.dpToPx(this) && items.size > 1) {
            titleItemSpace = (height - 8.dpToPx(this) * 2 - 18.dpToPx(this)).toFloat() / (items.size - 1)
            titleStartY = 8.dpToPxFloat(this)
        }

        items.forEachIndexed { index, item ->
            item.titleCenterY = index * titleItemSpace + (9.dpToPx(this).scaleToWidth() + titleStartY)
            item.dotCenterX = (171.dpToPx(this) + 4.dpToPx(this)).scaleToWidth()
            item.titleStartX = item.dotCenterX + 8.dpToPx(this).scaleToWidth()
            item.percentageEndX = width.toFloat()
        }
        items.forEach {
            chartPaint.color = it.color
            // Example: 4 items leave 356° for arcs, so a 25% item sweeps 89° and the next arc
            // starts 90° further on.
            val degrees = it.percentage / 100 * (360f - gapDegrees * items.size)
            canvas.drawArc(arcRect, startAngle, degrees, false, chartPaint)
            startAngle += degrees + gapDegrees

            titlePaint.color = it.color
            canvas.drawCircle(it.dotCenterX, it.titleCenterY, 4.dpToPxFloat(this).scaleToWidth(), titlePaint)

            // 描述
            titlePaint.color = 0xff666666.toInt()
            titlePaint.typeface = Typeface.DEFAULT
            // ascent is negative, so this is half the text height minus descent; added to a centre
            // y, it gives the baseline that centres the text there.
            val titleTextCenterOffset = (titlePaint.fontMetrics.descent - titlePaint.fontMetrics.ascent) / 2 - titlePaint.fontMetrics.descent
            canvas.drawText(it.title, it.titleStartX, it.titleCenterY + titleTextCenterOffset, titlePaint)
            // 百分比
            titlePaint.color = 0xff1f1f1f.toInt()
            titlePaint.typeface = Typeface.DEFAULT_BOLD
            val percentage = "${it.percentageStr}%"
            titlePaint.getTextBounds(percentage, 0, percentage.length, titleBounds)
            val percentageTextCenterOffset = (titlePaint.fontMetrics.descent - titlePaint.fontMetrics.ascent) / 2 - titlePaint.fontMetrics.descent
            canvas.drawText(
                percentage,
                it.percentageEndX - titleBounds.width() - 1.dpToPx(this),
                it.titleCenterY + percentageTextCenterOffset,
                titlePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored; the height is always the given width times a fixed
        // ratio.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * 0.46101695f).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * 扇形图数据
     *
     * @property title String
     * @property percentage Float
     * @property percentageStr String
     * @constructor
     */
    data class Item(
        val title: String,
        val percentage: Float,
        val percentageStr: String,
        // 按去向标题取扇区颜色
        val color: Int = when (title) {
            "\u5c31\u4e1a" -> 0xff2ad8a4.toInt()
            "\u7559\u5b66" -> 0xfff7d522.toInt()
            "\u51fa\u56fd\u51fa\u5883" -> 0xfff7d522.toInt()
            "\u56fd\u5185\u5347\u5b66" -> 0xffa6e323.toInt()
            else -> 0xffc4c7cc.toInt()
        },
        var titleCenterY: Float = 0f,
        var dotCenterX: Float = 0f,
        var titleStartX: Float = 0f,
        var percentageEndX: Float = 0f
    )

    companion object {
        const val INITIAL_INDEX = 0
    }
}
