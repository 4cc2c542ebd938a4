/*
 * Loads intern info, parses each course's mxaData JSON into mxaBean, filters ads once, then
 * publishes the result.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.api.jobApi
import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.core.JsonExt

internal suspend fun PositionInfoViewModel.positionDetail(internId: String) {
    val data = jobApi.getInternInfo(uuid, internId,
        internUuid).msg
    if (data != null) {
        data.course?.forEach { course ->
            try {
                // A null mxaData or a failed parse leaves mxaBean null; parse errors are printed,
                // not thrown.
                course.mxaBean = course.mxaData?.let {
                    runCatching { JsonExt.moshi.adapter<PositionResponse.MxaBean>(PositionResponse.MxaBean::class.java).fromJson(it) }.onFailure { e -> e.printStackTrace() }
                        .getOrNull()
                }
            } catch (e: Exception) {
                // a course whose data cannot be read is left as it is
            }
        }
        filterOnceAd(data)
    }
    // Published even when null.
    positionData.value = data
}
