package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CareerStatusResponse

internal suspend fun PositionInfoViewModel.deliverOptionAndCareerStatus() {
    // Null data returns early, so the previously published pair stays unchanged.
    val data = jobApi.getDeliverOptions(uuid).msg ?: return
    // Career status is built from the same response's internship time, days and report time.
    val careerStatus = CareerStatusResponse(date = data.internshipTime, day = data.days, reportDate = data.reportTime)
    deliverOptionAndCareerStatus.value = Pair(data, careerStatus)
}
