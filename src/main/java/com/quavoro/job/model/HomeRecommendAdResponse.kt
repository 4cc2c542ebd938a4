package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 首页广告数据
 */
@JsonClass(generateAdapter = true)
data class HomeRecommendAdResponse(
    @Json(name="P_10_11")   val banners: List<AdBean> = listOf(),
    @Json(name="P_10_44")   val row2: List<AdBean>? = listOf(),
    @Json(name="P_10_12")   val row1: List<AdBean>? = listOf(),
    @Json(name="P_15_12")   val adList: List<AdBean>? = listOf()
)
