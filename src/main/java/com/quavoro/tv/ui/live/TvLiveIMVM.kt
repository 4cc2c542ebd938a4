/*
 * Turns the instant-messaging callbacks of one live-room group into LiveData values, one-shot
 * events and a shared flow that the UI observes. createMessageNotify builds the listener. Its
 * group-info callbacks parse JSON on IO coroutines started in viewModelScope and post the results.
 * Custom messages also go through that path, and they either post to the matching observable or
 * append to messageList with an emission on insertedMessageFlow. Interaction state is shared
 * between message handling and cancelInteraction and cancelAll, which run on destroy and when the
 * interactive switch is turned off.
 */
package com.quavoro.tv.ui.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.utils.catchIgnore
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.IMAnnouncementMessage
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMGiftMessage
import com.quavoro.tv.model.IMInteractiveMessage
import com.quavoro.tv.model.IMInteractiveSwitchMessage
import com.quavoro.tv.model.IMInviteInteractiveMessage
import com.quavoro.tv.model.IMLiveStatusMessage
import com.quavoro.tv.model.IMNoticeMessage
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMPositionPopMessage
import com.quavoro.tv.model.IMShareMessage
import com.quavoro.tv.model.IMTextMessage
import com.quavoro.tv.model.IMUserEnterMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.model.IMWinnerMessage
import com.quavoro.tv.model.ListIMMessage
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.post.PostOperateInteractionModel
import com.squareup.moshi.Moshi
import com.dramevan.im.AppIMManager
import com.dramevan.im.AppIMVM
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Collections

/**
 * Subclasses can extend cancelAll and onRelease. createMessageNotify is final, so how callbacks
 * are dispatched stays fixed.
 */
open class TvLiveIMVM : AppIMVM() {

    /**
     * Set from the speakerId of a msg_type 100 payload in processGroupInfoType.
     */
    var liveId: String? = null

    /**
     * Passed as the first argument of PostOperateInteractionModel by buildInteractionModel.
     */
    var interactionId: Long = 0L
    var extra: String = ""
    /**
     * Cancelled and cleared by cancelInteractionJob, which every interaction message for this user
     * calls before updating state.
     */
    var interactionJob: Job? = null
    /**
     * Decides whether cancelAll and a switch-off send a cancel request to the server. It is
     * cleared locally on messages 122 and 123, and by cancelInteraction once its request emits.
     */
    var interactionActive = false

    val liveStatus = MutableLiveData<LiveStatus?>()
    /**
     * Starts as null so observers can tell "unknown" from false. Only onGroupDismissed2 sets it,
     * to true.
     */
    val liveEnded = MutableLiveData<Boolean?>(null)
    val kickedUserEvent = SingleLiveEvent<String>()
    val memberNicknames = MutableLiveData<List<String?>>(emptyList())
    /**
     * Synchronized because insertMessage runs from several IO coroutines. insertMessage also reads
     * the size and adds under this same lock.
     */
    val messageList = Collections.synchronizedList(mutableListOf<ListIMMessage>())
    /**
     * No replay, five extra buffer slots, DROP_OLDEST: emit never suspends. With no subscriber, an
     * emission is lost, so the full history lives only in messageList.
     */
    val insertedMessageFlow = MutableSharedFlow<LiveViewModel.InsertedMsg>(
        0, 5, BufferOverflow.DROP_OLDEST
    )
    val noticeEvent = SingleLiveEvent<IMNoticeMessage>()
    val winnerData = MutableLiveData<IMWinnerMessage>()
    val positionPopEvent = SingleLiveEvent<IMPositionPopMessage>()
    val announcementEvent = SingleLiveEvent<IMAnnouncementMessage>()
    val voteData = MutableLiveData<IMVoteMessage>()
    val answerData = MutableLiveData<IMAnswerMessage>()
    val positionData = MutableLiveData<IMPositionMessage>()
    val interactiveSwitch = MutableLiveData(false)
    val interactionStatus = MutableLiveData<Boolean?>()
    val inviteEvent = SingleLiveEvent<Boolean>()
    val kickedStatus = MutableLiveData<Int?>()

    /**
     * Ending the ViewModel also ends any active interaction on the server.
     */
    override fun onDestroy() {
        cancelAll()
    }

    final override fun createMessageNotify(groupId: String): AppIMManager.AbsIMMessageNotify {
        return object : AppIMManager.AbsIMMessageNotify(groupId) {
            override fun onGroupDismissed2() {
                // Uses value rather than postValue, which LiveData allows only on the main thread,
                // so this callback must arrive there.
                liveStatus.value = LiveStatus.END
                liveEnded.value = true
            }

            override fun onGroupInfoChanged2(groupChangeInfoList: MutableList<V2TIMGroupChangeInfo>) {
                groupChangeInfoList.forEach {
                    // Only the "LiveStatus" key is handled. A null value returns from the whole
                    // callback, so later entries in the list are not examined.
                    if ("LiveStatus" == it.key) {
                        val value = it.value ?: return
                        processGroupInfoType(this@TvLiveIMVM, value)
                    }
                }
            }

            override fun onCustomInfoChanged(infoMap: MutableMap<String, ByteArray>) {
                infoMap["LiveStatus"]?.let {
                    // Decodes the bytes with the platform default charset before they take the
                    // same path as onGroupInfoChanged2.
                    val value = String(it)
                    processGroupInfoType(this@TvLiveIMVM, value)
                }
            }

            override fun onGroupStatusChanged(groupStatus: AppIMManager.GroupStatus, actionId: String) {
                // Only GROUP_ERROR is handled. onRelease does nothing here unless a subclass
                // overrides it.
                if (groupStatus == AppIMManager.GroupStatus.GROUP_ERROR) {
                    onRelease()
                }
            }

            override fun onMemberKicked2(leavedMemberList: MutableList<V2TIMGroupMemberInfo>) {
                // Without the user service nothing is posted. Only an entry whose userID matches
                // the current user's uuid produces the event.
                val userInfo = ServiceManager.get(StudentUserManagerService::class)
                    ?: return
                val mem = leavedMemberList.firstOrNull {
                    it.userID == userInfo.getUserInfo().uuid
                } ?: return
                kickedUserEvent.postValue(mem.userID)
            }

            override fun onMemberEnter2(members: MutableList<V2TIMGroupMemberInfo>) {
                // Replaces the list with this batch's nicknames only, which may contain nulls. The
                // list does not accumulate.
                memberNicknames.postValue(members.map { it.nickName })
            }

            // Custom messages carry a "msg_type" and a JSON "data" payload
            override fun onCustomMessage(msgContent: String) {
                if (msgContent.isBlank()) return
                // Parsing runs off the main thread, so every result below is delivered with
                // postValue.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val json = JSONObject(msgContent)
                        // getString and getInt throw when a key is missing; the catch at the end
                        // drops the message. For example, {"msg_type":60,"data":...} posts an
                        // IMVoteMessage to voteData.
                        val data = json.getString("data")
                        val type = json.getInt("msg_type")
                        when (type) {
                            10 -> {
                                val model = moshi.adapter(IMShareMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                // Builds display text from the nickname and a fixed suffix before
                                // queuing it like a chat line.
                                model.text = "${model.nickName} 分享了直播间"
                                insertMessage(this@TvLiveIMVM, model)
                            }

                            20 -> {
                                val model = moshi.adapter(IMGiftMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                // Builds the gift text with the application context, then queues
                                // it.
                                model.buildMessage(KtUtilCode.application)
                                insertMessage(this@TvLiveIMVM, model)
                            }

                            30 -> {
                                val model = moshi.adapter(IMWinnerMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                winnerData.postValue(model)
                            }

                            40 -> {
                                val model = moshi.adapter(IMNoticeMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                noticeEvent.postValue(model)
                            }

                            50 -> {
                                val model = moshi.adapter(IMAnnouncementMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                announcementEvent.postValue(model)
                            }

                            60 -> {
                                val model = moshi.adapter(IMVoteMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                voteData.postValue(model)
                            }

                            70 -> {
                                val model = moshi.adapter(IMAnswerMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                answerData.postValue(model)
                            }

                            130 -> {
                                val model = moshi.adapter(IMUserEnterMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                // Feeds the same memberNicknames observable as onMemberEnter2,
                                // again replacing the previous list.
                                memberNicknames.postValue(model.users)
                            }

                            90 -> {
                                val model = moshi.adapter(IMPositionMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                positionData.postValue(model)
                            }

                            91 -> {
                                val model = moshi.adapter(IMPositionPopMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                positionPopEvent.postValue(model)
                            }

                            122 -> {
                                val model = moshi.adapter(IMInviteInteractiveMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                // If the service or user info is missing, userId is null, so only
                                // a payload with a null uid passes the check below.
                                val userId = ServiceManager.get(StudentUserManagerService::class)
                                    ?.userInfo()?.uuid
                                if (userId != model.uid) {
                                    return@launch
                                }
                                // Stops the pending job and marks the interaction inactive locally
                                // without a server request, then reports status 1.
                                cancelInteractionJob()
                                interactionActive = false
                                kickedStatus.postValue(1)
                            }

                            123 -> {
                                val model = moshi.adapter(IMInteractiveMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                // Only action 2 addressed to the current user gets through.
                                // eventType 1 posts true and 2 posts false; 3 or 4 fires
                                // inviteEvent; any other value only clears the local state.
                                if (model.action != 2) return@launch
                                if (model.uid != ServiceManager.get(StudentUserManagerService::class)
                                        ?.userInfo()?.uuid
                                ) {
                                    return@launch
                                }
                                cancelInteractionJob()
                                interactionActive = false
                                when (model.eventType) {
                                    1 -> {
                                        interactionStatus.postValue(true)
                                    }

                                    2 -> {
                                        interactionStatus.postValue(false)
                                    }

                                    3, 4 -> {
                                        inviteEvent.postValue(true)
                                    }
                                }
                            }

                            124 -> {
                                val model = moshi.adapter(IMInteractiveSwitchMessage::class.java)
                                    .fromJson(data) ?: return@launch
                                // A flag of 1 enables interaction. Any other value disables it,
                                // cancels the job and, if an interaction is active, asks the
                                // server to cancel it.
                                val f = model.flag
                                interactiveSwitch.postValue(f == 1)
                                if (f != 1) {
                                    cancelInteractionJob()
                                    if (interactionActive) {
                                        cancelInteraction()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onTextMessage(msgContent: String) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val obj =
                            textMessageAdapter.fromJson(msgContent) ?: return@launch
                        // Prepares the display text before insertion, so the stored message is
                        // ready to render.
                        obj.updateDisplayText()
                        insertMessage(this@TvLiveIMVM, obj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Sends replyVideoCall with buildInteractionModel. It runs in processLifecycleScope rather
     * than viewModelScope, so it is not cut off when called from onDestroy. interactionActive is
     * cleared only when the flow emits a result.
     */
    fun cancelInteraction() {
        AppResponse.requestFlow { tvServers.replyVideoCall(buildInteractionModel())!! }
            .catchIgnore()
            .onEach { interactionActive = false }.launchIn(processLifecycleScope)
    }

    fun cancelInteractionJob() {
        interactionJob?.cancel()
        interactionJob = null
    }

    /**
     * The second argument is fixed at 4. The uuid falls back to "" when the service or user info
     * is missing.
     */
    fun buildInteractionModel(): PostOperateInteractionModel {
        return PostOperateInteractionModel(
            interactionId,
            4,
            ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid ?: ""
        )
    }

    /**
     * Cancels the local job first, then notifies the server only when an interaction is active.
     */
    open fun cancelAll() {
        cancelInteractionJob()
        if (interactionActive) cancelInteraction()
    }

    /**
     * Called on GROUP_ERROR; it does nothing here.
     */
    open fun onRelease() {}

    companion object {
        /**
         * Shared by all instances. Custom types get their adapters per message; text messages
         * reuse textMessageAdapter.
         */
        val moshi = Moshi.Builder().build()
        val textMessageAdapter = moshi.adapter(IMTextMessage::class.java)

        suspend fun insertMessage(viewModel: TvLiveIMVM, msg: ListIMMessage) {
            // Reading the size and adding happen under one lock, so the index matches the element.
            // With 3 stored messages, msg lands at index 3 and InsertedMsg(3, msg) is emitted.
            val size = synchronized(viewModel.messageList) {
                viewModel.messageList.size.also { viewModel.messageList.add(msg) }
            }
            // Emits after the lock is released. With DROP_OLDEST this call never suspends.
            viewModel.insertedMessageFlow.emit(LiveViewModel.InsertedMsg(size, msg))
        }

        fun processGroupInfoType(viewModel: TvLiveIMVM, value: String) {
            // Blank values are skipped before any coroutine starts.
            if (value.isBlank()) return
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                try {
                    val json = JSONObject(value)
                    val data = json.getString("data")
                    val type = json.getInt("msg_type")
                    if (type == 100) {
                        val status = moshi.adapter(IMLiveStatusMessage::class.java)
                            .fromJson(data) ?: return@launch
                        viewModel.liveId = status.speakerId
                        // 1, 2 and 3 map to STARTED, INTERRUPT and END. Any other value posts
                        // null, clearing the status.
                        val live = when (status.liveStatus) {
                            1 -> LiveStatus.STARTED
                            2 -> LiveStatus.INTERRUPT
                            3 -> LiveStatus.END
                            else -> null
                        }
                        viewModel.liveStatus.postValue(live)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
