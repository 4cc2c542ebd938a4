/*
 * A text view that sets itself GONE 5 seconds after each time it is made VISIBLE. The pending hide
 * lives on a main-looper Handler, which is cleared on detach.
 */
package com.quavoro.tv.ui.live.widge.portrait

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import com.quavoro.shape.widget.ShapeTextView

class AnnouncementShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs, 0) {

    private val handler = Handler(context.mainLooper)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // Earlier pending hides are dropped, so the 5 seconds count from the latest show. For
            // example, showing at 0 s and again at 3 s hides the view at 8 s.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(::hideView, 5000)
        }
    }

    private fun hideView() {
        // This goes through the override above with GONE, so it schedules no new hide.
        visibility = GONE
    }
}
