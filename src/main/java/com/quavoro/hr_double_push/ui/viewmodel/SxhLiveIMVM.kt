/*
 * Joins the IM group named by groupId on construction, then parses each custom group message into
 * a MeetingMsg and routes it by msgKind. Joins become EnterRoom callbacks, watch counts become
 * LiveUserStats, deliveries become DeliverInfo callbacks, and kinds not matched by name go to
 * meetingMsgLiveData. Subclasses react through onEnterRoom and onDeliver. Each stage compares the
 * message's companyUuid with the logged-in recruiter's, so messages for another company are
 * dropped.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.hr_double_push.model.LiveUserStats
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.model.RecentUser
import com.quavoro.hr_double_push.model.msg.DeliverInfo
import com.quavoro.hr_double_push.model.msg.EnterRoom
import com.quavoro.hr_double_push.ui.fragment.adapter.truncate
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.toJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dramevan.im.AppIMManager
import com.dramevan.im.AppIMVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

open class SxhLiveIMVM(val groupId: String) : AppIMVM() {

    val userStatsLiveData = MutableLiveData<LiveUserStats>()
    val meetingMsgLiveData: MutableLiveData<MeetingMsg> = MutableLiveData()

    /**
     * Every message handler shares this lane; a parallelism of one lets at most one handler
     * coroutine run at a time, though it may run on different IO threads.
     */
    private val messageLane = Dispatchers.IO.limitedParallelism(1)

    /** The recruiter's company: a room's lines carry it as their company_uuid. */
    val companyUuid by lazy(LazyThreadSafetyMode.NONE) {
        // Empty when the user service or login info is missing; an empty value turns off company
        // filtering in onCustomMessage and addEnterRoomMsg.
        HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.companyUuid ?: ""
    }


    init {
        enterGroup(groupId)
    }

    override fun createMessageNotify(groupId: String): AppIMManager.AbsIMMessageNotify? {
        // The notifier is bound to the constructor's groupId; the groupId parameter is not read.
        return object : AppIMManager.AbsIMMessageNotify(this@SxhLiveIMVM.groupId) {
            override fun onGroupDismissed2() {

            }

            override fun onCustomMessage(msgContent: String) {
                // Handling runs on one lane of the IO dispatcher, in the order the messages arrive, so
                // LiveData updates below use postValue rather than setting the value directly; a line
                // is set on the main thread, as postValue keeps only the last of the values posted
                // before the main thread runs.
                viewModelScope.launch(messageLane) {
                    val msgBean: MeetingMsg
                    try {
                        val adapter = MoshiHelper
                            .create()
                            .adapter(MeetingMsg::class.java)
                        // Input is trimmed first; a null result drops the message silently, while
                        // a parse exception drops it after printing the stack trace.
                        msgBean = adapter.fromJson(msgContent.trim()) ?: return@launch

                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }

                    val uuid = msgBean.companyUuid

                    // Catches what the handlers below throw, including a parse error from
                    // updateWatchNum and exceptions from onEnterRoom overrides, so a failure only
                    // prints its stack trace.
                    try {
                        //判断是否是自己的消息
                        if (uuid == companyUuid || uuid.isEmpty() || companyUuid.isEmpty()) {
                            // UnfollowCom, UpdateLiveMore, LiveState and Unknown are matched by
                            // name so they skip the else branch and are ignored.
                            when (msgBean.msgKind) {
                                MeetingMsg.MsgType.UnfollowCom -> { //取消关注企业
                                }

                                MeetingMsg.MsgType.UpdateLiveMore -> {
                                }

                                MeetingMsg.MsgType.LiveState -> {
                                }

                                MeetingMsg.MsgType.Unknown -> {//丢弃
                                }


                                MeetingMsg.MsgType.Join -> {
                                    addEnterRoomMsg(msgBean)
                                }

                                MeetingMsg.MsgType.WatchNum -> {
                                    updateWatchNum(msgBean)
                                }

                                MeetingMsg.MsgType.Deliver -> {
                                    addDeliverMsg(msgBean)
                                }

                                else -> {
                                    // The generic message is forwarded only when a recruiter of a
                                    // company is logged in, even though an empty companyUuid let it
                                    // through the filter above.
                                    if (companyUuid.isNotEmpty()) {
                                        launch(Dispatchers.Main) { meetingMsgLiveData.value = msgBean }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Empty by default; called on the message lane rather than the main thread, so overrides that
     * touch the UI need to switch threads.
     */
    open fun onEnterRoom(enterRoom: EnterRoom) {}

    open fun onDeliver(deliverInfo: DeliverInfo){}

    /**
     * Shape of a WatchNum message body: recent users under user_list and the count under value.
     */
    @JsonClass(generateAdapter = true)
    data class WatchNumBody(
        @Json(name = "user_list")
        val userList: List<RecentUser>?,

        @Json(name = "value")
        val value: Int
    )

    private fun updateWatchNum(msgBean2: MeetingMsg?) {
        val txt = msgBean2?.msgBody ?: return
        val jsonStr = try {
            // A conversion failure is only logged; a parse error thrown by fromJson below is
            // caught by the outer try in onCustomMessage, not here.
            txt.toJson()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        val bean = MoshiHelper.create()
            .adapter(WatchNumBody::class.java)
            .fromJson(jsonStr ?: "") ?: return

        /**
         * Stats are posted only when the message's company is the recruiter's. An empty one therefore
         * passes the outer filter but is dropped here, unless companyUuid is also empty. At most
         * three recent users are kept.
         */
        if(msgBean2.companyUuid == companyUuid){
            userStatsLiveData.postValue(LiveUserStats(bean.userList?.take(3) ?: emptyList(), bean.value))
        }
    }

    private fun addEnterRoomMsg(meetingMsg: MeetingMsg?) {
        if (meetingMsg != null) {
            // Stricter than the filter in onCustomMessage: with recruiter uuid "A", a join message
            // with an empty uuid passes there but is dropped here; only an empty recruiter uuid
            // admits any company.
            if (meetingMsg.companyUuid == companyUuid || companyUuid.isEmpty()) {
                val senderInfo = meetingMsg.senderInfo
                val role = meetingMsg.role
                // True only for a non-null, non-empty role; it selects school rather than company
                // for the name prefix.
                val isLxs = !(role == null || role.isEmpty())
                val identity = senderInfo?.tag

                var name = ""

                // An untagged sender gets truncate(4, …) of the school or company, then "·", then
                // the username: company "Acme" and username "li" yield the truncated company, "·",
                // "li". A missing or empty prefix leaves just the username, and a tagged sender
                // shows only the username.
                if (identity == null || identity.isEmpty()) {
                    when {
                        isLxs -> {
                            name = senderInfo?.school?.let { truncate(4, it) } ?: ""
                        }

                        else -> {
                            name = senderInfo?.company?.let { truncate(4, it) } ?: ""
                        }
                    }
                    if (name.isNotEmpty()) {
                        name += "·"
                    }
                    name += (senderInfo?.username ?: "")
                } else {
                    name = senderInfo?.username ?: ""
                }

                val enterRoom = EnterRoom(isLxs, name)

                onEnterRoom(enterRoom)
            }
        }
    }


    private fun addDeliverMsg(meetingMsg: MeetingMsg?) {
        meetingMsg?.msgBody?.let {data ->
            val jsonStr = try {
                data.toJson()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            try {
                // getString and getInt throw when a key is missing or mistyped; that exception,
                // like one thrown by onDeliver itself, is caught below, so the stack trace is
                // printed and nothing further happens for that message.
                val json = JSONObject(jsonStr ?: "")
                onDeliver(
                    DeliverInfo(
                        internName = json.getString("intern_name"),
                        studentName = json.getString("student_name"),
                        isAppointment = json.getInt("is_appointment")
                    )
                )
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

    }
}
