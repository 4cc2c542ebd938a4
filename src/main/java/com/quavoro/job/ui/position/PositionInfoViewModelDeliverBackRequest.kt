/*
 * Calls deliverBack with a fixed 1, sets the held position's isAppointment to 0 when both are
 * present, then posts Unit to deliverSuccessData.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi
import kotlinx.coroutines.CoroutineScope

internal suspend fun PositionInfoViewModel.deliverBackRequest(scope: CoroutineScope, positionId: String) {
    jobApi.deliverBack(positionId, 1)
    val position = this.position
    position?.appointmentInfo?.isAppointment = 0
    deliverSuccessData.postValue(Unit)
}
