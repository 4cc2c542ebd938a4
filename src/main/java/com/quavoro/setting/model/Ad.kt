/*
 * Holds five Boolean flags mapped from same-named JSON keys; unlike the other models here, each
 * property is a var with no default.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
    @Json(name = "activities")
    var activities: Boolean,
    @Json(name = "course")
    var course: Boolean,
    @Json(name = "dailyexam")
    var dailyexam: Boolean,
    @Json(name = "enterprise")
    var enterprise: Boolean,
    @Json(name = "other")
    var other: Boolean
)
