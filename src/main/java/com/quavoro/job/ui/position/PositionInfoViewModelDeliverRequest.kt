/*
 * Stamps the request with AppConfig.position, submits it, and posts the response msg, eventId, and
 * whether deliverType is 1 to shownAdData.
 */
package com.quavoro.job.ui.position

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.DeliverRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun PositionInfoViewModel.deliverRequest(scope: CoroutineScope, request: DeliverRequest, eventId: String) {
    request.position = AppConfig.position
    val response = jobApi.submitDeliver(request)
    val resp = response.msg
    // A null msg posts nothing, so observers get no update.
    if (resp != null) {
        shownAdData.postValue(Triple(resp, eventId, request.deliverType == 1))
    }
}
