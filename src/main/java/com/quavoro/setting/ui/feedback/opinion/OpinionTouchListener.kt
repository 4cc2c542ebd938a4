/*
 * Decides on each touch whether the scrolling ancestor may take over the gesture. The event first
 * reaches the contact input's helper. DOWN always blocks interception, MOVE decides by the input's
 * vertical scroll range, and every other action releases it. Returning false leaves the event to
 * the view's own handling.
 */
package com.quavoro.setting.ui.feedback.opinion

import android.view.MotionEvent
import android.view.View

/**
 * The feedback screen's branch of resume.ui.detail.widget.NestedScrollTouchListener (its type 1):
 * keeps the parent from stealing the gesture while the opinion text can still scroll.
 */
class OpinionTouchListener(val activity: OpinionActivity) : View.OnTouchListener {
    override fun onTouch(parent: View, event: MotionEvent): Boolean {
        activity.binding.contactInput.helper.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // 获取TextView已滚动的距离
                val scrollY = activity.binding.contactInput.scrollY
                // 获取TextView文字排版的高度
                val contentHeight =
                    activity.binding.contactInput.layout.height
                // 获取去掉上下内边距后的可显示高度
                val extraSpace: Int = (activity.binding.contactInput.height
                        - activity.binding.contactInput.compoundPaddingTop - activity.binding.contactInput.compoundPaddingBottom)
                //  计算可滚动的纵向距离
                val firstPosition = contentHeight - extraSpace
                // The range is content height minus visible height. With 500px of text in 300px
                // the range is 200: at scrollY 0 the check 0 < 199 passes, and at scrollY 200 the
                // check 200 > 0 passes, so the ancestor stays blocked. Text that fits (range 0 or
                // less) at scrollY 0 releases it.
                if (firstPosition != 0 && (scrollY > 0 || scrollY < firstPosition - 1)) {
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> {
                parent.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
