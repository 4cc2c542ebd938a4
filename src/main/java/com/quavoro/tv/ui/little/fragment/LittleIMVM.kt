/*
 * Turns one live room's group-chat events into UI state: chat lines, heat, live status and a ban
 * flag. Text, custom and member-enter events are parsed and styled off the main thread, then go
 * through addMsg, which appends to msgList and emits the new position on msgFlow from the main
 * thread. Live-status, heat and ban updates bypass the list and are posted to LiveData fields.
 * Custom messages and group-info changes share one JSON envelope, an integer msg_type plus a data
 * string holding the payload JSON, decoded with the companion's Moshi instance.
 */
package com.quavoro.tv.ui.little.fragment

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.model.LittleIMAnnouncementMsg
import com.quavoro.tv.model.LittleIMBanMsg
import com.quavoro.tv.model.LittleIMHeatMsg
import com.quavoro.tv.model.LittleIMLiveStatusMsg
import com.quavoro.tv.model.LittleIMMsg
import com.quavoro.tv.model.LittleIMOperationMsg
import com.quavoro.tv.model.LittleIMTextMsg
import com.quavoro.tv.model.LittleIMUserEnterMsg
import com.quavoro.tv.model.LittleLiveStatus
import com.squareup.moshi.Moshi
import com.dramevan.im.AppIMManager
import com.dramevan.im.AppIMVM
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

open class LittleIMVM(val roomId: Long) : AppIMVM() {
    val userManagerService = ServiceManager.get(StudentUserManagerService::class)
    var groupName = ""
    var selfUserId = ""   //自己的id
    var groupId3 = ""   //当前建群id
    /** The chat list's items: changed only on the main thread, by addMsg. */
    val msgList = mutableListOf<LittleIMMsg>()
    /** Each insert into msgList, announced once, in the same main-thread step; never dropped. */
    val msgFlow = MutableSharedFlow<InsertedMsg>(extraBufferCapacity = Int.MAX_VALUE)
    val liveStatus = MutableLiveData<LittleLiveStatus>()
    val heat = MutableLiveData<Int>()
    val banned = MutableLiveData<Boolean>()


    /**
     * Returns the listener for groupId; every callback either posts to a LiveData field or ends in
     * addMsg.
     */
    override fun createMessageNotify(groupId: String): AppIMManager.AbsIMMessageNotify {
        return object : AppIMManager.AbsIMMessageNotify(groupId) {
            override fun onTextMessage(text: String) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // A null parse result is dropped silently. A parse error is printed and
                        // the message is lost.
                        val msg = textMsgAdapter.fromJson(text) ?: return@launch
                        // The styled text is built before addMsg, so the item already has its
                        // spans when observers see it.
                        msg.buildSpannedText()
                        addMsg(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onCustomMessage(msgContent: String) {
                processingMsgType(msgContent)
            }

            override fun onCustomInfoChanged(chatInfoMap: MutableMap<String, ByteArray>) {
                // Only the LiveStatus key is read, and a map without it is ignored. The bytes are
                // decoded with the platform default charset.
                val jsonByteArr = chatInfoMap["LiveStatus"] ?: return
                val json = String(jsonByteArr)
                processingGroupInfoType(json)
            }

            override fun onGroupInfoChanged2(changeInfoList: MutableList<V2TIMGroupChangeInfo>) {
                for (info in changeInfoList) {
                    if (info.key == "LiveStatus") {
                        val json = info.value ?: return
                        processingGroupInfoType(json)
                    }
                }
            }

            override fun onGroupDismissed2() {
                // setValue, unlike the postValue calls elsewhere, must run on the main thread.
                liveStatus.value = LittleLiveStatus.END
            }

            override fun onMemberEnter2(memberList: MutableList<V2TIMGroupMemberInfo>) {
                viewModelScope.launch(Dispatchers.Default, CoroutineStart.DEFAULT) {
                    for (info in memberList) {
                        // Members with a blank nickname and the current user get no line. For
                        // example, from [blank, self, B] only B's entry line is added.
                        if (info.nickName.isBlank() || info.userID == selfUserId) continue
                        val msg = LittleIMUserEnterMsg(info.nickName)
                        val spannable = SpannableStringBuilder()
                        var start = spannable.length
                        spannable.append(msg.name)
                        // The name range, from 0 to the name's length, gets its own colour,
                        // distinct from the white used for the rest of the line.
                        spannable.setSpan(ForegroundColorSpan(0xffcbccce.toInt()), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // 5dp converted to pixels
                        val spaceWidth = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        start = spannable.length
                        // The five placeholder characters exist only to carry the SpaceSpan, so
                        // their text is never meant to be read.
                        spannable.append("space")
                        spannable.setSpan(SpaceSpan(spaceWidth), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        start = spannable.length
                        spannable.append("进入了直播间")
                        spannable.setSpan(ForegroundColorSpan(Color.WHITE), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // Freezes the builder into an immutable SpannedString before the item is
                        // published to the main thread.
                        msg.styledText = SpannedString(spannable)
                        addMsg(msg)
                    }
                }
            }
        }
    }

    /**
     * Blank content is ignored. Unknown msg_type values fall through the when, and any JSON or
     * Moshi error is swallowed without logging.
     */
    private fun processingMsgType(msgContent: String) {
        if (msgContent.isBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = JSONObject(msgContent)
                // getString means data must be a string containing JSON, not a nested object. Each
                // branch parses that string again with its own adapter.
                val content = jsonObject.getString("data")
                when (jsonObject.getInt("msg_type")) {
                    HEAT_INFO -> {
                        val heatMsg = moshi.adapter(LittleIMHeatMsg::class.java).fromJson(content) ?: return@launch
                        heat.postValue(heatMsg.heatNum)
                    }

                    SYSTEM_ANNOUNCEMENT -> {
                        val announcementMsg = moshi.adapter(LittleIMAnnouncementMsg::class.java).fromJson(content) ?: return@launch
                        val spannable = SpannableStringBuilder()
                        // start is 0, so the colour span covers both the prefix and the
                        // announcement body.
                        val start = spannable.length
                        spannable.append("[公告] ")
                        spannable.append(announcementMsg.content)
                        spannable.setSpan(ForegroundColorSpan(0xff6dedfc.toInt()), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        announcementMsg.styledText = SpannedString(spannable)
                        addMsg(announcementMsg)
                    }

                    OPERATION -> {
                        val operationMsg = moshi.adapter(LittleIMOperationMsg::class.java).fromJson(content) ?: return@launch
                        operationMsg.buildSpannedText()
                        addMsg(operationMsg)
                    }

                    LIVE_STATUS -> {
                        val liveStatusMsg = moshi.adapter(LittleIMLiveStatusMsg::class.java).fromJson(content) ?: return@launch
                        // 1, 2 and 3 map to STARTED, INTERRUPT and END. Any other code posts null,
                        // so observers must handle a null status.
                        liveStatus.postValue(when (liveStatusMsg.liveStatus) {
                            1 -> LittleLiveStatus.STARTED
                            2 -> LittleLiveStatus.INTERRUPT
                            3 -> LittleLiveStatus.END
                            else -> null
                        })
                    }

                    BAN_USER -> {
                        val banMsg = moshi.adapter(LittleIMBanMsg::class.java).fromJson(content) ?: return@launch
                        val userUuid = banMsg.userUuid
                        // Only a ban aimed at the logged-in user changes banned. State 1 posts
                        // true and any other state posts false, which lifts the ban.
                        val userInfo = ServiceManager.get(StudentUserManagerService::class)?.userInfo()
                        if (userUuid == userInfo?.uuid) {
                            banned.postValue(banMsg.state == 1)
                        }
                    }
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Reads the same envelope as processingMsgType but acts only on LIVE_STATUS, with the same
     * code-to-status mapping. All other types and errors are ignored.
     */
    private fun processingGroupInfoType(json: String) {
        if (json.isBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val obj = JSONObject(json)
                val text = obj.getString("data")
                val msgType = obj.getInt("msg_type")
                if (msgType == LIVE_STATUS) {
                    val liveStatusMsg = moshi.adapter(LittleIMLiveStatusMsg::class.java).fromJson(text) ?: return@launch
                    liveStatus.postValue(when (liveStatusMsg.liveStatus) {
                        1 -> LittleLiveStatus.STARTED
                        2 -> LittleLiveStatus.INTERRUPT
                        3 -> LittleLiveStatus.END
                        else -> null
                    })
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Running on Main.immediate serialises callers from the IO and Default coroutines, so indices
     * stay consecutive. For example, a list of 3 gives index 3, and the next call gets 4.
     */
    private suspend fun addMsg(msg: LittleIMMsg) = withContext(Dispatchers.Main.immediate) {
        // The index is read before add, so it is the position the new item takes.
        val index = msgList.size
        msgList.add(msg)
        msgFlow.emit(InsertedMsg(index, msg))
    }

    /**
     * Inserts the caller's message as given, without the prefix and colour that the
     * SYSTEM_ANNOUNCEMENT branch builds.
     */
    fun senSystemIMAnnouncementMsg(msg: LittleIMAnnouncementMsg) {
        viewModelScope.launch {
            addMsg(msg)
        }
    }

    companion object {
        /**
         * One Moshi instance is shared by every view model. Only the text adapter is cached; the
         * other adapters are requested per message.
         */
        private val moshi = Moshi.Builder().build()
        val textMsgAdapter = moshi.adapter(LittleIMTextMsg::class.java)
        const val HEAT_INFO = 1
        const val SYSTEM_ANNOUNCEMENT = 50  //系统公告
        const val OPERATION = 210   //系统操作提示
        const val LIVE_STATUS = 100 //直播流状态
        const val BAN_USER = 101    //禁言用户
    }

    /**
     * Pairs a message with its position in msgList at the moment it was inserted.
     */
    class InsertedMsg(val index: Int, val msg: LittleIMMsg)

}
