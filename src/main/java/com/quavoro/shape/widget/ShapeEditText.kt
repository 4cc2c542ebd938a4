/*
 * An edit text that delegates shape drawing, sizing, layout and touch tracking to a
 * ShapeTextViewHelper built from its XML attributes. It calls the helper next to each superclass
 * callback and mirrors enabled and selected changes into it.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.quavoro.shape.helper.ShapeTextViewHelper
import com.quavoro.shape.impl.IShapeHelper

/**
 * Defaults to the platform editTextStyle, so the view keeps normal edit-text styling when no style
 * is given.
 */
open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), IShapeHelper<ShapeTextViewHelper> {

    // Nullable: setEnabled/setSelected can run from the super constructor before this is assigned
    private val shapeHelper: ShapeTextViewHelper? = ShapeTextViewHelper(context, this, attrs)

    /**
     * Asserts that the helper exists; the setters below read the nullable field instead.
     */
    final override val helper: ShapeTextViewHelper
        get() = shapeHelper!!

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper is updated after the superclass has laid out, so it receives the final
        // bounds.
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper may replace the specs; width is at index 0 and height at index 1.
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper only observes the event; the superclass decides whether it is consumed.
        helper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Before the helper is assigned, this call reaches only the superclass.
        shapeHelper?.setPressedState(enabled)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        shapeHelper?.setCheckedState(selected)
    }
}
