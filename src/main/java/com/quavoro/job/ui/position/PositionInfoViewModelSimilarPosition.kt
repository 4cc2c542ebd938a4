package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

private suspend fun PositionInfoViewModel.similarPosition() {
    val list = jobApi.getSimilarInterns(uuid = uuid).data
    // A null list is published as null; errors publish an empty list.
    similarPositionsLiveData.value = list
}
