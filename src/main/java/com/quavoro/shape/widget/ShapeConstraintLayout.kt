/*
 * A ConstraintLayout whose shape handling runs through a BaseShapeHelper. The helper can rewrite
 * the measure specs before the superclass measures, and it is told about each layout pass after
 * the superclass has placed the children.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.shape.helper.BaseShapeHelper
import com.quavoro.shape.impl.IShapeHelper

open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, 0
), IShapeHelper<BaseShapeHelper<ConstraintLayout>> {

    /**
     * A plain non-null property, since this class overrides none of the setters that the other
     * widgets guard against early calls.
     */
    final override val helper: BaseShapeHelper<ConstraintLayout> =
        BaseShapeHelper(context, this, attrs)

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        // Index 0 is the width spec and index 1 is the height spec, as returned by the helper.
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }
}
