/*
 * Tracks one live room for a screen, passing its bizId and companyUuid to SxhLiveBaseVM and
 * pushing meeting details through updateMeetingInfo as soon as it is built. queryOtherLive fetches
 * the next live room from liveServers and, unless liveState says a session is live, switches to
 * that room. It then publishes the room on roomInfoLiveData and sends the meeting details again.
 */
package com.quavoro.tv.ui.home.live.sxhlive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.ui.sxhlive.SxhLiveBaseVM
import kotlinx.coroutines.launch

class SxhLiveFVM(
    info: LiveRoomInfo?
) : SxhLiveBaseVM(info?.bizId?.toLong() ?: DEFAULT_VALUE.toLong(), info?.companyUuid ?: "", true) {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Lets ViewModelProvider build the model with the room info as the constructor argument.
         */
        fun factory(info: LiveRoomInfo?): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SxhLiveFVM(info) as T
            }
        }
    }

    internal var liveRoomInfo: LiveRoomInfo? = info

    val roomInfoLiveData: MutableLiveData<LiveRoomInfo?> = MutableLiveData()

    init {
        syncMeetingInfo()
    }

    private fun syncMeetingInfo() {
        if (liveRoomInfo != null) {
            val userName = StudentUserManagerService.getService()?.getUserInfo()?.name ?: ""
            // The user's display name is the first character of their name plus a fixed suffix,
            // and an empty name uses a fixed fallback string.
            val userTool = if (userName.isNotEmpty()) {
                "${userName[0]}同学"
            } else {
                "某同学"
            }
            var sendName = userTool
            var sendUuid = ""
            // When configUserInfo is present, it replaces both the generated name and the empty
            // uuid.
            liveRoomInfo?.configUserInfo?.let { config ->
                sendName = config.username
                sendUuid = config.uuid
            }
            updateMeetingInfo(
                DEFAULT_VALUE.toLong(),
                liveRoomInfo!!.bizId.toLong(),
                sendName,
                sendUuid,
                liveRoomInfo!!.roomNo,
                liveRoomInfo!!.companyUuid
            )
        }
    }

    /**
     * 获取正在直播
     * */
    fun queryOtherLive() {
        viewModelScope.launch {
            try {
                val otherLiveRoomInfo =
                    liveServers.getNextLive(liveRoomInfo?.bizId ?: "", "").data
                // The fetched room is dropped while a session is live, so an active stream is not
                // replaced.
                if (liveState.value?.isLive == true) {
                    return@launch
                }
                // A null result sets startTime to 0, clears roomInfoLiveData and makes
                // syncMeetingInfo do nothing.
                startTime = otherLiveRoomInfo?.bizId?.toLong() ?: DEFAULT_VALUE.toLong()
                companyUuid = ""
                roomInfoLiveData.value = otherLiveRoomInfo
                liveRoomInfo = otherLiveRoomInfo
                syncMeetingInfo()
            } catch (e: Throwable) {
                onQueryOtherLiveError(e)
            }
        }
    }

    /**
     * Errors clear roomInfoLiveData but leave roomId and liveRoomInfo as they were.
     */
    private fun onQueryOtherLiveError(e: Throwable) {
        roomInfoLiveData.value = null
    }

}
