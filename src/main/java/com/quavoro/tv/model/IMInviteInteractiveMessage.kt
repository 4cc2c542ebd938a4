/*
 * Holds an integer act_id and a string uid; the adapter requires both in JSON.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMInviteInteractiveMessage(
	@Json(name = "act_id") val actId: Int,
	@Json(name = "uid") val uid: String,
) {
	companion object
}
