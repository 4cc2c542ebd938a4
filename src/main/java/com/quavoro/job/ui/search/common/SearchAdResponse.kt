/*
 * Wraps a list of ads read from the P_10_21 key, empty when the key is absent.
 */
package com.quavoro.job.ui.search.common

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAdResponse(
    @Json(name = "P_10_21")
    val ads: List<AdBean> = emptyList()
)
