/*
 * A button whose shape drawing, measuring, layout and touch handling are delegated to a
 * ShapeTextViewHelper built from the same XML attributes. Each framework callback runs the
 * helper's step next to the superclass's step. Enabled and selected changes are forwarded to the
 * helper's state setters once the helper exists.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import com.quavoro.shape.helper.ShapeTextViewHelper
import com.quavoro.shape.impl.IShapeHelper

/**
 * android.R.attr.buttonStyle is passed as the default style, so the platform button theme still
 * applies.
 */
open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(
    context,
    attrs,
    android.R.attr.buttonStyle
), IShapeHelper<ShapeTextViewHelper> {

    // Nullable: setEnabled/setSelected can run from the super constructor before this is assigned
    private val shapeHelper: ShapeTextViewHelper? = ShapeTextViewHelper(context, this, attrs)
        .also {
            // Set before applyBackground runs, so that call already sees the ripple flag.
            it.rippleEnabled = true
            it.applyBackground()
        }

    /**
     * A non-null view of shapeHelper; reading it before the field is assigned throws.
     */
    final override val helper: ShapeTextViewHelper
        get() = shapeHelper!!

    init {
        // Runs after the superclass has read its attributes, so centered gravity overrides any
        // gravity set in XML.
        gravity = Gravity.CENTER
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper may replace the incoming specs; index 0 holds width and index 1 holds height.
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper sees every event first, but the returned result comes from the superclass.
        helper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        shapeHelper?.setPressedState(enabled)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        shapeHelper?.setCheckedState(selected)
    }
}
