/*
 * Draws a one-time-code entry field as a row of rounded boxes on top of an EditText whose own
 * background, padding and caret are turned off. Styled attributes set the box size, count, colors,
 * corner radius and stroke, and a length filter caps input at the box count. Each text change
 * updates filledCount, clears the error state, redraws, and reports the code once every box is
 * filled. onDraw picks a style per box (error, filled, cursor or empty), and onMeasure spreads the
 * boxes across an exact width. A runnable posted every 500 ms while attached flips showCursor so
 * the cursor box's bar blinks.
 */
package com.quavoro.hr.user.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.quavoro.hr.user.R

class HrLoginAuthCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    /**
     * Number of boxes drawn and the maximum text length. It is read from the styled attributes
     * (default 6) and can be changed later with setBoxCount.
     */
    private var boxCount: Int = 0

    private var inputListener: InputListener? = null
    private val paint = Paint()
    private val cursorPaint = Paint()
    private val boxPath = Path()
    private val boxRect = RectF()
    private val cursorRect = RectF()

    private var boxWidth: Float = 100f

    private var boxHeight: Float = 100f

    private var filledBoxColor: Int = Color.GRAY

    private var emptyBoxColor: Int = Color.LTGRAY

    private var borderColor: Int = Color.GRAY

    /**
     * Fixed color used for the box outlines and digits while showError is true.
     */
    private val errorColor: Int = 0xFFFF5340.toInt()

    private var radius: Int = 0

    /**
     * Filled from paint and refilled in setTextSize, because onDraw uses ascent and descent to
     * center digits vertically.
     */
    private val fontMetrics: Paint.FontMetrics

    /**
     * Horizontal space between boxes, computed in onMeasure. It stays 0, so the boxes touch, until
     * a measure pass with an exact width runs.
     */
    private var gap: Float = 0F

    /**
     * Count of characters entered, which mirrors the text length. A box whose index is below this
     * is drawn filled, and the box at this index gets the cursor when the view is focused.
     */
    private var filledCount: Int = 0

    private var strokeWidth: Float = 0f

    private var cursorWidth: Int = 5

    private var cursorHeight: Int = 30

    private var showCursor: Boolean = false

    /**
     * While true, every box is drawn in the error style regardless of content. The next text
     * change resets it to false, and setting it does not trigger a redraw by itself.
     */
    var showError = false

    // Toggles the cursor every 500 ms while attached to a window
    private val blinkRunnable: Runnable = Runnable {
        showCursor = !showCursor
        invalidate()
        postDelayed(blinkRunnable, 500)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.titleContentStyleable)
        boxWidth = array.getDimension(R.styleable.titleContentStyleable_hr_login_auth_boxWidth, boxWidth)
        boxHeight = array.getDimension(R.styleable.titleContentStyleable_hr_login_auth_boxHeight, boxHeight)
        boxCount = array.getInt(R.styleable.titleContentStyleable_hr_login_auth_boxCount, 6)
        filledBoxColor =
            array.getColor(R.styleable.titleContentStyleable_hr_login_auth_filledBoxColor, filledBoxColor)
        emptyBoxColor = array.getColor(R.styleable.titleContentStyleable_hr_login_auth_emptyBoxColor, emptyBoxColor)
        borderColor = array.getColor(R.styleable.titleContentStyleable_hr_login_auth_borderColor, Color.GRAY)
        cursorWidth = array.getDimensionPixelSize(R.styleable.titleContentStyleable_hr_login_auth_cursorWidth, cursorWidth)
        cursorHeight = array.getDimensionPixelSize(R.styleable.titleContentStyleable_hr_login_auth_cursorHeight, cursorHeight)
        radius = array.getDimensionPixelSize(R.styleable.titleContentStyleable_hr_login_auth_radius, 0)
        strokeWidth = array.getDimension(R.styleable.titleContentStyleable_hr_login_auth_strokeWidth, 0f)
        array.recycle()

        // Keeps the text no longer than the number of boxes, so filledCount can never exceed
        // boxCount.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        filledCount = text?.length ?: 0
        paint.apply {
            this.strokeWidth = this@HrLoginAuthCodeInputView.strokeWidth
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.akrobat_bold)!!
            // Copies the EditText's text size so the digits drawn on the canvas match the
            // configured size.
            textSize = this@HrLoginAuthCodeInputView.textSize
        }
        cursorPaint.apply {
            style = Paint.Style.FILL
        }
        fontMetrics = paint.fontMetrics
        // The EditText's own background, padding and caret are removed because onDraw paints the
        // boxes and its own cursor bar.
        setPadding(0, 0, 0, 0)
        background = null
        isCursorVisible = false
        isLongClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes any pending post first, so attaching again does not start a second chain that
        // would make the cursor blink twice as fast.
        removeCallbacks(blinkRunnable)
        postDelayed(blinkRunnable, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(blinkRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        var left = 0f
        val top = 0f
        val bottom = boxHeight
        for (i in 0 until boxCount) {
            run {
                if (i > 0) {
                    left += boxWidth + gap
                }
                boxRect.let {
                    it.set(left, top, left + boxWidth, bottom)
                }
                // Priority is error, then filled, then cursor, then empty. With 6 boxes, 2
                // characters entered and the view focused, boxes 0 and 1 are filled, box 2 gets
                // the cursor and boxes 3 to 5 are empty.
                val style = when {
                    showError -> BoxStyle.ERROR
                    i < filledCount -> BoxStyle.FILLED
                    else -> {
                        if (i == filledCount && isFocused) BoxStyle.CURSOR else BoxStyle.EMPTY
                    }
                }
                if (style == BoxStyle.CURSOR) {
                    paint.style = Paint.Style.STROKE
                    paint.color = borderColor
                    paint.strokeWidth = strokeWidth
                    // The outline is inset by half the stroke width so the stroke stays inside the
                    // box. For example, a stroke of 4 turns a box spanning 0 to 100 into 2 to 98.
                    val adjust = strokeWidth / 2
                    boxRect.left += adjust
                    boxRect.right -= adjust
                    val rangeX = boxRect.right
                    boxRect.top += adjust
                    boxRect.bottom -= adjust
                    // The bar is drawn on the phases where showCursor is false, so it is visible
                    // for the first 500 ms after attaching.
                    if (!showCursor) {
                        // Center of the inset box. rangeX is its right edge, so subtracting half
                        // its width gives the horizontal midpoint.
                        val cursorX = rangeX - boxRect.width() / 2F
                        val cursorL = cursorX - cursorWidth / 2f

                        val cursorY = boxRect.bottom - boxRect.height() / 2f
                        val cursorT = cursorY - cursorHeight / 2f


                        cursorPaint.color = borderColor
                        cursorRect.set(
                            cursorL,
                            cursorT,
                            cursorL + cursorWidth,
                            cursorT + cursorHeight
                        )
                        canvas.drawRect(cursorRect, cursorPaint)
                    }
                    boxPath.reset()
                    // The corner radius is slightly reduced to follow the inset outline.
                    boxPath.addRoundRect(boxRect, radius / 1.1f, radius / 1.1f, Path.Direction.CCW)
                    canvas.drawPath(boxPath, paint)
                } else {
                    when (style) {
                        BoxStyle.FILLED -> {
                            paint.style = Paint.Style.FILL
                            paint.color = filledBoxColor
                        }

                        BoxStyle.ERROR -> {
                            paint.style = Paint.Style.STROKE
                            paint.color = errorColor
                        }

                        else -> {
                            paint.style = Paint.Style.FILL
                            paint.color = emptyBoxColor
                        }
                    }
                    boxPath.reset()
                    boxPath.addRoundRect(boxRect, radius.toFloat(), radius.toFloat(), Path.Direction.CCW)
                    canvas.drawPath(boxPath, paint)
                }

                if (i < filledCount) {
                    if (style == BoxStyle.ERROR) {
                        // The error box was stroked as an outline, so the style is switched back
                        // to fill to draw solid digits.
                        paint.style = Paint.Style.FILL
                    }
                    paint.color = if (style == BoxStyle.ERROR) errorColor else currentTextColor
                    val text = text?.getOrNull(i)?.toString() ?: ""
                    canvas.drawText(
                        text,
                        (boxRect.left + boxRect.right) / 2,
                        (boxRect.top + boxRect.bottom - fontMetrics.ascent - fontMetrics.descent) / 2,
                        paint
                    )

                }
            }

        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The space left after the boxes is split across boxCount - 1 gaps. For example, width
            // 700, box width 100 and 6 boxes give a gap of 20.
            gap = (width.toFloat() - boxWidth * boxCount) / (boxCount - 1)
            val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // An exact height larger than boxHeight is cut down to boxHeight, and otherwise
                // boxHeight is used, so the view is never taller than the boxes.
                MeasureSpec.getSize(heightMeasureSpec).toFloat().coerceAtMost(boxHeight)
            } else {
                boxHeight
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        text?.let {
            // A collapsed caret is always moved to the end, so typing and deleting happen at the
            // last character and fill or empty the boxes in order. Range selections are left as
            // they are.
            if (selStart == selEnd) {
                setSelection(it.length)
            }
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        showError = false
        filledCount = text.length
        invalidate()
        // Fires on every change that leaves the text at full length, not only the first time it
        // becomes full.
        if (filledCount == boxCount) inputListener?.onCodeComplete(text.toString())
    }

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    fun setBoxCount(boxCount: Int) {
        this.boxCount = boxCount
        // Resets the length filter so input cannot exceed the new number of boxes.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        invalidate()
    }

    fun setInputListener(inputListener: InputListener?) {
        this.inputListener = inputListener
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        paint.textSize = textSize
        // Refills the existing fontMetrics object from the resized paint so onDraw centers digits
        // for the new size.
        paint.getFontMetrics(fontMetrics)
    }

    @IntDef(
        BoxStyle.FILLED,
        BoxStyle.CURSOR,
        BoxStyle.EMPTY,
        BoxStyle.ERROR
    )
    /**
     * Int constants with IntDef restricting which values count as a box style, used only to pick
     * the drawing in onDraw.
     */
    private annotation class BoxStyle {
        companion object {
            const val FILLED = 0
            const val EMPTY = 2
            const val CURSOR = 1
            const val ERROR = 3
        }
    }

    interface InputListener {
        fun onCodeComplete(text: String)
    }
}
