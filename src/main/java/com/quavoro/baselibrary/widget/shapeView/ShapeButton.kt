/*
 * A button that copies the ShapeView XML attributes into a ShapeAttributes helper bound to itself.
 * Every constructor funnels into initAttributes, which fills the helper, stores it in inject and
 * makes sure a shape has been applied. Each later layout pass then calls refresh on that same
 * helper.
 */
package com.quavoro.baselibrary.widget.shapeView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.quavoro.baselibrary.ResourceIds

@Deprecated("使用 com.quavoro.shape.widget.ShapeButton")
open class ShapeButton : AppCompatButton {

    /**
     * Written only inside initAttributes; reads are public, writes are private.
     */
    lateinit var inject: ShapeAttributes
        private set

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        initAttributes(attrs)
    }


    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(attrs: AttributeSet?) {
        // With null attrs (the one-argument constructor) there are no XML values, so each getter
        // below yields its default unless the theme supplies one.
        val ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ShapeView)
        val inject = ShapeAttributes(this)
        inject.setShapeType(ta.getInt(ResourceIds.Styleable.ShapeView_shapeType, 0))
        // Defaults read from inject's getters keep the helper's own value when the attribute is
        // absent; other attributes fall back to fixed literals, such as 0 or -1 for gradientType.
        inject.setSolidColor(ta.getColor(ResourceIds.Styleable.ShapeView_solidColor,
            inject.getSolidColor()))
        inject.setStrokeColor(ta.getColor(
            ResourceIds.Styleable.ShapeView_strokeColor,
            0xFFCCCCCC.toInt()))
        inject.setPressedColor(ta.getColor(ResourceIds.Styleable.ShapeView_pressedColor,
            inject.getPressedColor()))
        inject.setPressedStrokeColor(ta.getColor(ResourceIds.Styleable.ShapeView_pressedStrokeColor,
            0))
        inject.setStrokeWidth(ta.getDimensionPixelSize(
            ResourceIds.Styleable.ShapeView_strokeWidth,
            0))
        inject.setCornerRadius(ta.getDimensionPixelSize(
            ResourceIds.Styleable.ShapeView_cornerRadius, 0))
        inject.setCornerType(ta.getInt(
            ResourceIds.Styleable.ShapeView_cornerType, 0))
        inject.setAutoApply(ta.getBoolean(
            ResourceIds.Styleable.ShapeView_autoApply,
            inject.getAutoApply()))
        inject.setGradientType(ta.getInt(ResourceIds.Styleable.ShapeView_gradientType,
            -1))
        inject.setStartColor(ta.getColor(
            ResourceIds.Styleable.ShapeView_startColor,
            inject.getStartColor()))
        inject.setEndColor(ta.getColor(
            ResourceIds.Styleable.ShapeView_endColor,
            inject.getEndColor()))
        inject.setCenterColor(ta.getColor(
            ResourceIds.Styleable.ShapeView_centerColor, 0))
        inject.setDisabledColor(ta.getColor(
            ResourceIds.Styleable.ShapeView_disabledColor,
            inject.getDisabledColor()))
        inject.setBackgroundRes(ta.getResourceId(
            ResourceIds.Styleable.ShapeView_backgroundRes,
            inject.getBackgroundRes()))
        // Set before layout can run, because onLayout reads this lateinit field and would throw if
        // it were unset.
        this.inject = inject
        ta.recycle()
        // If nothing has been applied yet, autoApply is forced to true, even when XML set it
        // false, and the shape is applied once here.
        if (!inject.isApplied()) {
            inject.setAutoApply(true)
            inject.applyShape()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass, once the button has its laid-out bounds.
        inject.refresh()
    }
}
