/*
 * A JSON model in which "result_url" is required and "limit_pay" is optional, defaulting to null.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extra(
    @Json(name = "limit_pay")
    val limitPay: String? = null,
    @Json(name = "result_url")
    val resultUrl: String
)
