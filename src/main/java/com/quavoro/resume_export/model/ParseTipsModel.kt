/*
 * Holds the parse-tips payload read from JSON. Each @Json name maps a snake_case key to a
 * property, and the declared defaults fill in any key the JSON leaves out.
 */
package com.quavoro.resume_export.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParseTipsModel(
    @Json(name = "middle_page")
    val middlePage: Boolean? = false,
    @Json(name = "parse_id")
    val parseId: Int = 0,
    @Json(name = "parse_tips")
    val parseTips: String? = "",
    @Json(name = "resume_check_str")
    val resumeCheckStr: String? = "",
    @Json(name = "resume_check_title")
    val resumeCheckTitle: String? = "",
    @Json(name = "intention_complete")
    val intentionComplete: Boolean = false,
    @Json(name = "resume_complete")
    val resumeComplete: Boolean = false,
)
