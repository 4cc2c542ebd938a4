package com.quavoro.tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.model.QAModel
import com.quavoro.tv.model.WaitTipTypeModel
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionInputDialog
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Job M5: in a live campus talk's room a student opens the "问问" sheet with the input bar's question icon, sees the
 * questions put to the speaker with their answers, and asks one through the sheet's input: the server stand-in keeps
 * it, and the sheet's list reloads with it on top, marked as the student's own and waiting for the speaker's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveAskJobTest {
    private val server = StubServer.ensureStarted().reset().let { FeatureTestSupport.start() }.also { LiveRoomTestSupport.loadProfile() }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun closeRooms() = LiveRoomTestSupport.closeRooms()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun askTheSpeakerAQuestionDuringTheLive() {
        val activity = Robolectric.buildActivity(LiveActivity::class.java,
            Intent(app, LiveActivity::class.java).putExtra("id", 1L)).setup().visible().get()
        waitFor("the live's detail") { activity.viewModel.detailData.value != null }

        activity.binding.liveInputView.findViewById<View>(R.id.emoji_icon).performClick()
        val sheet = ShadowDialog.getLatestDialog() as PortraitQuestionDialog
        waitFor("the questions") { (sheet.adapter?.itemCount ?: 0) >= 2 }
        val seeded = sheet.adapter!!.snapshot().items
        assertEquals("应届生有哪些岗位？", (seeded[0] as QAModel).question)
        assertEquals("研发、产品和运营都有名额。", (seeded[1] as QAModel.AnswerItem).answer)
        assertEquals(View.VISIBLE, sheet.binding!!.questionLayout.visibility)

        sheet.binding!!.submitText.performClick()
        val input = ShadowDialog.getLatestDialog() as PortraitQuestionInputDialog
        input.binding!!.inputText.setText("宣讲会后还能投递吗？")
        input.binding!!.countText.performClick()

        val qa = { server.store.find("lives", "id", "1")!!["qa"] as JsonArray }
        waitFor("the question stored") { qa().size() == 2 }
        val stored = qa()[1].asJsonObject
        assertEquals("宣讲会后还能投递吗？", stored["question"].asString)
        assertEquals("stu1", stored["asker_uuid"].asString)

        waitFor("the list with the new question on top") {
            (sheet.adapter?.snapshot()?.items?.firstOrNull() as? QAModel)?.question == "宣讲会后还能投递吗？"
        }
        val items = sheet.adapter!!.snapshot().items
        assertTrue((items[0] as QAModel).isMine)
        assertEquals(WaitTipTypeModel, items[1])
    }

    /** A blank question is not sent: the input stays open and asks for some text. */
    @Test
    fun aBlankQuestionIsNotSent() {
        val activity = Robolectric.buildActivity(LiveActivity::class.java,
            Intent(app, LiveActivity::class.java).putExtra("id", 1L)).setup().visible().get()
        waitFor("the live's detail") { activity.viewModel.detailData.value != null }
        activity.binding.liveInputView.findViewById<View>(R.id.emoji_icon).performClick()
        val sheet = ShadowDialog.getLatestDialog() as PortraitQuestionDialog
        sheet.binding!!.submitText.performClick()
        val input = ShadowDialog.getLatestDialog() as PortraitQuestionInputDialog
        input.binding!!.inputText.setText("   ")
        input.binding!!.countText.performClick()
        assertTrue(input.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        // The app's toast shows its text in its own view.
        assertEquals("输入内容不能为空字符哦～", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertEquals(1, (server.store.find("lives", "id", "1")!!["qa"] as JsonArray).size())
    }

    /** A replay's Q&A "more" opens the same sheet without its input bar: a replay takes no questions. */
    @Test
    fun aReplaysQuestionsOpenInTheSheetWithoutItsInput() {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PlaybackVideoPlayerActivity.launch(from, 3L)
        val activity = Robolectric.buildActivity(PlaybackVideoPlayerActivity::class.java,
            shadowOf(from).nextStartedActivity).setup().visible().get()
        waitFor("the replay's Q&A") { activity.recruitingSessionsLazy.value.clickListener != null }
        // what the Q&A title row's "more" runs
        activity.recruitingSessionsLazy.value.clickListener!!.invoke()
        val sheet = ShadowDialog.getLatestDialog() as PortraitQuestionDialog
        waitFor("the replay's questions") { (sheet.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("实习可以转正吗？", (sheet.adapter!!.snapshot().items[0] as QAModel).question)
        assertEquals(View.GONE, sheet.binding!!.questionLayout.visibility)
    }
}
