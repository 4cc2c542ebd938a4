/*
 * Holds a phone number and area code, read from the JSON keys tel and area_code.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailBind(
    @Json(name = "tel")
    val tel: String,
    @Json(name = "area_code")
    val areaCode: String
)
