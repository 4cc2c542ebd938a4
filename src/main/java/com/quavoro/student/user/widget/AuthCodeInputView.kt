/*
 * Draws an EditText as a row of boxCount rounded boxes, one character each, in place of normal
 * text. A length filter caps input at boxCount; onTextChanged updates filledCount, redraws, and
 * calls the InputListener when the text fills every box. onDraw fills boxes before filledCount,
 * outlines the next one while focused with a bar that blinkTask toggles every 500 ms, and paints
 * the rest in the empty color. onMeasure spreads the boxes across an exact width.
 */
package com.quavoro.student.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.quavoro.student.user.R

class AuthCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class BoxStyle {

        companion object
    }

    interface InputListener {
        /**
         * 输入完成
         */
        fun onInputComplete(input: String)
    }

    /**
     * Shared by box backgrounds and characters; onDraw resets its style and color for each box
     * before use.
     */
    private val textPaint = Paint()
    private val dotPaint = Paint()
    private val boxPath = Path()
    private val boxRect = RectF()
    private val dotRect = RectF()

    /**
     * 为true时不绘制光标
     */
    var dotEnabled = false

    /**
     * 每个输入框的宽
     */
    private var boxWidth = 100f

    /**
     * 输入框的高
     */
    private var boxHeight = 100f

    /**
     * 每个输入框之间的间距
     */
    private var boxSpacing = 0f

    /**
     * 已填充输入框的背景色
     */
    @ColorInt
    private var filledColor = Color.GRAY

    /**
     * 未填充输入框的背景色
     */
    @ColorInt
    private var emptyColor = Color.LTGRAY

    /**
     * 高亮状态的颜色
     */
    @ColorInt
    private val highlightColor = 0xFFFF5340.toInt()

    /**
     * 光标的宽度
     */
    private var dotWidth = 5

    /**
     * 光标的高度
     */
    private var dotHeight = 30

    /**
     * 输入框的个数，默认六个
     */
    private var boxCount = 6

    /**
     * 输入框的边框颜色
     */
    @ColorInt
    private var borderColor = Color.GRAY

    /**
     * 输入框的圆角
     */
    private var radius = 0

    /**
     * 输入框的路径宽度
     */
    private var strokeWidth = 0f

    /**
     * 输入存在的字数
     */
    private var filledCount = 0

    /**
     * Receives the whole text from onTextChanged whenever the length equals boxCount; null means
     * no callback.
     */
    private var inputListener: InputListener? = null

    /**
     * Read once in init, so it reflects the text size at construction; later setTextSize calls
     * update textPaint but not these metrics.
     */
    private val fontMetrics: Paint.FontMetrics

    // 光标闪烁任务
    private val blinkTask: Runnable = object : Runnable {
        override fun run() {
            // Without focus the dot is always forced off; with focus it flips on each run, so one
            // on/off cycle takes 1000 ms with runs 500 ms apart.
            dotEnabled = !dotEnabled && isFocused
            invalidate()
            // Reposting itself keeps the loop alive until onDetachedFromWindow removes it.
            postDelayed(this, 500)
        }
    }

    init {
        // Attributes are read by index, so each index must match its position in
        // R.styleable.AuthCodeInputView.
        with(context.obtainStyledAttributes(attrs, R.styleable.AuthCodeInputView)) {
            boxWidth = getDimension(3, boxWidth)
            boxHeight = getDimension(2, boxHeight)
            boxCount = getInt(1, boxCount)
            filledColor = getColor(6, filledColor)
            emptyColor = getColor(9, emptyColor)
            borderColor = getColor(0, Color.GRAY)
            dotWidth = getDimensionPixelSize(5, dotWidth)
            dotHeight = getDimensionPixelSize(4, dotHeight)
            radius = getDimensionPixelSize(7, radius)
            strokeWidth = getDimension(8, strokeWidth)
            recycle()
        }
        // Caps the text at boxCount characters, so filledCount stays within the boxes drawn.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(boxCount))
        // Field initializers run after the superclass constructor, which may already have set
        // text, so the count is recomputed here.
        filledCount = text?.length ?: 0
        textPaint.apply {
            this.strokeWidth = this@AuthCodeInputView.strokeWidth
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.text_medium)!!
            textSize = this@AuthCodeInputView.textSize
        }
        dotPaint.apply {
            style = Paint.Style.FILL
        }
        fontMetrics = textPaint.fontMetrics
        // onDraw paints from (0, 0) without reading padding or background, and the built-in cursor
        // and long-press selection are turned off.
        setPadding(0, 0, 0, 0)
        background = null
        isCursorVisible = false
        isLongClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 闪烁任务开始
        removeCallbacks(blinkTask)
        postDelayed(blinkTask, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 闪烁任务结束
        removeCallbacks(blinkTask)
    }

    /**
     * super.onDraw is not called, so the EditText's own text, hint and cursor never show; only the
     * boxes, the bar and the characters do.
     */
    override fun onDraw(canvas: Canvas) {
        val top = 0f
        val bottom = boxHeight
        var left = 0f

        for (i in 0 until boxCount) {
            if (i > 0) {
                // Box i starts at i × (boxWidth + boxSpacing); with width 100 and spacing 20, box
                // 2 starts at x = 240.
                left += boxWidth + boxSpacing
            }
            val right = left + boxWidth
            boxRect.set(left, top, right, bottom)

            // 判断绘制的background类型：填充/聚焦/空
            val drawType = when {
                // With 3 characters and focus on six boxes, boxes 0-2 are type 0, box 3 is type 1
                // and boxes 4-5 are type 2; without focus, box 3 is also type 2.
                i < filledCount -> 0
                i == filledCount && isFocused -> 1
                else -> 2
            }
            val path = boxPath
            val paint = textPaint
            // 绘制输入框的背景
            when (drawType) {
                0 -> {
                    paint.style = Paint.Style.FILL
                    paint.color = filledColor
                }

                1 -> {
                    paint.style = Paint.Style.STROKE
                    paint.color = borderColor
                    paint.strokeWidth = strokeWidth
                    // 偏移边框一半宽度
                    val step = strokeWidth / 2
                    // A stroke is centered on its path, so insetting by half its width keeps the
                    // outline inside the box; strokeWidth 4 trims 2 px per side.
                    boxRect.left += step
                    boxRect.right -= step
                    val boxRight = boxRect.right
                    boxRect.top += step
                    boxRect.bottom -= step
                    // The bar is centered in the inset box: for an inset box from x 2 to 98 with
                    // dotWidth 5, dotLeft = 98 - 48 - 2.5 = 47.5.
                    if (!dotEnabled) {
                        // 绘制居中的光标
                        val dotLeft =
                            boxRight - boxRect.width() / 2 - dotWidth / 2f
                        val dotTop =
                            boxRect.bottom - boxRect.height() / 2f - dotHeight / 2f
                        val dotRight = dotLeft + dotWidth
                        val dotBottom = dotTop + dotHeight
                        dotPaint.color = borderColor
                        dotRect.set(dotLeft, dotTop, dotRight, dotBottom)
                        canvas.drawRect(dotRect, dotPaint)
                    }
                }

                2 -> {
                    paint.style = Paint.Style.FILL
                    paint.color = emptyColor
                }

                3 -> {
                    paint.style = Paint.Style.STROKE
                    paint.color = highlightColor
                }
            }
            path.reset()
            // 聚焦的输入框圆角为 radius / 1.1
            val cornerRadius = if (drawType == 1) radius / 1.1f else radius.toFloat()
            path.addRoundRect(
                boxRect, cornerRadius, cornerRadius, Path.Direction.CCW
            )
            canvas.drawPath(path, paint)

            // Only type 0 boxes reach this branch, so the paint is still FILL from the background
            // step and only takes the text color.
            if (i < filledCount) {
                // 绘制内容
                paint.color = when (drawType) {
                    3 -> {
                        paint.style = Paint.Style.FILL
                        highlightColor
                    }

                    else -> currentTextColor
                }
                val text = text
                val readText = text?.getOrNull(i)?.toString() ?: ""
                val centerX = (boxRect.left + boxRect.right) / 2f
                val centerY = (boxRect.top + boxRect.bottom) / 2f
                // Shifting the center by half of ascent plus descent centers the glyphs; center
                // 50, ascent -40 and descent 10 give baseline 65.
                val baseY = (centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f)
                canvas.drawText(readText, centerX, baseY, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when {
            // With an exact width, the leftover width is split into boxCount - 1 gaps: 700 px for
            // six 100 px boxes gives spacing 20. Other width modes keep the last spacing, which
            // starts at 0.
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)  // 测量宽
                boxSpacing = (width - boxWidth * boxCount) / (boxCount - 1)  // 计算间距
                val height = when {
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY -> {
                        // Height is the exact height capped at boxHeight, or boxHeight otherwise,
                        // and is passed on as EXACTLY; onDraw still draws boxes boxHeight tall.
                        MeasureSpec.getSize(heightMeasureSpec).toFloat().coerceAtMost(boxHeight)
                    }

                    else -> boxHeight
                }
                super.onMeasure(
                    widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY)
                )
            }

            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // 这个方法会在光标位置发生变化时调用
        // 如果光标只是移动但没有选中文本，强制将光标放到文本末尾
        val text = text
        if (text != null) {
            val length = text.length
            // A collapsed caret is pulled to the end, so typing and deleting act on the last box;
            // ranged selections are left as they are.
            if (selStart == selEnd) { // 没有选中文本，只是光标移动
                setSelection(length) // 强制将光标放到文本末尾
            }
        }
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        // The listener fires on every change that leaves the text at boxCount, so deleting and
        // retyping the last character fires it again.
        filledCount = text.length
        invalidate()
        if (filledCount == boxCount) {
            inputListener?.onInputComplete(text.toString())
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        textPaint.textSize = textSize
    }

    /**
     * Replaces all input filters with a single length filter. It only invalidates, so boxSpacing
     * keeps its value from the last measure until layout runs again.
     */
    fun setBoxCount(boxCount: Int) {
        this.boxCount = boxCount
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(boxCount))
        invalidate()
    }

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun setInputListener(inputListener: InputListener?) {
        this.inputListener = inputListener
    }
}
