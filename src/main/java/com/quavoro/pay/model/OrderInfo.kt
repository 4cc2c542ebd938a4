/*
 * Describes a payment order as Moshi decodes it, mapping each snake_case JSON key to a camelCase
 * property through its @Json name. Every property is non-null and has no default, so a missing or
 * null key makes decoding fail. The nested credential, extra, metadata and refunds objects are
 * each required as well.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The amount and time fields are Int, so their JSON numbers must be whole and fit in 32 bits. The
 * key "object" maps to objectX, since object is a Kotlin keyword and cannot name a property
 * unescaped.
 */
@JsonClass(generateAdapter = true)
data class OrderInfo(
    @param:Json(name = "amount")
    val amount: Int,
    @param:Json(name = "amount_refunded")
    val amountRefunded: Int,
    @param:Json(name = "amount_settle")
    val amountSettle: Int,
    @param:Json(name = "app")
    val app: String,
    @param:Json(name = "body")
    val body: String,
    @param:Json(name = "channel")
    val channel: String,
    @param:Json(name = "client_ip")
    val clientIp: String,
    @param:Json(name = "created")
    val created: Int,
    @param:Json(name = "credential")
    val credential: Credential,
    @param:Json(name = "currency")
    val currency: String,
    @param:Json(name = "description")
    val description: String,
    @param:Json(name = "extra")
    val extra: Extra,
    @param:Json(name = "failure_code")
    val failureCode: String,
    @param:Json(name = "failure_msg")
    val failureMsg: String,
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "livemode")
    val livemode: Boolean,
    @param:Json(name = "metadata")
    val metadata: Metadata,
    @param:Json(name = "object")
    val objectX: String,
    @param:Json(name = "order_no")
    val orderNo: String,
    @param:Json(name = "paid")
    val paid: Boolean,
    @param:Json(name = "refunded")
    val refunded: Boolean,
    @param:Json(name = "refunds")
    val refunds: Refunds,
    @param:Json(name = "reversed")
    val reversed: Boolean,
    @param:Json(name = "subject")
    val subject: String,
    @param:Json(name = "time_expire")
    val timeExpire: Int,
    @param:Json(name = "time_paid")
    val timePaid: Int,
    @param:Json(name = "time_settle")
    val timeSettle: Int,
    @param:Json(name = "transaction_no")
    val transactionNo: String
)
