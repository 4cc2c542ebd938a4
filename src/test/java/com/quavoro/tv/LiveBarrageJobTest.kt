package com.quavoro.tv

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.LiveRoomTestSupport.openRoom
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.LiveInputDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.str

/**
 * Job M3, watching a live with its barrage: in the room of a live campus talk (route live/details) the student sends
 * a barrage through the input bar and a gift from the gift sheet; both go through the IM service stand-in to the
 * talk's group (talk_1), which keeps them, and the room's message list shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveBarrageJobTest {
    private val server = StubServer.ensureStarted().reset().let { FeatureTestSupport.start() }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun closeRooms() = LiveRoomTestSupport.closeRooms()

    /** The text the message list shows in its row [position], once laid out. */
    private fun LiveActivity.messageText(position: Int): String? {
        val list = binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        return (list.findViewHolderForAdapterPosition(position)?.itemView as? TextView)?.text?.toString()
    }

    /**
     * M3: in the room (in the talk's group once open) the text typed in the input is sent to the group and shows
     * under the student's name; a gift chosen in the gift sheet goes as custom message 20 and shows too; the more
     * sheet's share entry opens the talk's share sheet. The sheets' entries are on screen to tap.
     */
    @Test
    fun sendABarrageAndAGiftAndShare() {
        val activity = openRoom(1L)
        val uuid = StudentUserManagerService.getService()!!.getUserInfo().uuid
        waitFor("the room in its group") { server.im.isMember("talk_1", uuid) }

        activity.binding.liveInputView.findViewById<View>(R.id.send_text).performClick()
        val input = ShadowDialog.getLatestDialog() as LiveInputDialog
        input.binding.etInput.setText("老师讲得好")
        input.binding.etInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        assertEquals("", input.binding.etInput.text.toString())
        waitFor("the barrage kept by the IM service") {
            server.im.history["talk_1"].orEmpty().any { it.str("type") == "text" && it.str("data").contains("老师讲得好") }
        }
        waitFor("the barrage in the list") { activity.messageText(0) != null }
        assertEquals("林晓：老师讲得好", activity.messageText(0))

        activity.binding.liveInputView.findViewById<View>(R.id.image_icon).performClick()
        val gifts = ShadowDialog.getLatestDialog() as PortraitGiftDialog
        shadowOf(Looper.getMainLooper()).idle()
        // the first gift shows its picture and its name
        val castle = gifts.binding!!.firstLayout
        assertTrue(castle.height > 0 && ArrayList<View>().also { castle.findViewsWithText(it, "城堡", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        castle.performClick()
        assertFalse(gifts.isShowing)
        waitFor("the gift kept by the IM service") { server.im.history["talk_1"].orEmpty().any { it.str("type") == "custom" } }
        waitFor("the gift in the list") { activity.messageText(1) != null }
        assertEquals("林晓 送了一个[gift]", activity.messageText(1))

        activity.binding.liveInputView.findViewById<View>(R.id.voice_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shareEntry = (ShadowDialog.getLatestDialog() as PortraitMoreDialog).binding!!.thirdImage
        assertTrue(shareEntry.isShown && shareEntry.width > 0)
        shareEntry.performClick()
        val share = ShadowDialog.getLatestDialog() as BaseShareSheetDialog
        assertTrue(share.isShowing)
        assertEquals("星河科技校园宣讲会", share.shareTitle)
    }
}
