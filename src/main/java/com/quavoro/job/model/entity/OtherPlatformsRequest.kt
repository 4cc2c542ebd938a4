/*
 * Describes a JSON object whose snake_case keys map onto these properties; uuid, group_uuid and
 * position are required, while mxa_data, both time strings and days default to null.
 */
package com.quavoro.job.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherPlatformsRequest(
    @Json(name = "uuid") val internUuid:String,
    @Json(name = "group_uuid") val groupUUid:String,
    @Json(name = "mxa_data") val eventData:String?=null,
    @Json(name = "position") val position:String,
    @Json(name = "report_time") val reportTime:String?=null,
    @Json(name = "internship_time") val internshipTime:String?=null,
    @Json(name = "days") val days:Int?=null,
)
