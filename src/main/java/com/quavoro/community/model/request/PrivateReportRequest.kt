/*
 * Identifies the reported item by id and type, sent as the JSON keys target_id and target_type.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateReportRequest(
    @Json(name = "target_id") val targetId: Long,
    @Json(name = "target_type") val targetType: Int,
)
