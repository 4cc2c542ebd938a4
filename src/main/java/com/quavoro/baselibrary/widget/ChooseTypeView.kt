package com.quavoro.baselibrary.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A row of equally wide titles, one of them selected: a rounded indicator sits behind the selected
 * title and slides to a tapped one.
 */
class ChooseTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val titles = ArrayList<String>()
    private var selected = 0
    private var onTitleClick: ((Int) -> Unit)? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE8F1FF.toInt() }

    /** Where the indicator is drawn; animated from one title to another. */
    val indicatorRect = RectF()

    /** The width of one title's cell. */
    var itemWidth = 0f
        private set

    fun setTitleTextSize(px: Float) {
        textPaint.textSize = px
        invalidate()
    }

    /** Shows [titles] with the one at [position] selected. */
    fun setTitles(position: Int, titles: List<String>) {
        this.titles.clear()
        this.titles.addAll(titles)
        selected = position.coerceIn(0, (titles.size - 1).coerceAtLeast(0))
        layoutIndicator()
        invalidate()
    }

    fun setOnTitleClick(listener: (Int) -> Unit) {
        onTitleClick = listener
    }

    /** The selected title ("" with none). */
    fun getSelectedItem(): String = titles.getOrNull(selected) ?: ""

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutIndicator()
    }

    private fun layoutIndicator() {
        itemWidth = if (titles.isEmpty()) 0f else width.toFloat() / titles.size
        indicatorRect.set(selected * itemWidth, 0f, (selected + 1) * itemWidth, height.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && itemWidth > 0) {
            select((event.x / itemWidth).toInt().coerceIn(0, titles.size - 1))
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Selects the title at [position] and slides the indicator there. */
    fun select(position: Int) {
        if (position !in titles.indices) return
        val from = indicatorRect.left
        selected = position
        ValueAnimator.ofFloat(from, position * itemWidth).apply {
            duration = 200
            addUpdateListener {
                val left = it.animatedValue as Float
                indicatorRect.left = left
                indicatorRect.right = left + itemWidth
                invalidate()
            }
        }.start()
        onTitleClick?.invoke(position)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint)
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        titles.forEachIndexed { index, title ->
            textPaint.color = if (index == selected) 0xFF2E84FF.toInt() else Color.DKGRAY
            canvas.drawText(title, itemWidth * index + itemWidth / 2, baseline, textPaint)
        }
    }
}
