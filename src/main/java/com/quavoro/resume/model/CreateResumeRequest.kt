/*
 * Request body that Moshi serializes with the resume type under the key stype.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateResumeRequest(
    @Json(name = "stype") val type: String
)
