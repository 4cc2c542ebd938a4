/*
 * Holds four text fields that Moshi maps key for key; absent keys default to empty strings, except
 * dtime, which defaults to null.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterviewOperationModel(
    @Json(name = "cont") val cont: String = "",
    @Json(name = "ctype") val ctype: String = "",
    @Json(name = "dtime") val dtime: String? = null,
    @Json(name = "duuid") val duuid: String = "",
)
