/*
 * Draws a vertical index bar of labels, by default # then A to Z, in equal-height rows and reports
 * the label under the finger. onMeasure sizes the bar from the measured width of 'w' for
 * wrap-style dimensions, and onSizeChanged splits the final height into rows. onDraw centres each
 * label in its row, while onTouchEvent maps the touch y to a row and notifies the listener once
 * per newly entered row. Text colour, text size and background come from the SlideBar styleable.
 */
package com.quavoro.job.ui.company.cityIndexlist.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.quavoro.job.R
import com.quavoro.ktutils.core.dpToPxFloat
import kotlin.jvm.JvmOverloads

class SlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {


    private val backgroundColor: Int

    private val textPaint: TextPaint = TextPaint()

    /**
     * These hold the largest sample measurements seen so far and only grow, because getMaxTextSize
     * keeps the maximum of the old and new value.
     */
    private var maxTextWidth: Int = 0
    private var maxTextHeight: Int = 0

    private var itemHeight: Float = 0f // 单个条目的高度
    private var width = 0f

    private var indexArray: Array<String> = arrayOf("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")

    private var onSideBarTouchListener: OnSideBarTouchListener? = null

    /**
     * Top of the first row, which is 50 until the first onSizeChanged. With itemHeight = h / size,
     * that method sets it to zero up to rounding.
     */
    private var offsetY = 50f
    /**
     * A value of -1 means no row is selected. It is reset on up or cancel so that a new press on
     * the same row reports again.
     */
    private var currentIndex = -1

    init {
        var textNormalColor: Int = Color.parseColor("#666666")
        val textPressColor: Int = Color.parseColor("#999999")
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            resources.displayMetrics
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideBar, 0, 0)
        // Text size falls back to 15 dp when attribute index 1 is absent.
        val textSize = typedArray.getDimension(1, dpToPxFloat(15, this))
        textNormalColor = typedArray.getColor(0, textNormalColor)
        typedArray.getColor(2, textPressColor)
        backgroundColor = typedArray.getColor(3, Color.TRANSPARENT)
        typedArray.recycle()
        textPaint.color = textNormalColor
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        setBackgroundColor(backgroundColor)
    }

    private fun getMaxTextSize() {
        // 取 'w' 当标杆
        maxTextWidth = maxTextWidth.toFloat().coerceAtLeast(textPaint.measureText("w")).toInt()
        maxTextHeight = maxTextHeight.toFloat().coerceAtLeast(textPaint.measureText("w")).toInt()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indexArray.forEachIndexed { index, s ->
            val x =
                (width - textPaint.measureText(s).toInt()) / 2 // 文字从左下角开始绘制，起点取容器宽度减去文字宽度的一半，使其水平居中
            val y = offsetY + index * itemHeight
            val bounds = Rect()
            textPaint.getTextBounds(s, 0, s.length, bounds)
            // The baseline sits half of (row height plus glyph height) below the row top. Example:
            // a row of 30 and a glyph of 10 give a baseline 20 down, so the glyph spans 10 to 20.
            canvas.drawText(s, x, y + (itemHeight + bounds.height()) / 2, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only AT_MOST dimensions are computed, while other modes keep the size from the spec.
        if (heightMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.AT_MOST) {
            getMaxTextSize()
            if (heightMode == MeasureSpec.AT_MOST) {
                // Example: a maximum of 20 px with 27 labels gives (20 + 15) * 27 = 945 px.
                height = (maxTextHeight + 15) * indexArray.size
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                width = maxTextWidth + 10
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w.toFloat()
        // Example: h = 810 with 27 labels gives rows of 30 px.
        itemHeight = h.toFloat() / indexArray.size
        offsetY = (h - itemHeight * indexArray.size) / 2
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        }
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Example: offsetY 0, itemHeight 30 and y 95 give row 3, which is "C". toInt truncates
            // toward zero, so a touch just above the first row still maps to row 0.
            val selectedIndex = ((event.y - offsetY) / itemHeight).toInt()
            if (selectedIndex == currentIndex) {
                // Moves within the current row return here without notifying the listener again.
                return false
            }
            val tag = indexArray.getOrNull(selectedIndex)
            // Rows outside the array give null and leave the selection unchanged.
            if (tag != null) {
                currentIndex = selectedIndex
                onSideBarTouchListener?.onLetterSelected(tag)
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            currentIndex = -1
        }
        return true
    }

    fun setIndexArrayData(indexArray: Array<String>) {
        // itemHeight and offsetY depend on the array size only through onSizeChanged, so they keep
        // the old count until the view's size changes.
        this.indexArray = indexArray
    }

    fun setOnSideBarTouchListener(onSideBarTouchListener: OnSideBarTouchListener) {
        this.onSideBarTouchListener = onSideBarTouchListener
    }

    /**
     * Receives the label of each newly entered row during a press or drag.
     */
    interface OnSideBarTouchListener {
        fun onLetterSelected(letter: String)
    }
}
