package com.quavoro.tv.ui.sxhbase.msg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 消息 投递
 */
@JsonClass(generateAdapter = true)
data class DeliverInfo(
    @Json(name = "intern_name") val internName: String,
    @Json(name = "student_name") val studentName: String,
    @Json(name = "is_appointment") val isAppointment: Int

) : ITipsInfo
