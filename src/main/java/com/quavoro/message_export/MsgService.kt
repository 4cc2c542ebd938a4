package com.quavoro.message_export

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/**
 * The message module as other modules see it, obtained through ServiceManager.
 */
interface MsgService {
    /**
     * 消息首页 Fragment
     */
    fun getHomeFragment(): Fragment

    /**
     * Signs the current user in to the chat service.
     */
    fun loginIm()

    /**
     * Opens the chat about the delivery with this uuid.
     */
    fun navigateChat(context: Context, deliverUuid: String)

    /**
     * The observers below receive values for as long as the owner lives.
     */
    fun observerMessageTotalNum(owner: LifecycleOwner, observer: Observer<TotalNumModel?>)

    /**
     * Unread count of the Q&A messages.
     */
    fun observerQaUnreadNum(owner: LifecycleOwner, observer: Observer<Int>)

    /**
     * Unread count of the community messages.
     */
    fun observerCommunityUnreadNum(owner: LifecycleOwner, observer: Observer<Int>)

    /**
     * Fetches the totals again in the given scope and hands them to the observers.
     */
    fun refreshMessageTotalNum(scope: CoroutineScope)
}
