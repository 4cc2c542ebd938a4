/*
 * Moshi-generated JSON holder pairing a tel value with its area_code string.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailBind(
    @Json(name = "tel")
    val tel: String,
    @Json(name = "area_code")
    val areaCode: String
)
