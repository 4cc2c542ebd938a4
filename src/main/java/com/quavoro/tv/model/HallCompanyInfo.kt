/*
 * Holds a company's legal name, name and uuid, all required strings read from snake_case JSON
 * keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HallCompanyInfo(
    @Json(name = "law_name")
    val lawName: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "uuid")
    val uuid: String
)
