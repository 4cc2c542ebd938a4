/*
 * Draws a circular progress ring: first a full circle in the track color, then an arc in the
 * progress color whose sweep is progress/max of 360°. Colors, stroke width and max come from the
 * ProgressBarView attributes, with defaults. The ring's rectangle is set in onSizeChanged, and
 * setProgress stores a new value and redraws.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getColor
import com.quavoro.resume.R

class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {
    /**
     * This value is shown until setProgress is called, and it is not clamped to 0..max.
     */
    private var progress = 68

    private var max: Int

    private var trackColor: Int

    private var progressColor: Int

    private var strokeWidth = 0F

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }
    private var arcRect = RectF()

    public val surplus: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView)
        progressColor = typedArray.getColor(
            R.styleable.ProgressBarView_progressColor,
            getColor(R.color.color_FF2D50)
        )
        trackColor =
            typedArray.getColor(R.styleable.ProgressBarView_backColor, 0xFFF2F4F7.toInt())
        strokeWidth = typedArray.getDimension(
            R.styleable.ProgressBarView_progressWidth,
            10.dpToPxFloat(this)
        )
        // max divides the angle in onDraw, so it must not be 0.
        max = typedArray.getInteger(R.styleable.ProgressBarView_max, 100)
        typedArray.recycle()
        // surplus is twice the stroke width in pixels, and onDraw compares the sweep angle against
        // it.
        surplus = strokeWidth * 2
        paint.strokeWidth = strokeWidth
        paint.color = progressColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //底色
        paint.color = trackColor
        canvas.drawArc(arcRect, 0f, 360f, false, paint)
        // With progress 68 and max 100, the angle is -244.8, which is at most surplus, so the arc
        // sweeps 244.8° counter-clockwise from -85°, just right of the top.
        val rotateAngle: Float =
            -progress * 360f / max
        //进度
        paint.color = progressColor
        canvas.drawArc(
            arcRect,
            -85f,
            if (rotateAngle <= surplus) {
                rotateAngle
            } else {
                -((progress * 360f / max - surplus))
            },
            false,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, with w=200 and a 30 px stroke, the center is 100, the radius 85 and the
        // rectangle 15..185. Odd sizes lose half a pixel to integer division.
        val centerX = (w / 2).toFloat()
        val centerY = (h / 2).toFloat()
        // 半径按宽度计算，并留出半个线宽
        val radius = centerX - strokeWidth / 2
        arcRect.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
