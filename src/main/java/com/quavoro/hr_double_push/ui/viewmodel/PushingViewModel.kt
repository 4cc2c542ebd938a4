/*
 * Drives a live push screen: it fetches viewer stats once on creation, and loadMsg either pages
 * older history or, on refresh, resets paging and fetches the first history page and the pinned
 * notice, join and delivery messages in parallel, then merges them. Lists and load state reach the
 * UI through LiveData. Join and delivery items go out as one-shot events, which also carry single
 * items from the base-class callbacks. The timer is created lazily, writes timerText, and its job
 * is cancelled in onCleared.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.hr_double_push.api.api
import com.quavoro.hr_double_push.model.LiveUserStats
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.model.msg.DeliverInfo
import com.quavoro.hr_double_push.model.msg.EnterRoom
import com.quavoro.hr_double_push.ui.fragment.adapter.truncate
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.squareup.moshi.Moshi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

class PushingViewModel(
    val jobId: Long,
    val deliverId: Long,
    sessionId: String
) : SxhLiveIMVM(sessionId) {
    companion object {
        val moshi = Moshi.Builder().build()
    }

    //直播时间
    val timerText = MutableStateFlow<String>("00:00:00")
    /**
     * NONE adds no locking, so the first access should come from one thread; onCleared reads timer
     * too, so the timer is created there if nothing touched it earlier.
     */
    val timer by lazy(LazyThreadSafetyMode.NONE) { PushingViewModelTimer(this, viewModelScope) }

    /**
     * Kept as a Lazy and read through .value so one page source, with its cursor, lasts across all
     * loadMsg calls; jobId is passed in as meetingId.
     */
    private val historyPageSource = lazy(LazyThreadSafetyMode.NONE) { HistoryMsgPageSource(sessionId, jobId, deliverId) }

    val liveUserStats: MutableLiveData<LiveUserStats> = MutableLiveData()

    init {
        // onError is attached before start() is called; failures are only printed, and a null data
        // field leaves liveUserStats unset.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            api.getLiveUserStats(deliverId).data?.also {
                liveUserStats.value = it
            }
        }.apply {
            onError.add { it.printStackTrace() }
            start()
        }
    }

    val msgList: MutableLiveData<MsgListInfo> = MutableLiveData()
    val loadState: MutableLiveData<LoadState> = MutableLiveData()
    val deliverInfoEvent: SingleLiveEvent<List<DeliverInfo>> = SingleLiveEvent()
    val enterRoomEvent: SingleLiveEvent<List<EnterRoom>> = SingleLiveEvent()

    /**
     * messages is null when the page source has nothing left to load; hasMore carries the page
     * source's second value as is.
     */
    class MsgListInfo(
        val messages: ArrayList<MeetingMsg>?,
        val isRefresh: Boolean,
        val hasMore: Boolean
    )

    /**
     * Cursor-based pager whose state persists between calls; loadMsg resets the three fields
     * before a refresh so paging restarts from the newest page.
     */
    class HistoryMsgPageSource(
        val sessionId: String,
        val meetingId: Long,
        val deliverId: Long
    ) {
        var loadedCount = 0 //当前已加载的消息数
        var firstPage = true
        var cursor: String? = null//分页的cursor
        suspend fun load(): Pair<List<MeetingMsg>?, Boolean> {
            // After the first page, a null or empty cursor means no further pages, so this returns
            // (null, true) without a request.
            if (!firstPage && cursor.isNullOrEmpty()) {
                return Pair(null, true)
            }
            val res = api.getLiveMessageList(sessionId, cursor, 20, meetingId, deliverId, "desc")
            // State changes only after the request returns, so if it throws, a retry repeats the
            // same request.
            firstPage = false
            cursor = res.data?.next
            // Counts every item received, e.g. eleven full pages of 20 give 220, which passes the
            // 200 threshold.
            loadedCount += res.data?.items?.size ?: 0
            // A "desc" page comes newest first and is turned round, so each page reads oldest to
            // newest as the list shows it. The second value is true only when more than 200
            // messages were loaded and no cursor remains.
            return Pair(res.data?.items?.reversed(), loadedCount > 200 && cursor.isNullOrEmpty())
        }
    }

    /**
     * Returns the pinned notices as messages and, as a side effect, posts the join and delivery
     * events; loadMsg passes the company uuid as sessionId.
     */
    private suspend fun getEnterDeliverInfoHistory(
        sessionId: String,
        jobId: Long?,
        deliverId: Long?
    ) =
        ArrayList<MeetingMsg>().apply {
            val res = api.getFixedMsgList(sessionId, deliverId, jobId, 0)
            // With no data the empty list is returned and neither event is posted.
            val item = res.data ?: return@apply
            //通知信息
            item.adminNotice?.also {
                // The admin notice goes in first with msgId -2, then the company notice with msgId
                // -1.
                add(it.copy(msgId = -2L))
            }
            item.companyNotice?.also {
                add(it.copy(msgId = -1L))
            }

            //加入消息
            val enterRoomList =
                item.joinMsgList.filter { !it.senderInfo?.username.isNullOrEmpty() }.run {
                    map {
                        val isHr = it.roleKind == MeetingMsg.Role.HR
                        EnterRoom(
                            isHr,
                            it.senderInfo?.let { sender ->
                                if (!sender.tag.isNullOrEmpty()) sender.username else {
                                    // Tagged senders show only their username; otherwise the
                                    // truncated company (HR) or school, when non-empty, is
                                    // prefixed, e.g. prefix "A" and username "B" give "A·B".
                                    truncate(4, if (isHr) sender.company else sender.school)
                                        .takeIf { !it.isNullOrEmpty() }
                                        ?.let { "${it}·${sender.username}" } ?: sender.username
                                }
                            } ?: "某同学")
                    }
                }
            // Posted before loadMsg sees any result, so the events fire even when the history
            // request fails and no list is published.
            enterRoomEvent.postValue(enterRoomList)

            //投递信息
            val deliverInfoList =
                item.deliverMsgList.filter { it.msgBody != null }.run {
                    mapNotNull {
                        val adapter =
                            moshi.adapter(DeliverInfo::class.java)
                        val content = it.msgBody!!
                        val json = try {
                            // The generic body is written back to JSON and read as DeliverInfo; a
                            // serialization failure is printed and leaves an empty string.
                            JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(content)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        } ?: ""
                        adapter.fromJson(json)
                    }
                }
            deliverInfoEvent.postValue(deliverInfoList)
        }

    /**
     * A refresh (true) sets None and rebuilds the first page plus pinned items; false sets Loading
     * and appends the next history page.
     */
    fun loadMsg(isRefresh: Boolean) {
        viewModelScope.launchCatch {
            val res =
                if (!isRefresh) {
                    loadState.value = LoadState.Loading
                    historyPageSource.value.load()
                } else {
                    loadState.value = LoadState.None
                    val r1 = async {
                        try {
                            // Reset first so refresh always begins at the newest page.
                            historyPageSource.value.run { loadedCount = 0; firstPage = true; cursor = null; load() }
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val r2 = async {
                        //加载待投递的数据
                        val companyUuid = HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.companyUuid ?: ""
                        try {
                            getEnterDeliverInfoHistory(
                                sessionId = companyUuid,
                                jobId = jobId,
                                deliverId = deliverId
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // If either request fails, nothing is published and loadState stays None.
                    val l1 = r1.await() ?: return@launchCatch //加载消息失败，不处理
                    val l2 = r2.await() ?: return@launchCatch //加载待投递的数据失败，不处理
                    // History comes first and the pinned notices are appended after it, e.g. 20
                    // messages and 2 notices give 22.
                    val mergedList = ArrayList<MeetingMsg>(l1.first ?: emptyList()).apply { addAll(l2) }
                    Pair(mergedList, l1.second)
                }
            val list = res.first
            val hasMore = res.second
            msgList.value =
                MsgListInfo(
                    //过滤掉未知类型及直播结束的状态消息
                    messages = list?.filter {
                        when (it.msgKind) {
                            MeetingMsg.MsgType.Unknown -> false
                            // Live-state messages are kept unless their body has state "stop"; a
                            // missing body drops them, while unparseable JSON or a missing key
                            // keeps them.
                            MeetingMsg.MsgType.LiveState -> {
                                val data = it.msgBody ?: return@filter false
                                val json = try {
                                    JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(data)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    null
                                } ?: ""
                                try{
                                    !JSONObject(json).getString("state")
                                        .equals("stop")
                                }catch(e:Exception){
                                    e.printStackTrace()
                                    true
                                }
                            }
                            else -> true
                        }
                    }?.let {ArrayList(it)},
                    isRefresh = isRefresh,
                    hasMore = hasMore
                )
        }
    }

    override fun onCleared() {
        // Reading timer here creates it if it was never used.
        timer.job?.cancel()
    }

    /**
     * Live joins reuse the history event as a one-item list, so observers handle both the same
     * way.
     */
    override fun onEnterRoom(item: EnterRoom) {
        enterRoomEvent.postValue(listOf(item))
    }

    /**
     * Live deliveries are wrapped the same way into deliverInfoEvent.
     */
    override fun onDeliver(item: DeliverInfo) {
        deliverInfoEvent.postValue(listOf(item))
    }
}
