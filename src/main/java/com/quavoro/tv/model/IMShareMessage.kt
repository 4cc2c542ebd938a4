/*
 * Share notice carrying only the sharer's nick name, read from nick_name.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMShareMessage(
    @Json(name = "nick_name")
    val nickName: String
): ListIMMessage() {
    companion object
}
