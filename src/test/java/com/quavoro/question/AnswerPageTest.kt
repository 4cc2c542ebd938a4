package com.quavoro.question

import android.app.Application
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.runBlocking
import android.widget.EditText
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailFragment
import com.quavoro.question.ui.center.UserCenterActivity
import com.xiaojinzi.component.impl.Router
import org.junit.AfterClass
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
 * The answer page (K5) through the app's screens on the server stand-in, opened by the qa/answer route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerPageTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** K5: my answer (answer 4) opens by its route and the page shows it; its more menu deletes it, after the confirm. */
    @Test
    fun answerPage() {
        val server = FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        val app: Application = RuntimeEnvironment.getApplication()
        // The question page's answer rows, the Q&A messages and the endorsements open it by this route.
        Router.with(app).host("qa").path("answer").putLong("id", 4L).forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AnswerContainerActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(AnswerContainerActivity::class.java, intent).setup().visible().get()
        val content = server.store["qa_answers"].first { it["answer_id"].asString == "4" }["content"].asString
        waitFor("the answer's content") {
            val detail = page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>().firstOrNull()
            detail?.reviewVmLazy?.value?.answerDetail?.content == content
        }
        // Scrolled up, the header folds: its pin, counts and title lie inside the bar, over a cover that hides the card.
        page.updateTitleVisibility(1f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bar = page.titleBinding
        listOf(bar.statusView, bar.tagView, bar.nameText).filter { it.isShown }.forEach {
            assertTrue(it.left >= 0 && it.right <= bar.root.width && it.width > 0)
        }
        assertEquals(0xFF, android.graphics.Color.alpha((page.binding.coverView.background as? android.graphics.drawable.ColorDrawable)?.color ?: 0))
        page.updateTitleVisibility(0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The writer's name in the header opens their Q&A centre.
        val answer = page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>().first().reviewVmLazy.value.answerDetail!!
        page.window.decorView.withText(answer.nickName)!!.performClick()
        val centre = shadowOf(page).nextStartedActivity
        assertEquals(UserCenterActivity::class.java.name, centre.component?.className)
        assertEquals(answer.userUuid, centre.getStringExtra("uuid"))
        assertFalse(answer.userUuid.isEmpty())
        // The writer's menu offers delete (no report).
        page.titleBinding.moreImage.performClick()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(null, menu.withText("举报"))
        menu.withText("删除")!!.performClick()
        waitFor("the confirm") { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("确认") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确认")!!.performClick()
        waitFor("the answer deleted") { synchronized(server.store) { server.store["qa_answers"].none { it["answer_id"].asString == "4" } } }
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** K5: a student without a name taps like, fills the name dialog; the like is stored and shown. */
    @Test
    fun likeAfterName() {
        val server = FeatureTestSupport.start("13800000002")
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnswerContainerActivity::class.java).putExtra("id", 1L)
        val page = Robolectric.buildActivity(AnswerContainerActivity::class.java, intent).setup().visible().get()
        var detail: AnswerDetailFragment? = null
        waitFor("the answer") {
            detail = page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>().firstOrNull()
            detail?.reviewVmLazy?.value?.answerDetail != null
        }
        val button = detail!!.binding.loadingBtn
        assertFalse(button.isSelected)
        button.performClick()
        waitFor("the name dialog") { ShadowDialog.getLatestDialog()?.javaClass?.simpleName == "CompleteUserNameDialog" }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(" 周宁 ")
        dialog.findViewById<View>(R.id.button)!!.performClick()
        waitFor("the name stored") { server.store["users"].any { it["tel"].asString == "13800000002" && it["name"].asString == "周宁" } }
        waitFor("the like stored") {
            server.store["qa_agrees"].any { it["stype"].asString == "4" && it["target_id"].asString == "1" && it["user"].asString == "stu2" }
        }
        // The like's result toggles the button in a posted runnable: frames (the clock) must run for it.
        waitFor("the button on") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); button.isSelected }

        // Collect: the name is known now, so no dialog; stored and the button turns on.
        val collect = detail!!.binding.answerTextView
        collect.performClick()
        waitFor("the collect stored") { server.store["qa_collects"].any { it["target_id"].asString == "1" && it["user"].asString == "stu2" } }
        waitFor("the collect on") { collect.isSelected }

        // The next answer of the question (answer 2) is the pager's next page (a swipe; jumped to here).
        page.binding.pager.setCurrentItem(1, false)
        val next = server.store["qa_answers"].first { it["answer_id"].asString == "2" }["content"].asString
        waitFor("answer 2 shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>()
                .any { it.isResumed && it.reviewVmLazy.value.answerDetail?.content == next }
        }
    }
}
