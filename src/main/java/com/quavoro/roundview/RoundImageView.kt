/*
 * An ImageView that clips its image to a circle or to a rounded rectangle, can draw a border, and
 * can force a width-to-height ratio. Each setter for shape, radius, corner side or border width
 * feeds updateRoundStyle, which installs or clears a ViewOutlineProvider that the system uses to
 * clip the view. onDraw then strokes a border that follows the same shape on top of the image.
 * onMeasure turns one exact dimension into the other using ratio, with padding left out of the
 * ratio.
 */
package com.quavoro.roundview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

/**
 * 同时实现了圆角和边框的 [AppCompatImageView]
 * <p>
 * 设置 [round] 属性时，[type] 为 [TYPE_NORMAL] 时才会有圆角效果。
 * <p>
 * 设置 riv_ratio 属性来选择比例，如：
 * 16:9、4:3 等
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    // ----------------------------------------------------------------------------
    // 属性
    // ----------------------------------------------------------------------------

    // 圆角
    var round: Float = 0f
        set(value) {
            // Returning early on an unchanged value skips rebuilding the outline and redrawing.
            if (field == value) return
            field = value
            updateRoundStyle()
            invalidateOutline()
            invalidate()
        }

    // 类型
    @Type
    var type: Int = TYPE_NORMAL
        set(@Type value) {
            if (field == value) return
            field = value
            updateRoundStyle()
            invalidateOutline()
            invalidate()
        }

    // 边框宽度
    var borderWidth: Float = 0f
        set(value) {
            // The outline does not depend on the border, so only the drawn border and the padding
            // are refreshed here.
            if (field == value) return
            field = value
            updateRoundStyle()
            invalidate()
            setAutoPadding(autoPadding)
        }

    // 边框颜色
    @ColorInt
    var borderColor: Int = Color.TRANSPARENT
        set(@ColorInt value) {
            // Only onDraw reads the color, so a redraw is all that is needed.
            if (field == value) return
            field = value
            invalidate()
        }

    // 圆角指定位置
    @Position
    var roundPosition: Int = POSITION_ALL
        set(@Position value) {
            if (field == value) return
            field = value
            updateRoundStyle()
            invalidateOutline()
            invalidate()
        }

    // 自动添加距离 [borderWidth] 的 padding，避免边框绘制不全
    private val autoPadding: Boolean

    // 宽高比（w:h），为 0 时不生效
    private var ratio: Float = 0f

    /**
     * These are created on first use without locking, so they must only be touched from the UI
     * thread.
     */
    private val borderPath: Path by lazy(LazyThreadSafetyMode.NONE) { Path() }
    private val borderRectF: RectF by lazy(LazyThreadSafetyMode.NONE) { RectF() }

    private val borderPaint: Paint by lazy(LazyThreadSafetyMode.NONE) { Paint().apply { style = Paint.Style.STROKE } }

    /**
     * This is the cached clipping provider. It is null whenever no clipping applies.
     */
    private var roundOutlineProvider: ViewOutlineProvider? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        round = typedArray.getDimension(R.styleable.RoundImageView_riv_round, round)
        type = typedArray.getInt(R.styleable.RoundImageView_riv_type, type)
        borderWidth = typedArray.getDimension(R.styleable.RoundImageView_riv_borderWidth, borderWidth)
        borderColor = typedArray.getColor(R.styleable.RoundImageView_riv_borderColor, borderColor)
        roundPosition = typedArray.getInt(R.styleable.RoundImageView_riv_roundPosition, roundPosition)
        autoPadding = typedArray.getBoolean(R.styleable.RoundImageView_riv_autoPadding, false)
        ratio = typedArray.getFloat(4, ratio)
        val ratioText = typedArray.getString(R.styleable.RoundImageView_riv_ratio)
        typedArray.recycle()

        // "w:h" 形式的比例优先于数值形式
        ratioText?.let {
            val numbers = it.split(":")
            if (numbers.size != 2) throw IllegalArgumentException("请正确设置 'riv_ratio' 属性")
            ratio = numbers[0].trim().toFloat() / numbers[1].trim().toFloat()
        }

        // Each setter returns early when the attribute equals its default, so this call makes sure
        // the outline state is set anyway.
        updateRoundStyle()
        // This runs after autoPadding is read. The borderWidth setter ran before that point.
        setAutoPadding(autoPadding)
    }

    /**
     * 更新圆角样式。
     *
     * 如果为 [TYPE_CIRCLE] 类型，则忽略圆角指定的位置
     */
    fun updateRoundStyle() {
        // Clipping applies only to circles, or to normal views with a positive radius. Anything
        // else turns clipping off and drops the cached provider.
        if (type != TYPE_CIRCLE && !(type == TYPE_NORMAL && round > 0)) {
            roundOutlineProvider = null
            outlineProvider = null
            clipToOutline = false
            return
        }

        // An existing provider is reused because getOutline reads type, round and roundPosition
        // each time it runs, so later changes only need invalidateOutline.
        if (roundOutlineProvider != null) return
        roundOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline ?: return

                val w = view.width
                val h = view.height

                if (type == TYPE_CIRCLE) {
                    // The radius is half the shorter side. A 100×100 view gets radius 50, which is
                    // a full circle.
                    outline.setRoundRect(0, 0, w, h, min(w, h) / 2f)
                } else {
                    // 将不需要圆角的一侧扩展到视图之外
                    when (roundPosition) {
                        POSITION_ALL -> outline.setRoundRect(0, 0, w, h, round)
                        // Pushing the right edge out by round puts the right-hand corners outside
                        // the view, so only the left corners stay visible. With w=200 and round=20
                        // the rect spans 0..220.
                        POSITION_LEFT -> outline.setRoundRect(0, 0, w + round.toInt(), h, round)
                        POSITION_TOP -> outline.setRoundRect(0, 0, w, h + round.toInt(), round)
                        POSITION_RIGHT -> outline.setRoundRect(-round.toInt(), 0, w, h, round)
                        POSITION_BOTTOM -> outline.setRoundRect(0, -round.toInt(), w, h, round)
                    }
                }
            }
        }
        outlineProvider = roundOutlineProvider
        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A non-positive width draws no border at all.
        if (borderWidth <= 0) return

        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        // A normal view with round ≤ 0 matches neither branch, so it draws no border.
        when {
            type == TYPE_CIRCLE -> {
                canvas.drawCircle(
                    width / 2f, height / 2f,
                    min(width, height) / 2f - borderWidth / 2f, borderPaint)
            }
            type == TYPE_NORMAL && round > 0 -> {
                // A stroke is centered on its path, so the rect is inset by half the width to keep
                // the whole stroke inside the view.
                borderRectF.set(
                    borderWidth / 2f,
                    borderWidth / 2f,
                    width - borderWidth / 2f,
                    height - borderWidth / 2f)
                borderPath.reset()
                // The radius shrinks by the same half-width so the stroke's centre line follows
                // the clipped outline. With round=20 and borderWidth=4, the rect is inset by 2 and
                // the radius is 18.
                val offset = round - borderWidth / 2f
                when (roundPosition) {
                    POSITION_ALL -> {
                        borderPath.addRoundRect(borderRectF, offset, offset, Path.Direction.CW)
                    }
                    POSITION_LEFT -> {
                        // The radii array holds x,y pairs for top-left, top-right, bottom-right
                        // and bottom-left. Here only top-left and bottom-left are rounded.
                        borderPath.addRoundRect(borderRectF,
                            floatArrayOf(offset, offset, 0f, 0f, 0f, 0f, offset, offset), Path.Direction.CCW)
                    }
                    POSITION_TOP -> {
                        borderPath.addRoundRect(borderRectF,
                            floatArrayOf(offset, offset, offset, offset, 0f, 0f, 0f, 0f), Path.Direction.CCW)
                    }
                    POSITION_RIGHT -> {
                        borderPath.addRoundRect(borderRectF,
                            floatArrayOf(0f, 0f, offset, offset, offset, offset, 0f, 0f), Path.Direction.CCW)
                    }
                    POSITION_BOTTOM -> {
                        borderPath.addRoundRect(borderRectF,
                            floatArrayOf(0f, 0f, 0f, 0f, offset, offset, offset, offset), Path.Direction.CCW)
                    }
                }
                canvas.drawPath(borderPath, borderPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var finalWidthMeasureSpec = widthMeasureSpec
        var finalHeightMeasureSpec = heightMeasureSpec
        // A ratio of 0 means measuring is left unchanged.
        if (ratio == 0f) {
            super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec)
            return
        }

        val paddingHorizontal = paddingStart + paddingEnd
        val paddingVertical = paddingTop + paddingBottom
        // An exact width wins over an exact height. For example, width 340 with 20 of horizontal
        // padding and ratio 16/9 gives a content height of 320 / 1.78 + 0.5, truncated to 180,
        // plus the vertical padding. If neither dimension is exact, both specs pass through
        // untouched.
        if (MeasureSpec.getMode(finalWidthMeasureSpec) == MeasureSpec.EXACTLY) {
            finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(((MeasureSpec.getSize(finalWidthMeasureSpec) - paddingHorizontal).div(ratio) + 0.5f).toInt() + paddingVertical, MeasureSpec.EXACTLY)
        } else if (MeasureSpec.getMode(finalHeightMeasureSpec) == MeasureSpec.EXACTLY) {
            finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(((MeasureSpec.getSize(finalHeightMeasureSpec) - paddingVertical).times(ratio) + 0.5f).toInt() + paddingHorizontal, MeasureSpec.EXACTLY)
        }
        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec)
    }

    /**
     * 设置是否自动填充，默认不填充
     */
    fun setAutoPadding(boolean: Boolean) {
        // Passing false leaves any existing padding as it is. The padding is borderWidth truncated
        // to an int, so 2.7 becomes 2.
        if (!boolean) return
        val offset = borderWidth.toInt()
        setPadding(offset, offset, offset, offset)
    }

    /**
     * 设置 w:h 比例
     */
    fun setRatio(ratio: Float) {
        // requestLayout triggers a new onMeasure so the new ratio takes effect. A value of 0 turns
        // the ratio off.
        this.ratio = ratio
        requestLayout()
    }

    companion object {
        // 普通矩形
        const val TYPE_NORMAL = 0
        // 圆形
        const val TYPE_CIRCLE = 1

        // 全部圆角
        const val POSITION_ALL = 0
        // 左侧圆角
        const val POSITION_LEFT = 1
        // 顶部圆角
        const val POSITION_TOP = 2
        // 右侧圆角
        const val POSITION_RIGHT = 3
        // 底部圆角
        const val POSITION_BOTTOM = 4

        /**
         * With source retention these annotations exist only for lint checks on the type and
         * roundPosition values.
         */
        @IntDef(TYPE_NORMAL, TYPE_CIRCLE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type

        @IntDef(POSITION_ALL, POSITION_LEFT, POSITION_TOP, POSITION_RIGHT, POSITION_BOTTOM)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Position
    }
}
