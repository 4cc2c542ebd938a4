/*
 * Backs the message home screen. refresh pulls the message list and unread totals from msgApi on
 * the IO dispatcher and writes them into the Room DAOs, reporting failures through errorLiveData
 * and the end of loading through loadingLiveData. Pin, delete and clear actions pair a server call
 * with a matching DAO update. The flow builders run the request first and touch the database only
 * after it returns, so a request that throws skips the local change. The delete helpers recount
 * the stored messages and write that count into the total table.
 */
package com.quavoro.message.ui.home

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community_export.CommunityApiBridge
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.message.api.msgApi
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.db.instance
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MessageWrapped
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow

class MsgHomeViewModel : BaseViewModel() {
    var lastRequestTime = 0L

    /**
     * Uuid that refresh marks read again after reloading. refresh(true) clears it.
     */
    var lastMsgId: String? = null
    /**
     * Preferences file named appScoreCopySp, opened when the view model is created.
     */
    val appScoreCopyPrefs: SharedPreferences =
        KtUtilCode.getApplication().getPreferences("appScoreCopySp")

    var hasMore = false
        private set

    /** The assistant's entry was dismissed in this session. */
    var assistantsDismissed = false

    val errorLiveData = MutableLiveData<Throwable>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * The job is lazy, and start() is called only after the error and completion handlers are
     * added.
     */
    fun refresh(isRefresh: Boolean) {
        if (isRefresh) lastMsgId = null
        val request = viewModelScope.launchCatchLazy(Dispatchers.IO) {
            val response = msgApi.fetchMessageList()
            // If the response has null data, the job ends without writing the list or fetching
            // totals.
            val data = response.data ?: return@launchCatchLazy
            val dao = MessageRoomDatabase.instance.messageListDao()
            val totalResponse = msgApi.fetchMessageTotalNum()
            // The list and totals are written in one DAO call. totalResponse.data may be null
            // here.
            dao.updateListAndTotal(data.toMutableList(), totalResponse.data)
            // The reloaded list resets read state, so mark the last opened message read again
            if (!lastMsgId.isNullOrEmpty()) {
                MessageRoomDatabase.instance.messageListDao().markRead(lastMsgId ?: "")
            }
        }
        request.onError.add {
            errorLiveData.postValue(it)
        }
        request.onCompletion.add {
            loadingLiveData.postValue(false)
        }
        request.start()
    }

    suspend fun cancelTopDeliverRequest(info: String) = msgApi.cancelTopDeliver(info)
    suspend fun updateTopLocal(info: String, top: Boolean) {
        MessageRoomDatabase.instance.messageListDao().updateTop(info, top)
    }
    suspend fun clearMessagesRequest() = msgApi.clearMessages()
    suspend fun clearUnReadMsgLocal() {
        MessageRoomDatabase.instance.messageTotalDao().clearTotal()
        // Marks each stored row read, one uuid at a time.
        MessageRoomDatabase.instance.messageListDao().run { getAllMessageList().forEach { markRead(it.uuid) } }
        // The server total is refetched in its own coroutine, so this function returns without
        // waiting for it.
        viewModelScope.launchCatch(Dispatchers.IO) {
            val totalResponse = msgApi.fetchMessageTotalNum()
            totalResponse.data?.let {
                MessageRoomDatabase.instance.messageTotalDao().insertAll(it)
                MessageRoomDatabase.instance.messageTotalDao().updateTotal(
                    MessageRoomDatabase.instance.messageListDao().countMessages(), it, null
                )
            }
        }
    }

    suspend fun deleteInviteAnswerMsg(item: HomeMessageListModel) {
        // If the service lookup returns null, the remote deletion is skipped but the local row is
        // still removed.
        ServiceManager.get(QuestionService::class)?.deleteInviteAnswerMsg()
        MessageRoomDatabase.instance.messageListDao().deleteMessage(item.uuid)
        // The count is taken after the delete, so it reflects the remaining rows. Swapping the
        // order would overcount by one.
        MessageRoomDatabase.instance.messageTotalDao().updateTotal(
            MessageRoomDatabase.instance.messageListDao()
                .countMessages(), null, null
        )
    }

    suspend fun backDeliverRequest(info: String) = msgApi.backDeliver(info)
    suspend fun deleteMessageLocal(backMsgId: String) {
        MessageRoomDatabase.instance.messageListDao().deleteMessage(backMsgId)
    }
    suspend fun deleteDeliverRequest(info: String) = msgApi.deleteDeliver(info)
    suspend fun topDeliverRequest(info: String) = msgApi.topDeliver(info)

    suspend fun markWrappedRead(wrapped: MessageWrapped) {
        MessageRoomDatabase.instance.messageListDao().markRead(wrapped.message.uuid)
    }

    suspend fun removeTreeHoleItem(item: HomeMessageListModel) {
        MessageRoomDatabase.instance.messageListDao().deleteMessage(item.uuid)
        MessageRoomDatabase.instance.messageTotalDao().updateTotal(
            MessageRoomDatabase.instance.messageListDao().countMessages(), null, null
        )
        // The community call runs last, after both local tables are updated. If the bridge is
        // null, it is skipped.
        CommunityApiBridge.privateCommunityApi?.deleteMessage()
    }

    suspend fun markRiskReadRequest(info: String) = msgApi.markRiskRead(info)
    suspend fun markMessageRead(info: String) {
        MessageRoomDatabase.instance.messageListDao().markRead(info)
    }

    /**
     * Flows are cold, so nothing runs until collection. The response is emitted after the local
     * pin flag is set to false. If the request throws, nothing is emitted and the row stays
     * pinned.
     */
    fun cancelDeliverMsgTop(duuid: String) = flow { emit(cancelTopDeliverRequest(duuid).also { updateTopLocal(duuid, false) }) }

    fun deliverMsgTop(duuid: String) = flow { emit(topDeliverRequest(duuid).also { updateTopLocal(duuid, true) }) }

    fun cleanUnReadMsg() = flow { emit(clearMessagesRequest().also { clearUnReadMsgLocal() }) }

    /**
     * Emits only the server response and makes no local change.
     */
    fun deliverBack(duuid: String) = flow { emit(backDeliverRequest(duuid)) }

    fun deliverDelete(duuid: String) = flow { emit(deleteDeliverRequest(duuid).also { deleteMessageLocal(duuid) }) }

    /** The stored rows as the list shows them (drafts are read by the chat screen). */
    fun wrap(list: List<HomeMessageListModel>): List<MessageWrapped> = list.map { MessageWrapped(it, null) }

    fun riskToHaveRead(duuid: String) {
        // Failures go to riskToHaveReadError, which shows a toast. The local mark runs only if the
        // server request returns without throwing.
        viewModelScope.launchCatch(Dispatchers.IO, { riskToHaveReadError(it) }) {
            markRiskReadRequest(duuid)
            markMessageRead(duuid)
        }
    }

    fun msgToHaveRead(uuid: String) {
        // Local only: no server request is made.
        viewModelScope.launchCatch(Dispatchers.IO) { markMessageRead(uuid) }
    }

    suspend fun riskToHaveReadError(it: Throwable) {
        showErrorToast(it)
    }
}
