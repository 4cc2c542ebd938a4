/*
 * Request body with three required values: a Long act_id, an Int state and a String uid.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostOperateInteractionModel(
    @Json(name = "act_id") val actId: Long,
    @Json(name = "state") val state: Int,
    @Json(name = "uid") val uid: String
)
