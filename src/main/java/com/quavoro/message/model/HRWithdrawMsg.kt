package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HRWithdrawMsg : ChatModel<String>() {
    /**
     * This field is left out of JSON both ways and stays empty unless assigned later.
     */
    @Json(ignore = true)
    var hrUserName = ""

    @Json(ignore = true)
    var sensitiveTips = ""
}
