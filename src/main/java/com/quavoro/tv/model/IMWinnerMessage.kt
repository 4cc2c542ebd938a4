/*
 * Holds a prize-draw result for Moshi to read and write. Each WinnerDetail groups the winners of
 * one reward under that reward's name, and each Winner carries a user name and uuid. The @Json
 * names map the snake_case keys onto these properties.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMWinnerMessage(
    @Json(name = "id") val id: Int,

    /**
     * 中奖描述
     */
    @Json(name = "winner_description") val winnerDescription: String,

    /**
     * 按奖品分类的抽奖结果列表
     */
    @Json(name = "winner_details") val winnerDetails: List<WinnerDetail>,

    @Json(name = "draw_desc") val drawDesc: String
) {
    companion object

    /**
     * 按奖品分类的抽奖结果内层模型
     */
    @JsonClass(generateAdapter = true)
    data class WinnerDetail(
        @Json(name = "reward_name") val rewardName: String,
        @Json(name = "winners") val winners: List<Winner>
    ) {
        /**
         * 中奖人独立模型
         */
        @JsonClass(generateAdapter = true)
        data class Winner(
            @Json(name = "user_name") val userName: String,
            @Json(name = "user_uuid") val userUuid: String
        )
    }
}
