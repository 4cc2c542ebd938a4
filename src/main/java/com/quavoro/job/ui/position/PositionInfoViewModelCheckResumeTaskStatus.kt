/*
 * Fetches the task status and publishes its msg into adState.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi

internal suspend fun PositionInfoViewModel.checkResumeTaskStatusTask() {
    adState.value= jobApi.getTaskStatus().msg
}
