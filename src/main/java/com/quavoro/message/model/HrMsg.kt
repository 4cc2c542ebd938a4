/*
 * Chat message model whose two extra string fields default to empty and stay out of JSON.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HrMsg : ChatModel<String>() {
    @Json(ignore = true)
    var hrUserName = ""

    @Json(ignore = true)
    var sensitiveTips = ""
}
