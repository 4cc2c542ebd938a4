/*
 * One live preview: company name and uuid, a Long live id and a video URL, each bound to a
 * snake_case JSON key.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePreviewInfo(

    @Json(name = "company_name")
    val companyName: String,

    @Json(name = "company_uuid")
    val companyUuid: String,

    @Json(name = "live_id")
    val liveId: Long,

    @Json(name = "video_url")
    val videoUrl: String
)
