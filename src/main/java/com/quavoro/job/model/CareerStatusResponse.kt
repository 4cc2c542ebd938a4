/*
 * Moshi-parsed career status payload; absent date strings stay null and an absent day becomes
 * zero.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareerStatusResponse(
    @Json(name = "date") var date: String? = null,
    @Json(name = "day") var day: Int = 0,
    @Json(name = "reportDate") var reportDate: String? = null
)
