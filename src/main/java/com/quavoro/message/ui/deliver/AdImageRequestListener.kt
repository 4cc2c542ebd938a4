package com.quavoro.message.ui.deliver

import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.quavoro.baselibrary.model.AdBean

class AdImageRequestListener(val activity: DeliverHistoryActivity, val bean: AdBean) :
    ImageRequest.Listener {
    override fun onStart() {

    }

    override fun onCancel() {

    }

    override fun onError() {

    }

    /**
     * Only a successful load is tracked, tagged with the ad's campaign id; start, cancel and error
     * record nothing.
     */
    override fun OooO00o(result: SuccessResult) {
        activity.daPage.addEvent(
            "ads",
            "ads_1000039",
            campaignId = bean.campaignUuid
        )
    }
}
