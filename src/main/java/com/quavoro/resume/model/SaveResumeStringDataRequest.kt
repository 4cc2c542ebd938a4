/*
 * Mutable JSON model with three string properties, info, module and uuid, each given a default so
 * that callers may omit any of them.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveResumeStringDataRequest(
    @Json(name = "info")
    var info: String = "",
    @Json(name = "module")
    var module: String = "",
    @Json(name = "uuid")
    var uuid: String = ""
)
