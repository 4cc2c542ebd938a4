/*
 * Holds a winners list: a title plus prize entries, each naming a reward and the users who won it,
 * read by Moshi under snake_case keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinnersListModel(
    /**
     * 中奖名单
     */
    @Json(name = "title") val title: String,
    /**
     * 中奖信息
     */
    @Json(name = "winning_items") val winningItems: List<WinningItem>) {
  @JsonClass(generateAdapter = true)
  data class WinningItem(
      /**
       * 奖品名称
       */
      @Json(name = "reward_name") val rewardName: String,
      /**
       * 中奖用户
       */
      @Json(name = "users") val users: List<User>) {
    /**
     * Kept out of JSON; declared outside the constructor, so it is also left out of equals,
     * hashCode and copy. It starts empty.
     */
    @Json(ignore = true)
    var userText: CharSequence = ""
    @JsonClass(generateAdapter = true)
    data class User(
        /**
         * 用户名
         */
        @Json(name = "user_name") val username: String)
  }
}
