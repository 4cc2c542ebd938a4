/*
 * Holds two AdBean lists read from the JSON keys P_15_11 and P_15_10, each empty when its key is
 * absent.
 */
package com.quavoro.message.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsgAdModel(
    @Json(name = "P_15_11")
    val P_15_11: List<AdBean> = emptyList(),
    @Json(name = "P_15_10")
    val P_15_10: List<AdBean> = emptyList(),
)
