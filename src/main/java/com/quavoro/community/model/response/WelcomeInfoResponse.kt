/*
 * Declares the welcome-info payload, mapping its four snake_case JSON keys onto properties;
 * generateAdapter has Moshi pair it with WelcomeInfoResponseJsonAdapter.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeInfoResponse(
    @Json(name = "is_new")
    val isNew: Boolean,
    @Json(name = "receive_num")
    val receiveNum: Int,
    @Json(name = "send_num")
    val sendNum: Int,
    @Json(name = "welcome_tips")
    val welcomeTips: MutableList<String>
)
