/*
 * Submits the request through submitOtherPlatformDeliver, then posts the response msg paired with
 * the caller's type to careerStatusData.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi
import com.quavoro.job.model.entity.OtherPlatformsRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun PositionInfoViewModel.deliverOutResumeRequest(scope: CoroutineScope, request: OtherPlatformsRequest, type: String) {
    val response = jobApi.submitOtherPlatformDeliver(request)
    careerStatusData.postValue(Pair(response.msg, type))
}
