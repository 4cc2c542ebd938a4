package com.quavoro.message

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.message.model.UserMsg
import com.quavoro.message.model.UserMsgState
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import org.junit.AfterClass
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
import stubserver.obj

/**
 * J2 chat on the server stand-in: the resume card's long-press menu, and the first message of a chat that holds none.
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

    private fun openChat(id: String): MsgChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgChatActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(MsgChatActivity::class.java, intent).setup().get()
        waitFor("the chat to load") { activity.viewModel.msgChat.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** J2: a long press on the resume card offers only "简历撤回" above it; choosing it and confirming withdraws the
     *  application on the server. */
    @Test
    fun resumeCardMenuWithdrawsTheApplication() {
        FeatureTestSupport.start()
        server.store["chats"].add(obj("duuid" to "dlv_001", "msg_id" to "m_res", "type" to "res", "timestamp" to 1L,
            "content" to obj("duuid" to "dlv_001", "uname" to "张三", "iname" to "新媒体运营实习生", "stype" to "online")))
        val activity = openChat("dlv_001")
        val list = activity.binding.recyclerView
        val card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<MsgAdapter.ResumeMsgVH>().single()
        assertEquals("张三_新媒体运营实习生", card.binding.nameText.text.toString())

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
    }

    /** J2: in a chat that holds no message yet, the first message sent is stored and shows as sent. */
    @Test
    fun firstMessageOfAnEmptyChatShowsSent() {
        FeatureTestSupport.start()
        val activity = openChat("msg_001")
        assertTrue(activity.chatAdapter.items.isEmpty())
        activity.binding.inputEditText.setText("您好，请问周二几点？")
        activity.binding.statusText.performClick()
        waitFor("the message on the server") {
            server.store["chats"].any { it["duuid"].asString == "msg_001" && it["content"].asString == "您好，请问周二几点？" }
        }
        waitFor("the send to finish") { (activity.chatAdapter.items.single() as UserMsg).sendState != UserMsgState.USER_MSG_STATE_SENDING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(UserMsgState.USER_MSG_STATE_SEND, (activity.chatAdapter.items.single() as UserMsg).sendState)
        // the row shows it sent: no sending or failed mark beside it
        val list = activity.binding.recyclerView
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MsgAdapter.UserMsgVH>().single()
        assertFalse(row.binding.bubbleImage.isVisible)
    }
}
