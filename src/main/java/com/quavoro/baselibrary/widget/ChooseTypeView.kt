/*
 * A segmented selector that splits its width into one equal cell per title and keeps a rounded
 * indicator under the selected cell. setTitles and onSizeChanged both recompute the cell width and
 * place the indicator at once. A tap, read on ACTION_UP, picks the cell under the finger and
 * slides the indicator there over 200 ms. onDraw paints the background, the indicator, and each
 * title centred in its cell. selectedIndex, itemWidth and indicatorRect are the state shared
 * between these paths.
 */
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
import com.quavoro.baselibrary.R
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * A row of equal-width titles with a sliding indicator under the chosen one (degree in the guide,
 * job type in the career objective). A tap selects a title and reports (index, title).
 */
class ChooseTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var titles: List<String> = emptyList()
    private var selectedIndex = 0
    private var onTitleClick: ((Int, String) -> Unit)? = null
    private var animator: ValueAnimator? = null

    /** Where the indicator is drawn; moved by the selection animation. */
    val indicatorRect = RectF()

    /** The width of one title cell. */
    var itemWidth = 0f
        private set

    private val radius = dpToPxFloat(8f)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5F6F8.toInt() }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.primary00) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dpToPxFloat(14f)
        textAlign = Paint.Align.CENTER
    }

    fun setTitles(index: Int, titles: List<String>) {
        this.titles = titles
        // An out-of-range index is clamped: 5 with three titles becomes 2. With an empty list the
        // range is 0..0, so the index becomes 0.
        selectedIndex = index.coerceIn(0, (titles.size - 1).coerceAtLeast(0))
        updateIndicator(false)
        invalidate()
    }

    fun setOnTitleClick(listener: (Int, String) -> Unit) {
        onTitleClick = listener
    }

    /** For callers that only want the index. */
    fun setOnTitleClick(listener: (Int) -> Unit) = setOnTitleClick { index: Int, _: String -> listener(index) }

    fun setTitleTextSize(px: Float) {
        textPaint.textSize = px
        invalidate()
    }

    /** The selected title ("" with none). */
    fun getSelectedItem(): String = titles.getOrNull(selectedIndex) ?: ""

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateIndicator(false)
    }

    private fun updateIndicator(animate: Boolean) {
        // Example: a width of 300 with 3 titles gives 100 per cell, so selected index 2 puts the
        // target at 200. Before layout the width is 0, so itemWidth is 0 as well.
        itemWidth = if (titles.isEmpty()) 0f else width.toFloat() / titles.size
        val target = itemWidth * selectedIndex
        // Cancels a slide still running, so its update listener cannot overwrite the new position.
        animator?.cancel()
        // Keeps the current left edge but resets the width and height to the current cell size, so
        // a slide starts from where the indicator is now drawn.
        indicatorRect.set(indicatorRect.left, 0f, indicatorRect.left + itemWidth, height.toFloat())
        if (!animate) {
            indicatorRect.left = target
            indicatorRect.right = target + itemWidth
            return
        }
        // Animates only the left edge, from where it is to the target. Each frame derives right
        // from left plus itemWidth and redraws.
        animator = ValueAnimator.ofFloat(indicatorRect.left, target).apply {
            duration = 200L
            addUpdateListener {
                indicatorRect.left = it.animatedValue as Float
                indicatorRect.right = indicatorRect.left + itemWidth
                invalidate()
            }
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The itemWidth check stops a division by zero before the first layout. Every event
        // returns true, so the view gets ACTION_DOWN and then the UP that is handled here.
        if (event.action == MotionEvent.ACTION_UP && titles.isNotEmpty() && itemWidth > 0f) {
            // Example: x 250 with cells of 100 gives cell 2. The clamp catches x past the right
            // edge or left of 0.
            val index = (event.x / itemWidth).toInt().coerceIn(0, titles.size - 1)
            if (index != selectedIndex) {
                selectedIndex = index
                updateIndicator(true)
            }
            // The listener fires on every tap, even on the title that is already selected.
            onTitleClick?.invoke(index, titles[index])
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, backgroundPaint)
        if (titles.isEmpty()) return
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint)
        // ascent is negative and descent positive, so half their sum is the text centre's offset
        // from the baseline. Subtracting it centres the glyphs vertically.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        titles.forEachIndexed { i, title ->
            textPaint.color = if (i == selectedIndex) Color.WHITE else 0xFF666666.toInt()
            // The paint aligns text to CENTER, so x is the middle of cell i.
            canvas.drawText(title, itemWidth * i + itemWidth / 2f, baseline, textPaint)
        }
    }
}
