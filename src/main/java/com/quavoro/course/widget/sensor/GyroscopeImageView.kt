/*
 * An image view that keeps itself in the shared GyroscopeObserver instance's views list while
 * attached to a window. It removes itself on detach, and it holds yaw, pitch, roll and
 * size-derived offsets as public fields.
 */
package com.quavoro.course.widget.sensor

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GyroscopeImageView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs), GyroscopeImpl {

    // 偏航角
    var yaw: Float = 0f

    // 俯仰角
    var pitch: Float = 0f

    // 滚转角 翻滚
    var roll: Float = 0f

    var offsetX: Float = 0f

    var offsetY: Float = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GyroscopeObserver.getInstance().let {
            if (!it.views.contains(this)) it.views.add(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GyroscopeObserver.getInstance().let {
            if (it.views.contains(this)) it.views.remove(this)
        }
    }

    /**
     * Offsets are 10% of each dimension, e.g. a 500x300 view gives offsetX 50 and offsetY 30.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        offsetX = w * 0.2f / 2f
        offsetY = h * 0.2f / 2f
    }
}
