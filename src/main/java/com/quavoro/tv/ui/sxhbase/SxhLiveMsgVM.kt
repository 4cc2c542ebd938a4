/*
 * Drives a live-session screen: it owns the video player, loads chat history page by page, merges
 * fixed notices into a refresh, tracks @-mentions in the input box and checks whether the user may
 * speak before sending. On refresh, loadMsg runs two requests in parallel, filters the combined
 * result and publishes it through msgListLiveData; join and deliver records go out through
 * one-shot events. The paging cursor lives in one cached HistoryMsgPageSource shared by refresh
 * and load-more. The atUsers set and inputCacheLiveData are updated by updateAtUser and
 * onInputChanged, read by sendMsg, and cleared after a send.
 */
package com.quavoro.tv.ui.sxhbase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.toJson
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.model.post.SxhSpeakCheck
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis
import com.quavoro.tv.ui.sxhbase.msg.DeliverInfo
import com.quavoro.tv.ui.sxhbase.msg.EnterRoom
import com.quavoro.tv.ui.sxhbase.utils.LiveMsgManager
import com.quavoro.tv.ui.sxhbase.utils.SxhEmojiUtil
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.async

open class SxhLiveMsgVM(
    val isHr: Boolean,
    var companyUuid: String,
    var startTime: Long,
    var meetingId: Long,
) : SxhIMVM() {

    /**
     * Created lazily by getHistoryMsgPageSource and then reused, so its cursor carries over
     * between load-more calls.
     */
    protected var historyPageSource: HistoryMsgPageSource? = null

    private val _msgListLiveData = MutableLiveData<MsgListInfo>()
    val msgListLiveData: LiveData<MsgListInfo> get() = _msgListLiveData

    private val _loadStateLiveData = MutableLiveData<LoadState>()
    val loadStateLiveData: LiveData<LoadState> get() = _loadStateLiveData

    //直播视频ui
    val player: V2TXLivePlayer = V2TXLivePlayerImpl(KtUtilCode.application)

    init {
        // Set once at construction, so every stream this player renders uses fill mode.
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
    }

    /**
     * Returns the cached source if one exists, so later changes to companyUuid, meetingId or
     * startTime do not reach it. Otherwise it builds one from the resolved company id, meetingId
     * and startTime, in that order.
     */
    suspend fun getHistoryMsgPageSource(): HistoryMsgPageSource {
        historyPageSource?.let { return it }
        val cid = getCompanyUuid(startTime)
        return HistoryMsgPageSource(cid, meetingId, startTime).apply { historyPageSource = this }
    }

    /**
     * messages is null when the request returned no items; isRefresh lets the observer choose
     * between replacing and appending.
     */
    class MsgListInfo(
        val messages: ArrayList<MeetingMsg>?,
        val isRefresh: Boolean,
        val hasMore: Boolean
    )

    class HistoryMsgPageSource(val companyUuid: String, val startTime: Long, val endTime: Long) {

        /**
         * Stays null until a page has loaded; it then holds the server's next cursor, and null or
         * empty means the end was reached.
         */
        var nextCursor: String? = null
        var isFirstPage = true

        suspend fun load(): Pair<List<MeetingMsg>?, Boolean> {
            // After the first page, an empty cursor returns (null, true) without a network call.
            if (!isFirstPage && nextCursor.isNullOrEmpty()) return Pair(null, true)
            val response = liveServers.getMessageList(
                companyUuid,
                nextCursor,
                20,
                startTime,
                endTime,
                "desc"
            )
            isFirstPage = false
            nextCursor = response?.data?.next
            // Pages of 20 come newest-first ("desc") and are reversed so each page reads oldest to
            // newest. The second value is true when no further cursor exists.
            return Pair(response?.data?.items?.reversed(), nextCursor.isNullOrEmpty())
        }
    }

    //进入房间消息
    private val _enterRoomEvent = SingleLiveEvent<List<EnterRoom>>()
    val enterRoomEvent: LiveData<List<EnterRoom>> get() = _enterRoomEvent

    //投递消息
    private val _deliverInfoEvent = SingleLiveEvent<List<DeliverInfo>>()
    val deliverInfoEvent: LiveData<List<DeliverInfo>> get() = _deliverInfoEvent

    //获取终端信息
    val enterDetailEvent = SingleLiveEvent<Boolean>()

    /**
     * Wraps a single live event in a list so observers handle the same type as the batch posted
     * from history.
     */
    override fun onDeliver(deliver: DeliverInfo) {
        _deliverInfoEvent.postValue(listOf(deliver))
    }

    override fun onEnterRoom(enterRoom: EnterRoom) {
        _enterRoomEvent.postValue(listOf(enterRoom))
    }

    fun updateMeetingInfo(
        enterTime: Long,
        watchStartTime: Long,
        userName: String,
        userTag: String,
        chatGroupId: String,
        groupId4: String
    ) {
        // The group is rejoined and the LiveMsgManager rebuilt only when at least one identity or
        // time field differs, so repeated calls with identical values do nothing.
        if (
            this.userId != userName
            || this.chatType != userTag
            || this.chatGroupId != chatGroupId
            || this.groupId4 != groupId4
            || this.enterTime != enterTime
            || this.watchStartTime != watchStartTime
        ) {

            this.userId = userName
            this.chatType = userTag
            this.chatGroupId = chatGroupId
            this.groupId4 = groupId4

            this.enterTime = enterTime
            this.watchStartTime = watchStartTime
            enterGroup(chatGroupId)
            liveMsgManager = LiveMsgManager(
                enterTime,
                watchStartTime,
                chatGroupId,
                groupId4,
                userName,
                userTag
            )
        }
        // These two are assigned on every call, whether or not anything changed; meetingId takes
        // the enterTime value.
        this.companyUuid = groupId4
        this.meetingId = enterTime
    }


    /**
     * With refresh false, it loads the next history page. With refresh true, it restarts history
     * from the newest page and fetches fixed notices at the same time.
     */
    fun loadMsg(refresh: Boolean) {
        viewModelScope.launchCatch {
            val pair = if (!refresh) {
                // Loading is shown only for load-more; a refresh sets None instead.
                _loadStateLiveData.value = LoadState.Loading
                //非刷新，就只下载历史消息
                getHistoryMsgPageSource().load()
            } else {
                //刷新要下载终端进入，投递信息和阳光厅消息
                _loadStateLiveData.value = LoadState.None
                //并发化下载
                val historyMsgResult = this@launchCatch.async {
                    // A failure becomes null here, so the other parallel request is not cancelled
                    // by this exception.
                    try {
                        getHistoryMsgPageSource().apply {
                            // Resetting the cursor makes the refresh start again from the newest
                            // page.
                            isFirstPage = true
                            nextCursor = null
                        }.load()
                    } catch (e: Exception) {
                        null
                    }
                }
                val enterDeliverInfoMsgResult = this@launchCatch.async {
                    try {
                        getEnterDeliverInfoHistory(getCompanyUuid(startTime), startTime, endTime)
                    } catch (e: Exception) {
                        null
                    }
                }
                // If either request failed, the coroutine ends without posting, so the list keeps
                // its old content.
                val historyMsgPair = historyMsgResult.await() ?: return@launchCatch
                val enterDeliverMsgList = enterDeliverInfoMsgResult.await() ?: return@launchCatch
                val allMsg = mutableListOf<MeetingMsg>()
                // History comes first and the notices follow, so notices sit at the end of the
                // refreshed list.
                allMsg.addAll(historyMsgPair.first.orEmpty())
                allMsg.addAll(enterDeliverMsgList)
                Pair(allMsg, historyMsgPair.second)

            }
            // If pair.first is null, msgList is null too, and that null is published as-is.
            val msgList = pair.first?.filterNot {
                //过滤不需要显示的消息、不识别的消息和没有文字的消息
                (isHr && it.onlyHrVisible()) || (it.msgKind == MeetingMsg.MsgType.Unknown) || it.isBlank()
            }?.toCollection(ArrayList())
            // The second element of the pair is passed on unchanged as hasMore.
            val info = MsgListInfo(msgList, refresh, pair.second)
            _msgListLiveData.value = info
        }
    }

    /**
     * Defaults to 0; subclasses may override it to bound the notice query.
     */
    open val endTime: Long
        get() = 0

    open suspend fun getCompanyUuid(startTime: Long): String {
        return companyUuid
    }

    /**
     * Assigned in sendMsg just before it is read, so it is never read uninitialised there.
     */
    private lateinit var atHrMsgInfo: Pair<String, String>

    /**
     * Fallback HR name (first) and uuid (second) used by sendMsg when the input cache has no HR
     * name.
     */
    protected var atInfo = Pair("", "")

    fun addAtUser(internUuid: String, internName: String) {
        atUsers.add(MsgChatVH.ChatMsgBody.AtUser(internUuid, internName.trim()))
    }

    private val atUsers = mutableSetOf<MsgChatVH.ChatMsgBody.AtUser>()
    val inputCacheLiveData = MutableLiveData<SxhInputCache>()

    /**
     * 根据输入内容更新@用户和输入缓存
     */
    fun updateAtUser(userName: String, userUuid: String, content: String) {
        // Clearing first means at most this one user is tracked after the call. Only when the
        // input is empty is the text prefilled with "@name " and the user added.
        atUsers.clear()
        if (content.isNotEmpty()) {
            inputCacheLiveData.value = SxhInputCache("", userName, true, false)
        } else {
            inputCacheLiveData.value = SxhInputCache("@$userName ", "", false, true)
            atUsers.add(MsgChatVH.ChatMsgBody.AtUser(userUuid, userName))
        }
    }

    fun onInputChanged(inputCache: SxhInputCache) {
        // Only users whose uid starts with "usr_" count. atOther is true while the text still
        // contains "@name" for one of them.
        val hasAtOther =
            atUsers.filter { it.uid.startsWith("usr_") }.any { inputCache.content.contains("@${it.name}") }
        inputCacheLiveData.value = inputCache.copy(atOther = hasAtOther)
    }

    private val yangGuangTingErrorCode = 10302

    /**
     * Returns false with no request when the user service is unavailable. A missing code also
     * gives false, because only 0 passes in the final branch.
     */
    suspend fun checkSpeakStatus(content: String, showToast2User: Boolean): Boolean {
        //普通发言检查是否允许
        val service = StudentUserManagerService.getService() ?: return false
        val request = SxhSpeakCheck(meetingId, service.getUserInfo().uuid)
        val code = liveServers.speakCheck(request)?.data?.errorCode
        return if (code == 10201) {
            showToast("账号被封，无法发送，请遵守平台规定")
            false
        } else if (code == 10301) {
            showToast("已被禁言，无法发送，请遵守平台规定")
            false
        } else if (code == yangGuangTingErrorCode) {
            //专享时段只允许发送表情，且不能问HR
            val emojiBitmaps = SxhEmojiUtil.emojiTags
            // Splitting on brackets turns "[a][b]" into "a","b", and each is checked as
            // "[a]","[b]". For "hi[a]", "hi" fails the check. Empty content leaves nothing to
            // check, so all() returns true.
            val onlyEmoji = content.split("[", "]").filterNot { it.isEmpty() }
                .all { emojiBitmaps.contains("[$it]") }
            // showToast2User gets ask2Hr from sendMsg, so asking HR is refused in this period even
            // when the content is only emoji.
            if (onlyEmoji && !showToast2User) {
                true
            } else {
                showToast("当前时段仅允许发送表情")
                false
            }
        } else {
            code == 0
        }
    }

    fun sendMsg(inputCache: SxhInputCache) {
        // Created lazily and started at once, so it runs the same as a direct launch.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val cache = inputCache
            val content = cache.content
            if (checkSpeakStatus(content, cache.ask2Hr)) {
                // The HR name comes from the cache when it is not empty; otherwise atInfo's name
                // is used. The uuid always comes from atInfo.
                atHrMsgInfo = Pair(cache.hrName.ifEmpty { atInfo.first }, atInfo.second)
                //输入内容中所包含的at集合
                val realAtSet = atUsers.filter { content.contains("@${it.name.trim()}") || content.contains(it.name.trim()) }
                    .toMutableSet()
                // Asking HR prefixes the HR's name and adds them as a mention: content " hi " with
                // HR "Li" becomes "@Li hi".
                val realContent = if (cache.ask2Hr) {
                    val hrInfo = atHrMsgInfo
                    //问HR才添加问HR的人
                    realAtSet.add(MsgChatVH.ChatMsgBody.AtUser(hrInfo.second, hrInfo.first))
                    "@${hrInfo.first} ${content.trim()}"
                } else {
                    content.trim()
                }
                val chatMsg = MsgChatVH.ChatMsgBody(realContent, realAtSet)
                sendChat(chatMsg)
                // The input and mentions are reset only after a permitted send, so a refused
                // message stays in the box.
                inputCacheLiveData.value = SxhInputCache("", "", false, false)
                atUsers.clear()
            }
        }.start()
    }

    /**
     * 下载进入房间、投递信息，返回通知消息列表
     */
    suspend fun getEnterDeliverInfoHistory(
        companyUuid: String,
        startTime: Long?,
        endTime: Long?
    ): ArrayList<MeetingMsg> {
        // Only the admin and company notices are returned; join and deliver records are published
        // through their events.
        val msgList = ArrayList<MeetingMsg>()
        val response = liveServers.getFixedMsgList(companyUuid, startTime, endTime, roleFilter)
        // With no data in the response, nothing is posted and an empty list is returned.
        response?.data?.also { detail ->
            enterDetailEvent.postValue(true)
            //管理员的通知栏的id标记为 -2
            detail.adminNotice?.let {
                msgList.add(MeetingMsg.withId(it, -2))
            }
            detail.companyNotice?.let {
                // The company notice is marked with id -1, next to the admin notice's -2.
                msgList.add(MeetingMsg.withId(it, -1))
            }
            // Joins with no username are dropped. Without a tag, the name is prefixed with the
            // company (for HR) or school, shortened by truncateWithEllipsis(4) and followed by
            // "·". With a tag, only the username is shown. A missing username becomes "某同学".
            val enterRoomInfo = detail.joinMsgList.filter { !it.senderInfo?.username.isNullOrEmpty() }
                .map { msg ->
                    EnterRoom(
                        msg.senderRole == MeetingMsg.Role.HR,
                        if (msg.senderInfo?.tag.isNullOrEmpty()) {
                            "${
                                (if (msg.senderRole == MeetingMsg.Role.HR) {
                                    msg.senderInfo?.company?.truncateWithEllipsis(4)
                                } else {
                                    msg.senderInfo?.school?.truncateWithEllipsis(4)
                                })?.takeIf { it.isNotEmpty() }?.let { "$it·" } ?: ""}${msg.senderInfo?.username ?: "某同学"}"
                        } else {
                            msg.senderInfo?.username ?: "某同学"
                        }
                    )
                }
            _enterRoomEvent.postValue(enterRoomInfo)
            // Each body is serialised to JSON and parsed back as DeliverInfo; bodies that parse to
            // null are dropped.
            val deliverInfo = detail.deliverMsgList.filter { it.msgBody != null }
                .mapNotNull { msg ->
                    val adapter = moshi.adapter(DeliverInfo::class.java)
                    val json = msg.msgBody!!.toJson() ?: ""
                    adapter.fromJson(json)
                }
            _deliverInfoEvent.postValue(deliverInfo)
        }
        return msgList
    }

    /**
     * Defaults to 0 and is sent to getFixedMsgList as the role filter; subclasses may override it.
     */
    open val roleFilter: Int
        get() = 0

}
