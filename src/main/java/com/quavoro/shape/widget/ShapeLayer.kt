/*
 * A ConstraintLayout Layer with shape handling from a BaseShapeHelper typed for a nullable View.
 * Measure specs pass through the helper first, and each layout pass is reported to the helper
 * afterward.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Layer
import com.quavoro.shape.helper.BaseShapeHelper
import com.quavoro.shape.impl.IShapeHelper

open class ShapeLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Layer(context, attrs), IShapeHelper<BaseShapeHelper<View?>> {

    /**
     * A non-null property; nothing in this class reads it from the super constructor.
     */
    final override val helper: BaseShapeHelper<View?> = BaseShapeHelper(context, this, attrs)

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        // The helper's adjusted specs are used, with width at index 0 and height at index 1.
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }
}
