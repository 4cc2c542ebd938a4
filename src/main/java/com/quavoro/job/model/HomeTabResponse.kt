/*
 * Holds three required lists of ad entries read from the JSON keys P_50_6, P_40_17 and P_60_1.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTabResponse(
    @Json(name = "P_50_6")
    val p50Ads: List<AdBean>,
    @Json(name = "P_40_17")
    val p40Ads: List<AdBean>,
    @Json(name = "P_60_1")
    val p60Ads: List<AdBean>,
)
