/*
 * Lets BaseShapeHelper rewrite the measure specs before this RelativeLayout measures itself, and
 * tells the helper of each layout after the children are placed. The overrides are final, so
 * subclasses keep that order.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.quavoro.shape.helper.BaseShapeHelper
import com.quavoro.shape.impl.IShapeHelper

/**
 * A RelativeLayout whose background is built from the shape attributes by its helper.
 */
open class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IShapeHelper<BaseShapeHelper<RelativeLayout>> {

    final override val helper: BaseShapeHelper<RelativeLayout> = BaseShapeHelper(context, this, attrs)

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureSize returns the width spec and then the height spec, and both go to
        // RelativeLayout in that order.
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }
}
