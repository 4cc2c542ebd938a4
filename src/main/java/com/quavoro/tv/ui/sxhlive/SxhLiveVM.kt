/*
 * Holds the state for one live room screen. loadLiveDetail fetches the room detail and the preview
 * list, fills the LiveData fields the UI observes, and passes meeting, company and live-status
 * values up to SxhLiveBaseVM. It runs from init with the constructor id and again each time
 * setLiveId brings a new id. getCompanyUuid reuses the loaded detail or the cached companyName
 * before it requests anything. A separate countdown job is cancelled in onCleared.
 */
package com.quavoro.tv.ui.sxhlive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.LivePreviewInfo
import com.quavoro.tv.model.SxhLiveDetail
import com.quavoro.tv.model.SyncLiveInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class SxhLiveVM(initialLiveId: Long) : SxhLiveBaseVM(initialLiveId, "", false) {

    override fun getLiveId(): Long = _liveId

    private var _liveId = initialLiveId
    val listData = MutableLiveData<List<LivePreviewInfo>?>()
    val countDownData = MutableLiveData<Int>()

    companion object {
        const val ZERO = 0

        // Needed because the view model takes a constructor argument. The unchecked cast holds
        // only when SxhLiveVM itself is requested.
        fun factory(liveId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SxhLiveVM(liveId) as T
            }
        }
    }

    val liveDetailData = MutableLiveData<SxhLiveDetail?>()

    private var countDownJob: Job? = null

    init {
        loadLiveDetail(_liveId)
    }


    override fun onCleared() {
        super.onCleared()
        countDownJob?.cancel()
    }

    override fun onLivePreview(list: List<LivePreviewInfo>?) {
        listData.postValue(list)
    }

    private var companyName: String? = null

    override suspend fun getCompanyUuid(liveId: Long): String {
        // Sources are tried in order: the loaded detail, then companyName, then a fresh detail
        // request whose uuid is cached for later calls.
        return liveDetailData.value?.companyInfo?.uuid ?: companyName ?:
            liveServers.getSxhLiveDetail(liveId)?.data?.companyInfo?.uuid?.also { companyName = it } ?: ""
    }

    fun getCompanyInfo(): SxhLiveDetail.CompanyInfo? {
        return liveDetailData.value?.companyInfo
    }

    fun cancelCountDown2() {
        // Only a job that exists and is not cancelled is cancelled and dropped; a null job leaves
        // nothing to do.
        if (countDownJob?.isCancelled == false) {
            countDownJob?.cancel()
            countDownJob = null
        }
    }

    fun setLiveId(liveId: Long?) {
        if (liveId != null) {
            loadLiveDetail(liveId)
        } else {
            onNoLiveId()
        }
    }

    // No room to show: the room's detail is cleared, as a detail request that brings no room clears it.
    private fun onNoLiveId() {
        liveDetailData.value = null
    }

    fun loadLiveDetail(liveId: Long) {
        _liveId = liveId
        startTime = liveId
        // 历史记录数据
        historyPageSource = null

        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // If the request or its data is null, the detail becomes null and the whole block is
            // skipped, so no meeting or status update happens.
            liveDetailData.value = liveServers.getSxhLiveDetail(liveId)?.data?.also {
                val user = StudentUserManagerService.getService()?.getUserInfo()
                // 默认显示名：姓名首字 + “同学”
                val name = run {
                    val name = user?.name ?: ""
                    (name.getOrElse(0) { '某' }.toString()) + "同学"
                }
                // A configured user takes precedence. Without one, the derived name is used with
                // an empty id; for example, a user named "Lin" gets "L同学".
                val (configUserName, configUserId) = it.configUserInfo?.run { username to uuid } ?: (name to "")
                val companyInfo = it.companyInfo
                companyName = companyInfo.uuid
                updateMeetingInfo(it.selectId, _liveId, configUserName, configUserId, it.roomNo, companyInfo.uuid)
                // @公司参数
                atInfo = companyInfo.name to companyInfo.uuid

                // Codes 10, 20 and 30 map to started, not started and ended; any other code gives
                // null.
                val liveStatus = when (it.stateCode) {
                    10 -> SxhLiveDetail.LiveStatus.STARTED
                    20 -> SxhLiveDetail.LiveStatus.NotSTARTED
                    30 -> SxhLiveDetail.LiveStatus.END
                    else -> null
                }
                // Only STARTED counts as live. Not started, ended and unknown codes all report
                // false.
                liveState.value = SyncLiveInfo(companyInfo.uuid, _liveId, liveStatus == SxhLiveDetail.LiveStatus.STARTED)
            }
        }.onError {
            it.printStackTrace()
        }.start()

        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // onLivePreview also writes listData, so whichever write comes last is what the UI
            // shows.
            listData.value = liveServers.getLiveMore(_liveId)?.data
        }.start()

        this.loadMsg(true)
    }

    fun countDown() {
        // A running countdown is cancelled first so that two loops never post at once.
        if (countDownJob?.isCancelled == false) {
            countDownJob?.cancel()
        }

        // postValue is needed because the loop runs on Dispatchers.IO. It posts 5, 4, 3, 2 and 1
        // one second apart, then a final 0.
        countDownJob = viewModelScope.launch(Dispatchers.IO) {
            var countDownTime = 5
            while (countDownTime > ZERO) {
                countDownData.postValue(countDownTime)
                delay(1000)
                countDownTime--
            }
            countDownData.postValue(countDownTime)
        }
    }

}
