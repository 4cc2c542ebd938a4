/*
 * Describes one live room entry that Moshi decodes from JSON and that can be passed between
 * Android components as a Parcelable. A numeric itemId is derived from hashing bizId together with
 * bizType. bizType, with or without a "fake_" prefix, decides which pager kind the entry opens.
 * toFake rebuilds the entry with that prefix, and the companion builds placeholder calendar
 * entries.
 */
package com.quavoro.tv.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Parcelize
@JsonClass(generateAdapter = true)
data class LiveRoomInfo(

    @Json(name = "biz_id")
    val bizId: String,

    @Json(name = "biz_title")
    val bizTitle: String,

    @Json(name = "biz_type")
    val bizType: String,

    @Json(name = "pull_stream_url")
    val pullStreamUrl: PullStreamUrl,

    @Json(name = "room_no")
    val roomNo: String,

    @Json(name = "start_time")
    val startTime: String,

    @Json(name = "big_img_url")
    val bigImgUrl: String,

    @Json(name = "company_uuid")
    val companyUuid: String,

    @Json(name = "company_name")
    val companyName: String,

    @Json(name = "company_logo")
    val companyLogo: String,

    @Json(name = "config_user_info")
    val configUserInfo: ConfigUserInfo?,

    // 最近用户列表
    @Json(name = "recent_user_list")
    val recentUserList: List<RecentUser>?,

    ) : Parcelable {

    /**
     * 由 bizId + bizType 的 SHA-256 计算出的唯一标识
     */
    @Json(ignore = true)
    val itemId = (bizId + bizType).sha256Long()

    /**
     * Each of these checks accepts the plain type and its "fake_" form, so toFake() keeps the same
     * pager. A second toFake(), such as "fake_fake_live", matches no check.
     */
    private val isLive get() = bizType == "live" || bizType == "fake_live"

    private val isJobfairLive get() = bizType == "jobfair_live" || bizType == "fake_jobfair_live"

    private val isCalendar get() = bizType == "calendar" || bizType == "fake_calendar"

    private val isJobfairV2 get() = bizType == "jobfair_v2" || bizType == "fake_jobfair_v2"

    private val isMlive get() = bizType == "mlive" || bizType == "fake_mlive"

    /**
     * 切换为假数据类型
     */
    fun toFake(): LiveRoomInfo = copy(bizType = "fake_$bizType")

    /**
     * 加载Pager
     */
    val pagerType: PagerType get() = when {
        // The five checks match disjoint strings, so at most one applies. For example,
        // "fake_mlive" passes only isMlive and gives LIVE, and unknown types fall to NONE.
        isJobfairV2 -> PagerType.SXH
        // mlive 的pager与live 共用
        isMlive -> PagerType.LIVE
        isJobfairLive -> PagerType.SXH_LIVE
        isLive -> PagerType.TV
        isCalendar -> PagerType.Calendar
        else -> PagerType.NONE
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ConfigUserInfo(

        @Json(name = "tag")
        val tag: String,

        @Json(name = "username")
        val username: String,

        @Json(name = "uuid")
        val uuid: String,

        ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class RecentUser(
        @Json(name = "access_time")
        val accessTime : Int,

        @Json(name = "avatar")
        val avatar : String,

        @Json(name = "username")
        val username : String,

        @Json(name = "uuid")
        val uuid : String,

        ) : Parcelable

    companion object {

        enum class PagerType { Calendar, TV, LIVE, SXH_LIVE, SXH, NONE }

        /**
         * bizType "calendar" makes pagerType Calendar, and itemId is the hash of "0calendar".
         */
        fun emptyCalendar(): LiveRoomInfo = LiveRoomInfo(
            bizId = "0",
            bizTitle = "",
            bizType = "calendar",
            pullStreamUrl = PullStreamUrl("", ""),
            roomNo = "",
            startTime = "",
            companyUuid = "",
            companyName = "",
            companyLogo = "",
            configUserInfo = null,
            recentUserList = null,
            bigImgUrl = "",
        )

        /**
         * This gives the same Calendar pager as emptyCalendar. Its itemId differs because
         * "0fake_calendar" is hashed instead.
         */
        fun emptyFakeCalendar(): LiveRoomInfo = LiveRoomInfo(
            bizId = "0",
            bizTitle = "",
            bizType = "fake_calendar",
            pullStreamUrl = PullStreamUrl("", ""),
            roomNo = "",
            startTime = "",
            companyUuid = "",
            companyName = "",
            companyLogo = "",
            configUserInfo = null,
            recentUserList = null,
            bigImgUrl = "",
        )

        /**
         * BigInteger(1, hash) reads the 32 digest bytes as an unsigned number. toLong() then keeps
         * only the low 64 bits, which are the digest's last 8 bytes, so the result can be
         * negative.
         */
        private fun String.sha256Long(): Long {
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hash = digest.digest(toByteArray())
                val bigInteger = BigInteger(1, hash)
                bigInteger.toLong()
            } catch (e: NoSuchAlgorithmException) {
                // If SHA-256 is not available, every entry's itemId becomes 0.
                e.printStackTrace()
                0L
            }
        }

    }
}
