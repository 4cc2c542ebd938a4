package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description ：被删除的消息记录
 */
@JsonClass(generateAdapter = true)
data class RemovedMsgModel(
  @Json(name = "user_uuid") val uuid: String = "",
  @Json(name = "remove_map") val removeMap: Map<String, Long> = HashMap()
)
