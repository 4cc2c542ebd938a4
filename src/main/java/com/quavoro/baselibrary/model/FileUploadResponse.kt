/*
 * Moshi model for a file upload reply that requires both the url and uuid strings.
 */
package com.quavoro.baselibrary.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadResponse(
    @Json(name = "url")
    val url: String,
    @Json(name = "uuid")
    val uuid: String,
)
