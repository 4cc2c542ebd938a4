/*
 * Draws a vertical index of strings in a fixed-width column and maps touches on it to entries.
 * setIndex stores the entries and asks for layout, and onMeasure sets totalHeight, which
 * dispatchTouchEvent uses to turn a touch's y into an entry, tell the listener and redraw. The
 * chosen entry gets a filled circle and, while a finger is down, a bubble bitmap with a larger
 * copy of its text. setChoose moves the choice from outside without calling either listener.
 */
package com.quavoro.resume.ui.choosecity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.quavoro.resume.R

class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** 右侧索引内容 */
    private var indexList: List<String> = listOf()
    /**
     * Index of the highlighted entry; -1 means none is highlighted.
     */
    private var choose = -1

    /** 索引字体颜色 */
    @ColorInt
    var textColor: Int = Color.parseColor("#FF1F1F1F")
        set(value) {
            field = value
            invalidate()
        }

    /** 字体大小单位（dp） */
    var textSize: Float = 10f
        set(value) {
            field = value
            // The row height follows the new size, so the rows and the touch mapping are laid
            // out again.
            textPaint.textSize = value.dpToPx().toFloat()
            itemHeight = textPaint.fontMetrics.run { (bottom - top).toInt() }.toFloat()
            requestLayout()
            invalidate()
        }

    private val textPaint =
        Paint().apply {
            color = textColor
            typeface = Typeface.DEFAULT
            isAntiAlias = true
            textSize = this@SideBar.textSize.dpToPx().toFloat()
        }

    /** 索引之间的间距 */
    var padding = 5.dpToPx()
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Captured once from textColor's starting value, so later textColor changes do not change the
     * highlight circle.
     */
    private val chooseColor = this.textColor
    /**
     * Entries are centred in a 32dp bar that starts 56dp from the left; onMeasure always makes the
     * view 88dp wide.
     */
    private val columnStart = 56.dpToPx()
    private val barWidth = 32.dpToPx()
    private val selectedPaint = Paint().apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        textSize = 20.dpToPx().toFloat()
    }
    /**
     * Row height comes from the text paint's font metrics; a new textSize measures it again.
     */
    private var itemHeight = textPaint.fontMetrics.run { (bottom - top).toInt() }.toFloat()
    private var totalHeight = 0f
    private var touching = false
    private val bubbleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_bubble)

    /** 索引变更监听 */
    private var indexChangedListener: OnIndexChangedListener? = null

    private var indexTouchListener: OnIndexTouchListener? = null

    fun setIndex(index: List<String>) {
        indexList = index
        requestLayout()
    }

    fun setOnIndexChangedListener(onIndexChangedListener: OnIndexChangedListener) {
        indexChangedListener = onIndexChangedListener
    }

    fun setOnIndexTouchListener(onIndexTouchListener: OnIndexTouchListener?) {
        indexTouchListener = onIndexTouchListener
    }

    /** Dp转像素 */
    fun Number.dpToPx(): Int =
        (this.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

    /** 索引切换监听 */
    interface OnIndexChangedListener {
        fun onIndexChanged(index: String)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val x = event.x
        val oldChoose = choose
        val listener = indexChangedListener
        // y is scaled by the measured height; with totalHeight 175 and 10 entries, y 90 gives 90 /
        // 175 * 10 = 5.14, so entry 5.
        val c = (y / totalHeight * indexList.size).toInt() // 滑动到的索引
        return when {
            // Touches left of the column start are not consumed, so they pass to other views;
            // touching is cleared, but nothing is redrawn.
            x < 56.dpToPx() -> {
                touching = false
                return false
            }
            action == MotionEvent.ACTION_UP -> {
                touching = false
                indexTouchListener?.onTouchUp()
                invalidate()
                true
            }
            else -> {
                when (action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        touching = true
                        // The listener fires only when the entry changes and lies in range, so
                        // moving within one row sends nothing more.
                        if (oldChoose != c && c >= 0 && c < indexList.size) {
                            listener?.onIndexChanged(indexList[c])
                            indexTouchListener?.onTouchUp()
                            choose = c
                            invalidate()
                        }
                    }
                    else -> {
                        // Any other action, such as cancel, ends the touching state and redraws,
                        // which hides the bubble.
                        touching = false
                        invalidate()
                    }
                }
                return true
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexList.isEmpty()) return

        val paint = textPaint
        // Offset from the row centre to the baseline that centres the text vertically on baseY.
        val baseYOffset = (paint.descent() - paint.ascent()) / 2 - paint.descent()

        val baseBigYOffset = (selectedPaint.descent() - selectedPaint.ascent()) / 2 - selectedPaint.descent()

        for (i in indexList.indices) {
            val columnMiddle = columnStart + (barWidth / 2f)
            val xPos = columnMiddle - (paint.measureText(indexList[i]) / 2)
            // Row i is centred at padding + itemHeight / 2 + i * (padding + itemHeight); with
            // padding 5 and itemHeight 12, row 2 is at 5 + 6 + 34 = 45.
            val baseY = (itemHeight / 2) + (padding + itemHeight) * i + padding
            if (i == choose) {
                // The circle is drawn with the text paint in chooseColor, then the paint turns
                // white so the chosen label is drawn white on top of it.
                paint.color = chooseColor
                canvas.drawCircle(columnMiddle, baseY, 9.dpToPx().toFloat(), paint)

                paint.color = Color.WHITE
                if (touching) {
                    val bubbleTopPadding = 21.dpToPx()
                    val bubbleY = baseY - bubbleTopPadding.toFloat()
                    // The bubble is drawn from x 0, 21dp above the row centre, and the large label
                    // is centred on x = 21dp.
                    canvas.drawBitmap(bubbleBitmap, 0f, bubbleY, paint)
                    val bigXPos = bubbleTopPadding - (selectedPaint.measureText(indexList[i]) / 2)
                    canvas.drawText(indexList[i], bigXPos, baseY + baseBigYOffset, selectedPaint)
                }
            } else {
                paint.color = textColor
            }

            canvas.drawText(
                indexList[i],
                xPos,
                baseY + baseYOffset,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = 88.dpToPx()
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // totalHeight is the rows' natural height for any mode, as the rows are drawn from the top
        // whatever the view's height; with padding 5, itemHeight 12 and 10 entries it is
        // 5 + 17*10 = 175.
        totalHeight = padding + (padding + itemHeight) * indexList.size
        // Only an EXACTLY spec keeps the parent's height; otherwise the view takes the rows'
        // natural height.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = totalHeight.toInt()
        }
        setMeasuredDimension(
            width,
            height
        )
    }

    /** 触摸监听 */
    interface OnIndexTouchListener {
        fun onTouchUp()
    }

    /** 设置选中项，并重绘 */
    fun setChoose(index: Int) {
        if (choose != index) {
            choose = index
            invalidate()
        }
    }

    /** 设置选中项，并重绘 */
    fun setChoose(s: String) {
        // A string not in the index is ignored, and the current choice stays.
        indexList.indexOf(s).takeIf { it > -1 }?.apply {
            setChoose(this)
        }
    }
}
