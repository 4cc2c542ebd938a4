/*
 * Holds one reward record decoded from JSON by a Moshi-generated adapter, each key matching its
 * property name and every field defaulting to an empty string when absent. toRewardType turns the
 * free-form rewardType string into the Parcelable RewardType enum.
 */
package com.quavoro.tasksystem.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class RewardModel (
    @Json(name = "taskId")
    val taskId: String = "",
    @Json(name = "rewardName")
    val rewardName: String = "",
    @Json(name = "taskName")
    val taskName: String = "",
    @Json(name = "rewardType")
    val rewardType: String = "",
    @Json(name = "code")
    val code : String = "",
    @Json(name = "backImg")
    val backImg : String = "",
    @Json(name = "nickName")
    val nickName : String = "",
    @Json(name = "imgUrl")
    val imgUrl : String = "",
    @Json(name = "password")
    val password : String = "",
    @Json(name = "url")
    val url : String = "",
    @Json(name = "description")
    val description : String = "",
) {
    /**
     * Matching is exact and case-sensitive: "coupon" gives COUPON, while "Coupon" or any unlisted
     * value, including the default, gives UNKNOWN.
     */
    fun toRewardType(): RewardType {
        return when(rewardType) {
            "coupon" -> RewardType.COUPON
            "img" -> RewardType.IMG
            "pan" -> RewardType.PAN
            "link" -> RewardType.LINK
            "certificate" -> RewardType.CERTIFICATE
            else -> RewardType.UNKNOWN
        }
    }

    @Parcelize
    enum class RewardType: Parcelable {
        COUPON,
        PAN,
        CERTIFICATE,
        IMG,
        LINK,
        UNKNOWN,
    }
}
