/*
 * Records an ad impression on the activity's analytics page once Coil finishes loading the ad
 * image. The start, cancel and error callbacks do nothing, so a failed or cancelled load records
 * no event.
 */
package com.quavoro.message.ui.deliver

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.quavoro.baselibrary.model.AdBean

class AdImageRequestListener(val activity: DeliverHistoryActivity, val bean: AdBean) :
    ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {

    }

    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {

    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        activity.daPage.addEvent(
            "ads",
            "ads_1000039",
            bean.campaignUuid
        )
    }
}
