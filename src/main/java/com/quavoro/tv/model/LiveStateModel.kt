/*
 * Holds begin time, end time and state code read from snake_case JSON keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStateModel(
    @Json(name = "begin_time")
    val beginTime: Int,
    @Json(name = "end_time")
    val endTime: Int,
    @Json(name = "state_code")
    val stateCode: Int
) {
    /**
     * A getter with no backing field, so toTvState runs again on every access.
     */
    val state: TvState get() = stateCode.toTvState()
}
