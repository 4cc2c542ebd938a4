package com.quavoro.tv

import android.app.Application
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.util.Base64
import com.quavoro.tv.ui.live.dialog.AnswerSingleChoiceDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.google.gson.JsonParser
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.LiveRoomTestSupport.openRoom
import com.quavoro.tv.ui.live.dialog.land.LandGiftDialog
import com.quavoro.tv.ui.live.dialog.land.LandVideoClarityDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Job M3, watching a live full screen: in the room of a live campus talk (route live/details) the video's full-screen
 * button turns the room to landscape, where the video fills the screen with its own controls; its clarity picker
 * switches the player to the chosen stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveLandscapeJobTest {
    private val server = StubServer.ensureStarted().reset().let { FeatureTestSupport.start() }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun closeRooms() = LiveRoomTestSupport.closeRooms()

    /** M3: full screen -> landscape with the land controls; choosing a clarity plays that stream. */
    @Test
    fun m3_fullScreenAndClarity() {
        // The talk offers two streams, the default first.
        synchronized(server.store) {
            server.store.find("lives", "id", "1")!!.add("live_urls", JsonParser.parseString(
                """[{"type":"flv","title":"高清","flv_url":"http://live.example.com/talk_1_hd.flv","hls_url":"","rtmp_url":"","default":1},""" +
                    """{"type":"flv","title":"超清","flv_url":"http://live.example.com/talk_1_uhd.flv","hls_url":"","rtmp_url":"","default":0}]"""))
        }
        val portrait = openRoom(1L)
        assertEquals("http://live.example.com/talk_1_hd.flv", portrait.viewModel.player.url)
        portrait.findViewById<View>(R.id.fullscreen_icon).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, portrait.requestedOrientation)

        val room = LiveRoomTestSupport.turn(portrait, "+land")
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.resources.configuration.orientation)
        // The video alone, with its controls; the portrait room's input bar and message list are gone.
        assertNull(room.binding.liveInputView)
        assertNull(room.binding.recyclerView)
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.bottom_layout).visibility)
        val clarity = room.findViewById<TextView>(R.id.follow_text)
        assertEquals("高清", clarity.text.toString())
        room.findViewById<View>(R.id.gift_icon).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LandGiftDialog)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.view0).height > 0)
        ShadowDialog.getLatestDialog().dismiss()

        clarity.performClick()
        val picker = ShadowDialog.getLatestDialog() as LandVideoClarityDialog
        val rows = picker.findViewById<LinearLayout>(R.id.content_layout)
        assertEquals(2, rows.childCount)
        // the rows one under another, each as wide as the panel
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows.width > 0)
        assertEquals(rows.width, rows.getChildAt(1).width)
        rows.getChildAt(1).performClick()
        assertEquals("http://live.example.com/talk_1_uhd.flv", room.viewModel.player.url)
        assertEquals("超清", clarity.text.toString())

        // The full-screen button in landscape turns the room back.
        room.findViewById<View>(R.id.fullscreen_icon).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.requestedOrientation)
    }

    /**
     * A quiz of the host while the room is full screen turns it back to portrait, whose sheet shows the quiz; the
     * quiz the room already had before it turned does not.
     */
    @Test
    fun aQuizDuringFullScreenTurnsTheRoomBack() {
        val portrait = openRoom(1L)
        waitFor("the room in its IM group") { server.im.isMember("talk_1", V2TIMManager.getInstance().loginUser) }
        portrait.findViewById<View>(R.id.fullscreen_icon).performClick()
        val room = LiveRoomTestSupport.turn(portrait, "+land")
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.resources.configuration.orientation)
        server.im.publish("talk_1", "custom", Base64.encodeToString(
            """{"msg_type":70,"data":{"id":7,"is_last":1,"qtype":1,"title":"公司成立于哪一年？","options":[{"id":71,"content":"2010年","is_correct":1}]}}"""
                .toByteArray(), Base64.NO_WRAP))
        waitFor("the room turned back") { room.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

        val back = LiveRoomTestSupport.turn(room, "+port")
        assertTrue(back.binding.liveInputView != null)
        waitFor("the quiz") { back.quizDialog?.isShowing == true }
        assertEquals("[单选]公司成立于哪一年？", (back.quizDialog as AnswerSingleChoiceDialog).binding.titleText.text.toString())
    }
}
