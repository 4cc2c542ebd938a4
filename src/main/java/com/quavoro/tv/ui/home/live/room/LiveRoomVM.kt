/*
 * Loads the live room's detail from the server and uses it to set the user and group fields, join
 * the IM group and map the numeric state code to a live status. The same load runs once at
 * construction and again on each queryLiveStatus call. The first load publishes the detail, and
 * each later load flags completion through statusRefreshed. The view model also owns one live
 * player, configured at creation, and exposes a factory that builds it for a room type.
 */
package com.quavoro.tv.ui.home.live.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dramevan.im.AppIMManager
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.fragment.LittleIMVM
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePlayerImpl
import kotlin.coroutines.EmptyCoroutineContext

class LiveRoomVM constructor(roomType: Int) : LittleIMVM(roomType.toLong()) {

    /**
     * Set by the initial load to the fetched detail, or to null when the response carried no data.
     */
    val detailLiveData = MutableLiveData<LittleDetailModel?>()

    // 查询直播状态完成后置为 true
    val statusRefreshed = MutableLiveData<Boolean>()

    /**
     * Built during construction before the init block runs, with fill render mode and equal cache
     * bounds of 5F.
     */
    val player = initLivePlayer()

    init {
        // The job starts lazily, so it can be passed to onErrorTips before it runs.
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val result = tvServers.getLittleDetail(roomId)
            val value = result.data?.also {
                // These fields must be set before the group is entered.
                selfUserId = it.hrUserUuid
                groupId3 = it.groupId
                groupName = it.username
                AppIMManager.setUserName(groupName)
                enterGroup(groupId3)

                // Codes 10, 20 and 30 map to STARTED, PREHEAT and END; any other code, such as 40,
                // leaves liveStatus unchanged.
                when (it.stateCode) {
                    10 -> liveStatus.value = LittleLiveStatus.STARTED
                    20 -> liveStatus.value = LittleLiveStatus.PREHEAT
                    30 -> liveStatus.value = LittleLiveStatus.END
                }
            }
            // This runs even when data is null, so observers also receive a null detail.
            detailLiveData.value = value
        }
        onErrorTips(launch)
        launch.start()
    }

    private fun initLivePlayer(): V2TXLivePlayerImpl {
        val livePlayer = V2TXLivePlayerImpl(
            KtUtilCode.getApplication()
        )

        livePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)

        livePlayer.setCacheParams(5F, 5F)

        return livePlayer
    }

    fun queryLiveStatus() {
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val result = tvServers.getLittleDetail(roomId)
            // With no data the coroutine returns early, so no group is entered and statusRefreshed
            // is not set.
            val value = result.data ?: return@launchCatchLazy
            selfUserId = value.hrUserUuid
            groupId3 = value.groupId
            groupName = value.username
            AppIMManager.setUserName(groupName)
            enterGroup(groupId3)
            when (value.stateCode) {
                10 -> liveStatus.value = LittleLiveStatus.STARTED
                20 -> liveStatus.value = LittleLiveStatus.PREHEAT
                30 -> liveStatus.value = LittleLiveStatus.END
            }
            // Only a response with data sets this, and nothing here resets it to false.
            statusRefreshed.value = true
        }
        onErrorTips(launch)
        launch.start()
    }

    companion object {

        /**
         * The factory builds a LiveRoomVM for roomType whatever class is requested; the cast to T
         * is unchecked, so callers must request LiveRoomVM.
         */
        fun factory(roomType: Int): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LiveRoomVM(roomType) as T
            }
        }
    }
}
