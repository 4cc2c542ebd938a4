package com.quavoro.tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.LiveRoomTestSupport.openRoom
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.RewardDrawDialog
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import android.util.Base64
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.AnswerSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteWriteDialog
import com.quavoro.tv.ui.live.dialog.VoteSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.WinningDialog
import com.quavoro.tv.ui.live.dialog.NotWinDialog
import com.quavoro.student.user_export.StudentUserManagerService
import com.tencent.imsdk.v2.V2TIMManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Job M4, taking part during a live: in the room of a live campus talk (route live/details) the student joins the
 * talk's prize draw from the prompt the room offers; the server stand-in keeps the sign-up.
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

    @After
    fun closeRooms() = LiveRoomTestSupport.closeRooms()

    private val app get() = RuntimeEnvironment.getApplication()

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

    /** The room has joined its talk's IM group (talk_{id}) under the student's IM login. */
    private fun awaitGroup(activity: LiveActivity) {
        waitFor("the room in its IM group") {
            server.im.isMember("talk_${activity.id}", V2TIMManager.getInstance().loginUser)
        }
    }

    /** The host's console sends [message] to the talk's group, as the IM service carries custom messages. */
    private fun publish(id: Long, message: String) =
        server.im.publish("talk_$id", "custom", Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP))

    private fun stored(table: String) = synchronized(server.store) { server.store[table].map { it.deepCopy() } }

    /** M4, a quiz: the host's question reaches the room through its IM group; the student's choice is the answer. */
    @Test
    fun m4_aQuizFromTheHostIsAnsweredInTheRoom() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        publish(1L, """{"msg_type":70,"data":{"id":7,"is_last":2,"qtype":1,"title":"公司成立于哪一年？",""" +
            """"options":[{"id":71,"content":"2010年","is_correct":0},{"id":72,"content":"2015年","is_correct":1}]}}""")
        waitFor("the quiz") { activity.quizDialog?.isShowing == true }
        val dialog = activity.quizDialog as AnswerSingleChoiceDialog
        assertEquals("[单选]公司成立于哪一年？", dialog.binding.titleText.text.toString())
        assertEquals(android.view.View.VISIBLE, dialog.binding.lastTipText.visibility)
        val list = dialog.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        val row = list.findViewHolderForAdapterPosition(1) as com.quavoro.tv.ui.live.adapter.answer.SingleChoiceAdapter.VH
        assertEquals("2015年", row.binding.text.text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("回答正确", (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString())
        waitFor("the answer stored") { stored("room_answers").any { it.str("subject_id") == "7" } }
        val answer = stored("room_answers").single()
        assertEquals("72", answer.str("option_ids"))
        assertEquals("1", answer.str("is_correct"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(dialog.isShowing)
    }

    /** M4, a vote: the host's vote reaches the room; the student's choice is sent at once and the sheet closes. */
    @Test
    fun m4_aVoteFromTheHostIsCastInTheRoom() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        publish(1L, """{"msg_type":60,"data":{"id":8,"is_last":1,"qtype":1,"title":"下一场想听什么？",""" +
            """"options":[{"id":81,"content":"面试技巧"},{"id":82,"content":"团队介绍"}]}}""")
        waitFor("the vote") { activity.voteDialog?.isShowing == true }
        val dialog = activity.voteDialog as VoteSingleChoiceDialog
        assertEquals("下一场想听什么？", dialog.binding.titleText.text.toString())
        val list = dialog.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(dialog.isShowing)
        waitFor("the vote stored") { stored("room_votes").any { it.str("vote_id") == "8" } }
        assertEquals("81", stored("room_votes").single().str("option_ids"))
    }

    /** M4, the draw's winners: a student named among them (by the id the app knows itself by) sees the winning dialog with the reward. */
    @Test
    fun m4_aWinnerOfTheDrawSeesTheWinningDialog() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        val me = StudentUserManagerService.getService()!!.getUserInfo().uuid
        publish(1L, """{"msg_type":30,"data":{"id":5,"winner_description":"恭喜中奖","draw_desc":"第一轮","winner_details":[""" +
            """{"reward_name":"蓝牙耳机","winners":[{"user_name":"小王","user_uuid":"other"}]},""" +
            """{"reward_name":"定制水杯","winners":[{"user_name":"我","user_uuid":"$me"}]}]}}""")
        waitFor("the winners") { activity.viewModel.winnerData.value != null }
        waitFor("the winning dialog") { (ShadowDialog.getLatestDialog() as? WinningDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as WinningDialog
        assertEquals("定制水杯", dialog.binding!!.rewardNameText.text.toString())
        assertEquals(activity.viewModel.detailData.value!!.title, dialog.binding!!.liveNameText.text.toString())
        dialog.binding!!.shapeTextView.performClick()
        assertFalse(dialog.isShowing)
    }

    /** M4, the draw's winners: a student not among them sees the not-winner dialog naming the first two winners and their count. */
    @Test
    fun m4_aStudentWhoDidNotWinSeesTheWinners() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        publish(1L, """{"msg_type":30,"data":{"id":6,"winner_description":"恭喜中奖","draw_desc":"第一轮","winner_details":[""" +
            """{"reward_name":"蓝牙耳机","winners":[{"user_name":"小王","user_uuid":"other1"},""" +
            """{"user_name":"一个名字很长很长的同学啊","user_uuid":"other2"}]},""" +
            """{"reward_name":"定制水杯","winners":[{"user_name":"小李","user_uuid":"other3"}]}]}}""")
        waitFor("the not-winner dialog") { (ShadowDialog.getLatestDialog() as? NotWinDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as NotWinDialog
        assertEquals("恭喜小王、一个名字很长很长的同...等3位中奖用户", dialog.binding!!.messageText.text.toString())
        assertEquals(activity.viewModel.detailData.value!!.title, dialog.binding!!.actionText.text.toString())
        // The student has not joined this talk's draw.
        assertEquals("我也要抽奖", dialog.binding!!.titleView.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(dialog.isShowing)
    }

    /** A multiple choice quiz (qtype 2): the checked options go to the server together with the submit button. */
    @Test
    fun aMultipleChoiceQuizSendsTheCheckedOptions() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        publish(1L, """{"msg_type":70,"data":{"id":9,"is_last":1,"qtype":2,"title":"哪些岗位在招？","options":""" +
            """[{"id":91,"content":"研发","is_correct":1},{"id":92,"content":"财务","is_correct":0},{"id":93,"content":"产品","is_correct":1}]}}""")
        waitFor("the quiz") { activity.quizDialog?.isShowing == true }
        val dialog = activity.quizDialog as AnswerMultipleChoiceDialog
        assertEquals("[多选]哪些岗位在招？", dialog.binding.titleText.text.toString())
        assertFalse(dialog.binding.submitButton.isEnabled)
        val list = dialog.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(dialog.binding.submitButton.isEnabled)
        dialog.binding.submitButton.performClick()
        assertFalse(dialog.isShowing)
        waitFor("the answer stored") { stored("room_answers").any { it.str("subject_id") == "9" } }
        assertEquals("91,93", stored("room_answers").single().str("option_ids"))
    }

    /** A multiple choice vote (qtype 2): a picked option looks picked (background and text colour); 提交 sends the picks. */
    @Test
    fun aMultipleChoiceVoteShowsAndSendsThePickedOptions() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        publish(1L, """{"msg_type":60,"data":{"id":11,"is_last":1,"qtype":2,"title":"想去哪些城市？","options":""" +
            """[{"id":111,"content":"北京"},{"id":112,"content":"上海"}]}}""")
        waitFor("the vote") { activity.voteDialog?.isShowing == true }
        val dialog = activity.voteDialog as VoteMultipleChoiceDialog
        val list = dialog.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        val (unpicked, picked) = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView }
        val fill = { v: android.view.View -> (v.background?.current as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor }
        assertNotEquals(fill(unpicked), fill(picked))
        assertNotEquals(unpicked.currentTextColor, picked.currentTextColor)
        dialog.binding.buttonSubmit.performClick()
        waitFor("the vote stored") { stored("room_votes").any { it.str("vote_id") == "11" } }
        assertEquals("112", stored("room_votes").single().str("option_ids"))
    }

    /** A write-in vote (qtype 3): the typed text is the student's vote. */
    @Test
    fun aWriteInVoteSendsTheTypedText() {
        val activity = openRoom(1L)
        awaitGroup(activity)
        publish(1L, """{"msg_type":60,"data":{"id":10,"is_last":2,"qtype":3,"title":"还想了解什么？","options":[]}}""")
        waitFor("the vote") { activity.voteDialog?.isShowing == true }
        val dialog = activity.voteDialog as VoteWriteDialog
        assertEquals("还想了解什么？", dialog.binding.titleText.text.toString())
        assertFalse(dialog.binding.shapeTextView.isEnabled)
        dialog.binding.editTextWrite.setText("实习转正的比例")
        dialog.binding.shapeTextView.performClick()
        assertFalse(dialog.isShowing)
        waitFor("the vote stored") { stored("room_votes").any { it.str("vote_id") == "10" } }
        val vote = stored("room_votes").single()
        assertEquals("实习转正的比例", vote.str("content"))
        assertEquals("", vote.str("option_ids"))
    }
}
