/*
 * Draws one line of text split at a slash into two runs, each with its own color, size and
 * typeface. The slash and what follows it form the right run. The setters keep the two TextPaints
 * in step with the public properties. Size and text changes also request a layout, because
 * onMeasure sizes the view from the measured text and stores each run's x position and baseline.
 * onDraw only reads those stored values.
 */
package com.quavoro.salaryview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import kotlin.math.absoluteValue
import kotlin.math.max

class SalaryView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    private var leftText: CharSequence? = null
    private var rightText: CharSequence? = null
    private val leftPaint = TextPaint()
    private val rightPaint = TextPaint()
    private var leftBaseline = 0f
    private var rightBaseline = 0f
    private var leftX = 0f
    private var rightX = 0f

    /**
     * 左侧文字颜色.
     */
    @setparam:ColorInt
    var leftTextColor = 0xFF2684FF.toInt()
        set(value) {
            field = value
            leftPaint.color = value
            invalidate()
        }

    /**
     * 左侧文字大小，单位为px, 默认17spToPx.
     */
    var leftTextSize = 17.spToPx(context)
        set(value) {
            field = value
            leftPaint.textSize = value
            requestLayout()
            invalidate()
        }


    /**
     * 右侧文字颜色.
     */
    @setparam:ColorInt
    var rightTextColor = 0xFF2684FF.toInt()
        set(value) {
            field = value
            rightPaint.color = value
            invalidate()
        }

    /**
     * 右侧文字大小，单位为px, 默认15spToPx.
     */
    var rightTextSize = 15.spToPx(context)
        set(value) {
            field = value
            rightPaint.textSize = value
            requestLayout()
            invalidate()
        }

    /**
     * 右侧文字是否加粗
     */
    var rightTextIsBold = true
        set(value) {
            field = value
            rightPaint.typeface = if (value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            invalidate()
        }

    /**
     * 设置文字
     * 以/符号作为分隔符将文字分成两段
     */
    var text: CharSequence? = ""
        set(value) {
            field = value
            if (value == null) {
                leftText = null
                rightText = null
            } else {
                // Only the first two segments are used: "12k/month" gives left "12k" and right
                // "/month", while "a/b/c" gives "a" and "/b". Text without a slash goes entirely
                // to the right run.
                val split = value.split("/")
                if (split.size == 1) {
                    rightText = split[0]
                    leftText = null
                } else {
                    leftText = split[0]
                    rightText = "/${split[1]}"
                }
            }
            requestLayout()
            invalidate()
        }

    /**
     * The property initializers above set only backing fields. The assignments below therefore run
     * the setters, which copy the colors, sizes, typeface and text into the paints and runs.
     */
    init {
        leftPaint.style = Paint.Style.FILL
        // The !! makes construction fail if getFont returns null.
        leftPaint.typeface = ResourcesCompat.getFont(context, R.font.decorative_black)!!
        rightPaint.style = Paint.Style.FILL

        // Indices 0 to 5 are positions inside R.styleable.SalaryView and must follow that array's
        // order.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SalaryView)
        leftTextColor = typedArray.getColor(0, leftTextColor)
        rightTextColor = typedArray.getColor(3, rightTextColor)
        leftTextSize = typedArray.getDimension(1, 17.spToPx(context))
        rightTextSize = typedArray.getDimension(4, 15.spToPx(context))
        // A missing text attribute yields null, which clears both runs.
        text = typedArray.getString(5)
        rightTextIsBold = typedArray.getBoolean(2, rightTextIsBold)

        typedArray.recycle()

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        leftText?.let {
            canvas.drawText(it, 0, it.length, leftX, leftBaseline, leftPaint)
        }
        rightText?.let {
            canvas.drawText(it, 0, it.length, rightX, rightBaseline, rightPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val leftTextFontMetrics = leftPaint.fontMetrics
        // Height uses the font's full top-to-bottom extent, which can exceed the ascent-to-descent
        // box used for centering below.
        val leftTextHeight = (leftTextFontMetrics.bottom - leftTextFontMetrics.top).absoluteValue

        val rightTextFontMetrics = rightPaint.fontMetrics
        val rightTextHeight = (rightTextFontMetrics.bottom - rightTextFontMetrics.top).absoluteValue


        val leftTextWidth = leftText?.let {
            leftPaint.measureText(it, 0, it.length)
        } ?: 0f

        val rightTextWidth = rightText?.let {
            rightPaint.measureText(it, 0, it.length)
        } ?: 0f

        // The two runs sit end to end inside the horizontal padding, so the right run starts where
        // the left one ends.
        val measuredWidth = paddingStart + leftTextWidth + rightTextWidth + paddingEnd
        val measuredHeight = max(leftTextHeight, rightTextHeight) + paddingTop + paddingBottom
        leftX = paddingStart.toFloat()
        rightX = leftX + leftTextWidth

        val textCenter = measuredHeight / 2f
        val leftTextHalfHeight = (leftTextFontMetrics.descent - leftTextFontMetrics.ascent) / 2f
        val leftYCenter = leftTextFontMetrics.descent - leftTextHalfHeight
        // This centers the ascent-to-descent box on the middle of the view. With ascent -40,
        // descent 10 and height 60, half of the box is 25 and its center is 15 above the baseline,
        // so the baseline is 30 + 15 = 45. Padding then shifts it by half the top minus half the
        // bottom, using integer division.
        leftBaseline = textCenter - leftYCenter + paddingTop / 2 - paddingBottom / 2

        val rightTextHalfHeight =
            (rightTextFontMetrics.descent - rightTextFontMetrics.ascent) / 2f
        val rightYCenter = rightTextFontMetrics.descent - rightTextHalfHeight
        rightBaseline = textCenter - rightYCenter + paddingTop / 2 - paddingBottom / 2
        // The computed sizes are passed as EXACTLY specs, so the measured size is the one derived
        // from text and padding.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight.toInt(), MeasureSpec.EXACTLY),
        )
    }

    companion object {

        /**
         * A value of 17 becomes 51 px at a scaled density of 3.
         */
        fun Int.spToPx(context: Context): Float {
            return this * context.resources.displayMetrics.scaledDensity
        }
    }
}
