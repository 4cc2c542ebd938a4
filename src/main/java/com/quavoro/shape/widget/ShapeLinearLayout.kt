/*
 * Lets BaseShapeHelper take part in sizing and layout. onMeasure passes both specs through
 * helper.measureSize before LinearLayout measures, and onLayout tells the helper once the children
 * are placed. The overrides are final, so subclasses cannot bypass these calls.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.quavoro.shape.helper.BaseShapeHelper
import com.quavoro.shape.impl.IShapeHelper

/**
 * A LinearLayout whose background is built from the shape attributes by its helper.
 */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IShapeHelper<BaseShapeHelper<LinearLayout>> {

    /**
     * Built from the XML attributes during construction, before any measure pass.
     */
    final override val helper: BaseShapeHelper<LinearLayout> = BaseShapeHelper(context, this, attrs)

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }
}
