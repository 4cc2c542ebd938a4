/*
 * Routes measure, layout, touch, enabled and selected changes of this TextView through
 * ShapeTextViewHelper so it can restyle the view. The helper rewrites the measure specs before the
 * TextView measures and hears of each layout after it. It also sees each touch before the TextView
 * handles it, while the touch result stays the TextView's own.
 */
package com.quavoro.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.shape.helper.ShapeTextViewHelper
import com.quavoro.shape.impl.IShapeHelper

/**
 * A TextView whose background, compound drawables and text colours follow its state, as read by
 * [ShapeTextViewHelper] from the shape attributes.
 */
open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), IShapeHelper<ShapeTextViewHelper> {

    // Nullable: setEnabled/setSelected can run from the super constructor before this is assigned
    private val shapeHelper: ShapeTextViewHelper? = ShapeTextViewHelper(context, this, attrs)

    /**
     * Non-null access for the interface; reading it while shapeHelper is still unassigned throws a
     * NullPointerException.
     */
    final override val helper: ShapeTextViewHelper
        get() = shapeHelper!!

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpecs = helper.measureSize(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        helper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // enabled drives the helper's pressed state, and ?. skips the call while the helper is
        // unassigned.
        shapeHelper?.setPressedState(enabled)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // selected drives the helper's checked state, which is applied after the TextView updates
        // itself.
        shapeHelper?.setCheckedState(selected)
    }
}
