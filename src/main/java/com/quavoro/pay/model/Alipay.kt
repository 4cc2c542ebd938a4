/*
 * A JSON model holding one required string under the key "orderInfo".
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alipay(
    @Json(name = "orderInfo")
    val orderInfo: String
)
