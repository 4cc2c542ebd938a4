/*
 * Runs one process-wide IM session on the V2TIM SDK. It logs in on demand, joins and quits groups,
 * sends text and custom messages, and fans SDK events out to registered listeners. Pages call
 * enterGroup and exitGroup with a group id and their own action id. joinedLivingGroupMap records
 * per group whether it is joined or being quit, and pendingGroupOps holds requests that arrive
 * during a quit so they can be replayed when it completes. A server join happens only inside
 * loginIM's callback, and every event is routed by group id through notifyImMessage to the
 * listeners registered for that group.
 */
package com.dramevan.im

import com.quavoro.baselibrary.utils.reportError
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user_export.StudentUserManagerService
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppIMManager {

    /**
     * Per-group state keyed by group id. Into means joined and Exiting means a quit is in flight.
     * Out is set when the quit completes and is then either removed at once or kept while a queued
     * request is replayed. A missing key means not joined. The action id stored in the entry is
     * the one exitGroup must match.
     */
    private val joinedLivingGroupMap by lazy {
        hashMapOf<String, GroupOp>()
    }

    /**
     * Listeners receive only events whose group id equals their own groupId; addMessageNotify
     * rejects a listener already present by equals.
     */
    private val notifyListeners: MutableList<AbsIMMessageNotify> = mutableListOf()

    /**
     * Base that a page subclasses for one group; custom messages and dismissal must be handled,
     * while every other callback defaults to a no-op.
     */
    abstract class AbsIMMessageNotify(
        val groupId: String
    ) {
        open fun onTextMessage(msgContent: String) {}

        abstract fun onCustomMessage(msgContent: String)

        open fun onGroupInfoChanged2(messageList: MutableList<V2TIMGroupChangeInfo>) {}

        open fun onCustomInfoChanged(groupMessage: MutableMap<String, ByteArray>) {}

        open fun onMemberEnter2(memberList: MutableList<V2TIMGroupMemberInfo>) {}

        open fun onGroupStatusChanged(status: GroupStatus, actionId: String) {}

        abstract fun onGroupDismissed2()

        open fun onMemberKicked2(memberList: MutableList<V2TIMGroupMemberInfo>) {}
    }

    /**
     * Equality and hashing of the subclasses come from their data-class properties gId and aId. So
     * Into(g, a) added twice to pendingGroupOps is stored once, while Into(g, a) and Exiting(g, a)
     * differ by class.
     */
    sealed class GroupOp(
        val groupId: String,
        val actionId: String,
        private var status: GroupStatus
    ) {
        data class Into(
            private val gId: String,
            private val aId: String
        ) : GroupOp(gId, aId, GroupStatus.IN_GROUP)

        data class Out(
            private val gId: String,
            private val aId: String
        ) : GroupOp(gId, aId, GroupStatus.OUT_GROUP)

        data class Exiting(
            private val gId: String,
            private val aId: String
        ) : GroupOp(gId, aId, GroupStatus.EXITING_GROUP)
    }

    /**
     * onGroupStatusChanged is called here with IN_GROUP after a join and with GROUP_ERROR after a
     * failed join.
     */
    enum class GroupStatus {
        IN_GROUP,
        OUT_GROUP,
        EXITING_GROUP,
        GROUP_ERROR
    }

    /**
     * Requests queued by enterGroup while the same group is Exiting; the quit callback in
     * exitGroup replays one of them.
     */
    private val pendingGroupOps = hashSetOf<GroupOp>()

    /**
     * Read by setImUserInfo each time enterGroup goes through login, so setUserName must be called
     * before enterGroup for the nickname to apply.
     */
    private var userName: String = ""

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun addMessageNotify(listener: AbsIMMessageNotify) {
        notifyListeners.let {
            if (!it.contains(listener)) {
                it.add(listener)
            }
        }
    }

    fun removeMessageNotify(listener: AbsIMMessageNotify) {
        notifyListeners.let {
            if (it.contains(listener)) {
                it.remove(listener)
            }
        }
    }

    /**
     * Three cases on the group's current entry. Already joined: no SDK call is made; the entry is
     * replaced so the caller's action id becomes the one exitGroup must match, and the group's
     * listeners are told IN_GROUP. Quit in flight: the request is queued. Otherwise, with no entry
     * or Out: log in if needed, set the nickname and join. Example: page A enters g with a1, then
     * page B enters g with a2, so the entry becomes Into(g, a2) and a later exitGroup(g, a1) does
     * nothing.
     */
    fun enterGroup(groupId: String, actionId: String) {
        when (joinedLivingGroupMap[groupId]) {
            is GroupOp.Into -> {
                joinedLivingGroupMap[groupId] = GroupOp.Into(groupId, actionId)
                logEvent("页面加入群组", groupId, actionId)
                notifyImMessage(groupId) {
                    onGroupStatusChanged(GroupStatus.IN_GROUP, actionId)
                }
            }
            is GroupOp.Exiting -> {
                logEvent("正在退群,准备入群", groupId, actionId)
                addPendingIntoGroup(groupId, actionId)
            }
            else -> {
                loginIM {
                    setImUserInfo(groupId, actionId)
                    // A blank id still logs in and sets the nickname but joins nothing.
                    if (groupId.isNotBlank()) {
                        joinGroup(groupId, actionId)
                        getGroupInfo(groupId)
                    }
                }
            }
        }
    }

    /**
     * Only the action id stored by the latest enterGroup or join can quit; any other id, or a
     * group with no entry, is ignored. The entry moves to Exiting before the SDK call so that
     * enterGroup calls made meanwhile are queued instead of joining a group that is being left.
     */
    fun exitGroup(groupId: String, actionId: String) {
        joinedLivingGroupMap[groupId]?.let { group ->
            if (group.actionId == actionId) {
                logEvent("退出群组", groupId, actionId)
                joinedLivingGroupMap[groupId] = GroupOp.Exiting(groupId, actionId)

                V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
                    override fun onSuccess() {
                        logEvent("退出群组 onSuccess", groupId, actionId)
                        joinedLivingGroupMap[groupId] = GroupOp.Out(groupId, actionId)

                        // getOrNull(0) takes whichever matching entry the hash set yields first,
                        // and any other entries for this group stay queued. With no match, the key
                        // is dropped so the group reads as not joined.
                        val pop = pendingGroupOps.filter { it.groupId == groupId }
                        val pendingOp = pop.getOrNull(0)
                        if (pendingOp == null) {
                            joinedLivingGroupMap.remove(groupId)
                        } else {
                            logEvent("其他页面退群后当前加入群组", groupId, actionId)
                            // The entry is still Out here, so enterGroup takes its login-and-join
                            // path; the queued entry is removed only after that call returns.
                            enterGroup(pendingOp.groupId, pendingOp.actionId)
                            pendingGroupOps.remove(pendingOp)
                        }
                    }

                    override fun onError(errCode: Int, errMsg: String?) {
                        logEvent("退出群组-onError", groupId, actionId)
                        // A failed quit is handled exactly like a successful one, so the entry is
                        // cleared or the queued request replayed either way.
                        onSuccess()
                    }

                })
            }
        }
    }

    /**
     * Consecutive login failures; the comment in onError below gives the limit.
     */
    private var loginRetryCount = 0

    /**
     * Taken at the start of loginIM and released by the already-logged-in branch, by the login
     * callback, or by the launchCatch error handler.
     */
    private val loginLock = ReentrantLock()

    /**
     * Runs cb only once the SDK reports a logged-in state, either at once or after a successful
     * login. If every retry fails, cb never runs and an enterGroup caller gets no status callback.
     * The user id and signature are fetched in processLifecycleScope before the SDK login; an
     * exception there ends the attempt with a toast and no retry.
     */
    private fun loginIM(cb: () -> Unit = {}) {
        loginLock.lock()
        if (isLoggedIn()) {
            logEvent("已经登录", "", "")
            cb()
            loginLock.unlock()
        } else {
            logEvent("登录IM", "", "")
            processLifecycleScope.launchCatch(onError = {
                loginLock.unlock()
                it.printStackTrace()
                application.showToast(it.message)
            }) {
                // When neither user service is logged in this is an empty string, and it is still
                // passed to the signature request and to login.
                val user = getLoginUserName()
                val imSig = getIMSign(user)
                V2TIMManager.getInstance().login(user, imSig, object : V2TIMCallback {
                    override fun onSuccess() {
                        logEvent("登录IM成功", "", "")
                        // Listeners are added again on every successful login; removeImListeners
                        // runs before each logout done in this object.
                        loginRetryCount = 0
                        addImListeners()
                        cb()
                        loginLock.unlock()
                    }

                    override fun onError(errCode: Int, errMsg: String?) {
                        logEvent("登录IM失败：$errCode $errMsg", "", "")
                        loginLock.unlock()
                        loginRetryCount += 1

                        // The count is reset on success and after giving up. Failures 1 to 4 retry,
                        // and the 5th consecutive failure reports and stops.
                        if (loginRetryCount > 4) {
                            reportError("login IM onError-> errCode: $errCode errMsg: $errMsg")
                            loginRetryCount = 0
                            return
                        }

                        // 6206 and 70001 retry at once, 6013 clears the stored session and retries
                        // after one second, and any other code retries after one second. Each
                        // retry carries the same cb, so a later success still completes the
                        // original enterGroup.
                        when (errCode) {
                            6206, 70001 -> {
                                loginIM(cb)
                            }
                            6013 -> {
                                IMApplication.clearSession(KtUtilCode.application)
                                processLifecycleScope.launch {
                                    delay(1000)
                                    loginIM(cb)
                                }
                            }
                            else -> {
                                processLifecycleScope.launch {
                                    delay(1000)
                                    loginIM(cb)
                                }
                            }
                        }
                    }

                })
            }
        }
    }

    private fun isLoggedIn(): Boolean {
        return V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }

    /**
     * A response with null data yields an empty signature, which is still passed to login.
     */
    private suspend fun getIMSign(uuid: String): String {
        return getImApi().postImSign(IMSigPostModel(uuid)).data?.sign ?: ""
    }

    /**
     * The callback is null, so a failed nickname update goes unnoticed here.
     */
    private fun setImUserInfo(groupId: String, actionId: String) {
        val info = V2TIMUserFullInfo().apply {
            nickname = userName
        }
        logEvent("setIMUserInfo ===> userName: $userName", groupId, actionId)
        V2TIMManager.getInstance().setSelfInfo(info, null)
    }

    /**
     * filter copies the matching listeners first, so a listener that calls removeMessageNotify
     * during dispatch does not disturb the loop. A group with no listeners is a no-op.
     */
    private fun notifyImMessage(
        groupId: String,
        notify: AbsIMMessageNotify.() -> Unit
    ) {
        val listeners = notifyListeners.filter { it.groupId == groupId }
        listeners.forEach(notify)
    }

    private fun addPendingIntoGroup(
        groupId: String,
        actionId: String
    ) {
        pendingGroupOps.add(GroupOp.Into(groupId, actionId))
    }

    /**
     * Each callback drops events with a null group id or a null list and forwards the rest to that
     * group's listeners.
     */
    private val groupListener = object : V2TIMGroupListener() {
        override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            logEvent("onMemberEnter member size: ${memberList?.size}", groupID ?: "", "")
            if (groupID == null || memberList == null) {
                return
            }
            notifyImMessage(groupID) {
                onMemberEnter2(memberList)
            }
        }

        override fun onMemberKicked(
            groupID: String?,
            opUser: V2TIMGroupMemberInfo?,
            memberList: MutableList<V2TIMGroupMemberInfo>?
        ) {
            if (groupID == null) {
                return
            }
            if (memberList == null) {
                return
            }
            notifyImMessage(groupID) {
                onMemberKicked2(memberList)
            }
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            if (groupID == null) {
                return
            }
            notifyImMessage(groupID) {
                onGroupDismissed2()
            }
        }

        override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
            if (changeInfos == null || groupID == null) {
                return
            }
            notifyImMessage(groupID) {
                onGroupInfoChanged2(changeInfos)
            }
        }
    }

    /**
     * Received messages take the same onMessage routing as messages this client sends.
     */
    private val advancedMsgListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg == null) {
                return
            }
            logEvent("消息监听", msg.groupID, "")
            onMessage(msg)
        }
    }

    /**
     * Logs in again with no follow-up callback and leaves the joined-group entries as they are.
     */
    private val imSDKListener = object : V2TIMSDKListener() {
        override fun onUserSigExpired() {
            //签名过期
            loginIM()
        }
    }

    private fun addImListeners() {
        logEvent("设置IM监听", "", "")
        V2TIMManager.getInstance().addIMSDKListener(imSDKListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
        V2TIMManager.getInstance().addGroupListener(groupListener)
    }

    private fun removeImListeners() {
        logEvent("移除IM监听", "", "")
        V2TIMManager.getInstance().removeIMSDKListener(imSDKListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        V2TIMManager.getInstance().removeGroupListener(groupListener)
    }

    /**
     * Reads the group's custom info once after entering and forwards that map to the group's
     * listeners. A null result list, no matching entry or an SDK error produces no callback.
     */
    private fun getGroupInfo(groupId: String) {
        if (groupId.isBlank()) {
            return
        }
        V2TIMManager.getGroupManager()
            .getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(results: List<V2TIMGroupInfoResult>?) {
                    if (results == null) {
                        return
                    }
                    val result = results.find { it.groupInfo.groupID == groupId }
                    if (result != null) {
                        notifyImMessage(groupId) {
                            onCustomInfoChanged(result.groupInfo.customInfo)
                        }
                    }
                }

                override fun onError(errCode: Int, errMsg: String?) {
                }

            })
    }

    /**
     * The HR account is checked before the student account, so if both report logged in, the HR
     * uuid wins; if neither does, the result is an empty string.
     */
    private fun getLoginUserName(): String {
        return when {
            HrUserManagerService.getInstance()?.isLogin() == true -> {
                HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.userUuid ?: ""
            }
            StudentUserManagerService.getService()?.isLogin == true -> {
                StudentUserManagerService.getService()?.getUserInfo()?.uuid ?: ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Stores Into only on success. On failure, listeners are told GROUP_ERROR before any
     * code-specific recovery runs.
     */
    private fun joinGroup(
        groupId: String,
        actionId: String
    ) {
        logEvent("加入群组", groupId, actionId)
        if (groupId.isBlank()) {
            return
        }
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {
                logEvent("加入群组成功", groupId, actionId)
                joinedLivingGroupMap[groupId] = GroupOp.Into(groupId, actionId)
                notifyImMessage(groupId) {
                    logEvent("通知加入群组成功", groupId, actionId)
                    onGroupStatusChanged(GroupStatus.IN_GROUP, actionId)
                }
            }

            override fun onError(errCode: Int, errMsg: String?) {
                logEvent("加入群组失败 code:$errCode desc:$errMsg", groupId, actionId)
                reportError("Join IM Group onError-> errCode: $errCode errMsg: $errMsg")
                notifyImMessage(groupId) {
                    logEvent("通知加入群组失败", groupId, actionId)
                    onGroupStatusChanged(GroupStatus.GROUP_ERROR, actionId)
                }
                when (errCode) {
                    // 7009 logs out (quitting this group) and enters again once the logout is done.
                    // 8501 only logs out.
                    7009 -> {
                        // Listeners are removed because the next login adds them again. A failed
                        // join leaves the entry absent or Out, so the re-entry takes enterGroup's
                        // login-and-join path, which logs in afresh.
                        removeImListeners()
                        V2TIMManager.getInstance().quitGroup(groupId, null)
                        V2TIMManager.getInstance().logout(object : V2TIMCallback {
                            override fun onSuccess() {
                                logEvent("重新加入群组", groupId, actionId)
                                enterGroup(groupId, actionId)
                            }

                            override fun onError(errCode: Int, errMsg: String?) {
                                logEvent("退出登录失败 code:$errCode desc:$errMsg", groupId, actionId)
                            }
                        })
                    }
                    8501 -> {
                        logout(groupId)
                    }
                }
            }

        })
    }

    /**
     * Sends messageJson as a plain text element to the group. On success the returned message goes
     * through onMessage, so the group's listeners see it like a received one, and then
     * sendCallback(true) runs. sendCallback(false) runs only for error code 10016; other errors,
     * and a null message on success, leave the callback uncalled.
     */
    fun sendTextMsg(
        messageJson: String,
        groupId: String,
        actionId: String,
        sendCallback: (isSuccess: Boolean) -> Unit
    ) {
        val msg = V2TIMManager.getMessageManager().createTextMessage(messageJson)
        V2TIMManager.getMessageManager()
            .sendMessage(msg, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, object :
                V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    if (v2TIMMessage == null) {
                        return
                    }
                    logEvent("[Text]发送消息成功. content: $messageJson", groupId, actionId)
                    onMessage(v2TIMMessage)

                    sendCallback(true)
                }

                override fun onError(code: Int, desc: String?) {
                    logEvent("[Text]发送消息失败：code:$code msg: $desc  content: $messageJson", groupId, actionId)
                    if (code == 10016) {
                        sendCallback(false)
                    }
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /**
     * Same flow as sendTextMsg, but the string's UTF-8 bytes go into a custom element, which
     * onMessage decodes back and trims before calling onCustomMessage.
     */
    fun sendMsg(
        messageJson: String,
        groupId: String,
        actionId: String,
        sendCallback: (isSuccess: Boolean) -> Unit
    ) {
        logEvent("sendMsg ===> messageJson:$messageJson", groupId, actionId)
        val msg = V2TIMManager.getMessageManager().createCustomMessage(messageJson.toByteArray())
        V2TIMManager.getMessageManager()
            .sendMessage(msg, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                        if (v2TIMMessage == null) {
                            return
                        }
                        logEvent("[Custom]发送消息成功. content: $messageJson", groupId, actionId)
                        onMessage(v2TIMMessage)

                        sendCallback(true)
                    }

                    override fun onError(code: Int, desc: String?) {
                        logEvent("[Custom]发送消息失败：code:$code msg: $desc  content: $messageJson", groupId, actionId)
                        if (code == 10016) {
                            sendCallback(false)
                        }
                    }

                    override fun onProgress(progress: Int) {
                    }

                })
    }

    /**
     * Only text and custom elements are dispatched; other element types are dropped, as is a text
     * element whose text is null. Custom payloads are decoded as UTF-8 and trimmed, so leading or
     * trailing whitespace never reaches listeners.
     */
    private fun onMessage(msg: V2TIMMessage) {
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                val text = msg.textElem.text ?: return
                notifyImMessage(msg.groupID) {
                    logEvent("onMessage[V2TIM_ELEM_TYPE_TEXT]: $text", msg.groupID, "")
                    onTextMessage(text)
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val msgContent = String(msg.customElem.data).trim()
                logEvent("onMessage: $msgContent", msg.groupID, "")
                notifyImMessage(msg.groupID) {
                    onCustomMessage(msgContent)
                }
            }
        }
    }

    private fun logEvent(log: String, groupId: String, vmHashCode: String) {
    }

    /**
     * Quits the given group if one is named, then logs out with no callback. joinedLivingGroupMap
     * and pendingGroupOps are not changed here, so entries for joined groups remain.
     */
    fun logout(groupId: String = "") {
        removeImListeners()
        if (groupId.isNotBlank()) {
            V2TIMManager.getInstance().quitGroup(groupId, null)
        }
        V2TIMManager.getInstance().logout(null)
    }

}
