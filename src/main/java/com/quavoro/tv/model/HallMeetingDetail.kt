/*
 * Holds a hall meeting's details as decoded from JSON by Moshi-generated adapters: a list of
 * companies, each with optional live info, plus an optional configured user. The meeting's numeric
 * state code is turned into a SxhLiveDetail.LiveStatus. Companies and their live info are
 * Parcelable, and companion factories build instances directly in code instead of from JSON.
 */
package com.quavoro.tv.model

import android.os.Parcelable
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class HallMeetingDetail(
        @Json(name = "company_list")
        val companyList: List<Company>,
        @Json(name = "config_user_info")
        val configUserInfo: ConfigUserInfo?,
        @Json(name = "end_time")
        val endTime: Int,
        @Json(name = "id")
        val id: Int,
        @Json(name = "room_no")
        val roomNo: String,
        @Json(name = "start_time")
        val startTime: Long,
        @Json(name = "state_code")
        val stateCode: Int,
        @Json(name = "title")
        val title: String,
        @Json(name = "user_total")
        val userTotal: Int
) {

    // state_code: 10 started, 20 not started, 30 ended; anything else counts as started
    val liveStatus: SxhLiveDetail.LiveStatus
        get() = when (this.stateCode) {
            10 -> SxhLiveDetail.LiveStatus.STARTED
            20 -> SxhLiveDetail.LiveStatus.NotSTARTED
            30 -> SxhLiveDetail.LiveStatus.END
            else -> SxhLiveDetail.LiveStatus.STARTED
        }

    val isNotStarted get() = stateCode == 10

    /**
     * Parcelize generates the Parcelable code from the constructor properties, and ItemIdentify
     * lets a Company serve as an item of PlanetGroupContainer's adapter.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Company(
            @Json(name = "is_follow")
            val isFollow: Int,
            @Json(name = "is_subscribe")
            val isSubscribe: Int,
            @Json(name = "law_name")
            val lawName: String,
            @Json(name = "live_info")
            val liveInfo: LiveInfo?,
            @Json(name = "logo_url")
            val logoUrl: String,
            @Json(name = "uuid")
            val uuid: String
    ) : Parcelable, PlanetGroupContainer.PlanetDataAdapter.ItemIdentify {

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class LiveInfo(
                @Json(name = "begin_time")
                val beginTime: Long,
                @Json(name = "end_time")
                val endTime: Long,
                @Json(name = "live_id")
                val liveId: Long,
                @Json(name = "live_type")
                val liveType: String,
                @Json(name = "room_no")
                val roomNo: String?,
                @Json(name = "state_code")
                val stateCode: Int,
                @Json(name = "begin_time_desc")
                val beginTimeDesc: List<String>,
        ) : Parcelable {
            val isNotStarted get() = stateCode == 10

            companion object {
                /**
                 * Only liveId comes from syncLiveInfo, and isLive picks the state code: true gives
                 * 10, false gives 30. Both times are zero, the type is "video", and the room
                 * number and time descriptions are empty.
                 */
                fun fromSyncLiveInfo(syncLiveInfo: SyncLiveInfo) = LiveInfo(
                        beginTime = 0,
                        endTime = 0,
                        liveId = syncLiveInfo.liveId,
                        liveType = "video",
                        roomNo = "",
                        stateCode = if (syncLiveInfo.isLive) 10 else 30,
                        beginTimeDesc = listOf(),
                )
            }
        }

        companion object {
            /**
             * Only isFollow is set (true gives 1, false gives 0); every other field is 0, an empty
             * string or null.
             */
            fun createWithFollow(follow: Boolean) =
                    Company(if (follow) 1 else 0, 0, "", null, "", "")
        }
    }

    /**
     * Unlike Company, this is not Parcelable.
     */
    @JsonClass(generateAdapter = true)
    data class ConfigUserInfo(
            @Json(name = "tag")
            val tag: String,
            @Json(name = "username")
            val username: String,
            @Json(name = "uuid")
            val uuid: String
    )
}
