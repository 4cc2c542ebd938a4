/*
 * Order request body holding one goods id, serialized as goods_id.
 */
package com.quavoro.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(@Json(name = "goods_id") val goodsId: String)
