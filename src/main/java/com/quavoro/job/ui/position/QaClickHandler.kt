/*
 * Sends a QA click to one of two routes, chosen by which constructor built the handler: info first
 * gives type 0, activity first gives type 1. Both branches log the same event id with the topic
 * id, and only the extra value differs.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.quavoro.job.model.PositionResponse
import com.xiaojinzi.component.impl.Router

class QaClickHandler : (View) -> Unit{

    private val type : Int
    private val info : PositionResponse.QaInfo
    private val activity : PositionInfoActivity

    constructor(info : PositionResponse.QaInfo,activity: PositionInfoActivity){
        this.type = 0
        this.activity = activity
        this.info = info
    }

    constructor(activity: PositionInfoActivity,info : PositionResponse.QaInfo){
        this.type = 1
        this.activity = activity
        this.info = info
    }

    override fun invoke(view: View) {
        when(this.type){
            0 ->{
                Router.with(view.context)
                    .host("qa")
                    .path("topic")
                    .putLong("id",info.topicId)
                    .forward()
                activity.daPage.addEvent("QandA", "sxs_1000159", info.topicId.toString(), extValue = "去话题详情页")
            }else ->{
                // Type 1 does not use topicId to navigate and opens the QA main page, but topicId
                // is still logged.
                Router.with(view.context)
                    .host("qa")
                    .path("main")
                    .forward()
                activity.daPage.addEvent("QandA", "sxs_1000159", info.topicId.toString(), extValue = "去问答首页")
            }
        }
    }


}
