/*
 * Draws a rounded-rectangle border stroked with a diagonal linear gradient, and clips the layout
 * to a rounded outline with the same 8dp radius. onDraw rebuilds the border path from the current
 * size and mStrokeWidth on every draw. setColors and the mStrokeWidth setter only store values and
 * invalidate.
 */
package com.quavoro.alumni.ui.alumni.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.shape.widget.ShapeLinearLayout

class BorderLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ShapeLinearLayout(context, attrs, 0) {

    private val path: Path by lazy {
        Path()
    }

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
        }
    }

    private val rectF: RectF by lazy {
        RectF()
    }

    /**
     * A getter, not a cached value: each read creates a new shader running from the top-left to
     * the bottom-right corner at the current size, and CLAMP holds the end colors beyond that
     * line.
     */
    private val gradient: LinearGradient get() = run {
        LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    var mStrokeWidth: Float = 1.dpToPxFloat(this)
        set(value) {
            field = value
            invalidate()
        }

    private var startColor = -0x497601

    private var endColor = -0xa1ad0b

    fun setColors(
        colorStart: Int,
        colorEnd: Int
    ) {
        this.startColor = colorStart
        this.endColor = colorEnd
        invalidate()
    }

    init {
        // Clipping to this outline keeps the background and children inside the rounded corners.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, 8.dpToPxFloat(this@BorderLinearLayout))
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Children are drawn after onDraw, so they can cover the border.
        super.onDraw(canvas)

        path.reset()
        // A stroke is centered on its path, so the rect is inset by half the width; with a 2px
        // stroke on a 100x50 view it spans 1,1 to 99,49 and the whole stroke stays inside the
        // clip.
        rectF.set(
            mStrokeWidth / 2f,
            mStrokeWidth / 2f,
            width - mStrokeWidth / 2f,
            height - mStrokeWidth / 2f
        )
        path.addRoundRect(rectF, 8.dpToPxFloat(this), 8.dpToPxFloat(this), Path.Direction.CW)

        paint.shader = gradient
        canvas.drawPath(path, paint)
    }
}
