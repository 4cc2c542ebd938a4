package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CareerStatusResponse

internal suspend fun PositionInfoViewModel.deliverOptionAndCareerStatus() {
    // Null data returns early, so the previously published pair stays unchanged.
    val data = jobApi.getDeliverOptions(uuid).msg ?: return
    // Career status is built from the same response's days, report and students.
    val careerStatus = CareerStatusResponse(data.days, data.report, data.students)
    deliverOptionAndCareerStatus.value = Pair(data, careerStatus)
}
