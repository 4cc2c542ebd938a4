/*
 * Request body with a single required string, user_id, sent under the same key.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostTRTCSigModel(
    @Json(name = "user_id") val user_id: String
)
