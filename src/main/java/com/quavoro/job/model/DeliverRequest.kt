/*
 * Describes the JSON body of a deliver request: each property is bound to its wire key through
 * @Json, and @JsonClass has Moshi's code generator build the matching adapter. Properties with a
 * null default may be left out, while activity is nullable without a default and must always be
 * passed.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliverRequest(
    @Json(name = "inuuid") val internUuid: String,
    @Json(name = "group_uuid") val groupUuid: String,
    @Json(name = "stype") val sType: String,
    @Json(name = "report_time") val reportTime: String? = null,
    @Json(name = "internship_time") val internshipTime: String? = null,
    @Json(name = "days") val days: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "act") val activity: String?,
    @Json(name = "mxa_data") var eventData: String? = null,
    @Json(name = "position") var position: String? = null,
    @Json(name = "deliver_type") val deliverType: Int,
)
