package com.quavoro.tv.ui.selvatro.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.ui.sxhbase.SxhLiveMsgVM

/**
 * Sends position 0 and userId as targetId to the base class. previewMode stays mutable after
 * construction.
 */
class CompanyPageVM(
    val userId: Long,
    roomNo: String,
    userName: String,
    userTag: String,
    val companyUuid: String,
    val companyName: String,
    subscribed: Boolean,
    var previewMode: Int
) : SxhLiveMsgVM(subscribed, companyUuid, position = 0L, targetId = userId) {

    val userStats = MutableLiveData<Any?>()
    val hotPositions = MutableLiveData<Any?>()

    /**
     * Registers this page's meeting identity with the base class. The second argument is fixed at
     * 0.
     */
    init {
        updateMeetingInfo(userId, 0L, userName, userTag, roomNo, companyUuid)
        atInfo = companyName to companyUuid
    }

    /**
     * For example, userId 42, companyName "X" and companyUuid "u1" give "(42)X(u1)".
     */
    override val actionId: String
        get() = "(${userId})${companyName}(${companyUuid})"
    override val roleFilter: Int
        get() = 2

    override val endTime: Long
        get() = userId

    fun loadCompanyHotPosition() {
        viewModelScope.launchCatchLazy {
            // The first argument is left empty, and userId is sent as text.
            hotPositions.value = liveServers.getRollupJobList("", "$userId", companyUuid).data
        }.onError { _, throwable -> throwable.printStackTrace() }.start()
    }

    /**
     * The parameter shadows the userId property, so stats are fetched for the id passed in.
     */
    fun queryLiveUserStats(userId: Long) {
        viewModelScope.launchCatchLazy {
            userStats.value = liveServers.getLiveUserStats(userId).data
        }.onError { _, throwable -> throwable.printStackTrace() }.start()
    }

    companion object

}
