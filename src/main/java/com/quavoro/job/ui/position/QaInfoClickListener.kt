/*
 * Opens a Q&A page from a position's Q&A info and records an analytics event carrying the topic
 * id. The order of the constructor arguments selects the target: (qaInfo, activity) opens the
 * topic detail, and (activity, qaInfo) opens the Q&A home.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.PositionResponse
import com.xiaojinzi.component.impl.Router

class QaInfoClickListener : View.OnClickListener {
    private val qaInfo: PositionResponse.QaInfo
    private val activity: PositionInfoActivity

    constructor(qaInfo: PositionResponse.QaInfo, activity: PositionInfoActivity) {
        this.qaInfo = qaInfo
        this.activity = activity
    }

    constructor(activity: PositionInfoActivity, qaInfo: PositionResponse.QaInfo) {
        this.qaInfo = qaInfo
        this.activity = activity
        mode = 1
    }

    /**
     * This initializer runs before either constructor body, so the second constructor's mode = 1
     * is not overwritten.
     */
    private var mode = 0

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Opens the topic detail page
                val navigator = Router.with(v.context).host("qa").path("topic")
                val topicId = qaInfo.topicId
                // The topic page receives the topic id under the key id.
                navigator.putLong("id", topicId).forward()
                DAHelper.DAPage.trackEvent(
                    activity.daPage, "QandA", "sxs_1000159", topicId.toString(), null, null, null, null, null,
                    "\u53bb\u8bdd\u9898\u8be6\u60c5\u9875", null, 1784
                )
            }
            else -> {
                // Opens the Q&A home page
                Router.with(v.context).host("qa").path("main").forward()
                // Still reports the topic id, even though this route takes no arguments.
                DAHelper.DAPage.trackEvent(
                    activity.daPage, "QandA", "sxs_1000159", qaInfo.topicId.toString(), null, null, null, null, null,
                    "\u53bb\u95ee\u7b54\u9996\u9875", null, 1784
                )
            }
        }
    }

}
