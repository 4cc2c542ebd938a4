/*
 * Carries three fields for a tip message; the Json annotations map the snake_case keys, and
 * is_appointment arrives as an Int.
 */
package com.quavoro.hr_double_push.model.msg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliverInfo(
    @Json(name = "intern_name")
    val internName: String,
    @Json(name = "student_name")
    val studentName: String,
    @Json(name = "is_appointment")
    val isAppointment: Int,
) : ITipsInfo
