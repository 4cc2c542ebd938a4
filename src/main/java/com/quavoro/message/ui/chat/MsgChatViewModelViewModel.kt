/*
 * Runs one chat screen: it loads pages of a conversation, sends the user's messages and relays
 * messages pushed over the socket, exposing results through LiveData fields and a StateFlow. A
 * listener is registered with the student web socket service in init and removed in onCleared; it
 * parses each pushed frame into a chat model and publishes it on chatModelState. Each server
 * action runs as a launchCatchLazy chain whose success block updates state and whose onError block
 * shows a toast or posts a failure, and each chain ends in start(). Every request takes its
 * conversation id from getChatId, so it follows the loaded chat once one is present.
 */
package com.quavoro.message.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.student.socket.SocketMsgModel
import com.quavoro.httplibrary.student.socket.StudentWebSocketService
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.withIo
import com.quavoro.message.api.msgApi
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.db.instance
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.HireMsg
import com.quavoro.message.model.InterviewMsg
import com.quavoro.message.model.InterviewOperationModel
import com.quavoro.message.model.MsgChatModel
import com.quavoro.message.model.SendMsgModel
import com.quavoro.message.model.UserMsg
import com.quavoro.message.model.UserMsgState
import com.quavoro.message.model.WritingMsg
import com.quavoro.message.model.isUserMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MsgChatViewModelViewModel(val dUuid: String) : BaseViewModel() {
    /**
     * Holds the latest pushed message. It stays null until the first frame is decoded and is
     * exposed read-only through getChatModelState.
     */
    internal val chatModelState = MutableStateFlow<ChatModel<*>?>(null)

    val msgChat: MutableLiveData<MsgChatModel?> = MutableLiveData()
    val sendMsgResult: MutableLiveData<SendMsgResult> = MutableLiveData()
    val deliverBackResult: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val deliverDeleteResult: MutableLiveData<Boolean> = MutableLiveData()
    val reCallResult: MutableLiveData<String> = MutableLiveData()
    val operationResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Each frame is decoded as ChatModel<Any> and wrapped by createMsg with the avatar and HR name
     * of the loaded chat. A frame that arrives before any page has loaded gets null for both.
     * Frames that decode to null are dropped without being published.
     */
    private val listener: (SocketMsgModel) -> Unit = { socketMsg ->
        viewModelScope.launch {
            val socketData = socketMsg.data
            val moshi = Moshi.Builder().build()
            val adapter =
                moshi.adapter<ChatModel<Any>>(Types.newParameterizedType(ChatModel::class.java, Any::class.java))
            val chatMsg = adapter.fromJson(socketData)?.let {
                MsgChatModel.createMsg(
                    it,
                    msgChat.value?.userAvatar,
                    msgChat.value?.hrName,
                )
            }
            if (chatMsg != null) {
                chatModelState.value = chatMsg
                // Only messages that are not the user's own get a type 13 reply carrying their
                // msgId. The user's own messages are published but get no reply.
                if (!chatMsg.isUserMessage) {
                    val msgResult = "{\"type\": 13,\"msg_id\":\"${chatMsg.msgId}\"}"
                    StudentWebSocketService.sendMessage(msgResult)
                }
            }
        }
    }
    /**
     * Passed as the page size to every fetchChatList call.
     */
    val pageSize = 20

    /**
     * Set by loadMsgList before the request starts: true for page 0 and false for any later page.
     */
    internal var firstPage = true
    var tipText: String = ""

    private val socketMessageListener = StudentWebSocketService.OnSocketMessageListener(listener)

    init {
        StudentWebSocketService.addMessageListener(socketMessageListener)
    }

    /**
     * Pairs with the registration in init, so the listener added there is removed when the view
     * model is cleared.
     */
    override fun onCleared() {
        StudentWebSocketService.removeMessageListener(socketMessageListener)
    }

    // 会话id为空时使用创建时传入的dUuid
    fun getChatId(): String {
        val chatDuuid = msgChat.value?.duuid
        // A null or blank chat duuid, for example "  ", falls back to the constructor's dUuid. Any
        // other value is used as it is.
        return chatDuuid.takeUnless { it.isNullOrBlank() } ?: dUuid
    }

    fun deliverMsgTop(duuid: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            msgApi.topDeliver(duuid)
            // The in-memory flag and the Room row change only after topDeliver returns without
            // throwing, so a failed request leaves both unchanged.
            msgChat.value?.isTop = true
            withIo {
                MessageRoomDatabase.instance.messageListDao().updateTop(duuid, true)
            }
            showToast("置顶成功")
        }.onError {
            showToast("置顶失败")
        }.start()
    }

    fun cancelDeliverMsgTop(duuid: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            msgApi.cancelTopDeliver(duuid)
            msgChat.value?.isTop = false
            // room数据库取消置顶
            withIo {
                MessageRoomDatabase.instance.messageListDao().updateTop(duuid, false)
            }
            showToast("取消置顶成功")
        }.onError {
            showToast("取消置顶失败")
        }.start()
    }

    /**
     * Example: loadMsgList() requests page 0 with size 20 and sets firstPage to true;
     * loadMsgList(3) requests page 3 and sets it to false.
     */
    fun loadMsgList(pageNum: Int = 0) {
        firstPage = pageNum == 0
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val chatId = getChatId()
            val result = msgApi.fetchChatList(chatId, pageNum, pageSize, "yes")
            // A null msg keeps the previous page. A failure keeps a loaded chat: a later page's posts
            // it without messages (no more pages), a first page's leaves it; with none it posts null.
            result?.msg?.also {
                msgChat.value = it
            }
        }.onError {
            if (pageNum > 0 || msgChat.value == null) msgChat.value = msgChat.value?.copy(chats = listOf())
            showErrorToast(it)
        }.start()
    }

    fun operateInterview(opr: Int, reason: String, opTime: String?) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val chatDuuid = getChatId()

            msgApi.confirmInterview(
                InterviewOperationModel(
                    cont = reason,
                    ctype = if (opr == 1) "delay" else "reject",
                    dtime = opTime,
                    duuid = chatDuuid
                )
            )
            showToast("操作成功")
        }.also(::onErrorTips).start()
    }

    fun getChatModelState(): StateFlow<ChatModel<*>?> = chatModelState

    fun sendMsg(msg: String, sendMsgId: String?) {
        // A retry reuses the caller's id, while a new send uses the current time in milliseconds
        // as a local id. Every result posted for this send carries that same id, so the UI can
        // match it to its placeholder.
        val msgId = sendMsgId ?: System.currentTimeMillis().toString()
        if (sendMsgId == null) {
            val message =
                UserMsg(msgChat.value?.userAvatar).apply {
                    sendState = UserMsgState.USER_MSG_STATE_SENDING
                    type = "usr"
                    this@apply.msgId = msgId
                    content = msg
                    // The timestamp is in seconds, not milliseconds: 1700000000123 ms becomes
                    // 1700000000.
                    timestamp = System.currentTimeMillis() / 1000
                }
            sendMsgResult.value = SendMsgResult.StartWithNew(msgId, message)
        } else {
            sendMsgResult.value = SendMsgResult.StartWithRetry(msgId)
        }
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val userMsg = withIo {
                val chatId = getChatId()
                // If no chat is loaded, this throws inside withIo and the onError branch posts
                // Error.
                val toUserId = msgChat.value?.hrUserId!!
                val result = msgApi.sendMessage(
                    SendMsgModel(
                        body = msg,
                        roomId = chatId,
                        toUserId = toUserId
                    )
                )
                // A null server id ends the send with an Error result.
                val chatMsgId = result.msg ?: return@withIo null

                val msgResult =
                    "{\"type\": 14,\"msg_id\":\"$chatMsgId\"}"

                StudentWebSocketService.sendMessage(msgResult)
                // The confirmed message carries the server's id rather than the local one. It is
                // built only after the type 14 frame with that id has been sent.
                UserMsg(msgChat.value?.userAvatar).apply {
                    sendState = UserMsgState.USER_MSG_STATE_SEND
                    type = "usr"
                    this@apply.msgId = chatMsgId
                    content = msg
                    timestamp = System.currentTimeMillis() / 1000
                }
            } ?: run {
                sendMsgResult.value = SendMsgResult.Error(msgId)
                return@launchCatchLazy
            }
            sendMsgResult.value = SendMsgResult.Success(msgId, userMsg)
        }.onError {
            sendMsgResult.value = SendMsgResult.Error(msgId)
        }.start()
    }

    /**
     * Interview and writing messages share one tip, hire messages get another, and any other model
     * clears the tip to an empty string.
     */
    fun updateTipText(model: ChatModel<*>) {
        tipText = when (model) {
            is InterviewMsg -> {
                "听说5星好评可以加大offer几率哦"
            }

            is WritingMsg -> {
                "听说5星好评可以加大offer几率哦"
            }

            is HireMsg -> {
                "五星好评，传递offer好运"
            }

            else -> ""
        }
    }

    /**
     * Every subclass carries the id chosen at the start of sendMsg. This lets a StartWithNew or
     * StartWithRetry be matched to the Success or Error that follows it.
     */
    sealed class SendMsgResult(val sendMsgId: String) {
        class Error(sendMsgId: String) : SendMsgResult(sendMsgId)
        class StartWithNew(sendMsgId: String, val userMsg: UserMsg) : SendMsgResult(sendMsgId)
        class StartWithRetry(sendMsgId: String) : SendMsgResult(sendMsgId)
        class Success(sendMsgId: String, val userMsg: UserMsg) : SendMsgResult(sendMsgId)
    }

    fun deliverBack(duuid: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // The API call and the local row deletion run in that order in one withIo block, so
            // the row is removed only if backDeliver returns without throwing.
            withIo {
                msgApi.backDeliver(duuid)
                MessageRoomDatabase.instance.messageListDao()
                    .deleteMessage(duuid)
            }
            deliverBackResult.value = true
        }.onError { e ->
            if (e is ApiException) {
                if (e.code == 500) {
                    errorMessage.value = e.message
                } else {
                    showErrorToast(e)
                }
            } else {
                showErrorToast(e)
            }
        }.start()
    }

    fun deliverDelete(duuid: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            withIo {
                msgApi.deleteDeliver(duuid)
                MessageRoomDatabase.instance.messageListDao()
                    .deleteMessage(duuid)
            }
            deliverDeleteResult.value = true
        }.onError {
            showErrorToast(it)
        }.start()
    }

    fun reCallMsg(msgId: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // The chat's duuid is passed as the recipient argument. When no chat is loaded, the
            // null check throws and the error is shown as a toast.
            val toUserId = msgChat.value?.duuid
            msgApi.recallMessage(msgId, toUserId!!)
            reCallResult.value = msgId
        }.onError {
            showErrorToast(it)
        }.start()
    }
}
