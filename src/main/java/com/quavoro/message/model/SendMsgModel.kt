/*
 * Holds three string fields, each defaulting to empty, serialized under the keys body, room_id and
 * to_user_uuid.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMsgModel(
    @Json(name = "body") val body: String = "",
    @Json(name = "room_id") val roomId: String = "",
    @Json(name = "to_user_uuid") val toUserId: String = ""
){

}
