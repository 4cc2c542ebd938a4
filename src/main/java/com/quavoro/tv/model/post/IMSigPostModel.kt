/*
 * Request body holding a Long sent as act_id and a String sent as user_id.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMSigPostModel(
    @Json(name = "act_id") val tvId: Long,
    @Json(name = "user_id") val user_id: String
)
