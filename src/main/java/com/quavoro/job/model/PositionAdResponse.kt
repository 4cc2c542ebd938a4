/*
 * Wraps the ad list that the server returns under the key P_10_26.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key yields an empty list rather than null.
 */
@JsonClass(generateAdapter = true)
data class PositionAdResponse(
    @Json(name = "P_10_26") val ads: List<AdBean> = emptyList(),
)
