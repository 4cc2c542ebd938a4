/*
 * Hides the keyboard and clears focus from the add-topic search field when a touch starts on the
 * attached view.
 */
package com.quavoro.question.ui.question.fragment

import android.view.MotionEvent
import android.view.View
import com.quavoro.ktutils.core.hideSoftInputAndBlur

class SearchTouchListener(
    private val fragment: AddTopicDialogFragment,
    private val type: Int,
) : View.OnTouchListener {

    // 所有类型的触摸处理相同
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            fragment.binding.et.hideSoftInputAndBlur()
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }

}
