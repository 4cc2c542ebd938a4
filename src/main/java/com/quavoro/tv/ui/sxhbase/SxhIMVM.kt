/*
 * Runs the chat side of a live room, sending and receiving custom group messages as MeetingMsg
 * JSON. Incoming text reaches the notify object built in createMessageNotify. It is parsed on a
 * one-at-a-time IO lane, filtered by room id and routed by msgKind. Companion handlers either post
 * to watchNum or liveState, or call the open hooks onEnterRoom, onDeliver and onLivePreview.
 * Outgoing messages are built from liveMsgManager under a lock on this view model. groupId4 gates
 * much of this: while it is empty, chat lines are dropped and the room filter lets every message
 * through.
 */
package com.quavoro.tv.ui.sxhbase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.tv.model.LivePreviewInfo
import com.quavoro.tv.model.LivePreviewList
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.SxhLiveDetail
import com.quavoro.tv.model.SxhLiveDetail.RecentUser
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.ui.sxhbase.adapter.LiveState
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis
import com.quavoro.tv.ui.sxhbase.msg.DeliverInfo
import com.quavoro.tv.ui.sxhbase.msg.EnterRoom
import com.quavoro.tv.ui.sxhbase.utils.LiveMsgManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dramevan.im.AppIMManager
import com.dramevan.im.AppIMVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

open class SxhIMVM : AppIMVM() {

    companion object {
        /**
         * Shared instance used to read and write MeetingMsg and to read WatchNumBody and
         * LivePreviewList; LiveState is read through MoshiHelper.create() instead.
         */
        val moshi = Moshi.Builder().build()

        /**
         * Body of a WatchNum message: value is required (a missing or null value makes parsing
         * throw), while user_list may be absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class WatchNumBody(
            @Json(name = "user_list") val userList: List<RecentUser>?,
            @Json(name = "value") val value: Int
        )

        /**
         * Posts the count and at most the first three users, and only when the message's roomNo
         * equals groupId4. For example, value 120 with five users posts (120, first three). A
         * parse error here is not caught locally; it reaches the catch in onCustomMessage.
         */
        private fun updateWatchNum(imvm: SxhIMVM, msg: MeetingMsg) {
            msg.msgBody?.let {
                // msgBody is written back to JSON text so it can be read again as a typed body; if
                // writing fails the text becomes empty and the typed read then fails.
                val str = try {
                    JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType)
                        .toJson(it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: ""
                moshi.adapter<WatchNumBody>(WatchNumBody::class.java, Util.NO_ANNOTATIONS, null).fromJson(str)?.let { body ->
                    if (msg.roomNo == imvm.groupId4) {
                        imvm.watchNum.postValue(body.value to (body.userList ?: emptyList()).take(3))
                    }
                }
            }
        }

        /**
         * isLive is true only when state is exactly "start". liveId comes from the message,
         * companyUuid from the body. Parse failures are logged here and nothing is posted.
         */
        private fun updateLiveState(imvm: SxhIMVM, msg: MeetingMsg) {
            msg.msgBody?.let {
                val str = try {
                    JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType)
                        .toJson(it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: ""

                try {
                    MoshiHelper
                        .create()
                        .adapter<LiveState>(LiveState::class.java, Util.NO_ANNOTATIONS, null)
                        .fromJson(str)?.let { body ->
                            imvm.liveState.postValue(SyncLiveInfo(
                                companyUuid =  body.companyUuid,
                                liveId = msg.liveId,
                                isLive = body.state == "start"
                            ))
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Accepts the message when roomNo matches groupId4, or when groupId4 is still empty. A
         * sender with a tag is shown by username alone. Otherwise the shown name is the company
         * (when companyUuid is set) or the school, cut by truncateWithEllipsis(4), then "·", then
         * the username. A null senderInfo gives isCompany false and an empty name.
         */
        private fun enterRoomMsg(imvm: SxhIMVM, msg: MeetingMsg) {
            if (msg.roomNo == imvm.groupId4 || imvm.groupId4.isEmpty()) {
                msg.senderInfo.let {
                    val isCompany = it?.companyUuid.isNullOrEmpty().not()
                    var nickName = if (it?.tag.isNullOrEmpty().not()) {
                        it?.username ?: ""
                    } else {
                        val companyName = if (isCompany) {
                            it?.let { info -> info.company.truncateWithEllipsis(4) }
                        } else {
                            it?.let { info -> info.school.truncateWithEllipsis(4) }
                        }
                        "${if (companyName.isNullOrEmpty()) "" else companyName.plus("·")}${it?.username ?: ""}"
                    }
                    imvm.onEnterRoom(EnterRoom(isCompany, nickName))
                }
            }
        }

        /**
         * Needs student_name, intern_name and is_appointment in the body. If any is missing,
         * JSONObject throws, the error is logged and onDeliver is not called. Note that
         * DeliverInfo takes the position first.
         */
        fun addDeliverMsg(imvm: SxhIMVM, msg: MeetingMsg) {
            msg.msgBody?.let {
                val str = try {
                    JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType)
                        .toJson(it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: ""
                try {
                    val jsonObject = JSONObject(str)
                    val studentName = jsonObject.getString("student_name")
                    val position = jsonObject.getString("intern_name")
                    val isAppointment = jsonObject.getInt("is_appointment")
                    imvm.onDeliver(DeliverInfo(position, studentName, isAppointment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A null parse result leaves the let block without calling onLivePreview; items is passed
         * on as is and may be null.
         */
        fun updateLiveMore(imvm: SxhIMVM, msg: MeetingMsg) {
            msg.msgBody?.let {
                val str = try {
                    JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType)
                        .toJson(it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                } ?: ""
                try {
                    val listPreView = moshi.adapter<LivePreviewList>(LivePreviewList::class.java, Util.NO_ANNOTATIONS, null).fromJson(str) ?: return@let
                    imvm.onLivePreview(listPreView.items)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * While null, sendChat sends nothing and no join message is sent on entering the group.
     */
    var liveMsgManager: LiveMsgManager? = null

    var userId = ""
    var chatType = ""
    var chatGroupId = ""
    var groupId4 = ""
    var enterTime = -1L
    var watchStartTime = -1L

    protected val _messages: MutableLiveData<MeetingMsg> = MutableLiveData()
    val messages: LiveData<MeetingMsg> = _messages

    val deliverInfos = MutableLiveData<DeliverInfo>()
    val watchNum = MutableLiveData<Pair<Int, List<RecentUser>>>()

    val liveState = MutableLiveData<SyncLiveInfo>()

    val livePreviewList = MutableLiveData<SxhLiveDetail.LiveStatus>()

    /**
     * Shared by every onCustomMessage launch of this view model, so at most one message is handled
     * at a time.
     */
    private val messageLane = Dispatchers.IO.limitedParallelism(1)

    /**
     * Nothing is shown while groupId4 is empty, even for messages that passed the room filter.
     */
    protected fun addChatMsg(msg: MeetingMsg) {
        if (groupId4.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) { _messages.value = msg }
        }
    }

    fun sendChat(body: MsgChatVH.ChatMsgBody) {
        // Locks the same monitor as the join send in onGroupStatusChanged. Both set category and
        // contentType on the shared liveMsgManager and then read them back in toMeetingMsg, so
        // without the lock one send could pick up the other's fields.
        val msg = synchronized(this) {
            liveMsgManager?.run {
                this.category = "chat"
                this.contentType = "chat"
                this.payload = body
                this.toMeetingMsg()
            }
        } ?: return
        sendMsg(msg, body.extraPair)
    }

    fun sendMsg(msg: MeetingMsg, extraPair: Pair<*,*>?) {
        // Written with the same adapter type that onCustomMessage reads, so other members parse it
        // back into a MeetingMsg.
        val sendMsg = moshi.adapter<MeetingMsg>(MeetingMsg::class.java, Util.NO_ANNOTATIONS, null).toJson(msg)
        // The message is added locally only through the callback handed to sendCustomMessage, not
        // directly here: a sent message comes back through the group's echo, a refused one
        // (callback false) is shown to its sender alone.
        sendCustomMessage(sendMsg) { isSuccess ->
            if (!isSuccess) addChatMsg(msg)
        }
    }

    /**
     * Default hooks do nothing. They are called from the IO lane, so overrides run off the main
     * thread and must post rather than set LiveData.
     */
    open fun onEnterRoom(room: EnterRoom) {

    }

    open fun onDeliver(info: DeliverInfo) {

    }

    open fun onLivePreview(list: List<LivePreviewInfo>?) {}

    override fun createMessageNotify(groupId: String): AppIMManager.AbsIMMessageNotify {
        // The notify object is constructed with chatGroupId.
        return object : AppIMManager.AbsIMMessageNotify(chatGroupId) {
            override fun onGroupDismissed2() {
                // setValue is used here, which LiveData permits only on the main thread.
                livePreviewList.value = SxhLiveDetail.LiveStatus.END
            }

            override fun onGroupStatusChanged(status: AppIMManager.GroupStatus, actionId: String) {
                val imvm = this@SxhIMVM
                // A join message, with category "join", content type "customize" and no extra
                // pair, is sent only when this status change carries this view model's actionId
                // and reports IN_GROUP.
                if (actionId == imvm.actionId() && status == AppIMManager.GroupStatus.IN_GROUP) {
                    synchronized(imvm) {
                        liveMsgManager?.run {
                            this.category = "join"
                            this.contentType = "customize"
                            imvm.sendMsg(this.toMeetingMsg(), null)
                        }
                    }
                }
            }

            override fun onCustomMessage(msgContent: String) {
                val imvm = this@SxhIMVM
                // Parsing and dispatch run on one lane of the IO dispatcher, in the order the messages
                // arrive, which is why the handlers publish with postValue; a chat line is set on the
                // main thread, as postValue keeps only the last of the values posted before it runs.
                imvm.viewModelScope.launch(imvm.messageLane) {
                    // Text that fails to parse, or parses to null, is dropped without reaching any
                    // handler.
                    val msg = try {
                        moshi.adapter<MeetingMsg>(MeetingMsg::class.java, Util.NO_ANNOTATIONS, null)
                            .fromJson(msgContent) ?: return@launch
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }

                    try {

                        // For example, with groupId4 "A" and chatGroupId "B", a message for room
                        // "C" is dropped, while room "B", "A" or an empty id passes.
                        val id = msg.roomNo
                        // A message from another group is dropped only when both its group id and
                        // groupId4 are set; an empty id on either side lets it through, and so does
                        // the room this view model chats in (a company page's groupId4 is its company).
                        if (id != imvm.groupId4 && id != imvm.chatGroupId && !id.isNullOrEmpty() && imvm.groupId4.isNotEmpty()) {
                            return@launch
                        }

                        // UnfollowCom messages are ignored entirely, neither shown nor dispatched.
                        if (msg.msgKind == MeetingMsg.MsgType.UnfollowCom) {
                            return@launch
                        }
                        when (msg.msgKind) {
                            MeetingMsg.MsgType.Join -> {
                                enterRoomMsg(imvm,msg)
                            }
                            MeetingMsg.MsgType.LiveState -> {
                                updateLiveState(imvm, msg)
                                // Live-end syncs still update liveState but are kept out of the
                                // chat list.
                                if (msg.isLiveEnd()) {
                                    return@launch
                                }
                                imvm.addChatMsg(msg)
                            }
                            MeetingMsg.MsgType.WatchNum -> {
                                updateWatchNum(imvm,msg)
                            }
                            // Deliver and UpdateLiveMore go only to their hooks, never to the chat
                            // list; every other kind is shown as a chat line.
                            MeetingMsg.MsgType.Deliver -> addDeliverMsg(imvm,msg)
                            MeetingMsg.MsgType.UpdateLiveMore -> updateLiveMore(imvm,msg)
                            else -> imvm.addChatMsg(msg)
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }

        }
    }

}
