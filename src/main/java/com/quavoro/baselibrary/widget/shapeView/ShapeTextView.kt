/*
 * A TextView that draws its background through a ShapeInject and can centre its text together with
 * one compound drawable. The constructor copies styled attributes, read by index from
 * customAttrsExtra, into the inject. It then builds the background unless a background resource
 * was given. onLayout pads the view symmetrically so the text and the chosen drawable sit in the
 * middle. setOnClickListener rebuilds the background so that a ripple shows only while a listener
 * is set.
 */
package com.quavoro.baselibrary.widget.shapeView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.baselibrary.R
import kotlin.math.ceil

@Deprecated("已经弃用")
open class ShapeTextView constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    lateinit var inject: ShapeInject
        private set

    init {
        val attrsArray =
            this.context.obtainStyledAttributes(attrs, R.styleable.customAttrsExtra)
        // inject must be assigned before the first applyBackground; setOnClickListener checks it,
        // so calls that arrive before this point do nothing.
        inject = ShapeInject(this)
        inject.apply {
            shape = attrsArray.getInt(55, 0)
            solidColor =
                attrsArray.getColor(47, solidColor)
            defaultColor =
                attrsArray.getColor(49, 0)
            rippleColor =
                attrsArray.getColor(53, rippleColor)
            strokeColor =
                attrsArray.getColor(56, 0)
            strokeWidth =
                attrsArray.getDimensionPixelSize(57, 0)
            cornerRadius =
                attrsArray.getDimensionPixelSize(46, 0)
            cornerFlags =
                attrsArray.getInt(45, 0)
            clickable =
                attrsArray.getBoolean(44, clickable)
            compoundDrawableIndex =
                attrsArray.getInt(48, -1)
            gradientStartColor =
                attrsArray.getColor(52, gradientStartColor)
            gradientEndColor =
                attrsArray.getColor(50, gradientEndColor)
            gradientOrientation =
                attrsArray.getColor(51, 0)
            // 结果未使用
            attrsArray.getColor(54, strokeColor)
            backgroundResId =
                attrsArray.getResourceId(0, backgroundResId)
        }
        // The TypedArray is recycled only after every value has been copied out of it.
        attrsArray.recycle()
        if (inject.backgroundResId == -1) inject.applyBackground()
    }

    @SuppressLint("DrawAllocation")
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // compoundDrawables lists left, top, right and bottom, so 0 and 2 centre horizontally and
        // 1 and 3 vertically; if that side has no drawable, centring is skipped.
        if (inject.compoundDrawableIndex <= -1) return
        val compoundDrawable = compoundDrawables[inject.compoundDrawableIndex] ?: return
        val drawablePadding = compoundDrawablePadding
        when (inject.compoundDrawableIndex) {
            // 顶部或底部图标
            1, 3 -> {
                val drawableHeight = compoundDrawable.intrinsicHeight
                val fontMetrics = paint.fontMetrics
                val textHeight =
                    ceil(fontMetrics.descent.toDouble() - fontMetrics.ascent).toFloat()
                val textSpacing = (this.lineCount - 1) * this.lineSpacingExtra
                // Example: a line height of ceil(18.4) = 19, two lines with lineSpacingExtra 4, a
                // 24 px drawable and padding 8 give 19*2 + 4 + 24 + 8 = 74; in a 200 px view, each
                // vertical padding is (200 - 74) / 2 = 63.
                inject.textHeight = (textHeight * this.lineCount + textSpacing + drawableHeight
                        + drawablePadding)
                val spaceHeight = ((height - inject.textHeight)).toInt() / 2
                // This sets horizontal padding to 0, and the other branch sets vertical padding to
                // 0.
                this.setPadding(0, spaceHeight, 0, spaceHeight)
            }
            // 左侧或右侧图标
            0, 2 -> {
                val drawableWidth = compoundDrawable.intrinsicWidth
                // Measures the whole text as one run, so line breaks are not counted.
                val textWidth = paint.measureText(this.text.toString())
                inject.textWidth = (drawableWidth + textWidth + drawablePadding)
                // Example: 24 + 100.5 + 8 = 132.5 in a 300 px view gives (300 - 132.5).toInt() =
                // 167, then 83 px on each side.
                val spaceWidth = ((width - inject.textWidth)).toInt() / 2
                this.setPadding(spaceWidth, 0, spaceWidth, 0)
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        if (!this::inject.isInitialized) return
        // A null listener turns clickable off, so the rebuilt background drops the ripple; nothing
        // is rebuilt when a background resource was given.
        inject.clickable = l != null
        if (inject.backgroundResId == -1) inject.applyBackground()
    }
}
