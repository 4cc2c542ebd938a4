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
import stubserver.str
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
}
