/*
 * Publishes similar interns for uuid into similarPositionsLiveData, null included.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

internal suspend fun PositionInfoViewModel.similarPosition() {
    val list = jobApi.getSimilarInterns(uuid).msg
    similarPositionsLiveData.value = list
}
