package com.quavoro.course.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 我的意向
 */
@JsonClass(generateAdapter = true)
data class Intention(
    @Json(name = "button_text")
    val buttonText: String = "",
    @Json(name = "link_url")
    val linkUrl: String = "",
    @Json(name = "tag")
    val tag: List<Tag> = emptyList(),
    @Json(name = "top_img")
    val topImg: String = ""
)
