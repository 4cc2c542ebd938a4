package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

/**
 * A null data field is stored as is, with no early return.
 */
private suspend fun PositionInfoViewModel.analyzeOpinion() {
    val data = jobApi.getDeliverOptions(uuid = uuid).data
    recommendPositions.value = data
}
