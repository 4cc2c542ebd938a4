package com.quavoro.job.ui.search.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description: 热门搜索以及热门公司
 */


@JsonClass(generateAdapter = true)
data class SearchHotInfoResponse(
    @Json(name = "hot_company")
    val hotCompany: List<HotCompanyResponse>? = emptyList(),
    @Json(name = "recommend_search_key")
    val recommendSearchKey: List<RecommendSearchKeyResponse>? = emptyList()
)
