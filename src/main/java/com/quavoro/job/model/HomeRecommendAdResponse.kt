package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 首页广告数据
 */
@JsonClass(generateAdapter = true)
data class HomeRecommendAdResponse(
    @Json(name="P_10_11")   val P_10_11: List<AdBean> = listOf(),
    @Json(name="P_10_44")   val P_10_44: List<AdBean>? = listOf(),
    @Json(name="P_10_12")   val P_10_12: List<AdBean>? = listOf(),
    @Json(name="P_15_12")   val P_15_12: List<AdBean>? = listOf()
)
