package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * The company page's scroll view. Pulled down while already at its top, it reports how far the
 * finger has moved ([OnMyTouchListener.onMove], in pixels) and when it lets go
 * ([OnMyTouchListener.onRelease]); the page moves its sheet with it.
 */
class CompanyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    interface OnMyTouchListener {
        fun onRelease()
        fun onMove(distance: Int)
    }

    private var listener: OnMyTouchListener? = null
    private var startY = -1f

    fun setOnMyTouchListener(listener: OnMyTouchListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startY = if (scrollY == 0) ev.rawY else -1f
            MotionEvent.ACTION_MOVE -> {
                if (startY < 0 && scrollY == 0) startY = ev.rawY
                val distance = (ev.rawY - startY).toInt()
                if (startY >= 0 && distance > 0) {
                    listener?.onMove(distance)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (startY >= 0) listener?.onRelease()
                startY = -1f
            }
        }
        return super.onTouchEvent(ev)
    }
}
