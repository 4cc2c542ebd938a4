/*
 * Payment request for an order number; payWay is kept out of JSON and fixes the serialized
 * channel.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayRequest(
    @Json(name = "order_no") val orderNo: String,
    @Json(ignore = true) val payWay: Int = 0,
    @Json(name = "channel") var channel: String = ""
) {
    init {
        // The channel is always derived from the pay way
        channel = when (payWay) {
            // Only payWay 1 or 2 yields a channel; any other value, including the default 0,
            // throws.
            1 -> "wx"
            2 -> "alipay"
            else -> throw IllegalArgumentException("错误的支付类型！")
        }
    }
}
