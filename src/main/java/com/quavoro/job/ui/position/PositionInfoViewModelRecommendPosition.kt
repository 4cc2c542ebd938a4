/*
 * Publishes deliver recommendations for expectedPositionId, fetched with a fixed 1, into
 * similarPositionsData.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

internal suspend fun PositionInfoViewModel.recommendPosition(expectedPositionId: String) {
    similarPositionsData.value = jobApi.getDeliverRecommend(expectedPositionId, 1).msg
}
