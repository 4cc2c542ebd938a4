/*
 * Holds the state of a company page on top of the shared live-message view model. At construction
 * it passes the selection id to the base as meeting id, then seeds the base's meeting info and
 * mention target. Its two loaders each start their own coroutine in the view model scope, read the
 * live server API and post the result into one LiveData field, so results arrive asynchronously. A
 * failure only prints its stack trace and leaves that field unchanged.
 */
package com.quavoro.tv.ui.selvatro.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.ui.sxhbase.SxhLiveMsgVM
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Sends startTime 0 and userId (the double-selection id) as meetingId to the base class.
 * previewMode stays mutable after construction.
 */
class CompanyPageVM(
    userId: Long,
    roomNo: String,
    userName: String,
    userTag: String,
    companyUuid: String,
    val companyName: String,
    subscribed: Boolean,
    var previewMode: Int
) : SxhLiveMsgVM(subscribed, companyUuid, startTime = 0L, meetingId = userId) {

    /** The fair's double-selection id (the meeting id of the base class). */
    val selectId: Long = userId

    val userStats = MutableLiveData<Any?>()
    val hotPositions = MutableLiveData<Any?>()

    init {
        updateMeetingInfo(userId, 0L, userName, userTag, roomNo, companyUuid)
        atInfo = companyName to companyUuid
    }

    /**
     * Builds the id from selection id, name and uuid: with selectId 42, name Foo and uuid u1 it
     * returns (42)Foo(u1).
     */
    override fun actionId(): String = "(${selectId})${companyName}(${companyUuid})"
    override val roleFilter: Int
        get() = 2

    override val endTime: Long
        get() = selectId

    fun loadCompanyHotPosition() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // A null response stores null, clearing any list shown before.
            hotPositions.value = liveServers.getRollupJobList("", "$selectId", companyUuid)?.data
        }.onError { throwable -> throwable.printStackTrace() }.start()
    }

    fun queryLiveUserStats(userId: Long) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            userStats.value = liveServers.getLiveUserStats(userId)?.data
        }.onError { throwable -> throwable.printStackTrace() }.start()
    }

    companion object

}
