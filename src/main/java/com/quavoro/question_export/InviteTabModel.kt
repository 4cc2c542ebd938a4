/*
 * Holds an image string, a name and a mutable red-point flag that defaults to false, mapped to
 * snake_case JSON keys.
 */
package com.quavoro.question_export

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteTabModel(
    @Json(name = "hot_img")
    val hotImg: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "has_red_point")
    var hasRedPoint: Boolean = false

)
