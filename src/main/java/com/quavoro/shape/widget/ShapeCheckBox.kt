package com.quavoro.shape.widget

import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import com.quavoro.shape.helper.ShapeCheckHelper
import com.quavoro.shape.impl.IShapeHelper

/**
 * Only subclasses can call the protected constructor.
 */
open class ShapeCheckBox protected constructor() : AppCompatCheckBox(
    null,
    null
), IShapeHelper<ShapeCheckHelper> {

    final override val helper: ShapeCheckHelper
        get() = null!!

    /**
     * super lays out first; then the helper gets the same bounds.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The helper's array gives the width spec at index 0 and the height spec at index 1.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    /**
     * The helper gets the event before super decides the return value.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        helper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
    }
}
