package com.dramevan.im

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

/**
 * A view model of a screen that chats in one IM group (a live room): it joins the group through
 * AppIMManager under its own action id, hears the group through the listener that
 * createMessageNotify gives, sends into it, and leaves when it is cleared. A BaseViewModel, so the
 * screen shows its toasts and progress.
 */
abstract class AppIMVM : BaseViewModel() {

    private var groupId = ""

    private var messageNotify: AppIMManager.AbsIMMessageNotify? = null

    /**
     * Tells this view model's join and quit apart from those of other screens in the same group.
     */
    open fun actionId(): String = hashCode().toString()

    /**
     * The listener for the group's messages and status; null when the screen only sends.
     */
    open fun createMessageNotify(groupId: String): AppIMManager.AbsIMMessageNotify? = null

    fun enterGroup(groupId: String) {
        if (groupId.isBlank() || groupId == this.groupId) {
            return
        }
        exitGroup()
        this.groupId = groupId
        messageNotify = createMessageNotify(groupId)?.also { AppIMManager.addMessageNotify(it) }
        AppIMManager.enterGroup(groupId, actionId())
    }

    fun exitGroup() {
        messageNotify?.let { AppIMManager.removeMessageNotify(it) }
        messageNotify = null
        if (groupId.isNotBlank()) {
            AppIMManager.exitGroup(groupId, actionId())
        }
        groupId = ""
    }

    /**
     * Sends app data (a JSON envelope) to the group; callback(false) only for a message the
     * service refused as too long (see AppIMManager.sendMsg).
     */
    fun sendCustomMessage(messageJson: String, callback: (isSuccess: Boolean) -> Unit) {
        AppIMManager.sendMsg(messageJson, groupId, actionId(), callback)
    }

    open fun onDestroy() {}

    override fun onCleared() {
        exitGroup()
        onDestroy()
    }

    companion object {
        fun sendTextMessage(vm: AppIMVM, messageJson: String) {
            AppIMManager.sendTextMsg(messageJson, vm.groupId, vm.actionId()) {}
        }
    }
}
