/*
 * This EditText reads the ShapeView styleable attributes into a ShapeHelper bound to itself when
 * it is built, then applies that shape unless the helper says it is already applied. Every
 * constructor goes through initAttributes, so inject is set before anyone else can read it.
 * Missing attributes fall back to fixed defaults, such as a light grey stroke, a transparent
 * pressed stroke, a transparent disabled fill and a zero width and radius, or to values from the
 * getters in scope. Ripple is always turned off, whatever the attributes say.
 */
package com.quavoro.baselibrary.widget.shapeView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import baselibrary.R

@Deprecated("使用 com.quavoro.shape.widget.ShapeEditText")
open class ShapeEditText : AppCompatEditText {
    /**
     * The [ShapeHelper] instance applied to this [ShapeEditText]
     */
    lateinit var inject: ShapeHelper
        /**
         * Only initAttributes assigns this; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * With no AttributeSet, every setter below gets its fallback value.
     */
    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(attrs: AttributeSet?) {
        // The TypedArray must stay open until every read below is done; it is recycled only after
        // the helper is fully built.
        val typedArray = getContext().obtainStyledAttributes(
            attrs, R.styleable.ShapeView
        )

        // Building the shape helper based on the attrs
        val shape = ShapeHelper(this).apply {
            // Unlike the other integer attributes, which fall back to 0, gradientOrientation
            // further down falls back to -1.
            setShapeType(
                typedArray.getInt(
                    R.styleable.ShapeView_shapeType,
                    0
                )
            )
            setSolidColor(
                typedArray.getColor(
                    R.styleable.ShapeView_solidColor, getSolidColor()
                )
            )
            setStrokeColor(
                typedArray.getColor(
                    R.styleable.ShapeView_strokeColor,
                    Color.LTGRAY
                )
            )
            setPressedSolidColor(
                typedArray.getColor(R.styleable.ShapeView_pressedSolidColor, getPressedSolidColor())
            )
            setPressedStrokeColor(typedArray.getColor(R.styleable.ShapeView_pressedStrokeColor, Color.TRANSPARENT))
            setStrokeWidth(
                typedArray.getDimensionPixelSize(
                    R.styleable.ShapeView_strokeWidth,
                    0
                )
            )
            setCornerRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeView_cornerRadius, 0))
            setGradientType(typedArray.getInt(R.styleable.ShapeView_gradientType, 0))
            setRippleEnabled(false)
            setGradientOrientation(
                typedArray.getInt(R.styleable.ShapeView_gradientOrientation, -1)
            )
            setTextColorNormal(
                typedArray.getColor(
                    R.styleable.ShapeView_textColorNormal,
                    getTextColorNormal()
                )
            )
            setTextColorPressed(
                typedArray.getColor(R.styleable.ShapeView_textColorPressed, getTextColorPressed())
            )
            setDisabledSolidColor(
                typedArray.getColor(
                    R.styleable.ShapeView_disabledSolidColor,
                    Color.TRANSPARENT
                )
            )
            setTextColorDisabled(
                typedArray.getColor(
                    R.styleable.ShapeView_textColorDisabled,
                    getTextColorDisabled()
                )
            )
            // The background resource id falls back to getBackgroundResId() when the attribute is
            // absent, so the current value is kept.
            setBackgroundResId(
                typedArray.getResourceId(
                    R.styleable.ShapeView_backgroundResId,
                    getBackgroundResId()
                )
            )
        }


        // The helper is published only after all of its setters have run, so inject never exposes
        // a half-configured helper.
        inject = shape

        // Calling recycle here is safe because no attribute is read after this point.
        typedArray.recycle()

        // The shape is applied once here, and only if the helper has not already applied it; the
        // true branch does nothing on purpose.
        when (inject.isShapeApplied()) {
            true -> {

            }
            else -> {
                inject.applyShape()
            }
        }
    }
}
