/*
 * Models one page of rewards as entries, each pairing RewardModel items with a receive time, plus
 * a page count; every property has a default that fills in a missing JSON key.
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardPageModel(
    @Json(name = "data")
    val data: List<RewardPageModel.Data> = listOf(),
    @Json(name = "totalPage")
    val totalPage: Int = 0
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "data")
        val info: List<RewardModel> = listOf(),
        @Json(name = "receiveTime")
        val receiveTime: String = ""
    )

}
