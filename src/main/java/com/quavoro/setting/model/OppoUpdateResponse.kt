/*
 * Parsed form of an update check reply, with a message, a status and a nested result, all
 * required.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 顶层响应
@JsonClass(generateAdapter = true)
data class OppoUpdateResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "result")
    val result: Result,
    @Json(name = "status")
    val status: String,
) {
    /**
     * Either version code may be null, but pkg is a required string.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "betaVersionCode")
        val betaVersionCode: Long?,
        @Json(name = "fullVersionCode")
        val fullVersionCode: Long?,
        @Json(name = "pkg")
        val pkg: String,
    )
}
