/*
 * Holds a heat count for one act; both act_id and heat_num are integers.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 热度消息
@JsonClass(generateAdapter = true)
data class LittleIMHeatMsg(
    @Json(name = "act_id") val actId: Int,
    @Json(name = "heat_num") val heatNum: Int
) {
    companion object
}
