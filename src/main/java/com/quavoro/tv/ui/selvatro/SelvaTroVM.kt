/*
 * Holds the state of one hall screen: the hall detail, a per-company map keyed by uuid, the
 * nearest live room, reserve status and requests to the input box. loadHallDetail fetches the
 * detail, passes the meeting info up to SxhLiveMsgVM and seeds companyMap. Follow, live and
 * reserve updates then replace single entries through putCompany, and each change publishes a
 * fresh snapshot of the map.
 */
package com.quavoro.tv.ui.selvatro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.model.post.SubscribeModel
import com.quavoro.tv.ui.sxhbase.SxhLiveMsgVM
import com.quavoro.tv.ui.selvatro.fragment.RequestInputInfo
import kotlin.coroutines.EmptyCoroutineContext

class SelvaTroVM(val hallId: Long, isHr: Boolean) : SxhLiveMsgVM(isHr, "", 0L, hallId) {

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * The returned factory ignores modelClass and always builds a SelvaTroVM for the given
         * hall.
         */
        fun factory(hallId: Long, isHr: Boolean): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SelvaTroVM(hallId, isHr) as T
        }
    }

    /**
     * Does nothing, including leaving reserveStatusLiveData unchanged, when the uuid is not in
     * companyMap. The status is written with value, so this has to run on the main thread.
     */
    private fun updateReserveStatus(companyUuid: String, reserve: Boolean) {
        companyMap[companyUuid]?.let { company ->
            reserveStatusLiveData.value = reserve
            putCompany(company.copy(isSubscribe = if (reserve) 1 else 0))
        }
    }

    /**
     * Returns without a request when no detail is loaded yet or position is outside companyList.
     * If both internUuid and atUserUuid are set, internUuid wins and the result is an ask-HR
     * request.
     */
    fun postRequestInput(position: Int, internUuid: String = "", internName: String = "", atUserUuid: String = "", atUserName: String = "", isHr: Boolean = false) {
        val companyUuid = hallDetail?.companyList?.getOrNull(position)?.uuid ?: return
        requestInputLiveData.value = if (internUuid.isNotEmpty()) {
            RequestInputInfo.RequestAskHr(companyUuid, internUuid, internName)
        } else if (atUserUuid.isNotEmpty()) {
            RequestInputInfo.RequestAtUser(companyUuid, atUserUuid, atUserName)
        } else {
            RequestInputInfo.RequestInput(companyUuid, isHr)
        }
    }

    val detailLiveData: MutableLiveData<HallMeetingDetail> = MutableLiveData()

    /**
     * Reads the current value of detailLiveData, so it stays null until loadHallDetail has
     * finished.
     */
    val hallDetail: HallMeetingDetail?
        get() = detailLiveData.value

    /**
     * 最近的直播间
     */
    val nearestLiveData: MutableLiveData<LiveRoomInfo> = MutableLiveData()

    /**
     * 房间列表更新
     */
    val companyMap = hashMapOf<String, HallMeetingDetail.Company>()
    /**
     * Each update posts a new HashMap copy, so observers never hold the live companyMap.
     */
    val companyMapLiveData = MutableLiveData<Map<String, HallMeetingDetail.Company>>()

    /**
     * 更新关注状态
     */
    fun updateFocusStatus(focusStatus: Pair<String, Boolean>) {
        // Focus updates for companies that are not cached are dropped.
        val company = companyMap[focusStatus.first] ?: return
        putCompany(company.copy(isFollow = if (focusStatus.second) 1 else 0))
    }

    /**
     * 更新直播状态
     */
    fun updateLiveInfo(syncLiveInfo: SyncLiveInfo) {
        val company = companyMap[syncLiveInfo.companyUuid] ?: return
        // An existing liveInfo keeps its other fields, and only liveId and stateCode change. A
        // live sync yields 10 and any other sync yields 30. With no liveInfo, a new one is built
        // from the sync data.
        val newCompany = company.liveInfo?.run {
            val newState = if (syncLiveInfo.isLive) 10 else 30
            company.copy(liveInfo = copy(liveId = syncLiveInfo.liveId, stateCode = newState))
        } ?: company.copy(liveInfo = HallMeetingDetail.Company.LiveInfo.fromSyncLiveInfo(syncLiveInfo))
        putCompany(newCompany)
    }

    fun putCompany(company: HallMeetingDetail.Company) {
        companyMap[company.uuid] = company
        // postValue delivers on the main thread later, so this may be called from any thread.
        companyMapLiveData.postValue(HashMap(companyMap))
    }

    /**
     * 更新预约状态
     */
    val reserveStatusLiveData = MutableLiveData<Boolean>()

    /**
     * 通知输入框做出改变
     */
    val requestInputLiveData = MutableLiveData<RequestInputInfo>()

    val enterHistoryLiveData = MutableLiveData<Any>()

    fun getEnterInfoHistory() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Empty strings and 0L are passed, with the hall id as the only key.
            getEnterDeliverInfoHistory("", 0L, hallId)
        }.start()
    }

    val companySet = mutableSetOf<Any>()

    val extraLiveData = MutableLiveData<Any>()

    /**
     * Entries with an already-cached uuid are overwritten, and the map is posted once after the
     * whole batch.
     */
    fun cacheCompanies(companies: List<HallMeetingDetail.Company>) {
        companies.forEach {
            companyMap[it.uuid] = it
        }
        companyMapLiveData.postValue(HashMap(companyMap))
    }

    fun loadHallDetail() {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val hallDetail = liveServers.getDoubleSelectDetail(hallId)?.data
            hallDetail?.let {
                val name = StudentUserManagerService.getService()?.getUserInfo()?.name ?: ""
                // 未配置时以用户姓氏称呼
                var username = "${if (name.isNotEmpty()) name[0] else "某"}同学"
                var accoundId = ""
                // A configured user overrides both the greeting name and the tag.
                it.configUserInfo?.let { userConfig ->
                    username = userConfig.username
                    accoundId = userConfig.tag
                }
                updateMeetingInfo(hallId, 0, username, accoundId, it.roomNo, "")
                cacheCompanies(it.companyList)
            }
            // This is set even when the request returns no data, so observers can receive null.
            detailLiveData.value = hallDetail
        }
        task.onError.add { it.printStackTrace() }
        task.start()
    }

    /**
     * 专场预约
     */
    fun reserveLive(companyUuid: String) {
        // The reserve status changes only after subscribe returns without throwing. Errors are
        // only printed.
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            liveServers.subscribe(SubscribeModel(hallId, companyUuid))
            updateReserveStatus(companyUuid, true)
        }
        task.onError.add { it.printStackTrace() }
        task.start()
    }

    /**
     * 取消专场预约
     */
    fun unReserveLive(companyUuid: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // This mirrors reserveLive: the flag is cleared only after unsubscribe succeeds.
            liveServers.unsubscribe(SubscribeModel(hallId, companyUuid))
            updateReserveStatus(companyUuid, false)
        }
        task.onError.add { it.printStackTrace() }
        task.start()
    }

    override val endTime: Long get() = hallId
    override val roleFilter: Int get() = 1
    fun getBussinessTag(): String = "Hall($hallId)"

    init {
        if (!isHr) {
            // Only non-HR users fetch the next live room. Failures are silently ignored, so
            // nearestLiveData stays unset.
            val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                nearestLiveData.value = liveServers.getNextLive("", hallId.toString()).data
            }
            task.onError.add { }
            task.start()
        }
        enterRoomEvent.observeForever(SelvaTroEventHandler(this, 14))
    }

}
