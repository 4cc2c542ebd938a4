/*
 * Holds act_id and live_status as integers, plus an optional speaker_id that defaults to null.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMLiveStatusMessage(
	@Json(name = "act_id") val actId: Int,
	@Json(name = "live_status") val liveStatus: Int,
	@Json(name = "speaker_id") val speakerId: String? = null,
) {
	companion object
}
