/*
 * Publishes the deliver-options message for uuid into recommendPositions, null included.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

internal suspend fun PositionInfoViewModel.analyzeOpinion() {
    val data = jobApi.getDeliverOptions(uuid).msg
    recommendPositions.value = data
}
