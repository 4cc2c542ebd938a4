/*
 * Holds the ad list read from the "P_10_16" key, empty when that key is absent.
 */
package com.quavoro.tv.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvSearchAdModel(@Json(name = "P_10_16") val P_10_16: List<AdBean> = listOf())
