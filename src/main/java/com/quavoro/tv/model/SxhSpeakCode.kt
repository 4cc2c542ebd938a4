/*
 * Moshi model holding a single integer read from error_code.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SxhSpeakCode(
    @Json(name = "error_code") val errorCode: Int
)
