package com.quavoro.tv.ui.sxhlive

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.LiveRoomTestSupport
import com.quavoro.tv.R
import com.quavoro.tv.ui.selvatro.SelvaTroActivity
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.str
import java.time.Duration
import java.util.Base64

/**
 * Job M12 (watch a company's room in a double-selection fair): the fair's hall offers the room on air
 * (GET live/next) and, once its three-second countdown runs out, opens the room (SxhLiveActivity), which
 * shows the company and plays the room's stream (GET live/detail); a line the student sends from the room's
 * input goes to the room's group and comes back into the room's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SxhLiveRoomTest {

    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        LiveRoomTestSupport.closeRooms()
    }

    @Test
    fun m12_theHallGoesOnToTheRoomOnAirWhereTheStudentChats() {
        val server = FeatureTestSupport.start()
        LiveRoomTestSupport.loadProfile()
        val app: Application = RuntimeEnvironment.getApplication()
        // fair 8 (seed): 松果金融's room 9101 is on air
        Router.with(app).hostAndPath("live/double_select_live/hall").putLong("id", 8L).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val hall = Robolectric.buildActivity(SelvaTroActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().also { opened += it }.get()
        waitFor("the room on air offered") { hall.viewModel.nearestLiveData.value != null }
        // the card at the hall's foot says where the countdown leads
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hall.window.decorView.findViewById<View>(R.id.tv_sxh_auto_skip_message).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SxhLiveActivity::class.java.name, intent.component?.className)
        val room = Robolectric.buildActivity(SxhLiveActivity::class.java, intent).setup().visible().also { opened += it }.get()
        assertEquals(9101L, room.liveId)
        waitFor("the room's detail") { room.viewModel.liveDetailData.value != null }
        assertEquals("松果金...", room.binding.textViewSecond.text.toString())
        assertEquals("松果金融", room.binding.includeStatus.titleText.text.toString())
        val player = room.viewModel.player as V2TXLivePlayerImpl
        assertEquals("http://127.0.0.1/live/ds_9101.flv", player.url)
        assertEquals(1, player.isPlaying)

        // the room's input: what is typed and sent reaches the room's group and shows in the room's chat
        waitFor("the room's group") { server.im.isMember("ds_9101", V2TIMManager.getInstance().loginUser) }
        room.binding.shapeText0.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = ShadowDialog.getLatestDialog() as LiveInputDialog
        // the text field and the send button are on screen
        assertTrue(input.binding.inputText.width > 0 && input.binding.sendText.width > 0)
        input.binding.inputText.setText("请问几点宣讲？")
        input.binding.sendText.performClick()
        waitFor("the line in the room") {
            synchronized(server.im) {
                server.im.history["ds_9101"].orEmpty().any { String(Base64.getDecoder().decode(it.str("data"))).contains("请问几点宣讲？") }
            }
        }
        waitFor("the line in the room's chat") { room.chat().any { it.contains("请问几点宣讲？") } }
        // the sent input leaves the bar with its hint
        assertEquals("说点什么…", room.binding.shapeText0.text.toString())
        // two viewers' lines that come in together both show
        val say = { id: Int, uid: String, name: String, text: String ->
            server.im.publish("ds_9101", "custom", Base64.getEncoder().encodeToString(("""{"biz_id":7,"live_id":9101,
                "msg_body":{"text":"$text"},"msg_format":"text","msg_id":$id,"msg_type":"chat","role":"student","room_no":"ds_9101",
                "scope_uids":[],"sender_info":{"avatar":"","company":"","school":"江城大学","uid":"$uid","username":"$name",
                "company_uuid":"","tag":null},"company_uuid":"","sendtime":"0"}""").toByteArray()), uid)
        }
        say(9201, "stu2", "王同学", "几点结束？")
        say(9202, "stu3", "赵同学", "有笔试吗？")
        waitFor("the second line in the room's chat") { room.chat().any { it.contains("有笔试吗？") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(room.chat().any { it.contains("几点结束？") })
    }

    private fun SxhLiveActivity.chat(): List<String> {
        val list: RecyclerView = binding.imRecycleView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<MsgChatVH>().map { it.itemView.findViewById<TextView>(R.id.text_view).text.toString() }
    }
}
