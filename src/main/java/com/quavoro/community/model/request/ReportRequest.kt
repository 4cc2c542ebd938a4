/*
 * Moshi maps these three required strings to JSON keys, with targetUuid written under target_uuid.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportRequest(
    @Json(name = "target_uuid")
    val targetUuid: String,
    @Json(name = "cont")
    val cont: String,
    @Json(name = "stype")
    val stype: String
)
