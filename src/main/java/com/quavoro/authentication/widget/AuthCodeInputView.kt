/*
 * An EditText that hides its own text, caret and background and instead draws a row of rounded
 * boxes, one character per box, for entering a fixed-length code. Attributes are read once in
 * init, and onMeasure derives the gap between boxes from an exact width. onDraw chooses each box's
 * state from filledCount, errorShown and focus, then hands off to drawBox and drawCharacter. Text
 * changes clear the error, update filledCount and notify InputListener once every box is filled. A
 * self-reposting Runnable flips cursorBlinkOn every 500 ms while the view is attached.
 */
package com.quavoro.authentication.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.quavoro.authentication.R

class AuthCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val cursorPaint = Paint()
    /**
     * Captured once in init from the paint's text size and used to centre each glyph vertically in
     * its box.
     */
    private var fontMetrics: Paint.FontMetrics? = null
    private val path = Path()
    private val boxRect = RectF()

    private var boxCount = 0
    private var boxWidth = 100
    private var boxHeight = 100
    private var strokeWidth = 0
    /**
     * Set only by onMeasure when the width is EXACTLY; otherwise it stays 0 and the boxes sit edge
     * to edge.
     */
    private var boxGap = 0
    private var backgroundColor = -0x777778
    private var filledColor = -0x333334
    private var borderColor = 0
    private var errorColor = -0xACC0
    private var cursorWidth = 5
    private var cursorHeight = 30
    private var radius = 0

    private var filledCount = 0 // 已经输入了几位密码
    private var errorShown = false

    /**
     * The focused box draws its cursor bar while this is false, so each toggle shows or hides the
     * bar.
     */
    private var cursorBlinkOn: Boolean = false

    private var inputListener: InputListener? = null

    private val cursorBlinker = Runnable { toggleCursor() }

    /**
     * Integer constants that act as an annotated enum for the state parameter of drawBox and
     * drawCharacter.
     */
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class BoxState {
        companion object {
            const val STATE_NORMAL: Int = 0
            const val STATE_FOCUSED: Int = 1
            const val STATE_FILLED: Int = 2
            const val STATE_ERROR: Int = 3
        }
    }

    init {
        readStyledAttributes(attrs)
        // Any text already present counts as filled, so the first draw matches it.
        filledCount = text?.length ?: 0
        paint.setStrokeWidth(strokeWidth.toFloat())
        paint.setAntiAlias(true)
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setStyle(Paint.Style.FILL)
        paint.setTypeface(ResourcesCompat.getFont(context, com.quavoro.salaryview.R.font.app_font)!!)
        paint.setTextSize(getTextSize())
        cursorPaint.setStyle(Paint.Style.FILL)
        fontMetrics = paint.getFontMetrics()
        setPadding(0, 0, 0, 0)
        setBackground(null)
        setCursorVisible(false)
        // This must run after readStyledAttributes, because it caps the text length at the
        // boxCount read from attributes (6 by default).
        setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(this.boxCount)))
        // 禁用长按文字选择以禁用动作模式
        setLongClickable(false)
    }

    /**
     * Each setter stores its value and only invalidates. The next onDraw uses the new value, but
     * boxGap is recomputed only at the next measure.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    fun setBorderColor(@ColorInt borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun setBoxCount(boxCount: Int) {
        this.boxCount = boxCount
        invalidate()
    }

    fun setInputListener(inputListener: InputListener?) {
        this.inputListener = inputListener
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {
        val attributes =
            getContext().obtainStyledAttributes(attrs, R.styleable.AuthCodeInputView)
        boxWidth = attributes.getDimensionPixelSize(
            R.styleable.AuthCodeInputView_boxWidth,
            boxWidth
        )
        boxHeight = attributes.getDimensionPixelSize(
            R.styleable.AuthCodeInputView_boxHeight,
            boxHeight
        )
        boxCount = attributes.getInt(R.styleable.AuthCodeInputView_boxCount, 6)
        backgroundColor = attributes.getColor(
            R.styleable.AuthCodeInputView_backgroundColor,
            backgroundColor
        )
        filledColor = attributes.getColor(R.styleable.AuthCodeInputView_filledColor, filledColor)
        borderColor = attributes.getColor(
            R.styleable.AuthCodeInputView_borderColor,
            -0x777778
        )
        cursorWidth = attributes.getDimensionPixelSize(
            R.styleable.AuthCodeInputView_cursorWidth,
            cursorWidth
        )
        cursorHeight = attributes.getDimensionPixelSize(
            R.styleable.AuthCodeInputView_cursorHeight,
            cursorHeight
        )
        radius = attributes.getDimensionPixelSize(R.styleable.AuthCodeInputView_radius, 0)
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.AuthCodeInputView_strokeWidth, 5)
        attributes.recycle()
    }

    // Keep the caret at the end of the text
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = getText()
        if (text != null) {
            val len = text.length
            // Only a collapsed caret is moved to the end; a range selection is left where it is.
            if (selStart == selEnd) {
                super.setSelection(len)
            }
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        errorShown = false
        filledCount = text.length
        invalidate()
        // The length filter stops text from growing past boxCount, so equality means every box is
        // full. Deleting and re-entering the last character fires the listener again.
        if (filledCount == boxCount) {
            val mListener = inputListener
            mListener?.onCodeComplete(text.toString())
        }
    }

    fun showError() {
        errorShown = true
        invalidate()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        paint.setTextSize(getTextSize())
    }

    private fun toggleCursor() {
        // Losing focus forces the flag to false, so the cycle restarts from the drawn-cursor
        // phase.
        cursorBlinkOn = !cursorBlinkOn && isFocused()
        invalidate()
        scheduleCursorBlink()
    }

    private fun scheduleCursorBlink() {
        postDelayed(this.cursorBlinker, 500)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any pending blink is removed before a new one is posted, so repeated attaching never
        // runs two blink chains at once.
        removeCallbacks(this.cursorBlinker)
        scheduleCursorBlink()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback stops the self-reposting chain after detach.
        removeCallbacks(this.cursorBlinker)
    }

    override fun onDraw(canvas: Canvas) {
        val top = getPaddingTop() + strokeWidth
        val bottom = top + boxHeight - strokeWidth
        var left = (getPaddingLeft() + strokeWidth).toFloat()
        // Each later box shifts by boxWidth minus two strokes plus the gap. E.g. boxWidth 100,
        // stroke 5, gap 20: box 0 spans 5..105 and box 1 spans 115..215.
        for (i in 0..<boxCount) {
            if (i > 0) {
                // 否则第一和第二有双重 strokeWidth
                left += (boxWidth - strokeWidth - strokeWidth + boxGap).toFloat()
            }
            boxRect.set(left, top.toFloat(), left + boxWidth, bottom.toFloat())
            val state: Int
            // The error flag overrides every other state for all boxes until the next text change
            // clears it.
            if (errorShown) {
                state = BoxState.STATE_ERROR
            } else {
                // Boxes before filledCount use STATE_NORMAL (background fill), and the box at
                // filledCount uses STATE_FOCUSED while the view has focus. All remaining boxes use
                // STATE_FILLED (filledColor).
                state = if (i < filledCount) {
                    BoxState.STATE_NORMAL
                } else if (i == filledCount && isFocused) {
                    BoxState.STATE_FOCUSED
                } else {
                    BoxState.STATE_FILLED
                }
            }
            drawBox(canvas, state)
            // 仅当你填！
            if (i < filledCount) {
                drawCharacter(canvas, i, state)
            }
        }
    }

    private fun drawBox(canvas: Canvas, @BoxState state: Int) {
        when (state) {
            BoxState.STATE_NORMAL -> {
                paint.setStyle(Paint.Style.FILL)
                paint.setColor(backgroundColor)
            }

            BoxState.STATE_FOCUSED -> {
                paint.setStyle(Paint.Style.STROKE)
                paint.setColor(borderColor)
                cursorPaint.setColor(borderColor)
                // The cursor is centred in the box. E.g. a box spanning 115..215 with cursorWidth
                // 5 gives a cursorLeft of 165 - 2.5 = 162.5.
                val cursorLeft = boxRect.right - boxRect.width() / 2 - cursorWidth / 2f
                val cursorRight = cursorLeft + cursorWidth
                val cursorTop = boxRect.bottom - boxRect.height() / 2 - cursorHeight / 2f
                val cursorBottom = cursorTop + cursorHeight
                if (!cursorBlinkOn) {
                    canvas.drawRect(
                        RectF(cursorLeft, cursorTop, cursorRight, cursorBottom),
                        this.cursorPaint
                    )
                }
            }

            BoxState.STATE_FILLED -> {
                paint.setStyle(Paint.Style.FILL)
                paint.setColor(filledColor)
            }

            BoxState.STATE_ERROR -> {
                paint.setStyle(Paint.Style.STROKE)
                paint.setColor(errorColor)
            }
        }
        // The path is reset for every box, so each draw holds only the current rounded rectangle.
        path.reset()
        path.addRoundRect(boxRect, radius.toFloat(), radius.toFloat(), Path.Direction.CCW)
        canvas.drawPath(path, paint)
    }

    private fun drawCharacter(canvas: Canvas, i: Int, @BoxState state: Int) {
        val color: Int
        // In the error state the fill style is restored, because drawBox left the paint stroked.
        if (state == BoxState.STATE_ERROR) {
            paint.setStyle(Paint.Style.FILL)
            color = errorColor
        } else {
            color = getCurrentTextColor()
        }
        paint.setColor(color)
        // The baseline is chosen so the glyph sits centred. E.g. top 0, bottom 100, ascent -30,
        // descent 8 gives (100 + 30 - 8) / 2 = 61.
        canvas.drawText(
            (if (getText().isNullOrEmpty()) "" else getText().toString().getOrNull(i) ?: "").toString(),
            (boxRect.left + boxRect.right) / 2,
            (boxRect.top + boxRect.bottom - fontMetrics!!.ascent - fontMetrics!!.descent) / 2,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The leftover width is spread across the gaps. E.g. width 720, no padding, boxWidth
            // 100 and 6 boxes give (720 - 600) / 5 = 24.
            boxGap = (width - paddingLeft - paddingRight - boxWidth * boxCount) / (boxCount - 1)
            var height: Int
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // An exact height is capped at the box plus two strokes, e.g. 100 + 2 * 5 = 110.
                height = MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(boxHeight + 2 * strokeWidth)
            } else {
                height = boxHeight + 2 * strokeWidth
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            // Without an exact width, the default EditText measuring applies and boxGap keeps its
            // previous value.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Called from onTextChanged with the whole text each time the length reaches boxCount.
     */
    fun interface InputListener {
        /**
         * @param code full input auth code
         */
        fun onCodeComplete(code: String)
    }
}
