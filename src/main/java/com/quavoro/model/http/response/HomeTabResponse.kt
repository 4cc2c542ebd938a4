/*
 * Holds the three ad lists of a home-tab response, each mapped from its own JSON key and each
 * required to be present.
 */
package com.quavoro.model.http.response

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTabResponse(
    @Json(name = "P_50_6")  val p_50_6: List<AdBean>,
    @Json(name = "P_40_17") val P_40_17: List<AdBean>,
    @Json(name = "P_60_1") val P_60_1: List<AdBean>
)
