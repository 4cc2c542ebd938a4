package com.quavoro.tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.student.user.api.loginApi
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.little.MsgIntroDialogFragment
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.quavoro.tv.ui.little.dialog.LiveInputDialog
import com.quavoro.tv.ui.little.fragment.LiveFragment
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import com.xiaojinzi.component.impl.Router
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubserver.str

/**
 * Job M9, watching a mobile live on air (live 101 of the server stand-in) on its page, route live/lite/details:
 * the room's quick words are offered; a tapped one first asks a student without a name for the room for name and
 * e-mail, then opens the input, whose line goes to the live's chat group and shows in the page's chat; the company sheet lists the
 * live's positions (the page's second button opens it; a position's deliver button opens its details, the click reported for the live)
 * and its card follows the company.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileLiveWatchJobTest {
    private val server = StubServer.ensureStarted().reset()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(30)
        }
    }

    private fun find(v: View, type: Class<*>): View? =
        if (type.isInstance(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    @Test
    fun watchingSendsAQuickWordListsThePositionsAndFollowsTheCompany() {
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        runBlocking {
            val rdid = loginApi.getVerifyCode("", "+86", "13800000001", null, "login", "", "", 0).msg!!
            loginApi.loginWithVerificationCode("+86", "13800000001", server.issuedCode("13800000001")!!, rdid, "android", 0)
        }
        LiveRoomTestSupport.loadProfile()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("live").path("lite/details").putLong("id", 101L).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(LittleLiveActivity::class.java, intent).setup().visible().get()
        waitFor("the live page") { activity.supportFragmentManager.fragments.any { it is LiveFragment && it.view != null } }

        // the quick words offered on the live page; a tapped one reaches the live's chat group
        waitFor("the quick words") {
            (activity.supportFragmentManager.findFragmentByTag("MsgIntroDialogFragment")?.view as? RecyclerView)
                ?.adapter?.itemCount == 3
        }
        val words = (activity.supportFragmentManager.findFragmentByTag("MsgIntroDialogFragment") as MsgIntroDialogFragment)
            .requireView() as RecyclerView
        val chip = words.adapter!!.let { a -> a.createViewHolder(words, a.getItemViewType(1)).also { a.bindViewHolder(it, 1) } }
        chip.itemView.performClick()
        // the student has no name and e-mail for the room yet: the form asks for them, then the input opens
        val decor = activity.window.decorView
        waitFor("the form asking for name and e-mail") { find(decor, CompletePersonInfoPopupView::class.java) != null }
        val form = find(decor, CompletePersonInfoPopupView::class.java) as CompletePersonInfoPopupView
        form.binding.etInputName.setText("张三")
        form.binding.etInputEmail.setText("zhangsan@example.com")
        form.binding.button.performClick()
        waitFor("the input") { ShadowDialog.getLatestDialog() is LiveInputDialog }
        val input = ShadowDialog.getLatestDialog() as LiveInputDialog
        input.binding.editText.setText("想了解岗位要求")
        input.binding.shapeTextView.performClick()
        waitFor("the line in the chat group") {
            server.im.history["mlive_101"].orEmpty().any { it.str("type") == "text" && it.str("data").contains("想了解岗位要求") }
        }
        // a busy room: other viewers' lines arrive together; the chat, laid out as they come, shows each of them, and
        // each joined the chat's list together with its one announcement to the list (else the list can crash)
        val page = activity.supportFragmentManager.fragments.first { it is LiveFragment } as LiveFragment
        val chat = page.binding.imRecycleView
        var announced = chat.adapter!!.itemCount
        val countsAtEachAnnouncement = ArrayList<Pair<Int, Int>>()
        chat.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                announced += itemCount
                countsAtEachAnnouncement += announced to chat.adapter!!.itemCount
            }
        })
        val lines = (1..12).map { "第${it}个问题" }
        lines.forEach { server.im.publish("mlive_101", "text", """{"act_id":101,"msg":"$it","nick_name":"李四","role":1,"user_label":"","user_uuid":"stu9"}""") }
        waitFor("the chat's rows") {
            val rows = chat.laidOut().let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }
            lines.all { line -> rows.any { it.endsWith(line) } }
        }
        assertTrue("announced/held: $countsAtEachAnnouncement", countsAtEachAnnouncement.all { it.first == it.second } && announced == chat.adapter!!.itemCount)

        // the page's second button opens the company sheet over the page
        page.binding.secondShapeTextView.performClick()
        val sheet = activity.binding.controlLayout
        waitFor("the company sheet on screen") { sheet.top < (sheet.parent as View).height - sheet.height / 2 }
        // the company sheet lists the live's company's positions
        val panel = activity.companyInfoContainer
        val positions = server.store["interns"].filter { it.str("company_uuid") == "com_001" }.map { it.str("job") }
        waitFor("the positions") {
            (panel.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<RecommendInternsAdapter>()
                ?.firstOrNull()?.filteredItems?.map { it.name } == positions
        }
        assertTrue(positions.isNotEmpty())

        // the first position's deliver button opens its details and the click is reported for the live
        val first = server.store["interns"].first { it.str("company_uuid") == "com_001" }.str("uuid")
        waitFor("the first position's card") {
            panel.laidOut().findViewHolderForAdapterPosition(1) is RecommendInternsAdapter.RecommendInternsVH
        }
        val card = (panel.findViewHolderForAdapterPosition(1) as RecommendInternsAdapter.RecommendInternsVH).binding
        // its city, days a week and months, each with its unit once
        assertEquals("北京 4天/周 4个月", card.infoOne.text.toString())
        card.tagTwo.performClick()
        // the route's interceptor asks the server first
        var details: Intent? = null
        waitFor("the position's details") { shadowOf(app).nextStartedActivity?.also { details = it } != null }
        assertEquals(PositionInfoActivity::class.java.name, details!!.component?.className)
        assertEquals(first, details!!.getStringExtra("id"))
        waitFor("the reported click") { server.store["mlive_intern_clicks"].any { it.str("live") == "101" && it.str("intern") == first } }

        // following the company from its card is stored on the server
        waitFor("the company card") {
            (panel.laidOut().findViewHolderForAdapterPosition(0) as? CompanyInfoAdapter.CompanyInfoVH)
                ?.binding?.addressText?.text?.toString() == "关注"
        }
        (panel.findViewHolderForAdapterPosition(0) as CompanyInfoAdapter.CompanyInfoVH).binding.addressText.performClick()
        waitFor("the follow") { server.store["company_follows"].any { it.str("company") == "com_001" && it.str("user") == "stu1" } }
        assertEquals(1, server.store["company_follows"].count { it.str("company") == "com_001" })
    }
}
