package com.quavoro.message

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.message.api.msgApi
import com.quavoro.message.model.UserMsg
import com.quavoro.message.model.UserMsgState
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup
import com.quavoro.message.ui.dialog.ChatOptionDialog
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * J2 chat on the server stand-in: the resume card's long-press menu, the first message of a chat that holds none, and
 * the chat's options.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageChatMenuTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    /** Each test starts from the seed (one deletes the conversation another opens). */
    @Before
    fun seed() {
        server.reset()
    }

    private fun openChat(id: String): MsgChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgChatActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(MsgChatActivity::class.java, intent).setup().get()
        waitFor("the chat to load") { activity.viewModel.msgChat.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** J2: a long press on the resume card (the one the application sent) offers only "简历撤回" above it; choosing it
     *  and confirming withdraws the application on the server. */
    @Test
    fun resumeCardMenuWithdrawsTheApplication() {
        FeatureTestSupport.start()
        val activity = openChat("dlv_001")
        val list = activity.binding.recyclerView
        val card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<MsgAdapter.ResumeMsgVH>().single()
        assertEquals("林晓_新媒体运营实习生", card.binding.nameText.text.toString())

        assertTrue(card.binding.root.performLongClick())
        val decor = activity.window.decorView as ViewGroup
        val menu = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<OptionMenuAttachPopup>().single()
        assertFalse(menu.binding.firstOption.isVisible)
        assertEquals("简历撤回", menu.binding.secondOption.text.toString())

        menu.binding.secondOption.performClick()
        assertTrue(menu.isDismiss)
        val dialog = ShadowDialog.getLatestDialog() as TipsCommonDialog
        assertEquals("确定撤回？", dialog.binding.titleText.text.toString())
        dialog.binding.confirmButton.performClick()
        waitFor("the withdrawal on the server") { server.store["deliveries"].none { it["uuid"].asString == "dlv_001" } }
        // the application's conversation goes with it
        waitFor("the conversation gone on the server") { server.store["messages"].none { it["uuid"].asString == "dlv_001" } }
    }

    /** J2: in a chat that holds no message yet (its application was viewed, no interview offered), 发送 shows and the
     *  first message sent is stored and shows as sent. */
    @Test
    fun firstMessageOfAnEmptyChatShowsSent() {
        FeatureTestSupport.start()
        val activity = openChat("msg_002")
        assertTrue(activity.chatAdapter.items.isEmpty())
        assertTrue(activity.binding.statusText.isShown)
        assertFalse((activity.binding.rightIcon.parent as android.view.View).isShown)
        activity.binding.inputEditText.setText("您好，请问周二几点？")
        activity.binding.statusText.performClick()
        waitFor("the message on the server") {
            server.store["chats"].any { it["duuid"].asString == "msg_002" && it["content"].asString == "您好，请问周二几点？" }
        }
        waitFor("the send to finish") { (activity.chatAdapter.items.single() as UserMsg).sendState != UserMsgState.USER_MSG_STATE_SENDING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(UserMsgState.USER_MSG_STATE_SEND, (activity.chatAdapter.items.single() as UserMsg).sendState)
        // the row shows it sent: no sending or failed mark beside it
        val list = activity.binding.recyclerView
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MsgAdapter.UserMsgVH>().single()
        assertFalse(row.binding.bubbleImage.isVisible)
    }

    /** J2: a written-test invitation that gives a phone number but no contact name shows its contact line with the number. */
    @Test
    fun writtenTestInvitationShowsItsPhoneWithoutAContactName() {
        FeatureTestSupport.start()
        val now = System.currentTimeMillis() / 1000
        server.store["chats"].add(stubserver.obj("duuid" to "msg_002", "msg_id" to "m_written", "type" to "wnty", "timestamp" to now,
            "content" to stubserver.obj("written_time" to now + 86400, "written_type" to "offline", "address" to "北京市朝阳区望京SOHO",
                "tel" to "010-88886666")))
        val activity = openChat("msg_002")
        val list = activity.binding.recyclerView
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<MsgAdapter.WritingMsgVH>().single()
        val text = row.binding.titleText.text.toString()
        assertTrue(text, text.contains("联系人：010-88886666"))
    }

    /** J2: in a long chat whose earlier messages fail to load (scrolled to its top), the loading ends and a message
     *  typed next is still sent. */
    @Test
    fun aChatWhoseEarlierMessagesFailToLoadStillSends() {
        FeatureTestSupport.start()
        val chats = server.store["chats"]
        repeat(25) {
            chats.add(stubserver.obj("duuid" to "msg_002", "msg_id" to "m_hr$it", "type" to "com", "timestamp" to 1767225000L + it * 60,
                "content" to "第${it + 1}条消息"))
        }
        val activity = openChat("msg_002")
        val helper = activity.quickAdapterHelperLazy.value
        assertEquals(LoadState.NotLoading(false), helper.leadingLoadState)
        // the earlier page cannot be had: the conversation is missing on the server for that moment
        val rows = server.store["messages"]
        val row = rows.first { it["uuid"].asString == "msg_002" }
        rows.remove(row)
        activity.binding.recyclerView.scrollToPosition(0)
        waitFor("the earlier page to fail") { helper.leadingLoadState == LoadState.NotLoading(true) }
        rows.add(row)
        activity.binding.inputEditText.setText("您好，请问周二几点？")
        activity.binding.statusText.performClick()
        waitFor("the message on the server") {
            chats.any { it["duuid"].asString == "msg_002" && it["content"].asString == "您好，请问周二几点？" }
        }
    }

    /** J2: the chat's 更多 opens its options: the application is pinned, then the conversation deleted. */
    @Test
    fun chatOptionsPinAndDeleteTheConversation() {
        FeatureTestSupport.start()
        val activity = openChat("dlv_001")
        fun options(): ChatOptionDialog {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap a moment after the last one
            activity.binding.tagText.performClick()
            waitFor("the options") { ShadowDialog.getLatestDialog() is ChatOptionDialog && ShadowDialog.getLatestDialog().isShowing }
            return ShadowDialog.getLatestDialog() as ChatOptionDialog
        }
        options().binding.option2Text.performClick()
        val row = server.store["messages"].first { it["uuid"].asString == "dlv_001" }
        waitFor("the pin on the server") { row["toped"]?.asBoolean == true }

        options().binding.container.performClick()
        val confirm = ShadowDialog.getLatestDialog() as TipsCommonDialog
        assertEquals("确认删除？", confirm.binding.titleText.text.toString())
        confirm.binding.positiveButton.performClick()
        waitFor("the chat closed") { activity.isFinishing }
        assertTrue(runBlocking { msgApi.fetchMessageList() }.data!!.none { it.uuid == "dlv_001" })
        // found again (沟通), the chat opens with its lines
        assertTrue(openChat("dlv_001").chatAdapter.items.isNotEmpty())
    }
}
