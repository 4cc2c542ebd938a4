/*
 * Moshi's generated adapters decode a live-stream detail JSON payload into SxhLiveDetail and its
 * nested types, with @Json mapping each snake_case key to a property. Nested objects and the
 * recent-user list are decoded into their own data classes. Computed getters turn raw integer
 * codes into a LiveStatus and a follow flag on each access and are not read from JSON. Non-null
 * properties without defaults make decoding fail when their key is missing or null.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SxhLiveDetail(
    /** 直播开始时间 */
    @Json(name = "begin_time") val beginTime: Int,
    /** 企业信息 */
    @Json(name = "company_info") val companyInfo: CompanyInfo,
    @Json(name = "config_user_info") val configUserInfo: ConfigUserInfo?,
    /** 直播结束时间 */
    @Json(name = "end_time") val endTime: Int,
    /** HR信息 */
    @Json(name = "hr_info") val hrInfo: HrInfo,
    /** 直播ID */
    @Json(name = "id") val id: Int,
    /** 岗位数量 */
    @Json(name = "job_total") val jobTotal: Int,
    /** 直播拉流地址 */
    @Json(name = "pull_stream_url") val pullStreamUrl: PullStreamUrl?,
    /** 最近用户列表 */
    @Json(name = "recent_user_list") val recentUserList: List<RecentUser>,
    /** 直播房间号 */
    @Json(name = "room_no") val roomNo: String,
    @Json(name = "select_id") val selectId: Long,
    /** 直播状态码 */
    @Json(name = "state_code") val stateCode: Int,
    /** 用户总数 */
    @Json(name = "user_total") val userTotal: Int
) {

    /**
     * Only codes 10, 20 and 30 are mapped, so callers must handle null: for example, stateCode 20
     * gives NotSTARTED and 25 gives null.
     */
    val liveStatus: LiveStatus?
        get() = when(stateCode) {
            10 -> LiveStatus.STARTED
            20 -> LiveStatus.NotSTARTED
            30 -> LiveStatus.END
            else -> null
        }

    @JsonClass(generateAdapter = true)
    data class CompanyInfo(
        /** 是否关注企业，1 表示已关注 */
        @Json(name = "is_follow") val isFollow: Int,
        /** 企业名称 */
        @Json(name = "name") val name: String,
        /** 企业法定名称 */
        @Json(name = "law_name") val lawName: String,
        /** 企业Logo地址 */
        @Json(name = "logo_url") val logoUrl: String,
        /** 企业ID */
        @Json(name = "uuid") val uuid: String
    ){
        /**
         * Only exactly 1 counts as followed, so 0, 2 or any other value yields false.
         */
        val isFollowed: Boolean
            get() = this.isFollow == 1
    }

    @JsonClass(generateAdapter = true)
    data class ConfigUserInfo(
        /** 标签 */
        @Json(name = "tag") val tag: String,
        /** 用户名 */
        @Json(name = "username") val username: String,
        /** 用户ID */
        @Json(name = "uuid") val uuid: String
    )

    @JsonClass(generateAdapter = true)
    data class HrInfo(
        /** HR用户名 */
        @Json(name = "username") val username: String,
        /** 用户ID */
        @Json(name = "uuid") val uuid: String
    )

    /**
     * Both URLs are required once this object is present, but the whole object is nullable on the
     * parent.
     */
    @JsonClass(generateAdapter = true)
    data class PullStreamUrl(
        /** FLV播放地址 */
        @Json(name = "flv_url") val flvUrl: String,
        /** HLS播放地址 */
        @Json(name = "hls_url") val hlsUrl: String
    )

    @JsonClass(generateAdapter = true)
    data class RecentUser(
        /** 访问时间 */
        @Json(name = "access_time") val accessTime: Int,
        /** 用户头像 */
        @Json(name = "avatar") val avatar: String,
        /** 用户名 */
        @Json(name = "username") val username: String,
        /** 用户ID */
        @Json(name = "uuid") val uuid: String
    )

    /**
     * Declaration order does not follow the state codes, so an ordinal never equals a code and
     * conversion should go through liveStatus.
     */
    enum class LiveStatus {
        NotSTARTED, STARTED, END
    }
}
