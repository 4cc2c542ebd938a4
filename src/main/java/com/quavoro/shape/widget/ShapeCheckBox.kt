/*
 * A check box that hands shape drawing, sizing, layout and touch tracking to a ShapeCheckHelper,
 * calling the helper's step alongside each superclass callback. Enabled, selected and checked
 * changes are mirrored into the helper. Selected and checked both drive setCheckedState, so
 * whichever is set last determines the helper's state.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import com.quavoro.shape.helper.ShapeCheckHelper
import com.quavoro.shape.impl.IShapeHelper

open class ShapeCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(
    context,
    attrs
), IShapeHelper<ShapeCheckHelper> {

    // Nullable: setEnabled/setSelected/setChecked can run from the super constructor before this
    // is assigned
    private val shapeHelper: ShapeCheckHelper? = ShapeCheckHelper(context, this, attrs)

    /**
     * Throws if read before shapeHelper is assigned, which is why the setters use the nullable
     * field instead.
     */
    final override val helper: ShapeCheckHelper
        get() = shapeHelper!!

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measurement uses the helper's adjusted specs, with width at index 0 and height at index
        // 1.
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper observes the event; the return value is the superclass's.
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

    override fun setChecked(checked: Boolean) {
        // Shares setCheckedState with setSelected, so toggling the box also updates the helper's
        // checked state.
        super.setChecked(checked)
        shapeHelper?.setCheckedState(checked)
    }
}
