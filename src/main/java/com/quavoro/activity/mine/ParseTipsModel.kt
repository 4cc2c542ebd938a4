/*
 * Moshi model that maps snake_case JSON keys to the parse tip and resume check fields.
 */
package com.quavoro.activity.mine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys take the defaults shown, and the nullable fields also accept a JSON null.
 */
@JsonClass(generateAdapter = true)
data class ParseTipsModel(
    @Json(name = "middle_page") val middlePage: Boolean? = false,
    @Json(name = "parse_id") val parseId: Int = 0,
    @Json(name = "parse_tips") val parseTips: String? = "",
    @Json(name = "resume_check_str") val resumeCheckStr: String? = "",
    @Json(name = "resume_check_title") val resumeCheckTitle: String? = ""
)
