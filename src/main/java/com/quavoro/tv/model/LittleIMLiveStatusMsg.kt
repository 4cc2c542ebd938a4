/*
 * Holds a live status change for one act; speakerId is optional and defaults to null.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 直播状态消息
@JsonClass(generateAdapter = true)
data class LittleIMLiveStatusMsg(
    @Json(name = "act_id") val actId: Int,
    @Json(name = "live_status") val liveStatus: Int,
    @Json(name = "speaker_id") val speakerId: String? = null
) {
    companion object
}
