package com.quavoro.tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.RewardDrawDialog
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.str
import java.time.Duration
import java.util.Base64

/**
 * Job M4, taking part during a live: in the room of a live campus talk (route live/details) the student joins the
 * talk's prize draw from the prompt the room offers, answers the host's quiz and votes; the server stand-in keeps
 * the draw sign-up, the answer and the vote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveQuizDrawJobTest {
    private val server = StubServer.ensureStarted().reset().let { FeatureTestSupport.start() }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the room of talk [id] through its route, as the app's pages do, and waits for its detail. */
    private fun openRoom(id: Long): LiveActivity {
        Router.with(app).host("live").path("details").putLong("id", id).forward()
        var intent: Intent? = null
        waitFor("the live route") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().visible().get()
        waitFor("the live's detail") { activity.viewModel.detailData.value != null }
        return activity
    }

    /** M4, the draw: a talk whose draw is open offers it 5 s after the room opens; drawing signs the student up. */
    @Test
    fun joinTheLiveDraw() {
        val activity = openRoom(1L)
        assertTrue(ShadowDialog.getLatestDialog() !is RewardDrawDialog)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.rewardDrawDialog!!
        assertTrue(dialog.isShowing)
        assertEquals("直播间观众均可参与抽奖", dialog.binding.titleText.text.toString())
        val list = dialog.binding.scrollList.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)

        dialog.binding.drawText.performClick()
        assertFalse(dialog.binding.drawText.isEnabled)
        waitFor("the sign-up stored") { server.store["room_lottery"].any { it.str("live_id") == "1" && it.str("user") == "stu1" } }
        // The prizes roll, then the prompt shows the student joined and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("已参与抽奖", dialog.binding.drawText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(dialog.isShowing)
    }

    /** A student already signed up sees the prompt as joined, and it closes by itself after 30 s. */
    @Test
    fun aJoinedStudentSeesTheDrawAsJoined() {
        server.store.add("room_lottery", stubserver.obj("live_id" to "1", "user" to "stu1"))
        val activity = openRoom(1L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = activity.rewardDrawDialog!!
        assertFalse(dialog.binding.drawText.isEnabled)
        assertEquals("已参与抽奖", dialog.binding.drawText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(dialog.isShowing)
        assertEquals(null, activity.rewardDrawDialog)
    }

    /** The host's console: a custom message of [msgType] with [data] into the talk's IM group, once the student is in. */
    private fun publish(msgType: Int, data: String) {
        waitFor("the student in the room's IM group") { server.im.isMember("talk_1", "stu1") }
        val body = """{"msg_type":$msgType,"data":$data}"""
        server.im.publish("talk_1", "custom", Base64.getEncoder().encodeToString(body.toByteArray()))
    }

    /** Lays out the sheet's list, as a shown window would, and gives its row [position]. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** M4, a quiz: the host's single choice question (IM msg_type 70) opens its sheet; the choice is stored. */
    @Test
    fun answerTheHostsQuiz() {
        val activity = openRoom(1L)
        publish(70, """{"id":7,"is_last":2,"qtype":1,"title":"星河科技成立于哪一年？",
            "options":[{"id":71,"content":"2008","is_correct":0},{"id":72,"content":"2012","is_correct":1}]}""")
        waitFor("the quiz sheet") { activity.quizDialog?.isShowing == true }
        val dialog = activity.quizDialog!!
        assertEquals("[单选]星河科技成立于哪一年？", dialog.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.lastTipText.visibility)
        val option = row(dialog.binding.recyclerView, 1)
        assertEquals("2012", option.findViewById<TextView>(R.id.tv_live_matching_comfirm).text.toString())

        option.performClick()
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast())
        waitFor("the answer stored") { server.store["room_answers"].isNotEmpty() }
        val stored = server.store["room_answers"].single()
        assertEquals("7", stored.str("subject_id"))
        assertEquals("72", stored.str("option_ids"))
        assertEquals("1", stored.str("is_correct"))
        // One answer per question: a second tap sends nothing.
        row(dialog.binding.recyclerView, 0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(dialog.isShowing)
        assertEquals(1, server.store["room_answers"].size)
    }

    /** M4, a vote: the host's single choice vote (IM msg_type 60) opens its sheet; the choice is stored at once. */
    @Test
    fun voteInTheHostsVote() {
        val activity = openRoom(1L)
        publish(60, """{"id":9,"is_last":1,"qtype":1,"title":"你最想了解哪个岗位？",
            "options":[{"id":91,"content":"研发"},{"id":92,"content":"产品"}]}""")
        waitFor("the vote sheet") { activity.voteDialog?.isShowing == true }
        val dialog = activity.voteDialog!!
        assertEquals("你最想了解哪个岗位？", dialog.binding.titleText.text.toString())
        assertEquals(View.GONE, dialog.binding.lastTipText.visibility)
        val option = row(dialog.binding.recyclerView, 1)
        assertEquals("产品", (option as TextView).text.toString())

        option.performClick()
        assertFalse(dialog.isShowing)
        waitFor("the vote stored") { server.store["room_votes"].isNotEmpty() }
        val stored = server.store["room_votes"].single()
        assertEquals("9", stored.str("vote_id"))
        assertEquals("92", stored.str("option_ids"))
        assertEquals("stu1", stored.str("user"))
    }
}
