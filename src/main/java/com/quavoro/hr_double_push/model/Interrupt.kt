/*
 * Holds a Long actId and an Int time, read from act_id and push_duration, both defaulting to zero.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interrupt(
    @Json(name = "act_id")
    val actId: Long = 0,
    @Json(name = "push_duration")
    val time: Int = 0
)
