/*
 * A RecyclerView whose touch input can be switched off, and which notifies a listener whenever its
 * vertical translation is set.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class BlockRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    // 为 true 时不分发任何触摸事件
    var blockUserMove = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false means neither this view nor its children get the event, and the gesture
        // is not consumed.
        return if (blockUserMove) {
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    var rvTransChangedListener: ((Boolean) -> Unit)? = null

    override fun setTranslationY(translationY: Float) {
        // The listener always receives false, and it is called before the translation changes.
        rvTransChangedListener?.invoke(false)
        super.setTranslationY(translationY)
    }
}
