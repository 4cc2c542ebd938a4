/*
 * Holds a picture URL, int stype, text and link URL, each with a default that
 * GuideSettingJsonAdapter uses for absent keys.
 */
package com.quavoro.course.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideSetting(
    @Json(name = "picture_url")
    val pictureUrl: String = "",
    @Json(name = "stype")
    val stype: Int = 0,
    @Json(name = "text")
    val text: String = "",
    @Json(name = "link_url")
    val linkUrl: String = ""
)
