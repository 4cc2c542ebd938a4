/*
 * Hides the soft keyboard and clears the input's focus whenever a RecyclerView is touched.
 * Returning false leaves the touch unconsumed, so scrolling and clicks still reach the list.
 */
package com.quavoro.message.ui.chat

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.hideSoftInputAndBlur

/**
 * 用于在触摸时隐藏键盘(编辑框失去焦点)的监听器
 */
class KeyboardHideOnTouchListener(private val activity: MsgChatActivity) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v is RecyclerView) {
            activity.binding.inputEditText.hideSoftInputAndBlur()
        }
        return false
    }
}
