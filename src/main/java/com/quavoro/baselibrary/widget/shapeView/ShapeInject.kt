/*
 * Builds the background drawable for a ShapeTextView from plain fields that the view fills in from
 * its attributes. applyBackground is the entry point: it takes the content from
 * createDrawableState and wraps it in a ripple when clickable is set. Every GradientDrawable
 * starts in createShapeDrawable, which applies shape, corners and stroke, and
 * createGradientDrawable adds either a flat fill or a two-colour gradient. Each call reads the
 * fields afresh and replaces the view's background, so fields must be set before it runs.
 */
package com.quavoro.baselibrary.widget.shapeView

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable

class ShapeInject(val view: ShapeTextView) {

    var shape = GradientDrawable.RECTANGLE
    var clickable = false
    /**
     * -1 means onLayout centres no compound drawable; 0 to 3 pick a side.
     */
    var compoundDrawableIndex = -1

    /**
     * Bit set of the companion corner flags; 0 rounds all four corners alike.
     */
    var cornerFlags = 0
    var cornerRadius = 0

    var solidColor = 0
    var defaultColor = 0
    // 半透明白色
    var rippleColor = 0x4DFFFFFF
    var strokeColor = 0
    var strokeWidth = 0

    /**
     * -1 marks an endpoint as unset; if either stays -1, a flat defaultColor fill is drawn instead
     * of a gradient.
     */
    var gradientStartColor = -0x1
    var gradientEndColor = -0x1
    var gradientOrientation = 0

    /**
     * Measured content size written by ShapeTextView.onLayout; nothing in this class reads it.
     */
    var textWidth = 0f
    var textHeight = 0f

    /**
     * While this stays -1, ShapeTextView lets applyBackground replace the view's background.
     */
    var backgroundResId = -0x1

    fun applyBackground() {
        val drawable = if (clickable) {
            RippleDrawable(
                ColorStateList.valueOf(rippleColor), createDrawableState(), null
            )
        } else {
            createDrawableState()
        }
        view.background = drawable
    }

    /**
     * Uses a state list only when solidColor is set; otherwise the same gradient or fill shows in
     * every state.
     */
    private fun createDrawableState(): Drawable {
        // 设置了 solidColor 时，不可用状态使用该颜色
        return if (solidColor != 0) {
            StateListDrawable().apply {
                val disableDrawable = createShapeDrawable()
                disableDrawable.setColor(solidColor)
                // StateListDrawable uses the first matching entry, so the disabled entry must come
                // before the empty state set, which matches every state.
                addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
                val defaultDrawable = createGradientDrawable()
                addState(intArrayOf(), defaultDrawable)
            }
        } else {
            createGradientDrawable()
        }
    }

    fun createGradientDrawable(): GradientDrawable {
        val drawable = createShapeDrawable()
        if (gradientStartColor == -1 || gradientEndColor == -1) {
            drawable.setColor(defaultColor)
            return drawable
        }
        drawable.colors = intArrayOf(gradientStartColor, gradientEndColor)
        // Any other value keeps the drawable's default orientation.
        when (gradientOrientation) {
            0 -> drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            1 -> drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        return drawable
    }

    fun createShapeDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        when (shape) {
            RECTANGLE -> drawable.shape = GradientDrawable.RECTANGLE
            OVAL -> drawable.shape = GradientDrawable.OVAL//椭圆
            LINE -> drawable.shape = GradientDrawable.LINE//直线
            RING -> drawable.shape = GradientDrawable.RING//圆环
        }
        // 如果传递过来标记为零，表示四个角都相同
        if (cornerFlags == 0) drawable.cornerRadius = cornerRadius.toFloat()
        else {
            // 弧度*8
            val radii = FloatArray(8)
            // Holds an x and y radius for each corner, in the order top-left, top-right,
            // bottom-right, bottom-left.
            val radius = cornerRadius.toFloat()
            // 左上角
            if (cornerFlags or LEFT_TOP == cornerFlags) {
                radii[0] = radius
                radii[1] = radius
            }
            // 右上角
            if (cornerFlags or RIGHT_TOP == cornerFlags) {
                radii[2] = radius
                radii[3] = radius
            }
            // 右下角
            if (cornerFlags or RIGHT_BOTTOM == cornerFlags) {
                radii[4] = radius
                radii[5] = radius
            }
            // 左下角
            if (cornerFlags or LEFT_BOTTOM == cornerFlags) {
                radii[6] = radius
                radii[7] = radius
            }
            drawable.cornerRadii = radii
        }
        // A zero strokeColor means no border, and strokeWidth is then ignored.
        if (strokeColor != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    companion object {
        private const val RECTANGLE = 0
        private const val OVAL = 1
        private const val LINE = 2
        private const val RING = 3

        private const val LEFT_TOP = 1
        private const val RIGHT_TOP = 2
        private const val RIGHT_BOTTOM = 4
        private const val LEFT_BOTTOM = 8
    }
}
