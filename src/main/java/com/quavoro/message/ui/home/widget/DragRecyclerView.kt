package com.quavoro.message.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.vibrateDevice

class DragRecyclerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : RecyclerView(context, attr) {
    private var touchDownX = 0f
    /**
     * Only one listener is held; setting a new one replaces the previous.
     */
    private var draggedRightUpListener:(()->Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is reported as unhandled and never reaches the RecyclerView.
        ev ?: return false
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Down position in view coordinates, compared against the up event's x to tell a
            // leftward swipe.
            touchDownX = ev.x
        } else if (ev.action == MotionEvent.ACTION_UP && touchDownX > ev.x && !canScrollHorizontally(1)){
            // Finger released left of where it went down while the list is already at its right end
            context.vibrateDevice()
            // The device vibrates before the listener runs, even when no listener is set.
            draggedRightUpListener?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 设置方法监听器
     *
     * @param listener 监听方法
     */
    fun setOnDraggedRightUpListener(listener:()->Unit) {
        draggedRightUpListener = listener
    }
}
