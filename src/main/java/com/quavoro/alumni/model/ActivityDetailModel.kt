/*
 * Holds only the integer code parsed from an activity-detail response.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityDetailModel(
    @Json(name = "code") val code: Int,
)
