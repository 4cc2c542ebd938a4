/*
 * A ChatModel with String content whose userAvatar and sendState are excluded from JSON reading
 * and writing.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserMsg(
    @Json(ignore = true) val userAvatar: String? = null,
    @Json(ignore = true) var sendState: UserMsgState = UserMsgState.USER_MSG_STATE_SEND
) : ChatModel<String>()
