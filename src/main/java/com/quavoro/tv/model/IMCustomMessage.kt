/*
 * Wraps a payload of any type T under data, together with an Int msg_type.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMCustomMessage<T>(
    @Json(name = "msg_type")
    val msgType: Int,

    @Json(name = "data")
    val data: T
)
