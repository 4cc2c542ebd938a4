package com.quavoro.resume.ui.detail.widget

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

/**
 * With type 0, target must be a ResumeDetailHobbyItemView, or the cast below throws
 * ClassCastException. (The feedback screen's branch is setting.ui.feedback.opinion.OpinionTouchListener.)
 */
class NestedScrollTouchListener(val target: KeyEvent.Callback, val type: Int = 0) : View.OnTouchListener {
    override fun onTouch(parent: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_UP -> (target as ResumeDetailHobbyItemView).contentLayout.performClick()
                }
            }
        }
        // Returning false lets the view still handle the event itself, so clicks and text
        // scrolling keep working.
        return false
    }
}
