/*
 * Request body with one string property, user_id, serialized under the key uid.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostInterruptModel(
    @Json(name = "uid") val user_id: String
)
