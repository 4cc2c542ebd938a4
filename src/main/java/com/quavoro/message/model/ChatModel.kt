/*
 * Holds one chat message with a payload of any type plus its timestamp, type, id and recall
 * fields; Moshi reads and writes every field except showTime.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ChatModel<T>(
    @Json(name= "content") var content: T? = null,
    @Json(name = "timestamp") var timestamp: Long = 0L,
    @Json(name= "type") var type: String = "",
    @Json(name = "msg_id") var msgId: String = "",
    @Json(name = "is_recall") var isRecall: Boolean = false,
    @Json(name = "recall_time") var recallTime: Long = 0L,
    @Json(ignore = true) var showTime: Boolean = true// 只用于方便展示时间戳 不用于解析
) {
}
