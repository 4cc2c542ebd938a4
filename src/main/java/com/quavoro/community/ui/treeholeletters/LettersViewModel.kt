/*
 * Holds the received-letters screen state: a cached pager of letters, header counts posted from
 * each loaded page, and flags for the tips banner, post entry and welcome. Pages are combined with
 * the ids the detail screen reports as read, so those items show status 1 without a reload, and an
 * item read there for the first time emits a receive event.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.community.api.privateApi
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.community.base.CreateTreeHoleRoleVM
import com.quavoro.community.model.response.MyReceiveResponse
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class LettersViewModel : CreateTreeHoleRoleVM() {

    val listFlow: Flow<PagingData<MyReceiveResponse.Receive>>

    val listLiveData = MutableLiveData<HeaderData>()

    // 列表中有信件新标记为已读时发出的事件流
    private val receiveEventFlow = MutableSharedFlow<Boolean>()
    val receiveEventFlowAlias = receiveEventFlow

    private val shownIdsFlow = MutableStateFlow<HashSet<Long>>(hashSetOf())
    /**
     * Ids from earlier reports, which no longer emit the receive event; this set only grows.
     */
    private val shownIds = hashSetOf<Long>()

    val pendingLiveData = MutableLiveData<Boolean>()
    val showPostEntryLiveData = MutableLiveData(false)

    val showWelcomeLiveData = MutableLiveData(false)

    init {
        val pager = Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { LettersPageSource { listLiveData.postValue(it) } }
        ).flow.cachedIn(viewModelScope)
        // cachedIn is applied before combine, so a new id set re-maps the cached pages instead of
        // fetching them again.
        listFlow = combine(pager, shownIdsFlow) { data, ids ->
            data.map { item ->
                when {
                    !ids.contains(item.postId) -> item
                    else -> {
                        // E.g. postId 7 with status 0 emits an event in its first report, but once
                        // a later report moves 7 into shownIds it is only marked read.
                        val isNewlyRead = !shownIds.contains(item.postId) && item.status != 1
                        if (isNewlyRead) {
                            // The shared flow has no replay or buffer, so emit waits for current
                            // collectors and the event is lost if none are collecting.
                            receiveEventFlow.emit(true)
                        }
                        item.copy(status = 1)
                    }
                }
            }
        }
        viewModelScope.launchCatch(Dispatchers.IO) {
            pendingLiveData.postValue(!TreeHoleDataStoreUtils.isShowedListReceiveTips())
        }
        checkIntoPostPage()
    }

    /**
     * fromCache uses the loaded userInfo instead of the API. A null user or name changes no flag;
     * a non-empty name shows the post entry, and the welcome then shows when sendNum is above
     * zero.
     */
    fun checkIntoPostPage(fromCache: Boolean = false) {
        viewModelScope.launchCatch(onError = { e -> showErrorToast(e) }) {
            val info = if (fromCache) userInfo.value else privateApi.getPrivateUserInfo().data
            info?.name?.isNotEmpty()?.let {
                showPostEntryLiveData.value = it
                if (it) privateApi.getWelcome()?.data?.sendNum?.let { value ->
                    showWelcomeLiveData.value = value > 0
                }
            }
        }
    }

    fun showedListReceiveTips() {
        viewModelScope.launchCatch(Dispatchers.IO) {
            TreeHoleDataStoreUtils.showedListReceiveTips()
            pendingLiveData.postValue(!TreeHoleDataStoreUtils.isShowedListReceiveTips())
        }
    }

    /** Closes the head's tips for good. */
    fun closeHeader() = showedListReceiveTips()

    /**
     * Merges the previous set into shownIds and into newIds, then publishes newIds: old {1,2} and
     * new {3} add 1 and 2 to shownIds and make the flow value {1,2,3}. The caller's set is mutated
     * and kept.
     */
    fun updateReceivedIds(newIds: HashSet<Long>) {
        val receivedPostIds = shownIdsFlow.value
        shownIds.addAll(receivedPostIds)
        newIds.addAll(receivedPostIds)
        // StateFlow compares values by equality, so a report that adds no ids does not re-map the
        // list.
        shownIdsFlow.value = newIds
    }

    class HeaderData(val unreadCount: Int, val totalCount: Int)

    /**
     * 收件列表分页源。
     * [onHeaderLoaded] 在每页数据返回时回调头部统计数据。
     */
    class LettersPageSource(
        private val onHeaderLoaded: (HeaderData) -> Unit,
    ) : AppResponsePagingSource<MyReceiveResponse.Receive>() {
        @Suppress("UNCHECKED_CAST")
        override suspend fun fetchPage(key: String?, pageSize: Int) =
            privateApi.getMyReceive(key, pageSize)!!.also { response ->
                response.data.let {
                    // A null data skips the header update; missNum is passed as totalCount.
                    if (it != null) onHeaderLoaded(HeaderData(it.unreadNum, it.missNum))
                }
            } as AppResponse<PageResponse<List<MyReceiveResponse.Receive>>>
    }
}
