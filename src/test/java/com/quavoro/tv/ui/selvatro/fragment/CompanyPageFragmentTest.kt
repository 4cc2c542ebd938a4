package com.quavoro.tv.ui.selvatro.fragment

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.tencent.imsdk.v2.V2TIMManager
import com.quavoro.tv.LiveRoomTestSupport
import com.quavoro.tv.R
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.str
import java.util.Base64

/**
 * Job M12 (a company's page in a fair), the page as the hall's pager makes it (CompanyPageAdapter ->
 * CompanyPageFragment.newInstance) for company com_001 in fair 7 (seed: its room ds_9001).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyPageFragmentTest {

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val company = HallMeetingDetail.Company(0, 0, "星河科技", HallMeetingDetail.Company.LiveInfo(
        0, 0, 9001, "", "ds_9001", 10, listOf()), "", "com_001")
    private val hall = HallMeetingDetail(listOf(company), HallMeetingDetail.ConfigUserInfo("", "林同学", "stu1"),
        0, 7, "hall_7", 0, 10, "秋季互联网双选会", 2)

    private var host: ActivityController<FragmentActivity>? = null

    /** The page hosted in a plain activity, for the logged-in student with the profile loaded (IM names them by it). */
    private fun open(): CompanyPageFragment {
        LiveRoomTestSupport.loadProfile()
        val fragment = CompanyPageFragment.newInstance(7L, false, hall, company)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** The page closes (its room's group is left, once the IM service answered) and the student logs out. */
    @After
    fun close() {
        host?.pause()?.stop()?.destroy()
        LiveRoomTestSupport.closeRooms()
    }

    /** Waits until the page is in its room's group (the IM service names the app by its IM login). */
    private fun inRoom(server: StubServer) =
        waitFor("the page in its room's group") { server.im.isMember("ds_9001", V2TIMManager.getInstance().loginUser) }

    /** The texts the laid-out [list] shows in its rows whose view holders are of type [T]. */
    private inline fun <reified T> RecyclerView.rows(text: (RecyclerView.ViewHolder) -> CharSequence): List<String> {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it) }
            .filter { it is T }.map { text(it).toString() }
    }

    private fun CompanyPageFragment.chat() = binding.imRecycleView.rows<MsgChatVH> {
        it.itemView.findViewById<TextView>(R.id.text_view).text
    }

    private fun saidInRoom(server: StubServer, text: String) = synchronized(server.im) {
        server.im.history["ds_9001"].orEmpty().any { String(Base64.getDecoder().decode(it.str("data"))).contains(text) }
    }

    /**
     * M12: the company page shows the room's chat history and the company's positions in the fair from the
     * stand-in; a student's message sent from the page goes to the room's group (kept by the IM service, so later
     * histories have it) and comes back into the page's chat.
     */
    @Test
    fun m12_companyPageShowsChatAndPositionsAndSends() {
        val server = FeatureTestSupport.start()
        val page = open()

        waitFor("the chat history") { page.chat().any { it.contains("请问技术岗接受大三实习吗？") } }
        waitFor("the positions") { page.internsListAdapter.currentList.isNotEmpty() }
        assertEquals(listOf("inn_001", "inn_002", "inn_003", "inn_004", "inn_049"),
            page.internsListAdapter.currentList.map { it.uuid })
        val positions = page.binding.frameLayout.findViewById<RecyclerView>(R.id.listView)
            .rows<InternsListAdapter.InternVH> { (it as InternsListAdapter.InternVH).binding.secondTextView.text }
        assertEquals("150-180/天", positions.first())

        inRoom(server)
        // what the page's input hands over when the student sends (CompanyPageFragment.showInputDialog)
        page.companyPageVM.sendMsg(SxhInputCache("有没有远程实习？", "", false, false))
        waitFor("the message in the room") { saidInRoom(server, "有没有远程实习？") }
        waitFor("the message in the page's chat") { page.chat().any { it.contains("有没有远程实习？") } }
    }

    /**
     * Tapping one of the company's positions sets the input up to ask the company's HR about it: the message sent
     * then names the company (the HR asked) and the position, and mentions both.
     */
    @Test
    fun m12_askingHrAboutAPosition() {
        val server = FeatureTestSupport.start()
        val page = open()
        val list = page.binding.frameLayout.findViewById<RecyclerView>(R.id.listView)
        waitFor("the positions") { list.rows<InternsListAdapter.InternVH> { "" }.isNotEmpty() }

        inRoom(server)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val cache = page.companyPageVM.inputCacheLiveData.value!!
        assertEquals(SxhInputCache("Android开发实习生 ", "", true, false), cache)
        page.companyPageVM.sendMsg(cache.copy(content = cache.content + "几天到岗？"))
        waitFor("the question in the room") { saidInRoom(server, "@星河科技 Android开发实习生 几天到岗？") }
        waitFor("the mentions") { saidInRoom(server, "inn_001") && saidInRoom(server, "com_001") }
    }

    /** A student muted in the fair (seed: stu2 in fair 7) is told so, and nothing reaches the room. */
    @Test
    fun aMutedStudentIsRefused() {
        val server = FeatureTestSupport.start("13800000002")
        val page = open()
        waitFor("the chat history") { page.meetingMsgAdapter.items.isNotEmpty() }

        page.companyPageVM.sendMsg(SxhInputCache("大家好", "", false, false))
        waitFor("the refusal") {
            (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == "已被禁言，无法发送，请遵守平台规定"
        }
        assertFalse(saidInRoom(server, "大家好"))
    }
}
