package com.quavoro.tv

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.LiveRoomTestSupport.openRoom
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitPositionDialog
import com.xiaojinzi.component.impl.Router
import org.junit.After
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

/**
 * Job M6, applying to the positions a campus talk's live room shows: the room (route live/details) loads its
 * positions from the server stand-in, the input bar's position entry shows their number and opens their sheet;
 * a company position's "感兴趣" tells the server the student is interested, once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivePositionsJobTest {
    init {
        StubServer.ensureStarted().reset()
    }

    /** The server stand-in, with a student logged in. */
    private val server = FeatureTestSupport.start()
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun closeRooms() = LiveRoomTestSupport.closeRooms()

    /** Opens the positions' sheet from the input bar and returns its rows, laid out. */
    private fun openSheet(activity: LiveActivity): RecyclerView {
        val entry = activity.binding.liveInputView.findViewById<View>(R.id.input_container)
        assertTrue(entry.isShown)
        entry.performClick()
        waitFor("the positions' sheet") { ShadowDialog.getLatestDialog() is PortraitPositionDialog }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /** The text of the last toast (the app's toasts carry their text in a view of their own). */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun deliveries() = synchronized(server.store) { server.store["room_deliveries"].map { it.deepCopy() } }

    @Test
    fun m6_theRoomShowsItsPositionsAndAStudentShowsInterestInOne() {
        val activity = openRoom(1L) { it.viewModel.positionData.value != null }
        val count = activity.binding.liveInputView.findViewById<TextView>(R.id.counter_text)
        assertEquals("2", count.text.toString())

        val list = openSheet(activity)
        assertEquals(2, list.adapter!!.itemCount)
        val own = list.row(0)
        assertEquals("Android开发实习生", own.findViewById<TextView>(R.id.desc_text_0239).text.toString())
        assertEquals("一键投递", own.findViewById<TextView>(R.id.thirdTextView_0cbd).text.toString())
        val company = list.row(1)
        assertEquals("面议", company.findViewById<TextView>(R.id.tv_title_0bb8).text.toString())
        assertEquals("感兴趣", company.findViewById<TextView>(R.id.thirdTextView_0cbd).text.toString())

        company.findViewById<TextView>(R.id.thirdTextView_0cbd).performClick()
        waitFor("the delivery") { toast() != null }
        assertEquals("投递成功", toast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val stored = deliveries()
        assertEquals(1, stored.size)
        assertEquals("802", stored[0]["intern"].asString)
    }

    @Test
    fun aSecondInterestInTheSamePositionIsRefusedWithTheServersReason() {
        val activity = openRoom(1L) { it.viewModel.positionData.value != null }
        openSheet(activity).row(1).findViewById<TextView>(R.id.thirdTextView_0cbd).performClick()
        waitFor("the first delivery") { toast() == "投递成功" }
        ShadowToast.reset()
        // The entry ignores a second tap within 500 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        openSheet(activity).row(1).findViewById<TextView>(R.id.thirdTextView_0cbd).performClick()
        // Among the toasts since the first delivery (another request of the room may toast its own error under load).
        waitFor("the refusal") { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { (it.view as? TextView)?.text?.toString() == "已经投递过了" } }
        assertEquals(1, deliveries().size)
    }

    @Test
    fun aPositionOfTheAppItselfOpensItsPageInsteadOfTellingTheServer() {
        val activity = openRoom(1L) { it.viewModel.positionData.value != null }
        openSheet(activity).row(0).findViewById<TextView>(R.id.thirdTextView_0cbd).performClick()
        var page: Intent? = null
        waitFor("the position's page") { shadowOf(activity).nextStartedActivity?.also { page = it } != null }
        assertEquals(PositionInfoActivity::class.java.name, page!!.component?.className)
        assertEquals("inn_001", page!!.getStringExtra("id"))
        assertTrue(deliveries().isEmpty())
    }

    /** M6 full screen: the video's 职位 opens the side panel of the room's positions; 感兴趣 there says 投递成功. */
    @Test
    fun fullScreenTitleOpensThePositionsPanel() {
        val portrait = openRoom(1L) { it.viewModel.positionData.value != null }
        portrait.findViewById<View>(R.id.fullscreen_icon).performClick()
        val room = LiveRoomTestSupport.turn(portrait, "+land")
        room.findViewById<View>(R.id.title_text).performClick()
        waitFor("the positions' panel") { ShadowDialog.getLatestDialog() is LandPositionDialog }
        val panel = ShadowDialog.getLatestDialog() as LandPositionDialog
        assertEquals(2, panel.adapter.itemCount)
        val list = panel.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1080)
        list.row(1).findViewById<TextView>(R.id.thirdTextView_0cbd).performClick()
        waitFor("the delivery") { toast() != null }
        assertEquals("投递成功", toast())
        assertFalse(panel.isShowing)
    }
}
