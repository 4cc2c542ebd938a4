package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 实习生列表数据模型
 */
@JsonClass(generateAdapter = true)
data class FuzzyInternListModel(
    @Json(name = "items")
    val items: List<FuzzyInternModel> = listOf()
) {
    /**
     * 实习生信息数据模型
     * @property id 实习生ID
     * @property name 实习生名称
     * */
    @JsonClass(generateAdapter = true)
    data class FuzzyInternModel(
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String
    )
}
