package com.quavoro.message.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quavoro.httplibrary.student.socket.StudentWebSocketService
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.message.api.msgApi
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.home.MsgHomeFragment
import com.quavoro.message_export.MsgService
import com.quavoro.message_export.TotalNumModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The message module's service (registered by MessageModuleGenerated): the messages tab, the
 * chat socket, the chat screen, and the unread totals kept in the message database.
 */
class MsgServiceImpl : MsgService {

    override fun getHomeFragment(): Fragment = MsgHomeFragment()

    /** (Re)connects the student chat socket; its address is set at start-up. */
    override fun loginIm() {
        StudentWebSocketService.reconnect()
    }

    override fun navigateChat(context: Context, deliverUuid: String) {
        MsgChatActivity.start(context, deliverUuid)
    }

    override fun observerMessageTotalNum(owner: LifecycleOwner, observer: Observer<TotalNumModel?>) {
        totals().observe(owner) { dispatchTotal(observer, it) }
    }

    override fun observerQaUnreadNum(owner: LifecycleOwner, observer: Observer<Int>) {
        totals().observe(owner) { observer.onChanged(it?.qaUnreadNum?.total ?: 0) }
    }

    override fun observerCommunityUnreadNum(owner: LifecycleOwner, observer: Observer<Int>) {
        totals().observe(owner) { observer.onChanged(it?.communityNum ?: 0) }
    }

    override fun refreshMessageTotalNum(scope: CoroutineScope) {
        scope.launchCatch(Dispatchers.IO) {
            val total = msgApi.fetchMessageTotalNum().data ?: return@launchCatch
            val db = MessageRoomDatabase.getInstance()
            db.messageTotalDao().updateTotal(db.messageListDao().countMessages(), total, null)
        }
    }

    private fun totals() = MessageRoomDatabase.getInstance().messageTotalDao().observeTotal()

    companion object {
        /** Hands the stored totals on as the tab's unread model (null while nothing is stored). */
        @JvmStatic
        fun dispatchTotal(observer: Observer<TotalNumModel?>, total: MessageTotalModel?) {
            observer.onChanged(total?.let {
                TotalNumModel(it.total, it.latestType, it.latestMessage, it.latestTime)
            })
        }
    }
}
