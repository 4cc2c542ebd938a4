package com.quavoro.job

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.model.TaskResponse
import com.quavoro.job.ui.position.dialog.PositionShareDialog
import com.quavoro.job.ui.position.dialog.PositionTaskDialog
import com.quavoro.job.ui.recommend.RecommendInternActivity
import com.quavoro.job.ui.position.dialog.DeliverDialog
import com.quavoro.message.ui.home.MsgHomeFragment
import com.quavoro.message.ui.home.dialog.DeliverRevokeDialog
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.message_export.MsgService
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.run.AppProcess
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import com.quavoro.pay.FeatureTestSupport
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stubserver.StubServer
import stubserver.str

/**
 * Jobs D1 and D2 (a position's page, and applying to it with a resume), D4 (collecting it), D5 (sharing it) and
 * D7 (its questions), opened through the job route table as the app's lists open it, on the server stand-in's
 * internship; D3 (withdrawing an application) from the messages list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobDeliverTest {
    private val server = StubServer.ensureStarted()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun start() {
        server.reset()
        FeatureTestSupport.start()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) {
                throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("a started screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The position page of inn_001, opened by its route, with the position loaded. */
    private fun openPosition(): PositionInfoActivity {
        Router.with(app).url("internapp://job/intern/details?id=inn_001").forward()
        val page = started(PositionInfoActivity::class.java)
        waitFor("the position") { page.viewModel.position != null }
        return page
    }

    private fun find(root: View): DeliverDialog? = when (root) {
        is DeliverDialog -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun deliveringFromThePositionPageStoresTheDelivery() {
        val page = openPosition()
        // D1: the page's title is the position's name (not its category), and it shows the similar positions
        assertEquals(server.store.find("interns", "uuid", "inn_001")!!.str("job"), page.binding.internInfoContainer.internTitle.text.toString())
        // its 工作地点, its 简历语言 and the safety line's tip
        assertEquals("北京市海淀区示例路1号", page.binding.workPlaceContainer.workPlaceText.text.toString())
        assertEquals("中文", page.binding.positionRequireContainer.secondText.text.toString())
        assertEquals(true, page.binding.safetyWarningContainer.warningText.text.endsWith("发现可疑情况请立即举报"))
        waitFor("the similar positions") { page.binding.positionSimilarContainer.recyclerView.childCount > 0 }
        page.binding.shapeTextView.performClick()
        // the deliver dialog is a view the app lays over the page's window
        var dialog: DeliverDialog? = null
        waitFor("the deliver dialog") { dialog = find(page.window.decorView); dialog != null }
        dialog!!.findViewById<View>(R.id.submit_button).performClick()
        waitFor("the stored delivery") { server.store["deliveries"].any { it.str("intern") == "inn_001" } }
        val delivery = server.store["deliveries"].single { it.str("intern") == "inn_001" }
        assertEquals("grp1", delivery.str("resume"))
        // the delivery has its conversation: its row in 消息 and the resume sent in its chat
        assertEquals(delivery.str("user"), server.store["messages"].single { it.str("uuid") == delivery.str("uuid") }.str("user_uuid"))
        assertEquals("res", server.store["chats"].single { it.str("duuid") == delivery.str("uuid") }.str("type"))
        waitFor("the delivered button") { !page.binding.shapeTextView.isEnabled }
    }

    /** D1: the resume task's dialog, which back and outside taps leave open, closes on its button and its text. */
    @Test
    fun theResumeTaskDialogClosesOnItsButtonAndText() {
        val page = openPosition()
        for (control in listOf(R.id.submit_button, R.id.content_text)) {
            page.viewModel.adState.value = TaskResponse(resume = TaskResponse.Resume(online = true))
            val dialog = ShadowDialog.getLatestDialog() as PositionTaskDialog
            dialog.findViewById<View>(control).performClick()
            assertEquals(false, dialog.isShowing)
        }
    }

    @Test
    fun afterApplyingTheRecommendersPicksApplyInOneTap() {
        val page = openPosition()
        page.binding.shapeTextView.performClick()
        var dialog: DeliverDialog? = null
        waitFor("the deliver dialog") { dialog = find(page.window.decorView); dialog != null }
        dialog!!.findViewById<View>(R.id.submit_button).performClick()

        // C10: the picks open after the delivery, all ticked; one tap applies to them all
        val picks = started(RecommendInternActivity::class.java)
        waitFor("the picks") { picks.adapter.currentList.isNotEmpty() }
        val shown = picks.adapter.currentList.filter { it.stype == "intern" }.map { it.uuid }
        assertEquals(shown.toSet(), picks.adapter.internKeys)
        picks.binding.button.performClick()
        waitFor("the batch delivery") { shown.all { u -> server.store["deliveries"].any { it.str("intern") == u } } }
        assertEquals(shown.toSet(), server.store["messages"].map { it.str("intern_uuid") }.filter { it in shown }.toSet())
        // the list's last row asks to leave contact info; confirming stores the lead
        val list = picks.binding.recyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        var ad: View? = null
        waitFor("the leave-contact row") { ad = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView; ad != null }
        ad!!.findViewById<View>(R.id.ad_image).performClick()
        // the dialog asks in the row's words, its confirm button saying what it does
        val confirm = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals(server.store.doc("leads_ad").str("right_tip"), confirm.text.toString())
        confirm.performClick()
        waitFor("the stored lead") { server.store["leads"].isNotEmpty() }
    }

    /** D1/D7: the page reloaded after applying shows its topic's answer cards once, 查看更多 still under them. */
    @Test
    fun thePageReloadedAfterApplyingKeepsTheAnswerCardsAndTheMoreRow() {
        val page = openPosition()
        val loaded = page.viewModel.position
        val answers = loaded!!.qaInfo!!.data!!.size
        assertEquals(true, answers > 0)
        page.binding.shapeTextView.performClick()
        var dialog: DeliverDialog? = null
        waitFor("the deliver dialog") { dialog = find(page.window.decorView); dialog != null }
        dialog!!.findViewById<View>(R.id.submit_button).performClick()
        waitFor("the reloaded position") { page.viewModel.position.let { it != null && it !== loaded } }
        val cards = page.binding.internAboutContainer.questionContainer.contentLayout
        assertEquals(answers + 1, cards.childCount)
        assertEquals("查看更多", (cards.getChildAt(answers) as? android.widget.TextView)?.text?.toString())
    }

    /** D1: a pull at the page's top that is cancelled (ACTION_CANCEL) springs the page back as a release does. */
    @Test
    fun aCancelledPullSpringsThePageBack() {
        val page = openPosition()
        val scroll = page.binding.dampScrollView
        val content = scroll.getChildAt(0)
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 100f, y, 0).let { scroll.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 300f)
        assertEquals(true, content.translationY > 0f)
        touch(MotionEvent.ACTION_CANCEL, 300f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, content.translationY)
    }

    /** D1: the page's ad, a web ad, opens its address in the app's web page when its picture is tapped. */
    @Test
    fun tappingThePositionsAdOpensItsWebPage() {
        server.store["ads"].single { it.str("ad_position") == "P_10_26" }.apply {
            addProperty("type", "out"); addProperty("link", "https://www.example.com/resume-check")
        }
        val page = openPosition()
        val ad = page.binding.positionAdContainer
        waitFor("the position's ad") { ad.rootLayout.isShown && ad.adImage.hasOnClickListeners() }
        ad.adImage.performClick()
        var intent: Intent? = null
        waitFor("the ad's page") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(WebActivity::class.java.name, intent!!.component?.className)
        assertEquals("https://www.example.com/resume-check", intent!!.getStringExtra("url"))
    }

    /** D4: the title bar's collect button stores the position in the student's collection and marks the button. */
    @Test
    fun collectingThePositionStoresItAndMarksTheButton() {
        val page = openPosition()
        page.collectButton.performClick()
        waitFor("the stored collect") { server.store["collects"].any { it.str("target") == "inn_001" && it.str("kind") == "intern" } }
        waitFor("the collected button") { page.collectButton.isActivated }
    }

    /** D5: the title bar's share button opens the position's share sheet. */
    @Test
    fun shareButtonOpensThePositionsShareSheet() {
        val page = openPosition()
        page.shareButton.performClick()
        waitFor("the share sheet") { org.robolectric.shadows.ShadowDialog.getLatestDialog() is PositionShareDialog }
        // copy link copies the position's address
        val sheet = ShadowDialog.getLatestDialog() as PositionShareDialog
        sheet.findViewById<View>(R.id.share_option5)!!.performClick()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(page.viewModel.position!!.url, clip)
        // the poster: the position's mini-program code on a picture to save or share (a while after the first tap)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        page.shareButton.performClick()
        waitFor("the share sheet again") { ShadowDialog.getLatestDialog() !== sheet && ShadowDialog.getLatestDialog() is PositionShareDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_option2)!!.performClick()
        waitFor("the poster") { ShadowDialog.getLatestDialog() is com.quavoro.job.ui.dialog.CreateImageDialog }
        // WeChat: the mini-program card is drawn, then the share goes to WeChat (not installed here)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        page.shareButton.performClick()
        waitFor("the share sheet for WeChat") { ShadowDialog.getLatestDialog() is PositionShareDialog && ShadowDialog.getLatestDialog() !== sheet }
        val weChat = ShadowDialog.getLatestDialog()
        weChat.findViewById<View>(R.id.share_option9)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, weChat.isShowing)
    }

    /** D7: the position page's Q&A block opens the position's questions (route qa/intern_question). */
    @Test
    fun questionsBlockOpensThePositionsQuestions() {
        val page = openPosition()
        page.binding.internQuestionContainer.rootLayout.performClick()
        val questions = started(InternQuestionActivity::class.java)
        val asked = server.store["qa_questions"].count { it.str("intern_uuid") == "inn_001" }
        waitFor("the position's questions") { asked > 0 && questions.questionAdapter.itemCount == asked && questions.binding.rv.childCount > 0 }
    }

    /** D7: a position nobody has asked about yet: its questions page offers 我要提问, which opens the ask page. */
    @Test
    fun aPositionWithoutQuestionsOffersToAskTheFirst() {
        assertEquals(0, server.store["qa_questions"].count { it.str("intern_uuid") == "inn_003" })
        // the ask page is for a student logged in to the app (else a dialog asks for a name first)
        AppProcess.returningUser("13800000001")
        Router.with(app).url("internapp://job/intern/details?id=inn_003").forward()
        val page = started(PositionInfoActivity::class.java)
        waitFor("the position") { page.viewModel.position != null }
        page.binding.internQuestionContainer.rootLayout.performClick()
        val questions = started(InternQuestionActivity::class.java)
        fun ask(v: View): android.widget.TextView? = when (v) {
            is android.widget.TextView -> v.takeIf { it.isShown && it.text.toString() == "我要提问" && it.width > 0 }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { ask(v.getChildAt(it)) }
            else -> null
        }
        var button: View? = null
        waitFor("the empty state's 我要提问") { button = ask(questions.window.decorView); button != null }
        button!!.performClick()
        var intent: Intent? = null
        waitFor("the ask page") { (shadowOf(questions).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { intent = it } != null }
        assertEquals("inn_003", intent!!.getStringExtra("key_intern_uuid"))
        StudentUserManager.logout()
    }

    /** D3: an application the company has not read yet is withdrawn from its row's options in the messages list. */
    @Test
    fun withdrawingAnUnreadApplicationFromTheMessagesListDropsIt() {
        val fragment = ServiceManager.get(MsgService::class)!!.getHomeFragment() as MsgHomeFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val row = server.store["messages"].single { it.str("user_uuid") == "stu1" && it.str("deliver_status") == "delivered" }.str("uuid")
        assertEquals(1, server.store["deliveries"].count { it.str("uuid") == row })
        waitFor("the application's row") { fragment.msgListAdapter.currentList.any { it.message.uuid == row } }
        val list = fragment.binding.recyclerView
        var item: View? = null
        waitFor("the row's view") {
            // the list may still change under load: find the row and scroll to it at each look
            val index = fragment.msgListAdapter.currentList.indexOfFirst { it.message.uuid == row }
            list.scrollToPosition(list.adapter!!.itemCount - fragment.msgListAdapter.itemCount + index)
            item = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .firstOrNull { it.bindingAdapter === fragment.msgListAdapter && it.bindingAdapterPosition == index }?.itemView
            item != null
        }
        item!!.performLongClick()
        val options = ShadowDialog.getLatestDialog() as MessageOptionDialog
        options.findViewById<View>(R.id.first_option).performClick()
        val confirm = ShadowDialog.getLatestDialog() as DeliverRevokeDialog
        confirm.findViewById<View>(R.id.revoke_commit_text).performClick()
        waitFor("the withdrawn delivery") { server.store["deliveries"].none { it.str("uuid") == row } }
    }
}
