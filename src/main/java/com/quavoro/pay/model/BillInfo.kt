/*
 * A JSON model with two required strings, read from "order_no" and "status".
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillInfo(
    @Json(name = "order_no")
    val orderNo: String,
    @Json(name = "status")
    val status: String
)
