/*
 * JSON model with id, name, parent and stype; every property is required and has no default.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeSearchResultItemResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "parent")
    val parent: Int,
    @Json(name = "stype")
    val stype: String
)
