/*
 * Holds one goods entry decoded by Moshi from the required string keys amount, id and name.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsInfo(
    @param:Json(name = "amount")
    val amount: String,
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "name")
    val name: String
)
