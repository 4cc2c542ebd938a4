/*
 * Request body carrying a module's list of entries; module and uuid default to empty strings.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveResumeListDataRequest(
    @Json(name = "info")
    val info: List<Any>,
    @Json(name = "module")
    val module: String = "",
    @Json(name = "uuid")
    val uuid: String = "",
)
