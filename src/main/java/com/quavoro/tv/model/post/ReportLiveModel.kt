/*
 * Request body with one required string sent under the key content.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportLiveModel(
    @Json(name = "content") val content: String
)
