/*
 * Moshi's generated adapters parse a paged order-history response into a list of order entries
 * plus a total page count. Each entry keeps its payment status as the raw string and converts it
 * to an enum only when asked. Missing fields fall back to empty strings, zero or an empty list.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryModel(
    @Json(name = "data")
    val data: List<Data> = emptyList(),
    @Json(name = "totalPage")
    val totalPage: Int = 0 // 总页数
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "name")
        val name: String = "",
        @Json(name = "orderNo")
        val orderNo: String = "",
        @Json(name = "realPay")
        val realPay: String = "", // 价格
        @Json(name = "status")
        val status: String = "",
        @Json(name = "totalPrice")
        val totalPrice: String = "",
        @Json(name = "transactionTime")
        val transactionTime: String = "", // 交易时间
        @Json(name = "refundMoney")
        val refundMoney: String = ""
    ) {
        fun getPayStatus(): PayStatus {
            // Matching is exact and case-sensitive, so any other value, including the empty
            // default from a missing field, yields NONE.
            return when(status) {
                "refund" -> PayStatus.REFUND
                "refunding" -> PayStatus.REFUNDING
                "pay_success" -> PayStatus.PAY_SUCCESS
                "not_pay" -> PayStatus.NOT_PAY
                else -> PayStatus.NONE
            }
        }

        /**
         * desc holds a Chinese text label for each status.
         */
        enum class PayStatus(val desc: String) {
            NOT_PAY("未支付"),
            PAY_SUCCESS("支付成功"),
            REFUND("退款成功"),
            REFUNDING("申请退款中"),
            NONE("未知状态")
        }
    }


}
