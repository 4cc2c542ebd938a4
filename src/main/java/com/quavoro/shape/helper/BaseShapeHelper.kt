/*
 * Builds a view's background from styled shape attributes: fill colors, color arrays or drawables
 * for each state, strokes, corner radii, gradient settings, an optional ripple and lines along
 * each edge. The init block reads every attribute once and stores it in fields, then calls
 * rebuildDrawables. That method turns the fields into up to five GradientDrawables, applies
 * gradient, stroke and corner settings to them, and passes them to applyBackground.
 * applyBackground assembles a StateListDrawable or RippleDrawable, optionally wraps it with a
 * LineDrawable layer, and assigns it to view.background. onLayout and measureSize take the view's
 * layout and measure inputs, because circle corners, the default gradient radius and the aspect
 * ratio depend on the view's size.
 */
package com.quavoro.shape.helper

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import com.quavoro.shape.R
import com.quavoro.shape.drawable.LineDrawable
import kotlin.math.min

/**
 * Throughout this class, a color or width of 0 means "not set". State values of 0 fall back to the
 * normal value, and a state with nothing set gets no drawable of its own.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
open class BaseShapeHelper<T : View?>(
    @JvmField val context: Context,
    @JvmField val view: T & Any,
    attributeSet: AttributeSet?
) {

    /**
     * Base stroke width in pixels. A state stroke width of 0 falls back to this value in
     * rebuildDrawables.
     */
    @JvmField
    var strokeWidth: Int = 0
    @JvmField
    var strokeColor: Int = 0
    @JvmField
    var normalFillColor: Int = 0

    /**
     * These state values start at 0, because the base values they copy are still 0 here. The init
     * block overwrites them from the attributes.
     */
    var pressedStrokeWidth = strokeWidth
    var disabledStrokeWidth = strokeWidth
    var checkedStrokeWidth = strokeWidth
    var selectedStrokeWidth = strokeWidth

    var pressedStrokeColor = strokeColor
    var disabledStrokeColor = strokeColor
    var checkedStrokeColor = strokeColor
    var selectedStrokeColor = strokeColor

    var pressedFillColor = normalFillColor
    var disabledFillColor = normalFillColor
    var checkedFillColor = normalFillColor
    var selectedFillColor = normalFillColor

    /**
     * A value of 0 or less means "derive from view size": onLayout replaces it with half the
     * smaller side on the first layout where that result is positive.
     */
    var gradientRadius = -1f
    var gradientCenterX = 0.5f
    var gradientCenterY = 0.5f
    @JvmField
    var gradientOrientation: Orientation = Orientation.TOP_BOTTOM
    /**
     * Default ripple color: black at alpha 0x1f, a light translucent overlay.
     */
    var rippleColor: Int = 0x1f000000
    /**
     * Eight floats in GradientDrawable.setCornerRadii order: x and y radius pairs for top-left,
     * top-right, bottom-right and bottom-left. applyCornerRadii refills the array and shares it
     * among all state gradients.
     */
    val cornerRadii = FloatArray(8)
    /**
     * Reused as the return value of measureSize, so a caller must read both entries before the
     * next call overwrites them.
     */
    val measuredSize = IntArray(2)
    @JvmField
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * When positive, applyCornerRadii uses this uniform radius instead of the four per-corner
     * radii. The per-corner setters reset it to 0, and setCornerRadius resets the per-corner radii
     * to 0.
     */
    @JvmField
    var cornerRadius = 0f
    @JvmField
    var topLeftRadius = 0f
    @JvmField
    var topRightRadius = 0f
    @JvmField
    var bottomLeftRadius = 0f
    @JvmField
    var bottomRightRadius = 0f
    /**
     * When true, onLayout sets a uniform radius of half the view height, which gives a pill or
     * circle shape.
     */
    val circle: Boolean
    val dashWidth: Float
    val dashGap: Float
    val lineTopColor: Int
    val lineBottomColor: Int
    val lineRightColor: Int
    val lineLeftColor: Int
    val lineTopWidth: Int
    val lineBottomWidth: Int
    val lineRightWidth: Int
    val lineLeftWidth: Int
    /**
     * For each state, at most one of fill color, colors array or drawable is filled from
     * attributes, depending on what resolveAttrValue returned. A drawable takes priority over the
     * gradient built from colors in applyBackground.
     */
    @JvmField
    var normalColors: IntArray? = null
    var normalDrawable: Drawable? = null
    var pressedColors: IntArray? = null
    var pressedDrawable: Drawable? = null
    var disabledColors: IntArray? = null
    var disabledDrawable: Drawable? = null
    var checkedColors: IntArray? = null
    var checkedDrawable: Drawable? = null
    var selectedColors: IntArray? = null
    var selectedDrawable: Drawable? = null

    /**
     * Gradients rebuilt by rebuildDrawables. The normal one is always non-null after a rebuild.
     * The others are null when their state has no fill, stroke color or stroke width of its own.
     */
    var normalGradient: GradientDrawable? = null
    var pressedGradient: GradientDrawable? = null
    var disabledGradient: GradientDrawable? = null
    var checkedGradient: GradientDrawable? = null
    var selectedGradient: GradientDrawable? = null
    /**
     * Passed unchanged to GradientDrawable.gradientType for every state gradient.
     */
    val gradientType: Int

    var rippleEnabled: Boolean = false
    /**
     * Optional ripple mask. When null, applyBackground picks the normal drawable or a plain
     * rectangle as the mask.
     */
    val rippleMask: Drawable?
    val aspectRatio: Float

    /**
     * All attribute reads happen before recycle(). Only then is the selected state set and the
     * background built, so rebuildDrawables sees the final field values.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.shapeAttrs)
        // Dimensions read by index into the styleable array. A missing attribute keeps the current
        // default, or 0 where 0 is passed.
        cornerRadius = typedArray.getDimension(5, cornerRadius)
        topLeftRadius = typedArray.getDimension(9, topLeftRadius)
        topRightRadius = typedArray.getDimension(10, topRightRadius)
        bottomLeftRadius = typedArray.getDimension(6, bottomLeftRadius)
        bottomRightRadius = typedArray.getDimension(7, bottomRightRadius)
        circle = typedArray.getBoolean(8, false)
        dashWidth = typedArray.getDimensionPixelSize(35, 0).toFloat()
        dashGap = typedArray.getDimensionPixelSize(34, 0).toFloat()
        strokeWidth = typedArray.getDimensionPixelSize(36, 0)
        pressedStrokeWidth = typedArray.getDimensionPixelSize(39, 0)
        disabledStrokeWidth = typedArray.getDimensionPixelSize(38, 0)
        checkedStrokeWidth = typedArray.getDimensionPixelSize(37, 0)
        selectedStrokeWidth = typedArray.getDimensionPixelSize(40, 0)
        strokeColor = typedArray.getColor(29, 0)
        pressedStrokeColor = typedArray.getColor(32, 0)
        disabledStrokeColor = typedArray.getColor(31, 0)
        checkedStrokeColor = typedArray.getColor(30, 0)
        selectedStrokeColor = typedArray.getColor(33, 0)
        lineTopColor = typedArray.getColor(17, 0)
        lineBottomColor = typedArray.getColor(11, 0)
        lineRightColor = typedArray.getColor(15, 0)
        lineLeftColor = typedArray.getColor(13, 0)
        lineTopWidth = typedArray.getDimensionPixelSize(18, 0)
        lineBottomWidth = typedArray.getDimensionPixelSize(12, 0)
        lineRightWidth = typedArray.getDimensionPixelSize(16, 0)
        lineLeftWidth = typedArray.getDimensionPixelSize(14, 0)
        val viewSelected = typedArray.getBoolean(28, false)

        // Each state's fill attribute can resolve to a color, a color array or a drawable, and
        // only the matching field is set. A null result leaves all three fields unchanged.
        resolveAttrValue(typedArray, 0).also {
            when (it) {
                is Int -> {
                    normalFillColor = it
                }

                is IntArray -> {
                    normalColors = it
                }

                is Drawable -> {
                    normalDrawable = it
                }
            }
        }

        resolveAttrValue(typedArray, 3).also {
            when (it) {
                is Int -> {
                    pressedFillColor = it
                }

                is IntArray -> {
                    pressedColors = it
                }

                is Drawable -> {
                    pressedDrawable = it
                }
            }
        }

        resolveAttrValue(typedArray, 2).also {
            when (it) {
                is Int -> {
                    disabledFillColor = it
                }

                is IntArray -> {
                    disabledColors = it
                }

                is Drawable -> {
                    disabledDrawable = it
                }
            }
        }

        resolveAttrValue(typedArray, 1).also {
            when (it) {
                is Int -> {
                    checkedFillColor = it
                }

                is IntArray -> {
                    checkedColors = it
                }

                is Drawable -> {
                    checkedDrawable = it
                }
            }
        }

        resolveAttrValue(typedArray, 4).also {
            when (it) {
                is Int -> {
                    selectedFillColor = it
                }

                is IntArray -> {
                    selectedColors = it
                }

                is Drawable -> {
                    selectedDrawable = it
                }
            }
        }

        // The orientation index maps to an Orientation value. Any index not listed, such as 5,
        // falls through to BL_TR.
        gradientType = typedArray.getInt(23, 0)
        gradientOrientation = when (typedArray.getInt(21, 0)) {
            0 -> Orientation.TOP_BOTTOM
            1 -> Orientation.TR_BL
            2 -> Orientation.RIGHT_LEFT
            3 -> Orientation.BR_TL
            4 -> Orientation.BOTTOM_TOP
            6 -> Orientation.LEFT_RIGHT
            7 -> Orientation.TL_BR
            else -> Orientation.BL_TR
        }
        // A missing radius attribute keeps -1, so onLayout later derives the radius from the view
        // size.
        gradientRadius = typedArray.getDimension(22, gradientRadius)
        gradientCenterX = typedArray.getFloat(19, gradientCenterX)
        gradientCenterY = typedArray.getFloat(20, gradientCenterX)
        rippleEnabled = typedArray.getBoolean(25, rippleEnabled)
        rippleColor = typedArray.getColor(26, rippleColor)
        rippleMask = typedArray.getDrawable(27)
        // The ratio attribute is either a single number, where "1.5" gives 1.5, or "w:h", where
        // "16:9" gives about 1.778. Blank or missing gives 0, which disables aspect sizing in
        // measureSize.
        aspectRatio = typedArray.getString(24)
            .takeIf { !it.isNullOrEmpty() }
            ?.trim()
            ?.let {
                // The split limit of 4 only affects the count. Three or more parts, as in "1:2:3",
                // throw IllegalArgumentException from the constructor, and a non-numeric part
                // throws NumberFormatException from toFloat.
                return@let when (it.split(":", limit = 4).size) {
                    1 -> it.toFloat()
                    2 -> it.split(":").let { values ->
                        values[0].trim().toFloat() / values[1].trim().toFloat()
                    }

                    else -> throw IllegalArgumentException("请输入正确的ratio")
                }
            } ?: 0f
        // aspectRatio is now known, so a new measure pass is requested to let measureSize apply
        // it.
        view.requestLayout()
        typedArray.recycle()

        // Set before rebuilding, so the first state-list background sees the view's selected state
        // from the attribute.
        view.isSelected = viewSelected
        rebuildDrawables()
    }

    /**
     * 解析属性的值
     */
    fun resolveAttrValue(
        typedArray: TypedArray,
        attr: Int
    ): Any? {
        // A resource id of 0 means the attribute is absent or an inline value such as a hex color.
        // Either way getColor is used, which yields 0 when absent.
        val resId = typedArray.getResourceId(attr, 0)
        if (resId == 0) {
            return typedArray.getColor(attr, 0)
        }
        // The resource type decides the result: a Drawable for drawable and mipmap, an IntArray
        // for array, an Int for color, and null for anything else.
        return when (context.resources.getResourceTypeName(resId)) {
            "drawable", "mipmap" -> typedArray.getDrawable(attr)
            "array" -> {
                // The array is read both as strings and as ints. A non-empty string entry is
                // parsed with Color.parseColor, and an empty entry falls back to the int value of
                // the same index.
                val colors = context.resources.getStringArray(resId)
                val intColors = context.resources.getIntArray(resId)
                // Only indexes present in both readings are used, so the result length is the
                // shorter of the two.
                val count = minOf(intColors.size, colors.size)
                IntArray(count) {
                    val color = colors[it]
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that exception propagates to the constructor.
                    if (color.orEmpty().isEmpty()) {
                        return@IntArray intColors[it]
                    }
                    return@IntArray Color.parseColor(color)
                }
            }

            "color" -> typedArray.getColor(attr, 0)
            else -> null
        }
    }

    /**
     * Both steps depend on the view's final size, so they run here rather than in init.
     */
    open fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This runs on every layout, so the radius follows height changes. A view 100 px high gets
        // a radius of 50. setCornerRadius also clears any per-corner radii.
        if (circle) {
            setCornerRadius(view.height / 2f)
        }
        // Only runs while the radius is unset. A 200×80 view gets 40, and later layouts skip this
        // step. If the view has zero size the result stays 0, so the next layout tries again.
        if (gradientRadius <= 0) {
            gradientRadius = min(view.width, view.height) / 2f
            applyGradientSettings()
            applyBackground()
        }
    }

    /**
     * 按照ratio设置宽高
     */
    fun measureSize(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec
        // With no positive ratio, both specs are returned unchanged.
        val aspectRatio = aspectRatio
        val result = measuredSize
        if (aspectRatio <= 0) {
            result[0] = newWidthMeasureSpec
            result[1] = newHeightMeasureSpec
            return result
        }
        // An exact width wins over an exact height. With a ratio of 1.6, an exact width of 320
        // gives an exact height of 200. If neither dimension is exact, both specs pass through
        // unchanged.
        if (View.MeasureSpec.getMode(newWidthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            val width = View.MeasureSpec.getSize(newWidthMeasureSpec)
            newHeightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec((width / this.aspectRatio).toInt(), View.MeasureSpec.EXACTLY)
        } else if (View.MeasureSpec.getMode(newHeightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            // Height-driven case: an exact height of 200 with a ratio of 1.6 gives an exact width
            // of 320, truncated by toInt.
            val height = View.MeasureSpec.getSize(newHeightMeasureSpec)
            newWidthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec((height * this.aspectRatio).toInt(), View.MeasureSpec.EXACTLY)
        }
        result[0] = newWidthMeasureSpec
        result[1] = newHeightMeasureSpec
        return result
    }

    /**
     * 设置正常填充颜色
     */
    fun setNormalFillColor(normalFillColor: Int) {
        // Clearing the array and the drawable makes this color the one the normal gradient and
        // background use.
        this.normalFillColor = normalFillColor
        this.normalColors = null
        this.normalDrawable = null
        rebuildDrawables()
    }

    /**
     * 设置左下角圆角弧度
     */
    fun setBottomLeftRadius(radius: Float) {
        // Zeroing the uniform radius lets applyCornerRadii take the per-corner branch, so the
        // other three corners keep their own values.
        cornerRadius = 0f
        bottomLeftRadius = radius
        refreshShape()
    }

    /**
     * 设置正常填充颜色列表
     */
    fun setNormalColors(normalColors: IntArray?) {
        // Fill color and drawable are cleared so the array drives the normal gradient. A null or
        // empty array leaves a gradient with fill color 0.
        this.normalColors = normalColors
        this.normalFillColor = 0
        this.normalDrawable = null
        rebuildDrawables()
    }

    /**
     * 设置右下角圆角弧度
     */
    fun setBottomRightRadius(radius: Float) {
        cornerRadius = 0f
        bottomRightRadius = radius
        refreshShape()
    }

    /**
     * 设置圆角弧度
     */
    fun setCornerRadius(radius: Float) {
        // The per-corner radii are zeroed so only the uniform value applies, even if it is later
        // set back to 0.
        cornerRadius = radius
        topLeftRadius = 0f
        topRightRadius = 0f
        bottomRightRadius = 0f
        bottomLeftRadius = 0f
        refreshShape()
    }

    /**
     * 设置描边颜色
     */
    fun setStrokeColor(strokeColor: Int) {
        // Strokes are applied only while gradients are rebuilt, so changing the stroke needs the
        // full rebuild.
        this.strokeColor = strokeColor
        rebuildDrawables()
    }

    /**
     * 设置描边宽度
     */
    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
        rebuildDrawables()
    }

    /**
     * 设置渐变方向
     */
    fun setGradientOrientation(gradientOrientation: Orientation) {
        // Only updates the existing gradients and reassigns the background; the gradients are not
        // recreated.
        this.gradientOrientation = gradientOrientation
        applyGradientSettings()
        applyBackground()
    }

    /**
     * 设置左上角圆角弧度
     */
    fun setTopLeftRadius(radius: Float) {
        cornerRadius = 0f
        topLeftRadius = radius
        refreshShape()
    }

    /**
     * 更新shape
     */
    fun rebuildDrawables() {
        // A non-empty colors array gives a multi-color gradient. Otherwise the gradient is filled
        // with the solid color, which may be 0.
        if (normalColors?.isNotEmpty() == true) {
            normalGradient = GradientDrawable().apply { colors = normalColors }
        } else {
            normalGradient = GradientDrawable().apply { setColor(normalFillColor) }
        }

        if (pressedColors?.isNotEmpty() == true) {
            pressedGradient = GradientDrawable().apply { colors = pressedColors }
        } else {
            // No fill, stroke color or stroke width for the state means no drawable. The state
            // list then shows the default entry for that state.
            pressedGradient = if (pressedFillColor == 0 && pressedStrokeColor == 0 && pressedStrokeWidth == 0) {
                null
            } else {
                GradientDrawable().apply {
                    // A state with only a stroke set keeps the normal fill. For example, a pressed
                    // stroke color of red with a pressed fill of 0 gives the normal fill with a
                    // red stroke.
                    setColor(if (pressedFillColor == 0) normalFillColor else pressedFillColor)
                }
            }
        }

        if (disabledColors?.isNotEmpty() == true) {
            disabledGradient = GradientDrawable().apply { colors = disabledColors }
        } else {
            disabledGradient = if (disabledFillColor == 0 && disabledStrokeColor == 0 && disabledStrokeWidth == 0) {
                null
            } else {
                GradientDrawable().apply {
                    setColor(if (disabledFillColor == 0) normalFillColor else disabledFillColor)
                }
            }
        }

        if (checkedColors?.isNotEmpty() == true) {
            checkedGradient = GradientDrawable().apply { colors = checkedColors }
        } else {
            checkedGradient = if (checkedFillColor == 0 && checkedStrokeColor == 0 && checkedStrokeWidth == 0) {
                null
            } else {
                GradientDrawable().apply {
                    setColor(if (checkedFillColor == 0) normalFillColor else checkedFillColor)
                }
            }
        }

        if (selectedColors?.isNotEmpty() == true) {
            selectedGradient = GradientDrawable().apply { colors = selectedColors }
        } else {
            selectedGradient = if (selectedFillColor == 0 && selectedStrokeColor == 0 && selectedStrokeWidth == 0) {
                null
            } else {
                GradientDrawable().apply {
                    setColor(if (selectedFillColor == 0) normalFillColor else selectedFillColor)
                }
            }
        }

        // Runs after the gradients are recreated, since the new instances start without type,
        // radius, center or orientation.
        applyGradientSettings()

        // The dash width and gap are shared by every state. Each state's stroke width and color
        // fall back to the base values when 0.
        normalGradient?.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        pressedGradient?.setStroke(
            if (pressedStrokeWidth == 0) strokeWidth else pressedStrokeWidth,
            if (pressedStrokeColor == 0) strokeColor else pressedStrokeColor,
            dashWidth,
            dashGap
        )
        disabledGradient?.setStroke(
            if (disabledStrokeWidth == 0) strokeWidth else disabledStrokeWidth,
            if (disabledStrokeColor == 0) strokeColor else disabledStrokeColor,
            dashWidth,
            dashGap
        )
        checkedGradient?.setStroke(
            if (checkedStrokeWidth == 0) strokeWidth else checkedStrokeWidth,
            if (checkedStrokeColor == 0) strokeColor else checkedStrokeColor,
            dashWidth,
            dashGap
        )
        selectedGradient?.setStroke(
            if (selectedStrokeWidth == 0) strokeWidth else selectedStrokeWidth,
            if (selectedStrokeColor == 0) strokeColor else selectedStrokeColor,
            dashWidth,
            dashGap
        )

        // Corners and background come last, so they act on the freshly built gradients.
        applyCornerRadii()
        applyBackground()
    }

    /**
     * Same pattern as the other per-corner setters: clear the uniform radius, set one corner, then
     * reapply corners and background.
     */
    fun setTopRightRadius(radius: Float) {
        cornerRadius = 0f
        topRightRadius = radius
        refreshShape()
    }

    /**
     * Copies the current gradient type, radius, center and orientation onto every existing state
     * gradient. Null gradients are skipped.
     */
    fun applyGradientSettings() {
        normalGradient?.apply {
            // The qualified references read the helper's values, not the GradientDrawable's own
            // properties of the same names.
            gradientType = this@BaseShapeHelper.gradientType
            gradientRadius = this@BaseShapeHelper.gradientRadius
            setGradientCenter(this@BaseShapeHelper.gradientCenterX, this@BaseShapeHelper.gradientCenterY)
            orientation = gradientOrientation
        }
        pressedGradient?.apply {
            gradientType = this@BaseShapeHelper.gradientType
            gradientRadius = this@BaseShapeHelper.gradientRadius
            setGradientCenter(this@BaseShapeHelper.gradientCenterX, this@BaseShapeHelper.gradientCenterY)
            orientation = gradientOrientation
        }
        disabledGradient?.apply {
            gradientType = this@BaseShapeHelper.gradientType
            gradientRadius = this@BaseShapeHelper.gradientRadius
            setGradientCenter(this@BaseShapeHelper.gradientCenterX, this@BaseShapeHelper.gradientCenterY)
            orientation = gradientOrientation
        }
        checkedGradient?.apply {
            gradientType = this@BaseShapeHelper.gradientType
            gradientRadius = this@BaseShapeHelper.gradientRadius
            setGradientCenter(this@BaseShapeHelper.gradientCenterX, this@BaseShapeHelper.gradientCenterY)
            orientation = gradientOrientation
        }
        selectedGradient?.apply {
            gradientType = this@BaseShapeHelper.gradientType
            gradientRadius = this@BaseShapeHelper.gradientRadius
            setGradientCenter(this@BaseShapeHelper.gradientCenterX, this@BaseShapeHelper.gradientCenterY)
            orientation = gradientOrientation
        }
    }

    fun applyCornerRadii() {
        val cornerRadius = cornerRadius
        val cornerRadii = cornerRadii
        // A positive uniform radius overrides all four per-corner values.
        if (cornerRadius > 0) {
            cornerRadii[0] = cornerRadius
            cornerRadii[1] = cornerRadius
            cornerRadii[2] = cornerRadius
            cornerRadii[3] = cornerRadius
            cornerRadii[4] = cornerRadius
            cornerRadii[5] = cornerRadius
            cornerRadii[6] = cornerRadius
            cornerRadii[7] = cornerRadius
        } else {
            // Each corner fills two slots with the same value, so all corners are circular rather
            // than elliptical.
            cornerRadii[0] = topLeftRadius
            cornerRadii[1] = topLeftRadius
            cornerRadii[2] = topRightRadius
            cornerRadii[3] = topRightRadius
            cornerRadii[4] = bottomRightRadius
            cornerRadii[5] = bottomRightRadius
            cornerRadii[6] = bottomLeftRadius
            cornerRadii[7] = bottomLeftRadius
        }
        // The same array object is handed to every state gradient.
        normalGradient?.setCornerRadii(cornerRadii)
        pressedGradient?.setCornerRadii(cornerRadii)
        disabledGradient?.setCornerRadii(cornerRadii)
        checkedGradient?.setCornerRadii(cornerRadii)
        selectedGradient?.setCornerRadii(cornerRadii)
    }

    /**
     * 更新shape
     */
    fun applyBackground() {
        var bgDrawable: Drawable? = null
        val strokeLeftWidth = lineLeftWidth
        val strokeBottomWidth = lineBottomWidth
        val strokeRightWidth = lineRightWidth
        val strokeTopWidth = lineTopWidth
        val checkedDrawable = checkedDrawable
        // Any non-zero fill, color array or drawable for any state counts as having a fill.
        val hasStateColor = normalFillColor != 0
                || disabledFillColor != 0
                || pressedFillColor != 0
                || checkedFillColor != 0
                || selectedFillColor != 0
                || normalColors != null
                || disabledColors != null
                || pressedColors != null
                || checkedColors != null
                || selectedColors != null
                || normalDrawable != null
                || pressedDrawable != null
                || disabledDrawable != null
                || checkedDrawable != null
                || selectedDrawable != null
        val hasSolidColor = hasStateColor
        // True only when no dash and no stroke width or color is set for any state.
        val noState = dashWidth == 0f
                && dashGap == 0f
                && strokeWidth == 0
                && pressedStrokeWidth == 0
                && disabledStrokeWidth == 0
                && checkedStrokeWidth == 0
                && selectedStrokeWidth == 0
                && strokeColor == 0
                && pressedStrokeColor == 0
                && disabledStrokeColor == 0
                && checkedStrokeColor == 0
                && selectedStrokeColor == 0
        val noRadius = cornerRadius == 0f
                && topLeftRadius == 0f
                && topRightRadius == 0f
                && bottomLeftRadius == 0f
                && bottomRightRadius == 0f
        // Any fill, stroke or corner attribute set means the helper builds its own background
        val hasShape = hasSolidColor || !noState || !noRadius
        // With nothing to draw and no ripple, the existing background is kept. If it is a
        // two-layer LayerDrawable with a LineDrawable on top, the inner layer is unwrapped, so
        // reapplying lines below does not stack them.
        if (!hasShape && !rippleEnabled) {
            val current = view.background
            bgDrawable = if (current is LayerDrawable && current.numberOfLayers == 2 && current.getDrawable(1) is LineDrawable) {
                current.getDrawable(0)
            } else {
                current
            }
        } else {
            // The ripple is skipped in layout preview edit mode, and the plain state-list branch
            // runs instead.
            if (rippleEnabled && !view.isInEditMode) {
                // Mask choice: the explicit rippleMask first, otherwise the normal drawable when
                // there is a shape, otherwise a full rectangle.
                var rippleDrawable = rippleMask
                if (rippleDrawable == null) {
                    // normalDrawable can be null here, in which case the ripple gets no mask.
                    rippleDrawable = if (hasShape) normalDrawable else ShapeDrawable(RectShape())
                }
                // Without any shape there is no content, and the result is a bare ripple over
                // nothing.
                val contentDrawable = if (hasShape) {
                    normalDrawable ?: normalGradient
                } else {
                    null
                }
                bgDrawable = if (contentDrawable == null) {
                    RippleDrawable(ColorStateList.valueOf(rippleColor), null, rippleDrawable)
                } else {
                    // This branch adds no pressed or focused entries; the ripple layer gives touch
                    // feedback instead. A state list is built only if a disabled, checked or
                    // selected entry exists.
                    var drawable: StateListDrawable? = null
                    // The negative state_enabled matches a disabled view. This entry is added
                    // first, so it wins over checked and selected.
                    if (disabledDrawable != null || disabledGradient != null) {
                        drawable = StateListDrawable()
                        drawable.addState(
                            intArrayOf(-android.R.attr.state_enabled),
                            disabledDrawable ?: disabledGradient
                        )
                    }
                    if (checkedDrawable != null || checkedGradient != null) {
                        if (drawable == null) {
                            drawable = StateListDrawable()
                        }
                        drawable.addState(
                            intArrayOf(android.R.attr.state_checked),
                            checkedDrawable ?: checkedGradient
                        )
                    }
                    if (selectedDrawable != null || selectedGradient != null) {
                        if (drawable == null) {
                            drawable = StateListDrawable()
                        }
                        drawable.addState(
                            intArrayOf(android.R.attr.state_selected),
                            selectedDrawable ?: selectedGradient
                        )
                    }
                    // The empty state set matches everything, so it must be added last as the
                    // default. Otherwise the content goes straight into the ripple.
                    if (drawable != null) {
                        drawable.addState(IntArray(0), contentDrawable)
                        RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, rippleDrawable)
                    } else {
                        RippleDrawable(ColorStateList.valueOf(rippleColor), contentDrawable, rippleDrawable)
                    }
                }
            } else {
                // A StateListDrawable uses the first entry that matches, so the order sets
                // priority: disabled, focused, pressed, checked, selected, then normal. A disabled
                // and selected view shows the disabled drawable.
                val stateListDrawable = StateListDrawable()
                // States without their own drawable or gradient get no entry, so they show the
                // normal entry.
                if (disabledDrawable != null || disabledGradient != null) {
                    stateListDrawable.addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        disabledDrawable ?: disabledGradient
                    )
                }
                // Focused and pressed share the same drawable.
                if (pressedDrawable != null || pressedGradient != null) {
                    stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_focused),
                        pressedDrawable ?: pressedGradient
                    )
                    stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_pressed),
                        pressedDrawable ?: pressedGradient
                    )
                }
                if (checkedDrawable != null || checkedGradient != null) {
                    stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_checked),
                        checkedDrawable ?: checkedGradient
                    )
                }
                if (selectedDrawable != null || selectedGradient != null) {
                    stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_selected),
                        selectedDrawable ?: selectedGradient
                    )
                }
                // The catch-all default entry goes last. It is the normal drawable if set,
                // otherwise the normal gradient.
                stateListDrawable.addState(
                    IntArray(0),
                    normalDrawable ?: normalGradient
                )
                bgDrawable = stateListDrawable
            }
        }
        // Edge lines are added only when at least one side has a positive width. The colors alone
        // have no effect.
        if (strokeTopWidth > 0 || strokeRightWidth > 0 || strokeBottomWidth > 0 || strokeLeftWidth > 0) {
            val lineDrawable = LineDrawable()
            lineDrawable.topWidth = strokeTopWidth
            lineDrawable.topColor = lineTopColor
            lineDrawable.bottomWidth = strokeBottomWidth
            lineDrawable.bottomColor = lineBottomColor
            lineDrawable.leftWidth = strokeLeftWidth
            lineDrawable.leftColor = lineLeftColor
            lineDrawable.rightWidth = strokeRightWidth
            lineDrawable.rightColor = lineRightColor
            // A transparent placeholder keeps the two-layer structure even with no background,
            // which the unwrap check above depends on.
            val drawable = bgDrawable ?: ColorDrawable(Color.TRANSPARENT)
            bgDrawable = run { LayerDrawable(arrayOf(drawable, lineDrawable)) }
            // The content layer is inset by each line width. With a left width of 2 and a bottom
            // width of 1, the content stops 2 px from the left edge and 1 px from the bottom.
            bgDrawable.setLayerInset(
                0,
                strokeLeftWidth,
                strokeTopWidth,
                strokeRightWidth,
                strokeBottomWidth
            )
        }
        // Assigned even when null, which clears the view's background.
        view.background = bgDrawable
    }

    /**
     * Used by the corner setters, where only radii changed. It skips rebuilding the gradients but
     * still reassigns the background.
     */
    fun refreshShape() {
        applyCornerRadii()
        applyBackground()
    }

    companion object

}
