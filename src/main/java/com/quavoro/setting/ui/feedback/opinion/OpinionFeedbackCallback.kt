/*
 * Handles the opinion screen's callbacks by index. Index 0 closes the screen on click, index 1
 * routes to the other/service page, and any other index treats the call as a finished submission,
 * toasting thanks and finishing.
 */
package com.quavoro.setting.ui.feedback.opinion

import android.view.View
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

class OpinionFeedbackCallback(private val activity: OpinionActivity,
                              private val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val view = p1 as View
                activity.finish()
            }
            1 -> {
                val view = p1 as View
                Router.with(activity)
                    .host("other")
                    .path("service")
                    .forward()
            }
            else -> {
                // The cast accepts Unit or null; any other argument throws.
                val unit = p1 as Unit?
                activity.showToast("提交成功，感谢你的反馈")
                activity.finish()
            }
        }
        return Unit
    }

}
