/*
 * JSON model with two required strings, lan and fileUuid, serialized under those same key names.
 */
package com.quavoro.resume.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveAttachmentResumeRequest(
    @Json(name = "lan")
    val lan: String,
    @Json(name = "fileUuid")
    val fileUuid:String
)
