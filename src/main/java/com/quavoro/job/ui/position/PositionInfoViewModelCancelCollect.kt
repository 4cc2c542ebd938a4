/*
 * Cancels the server-side collect for uuid, then clears the local collected flag and collect
 * state.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

internal suspend fun PositionInfoViewModel.cancelCollectTask() {
    jobApi.cancelCollect(uuid)
    position?.apply {
        //0表示未收藏
        collected = "0"
    }
    collectState.value = false
}
