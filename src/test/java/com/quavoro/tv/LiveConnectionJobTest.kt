package com.quavoro.tv

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.LiveRoomTestSupport.openRoom
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.portrait.CancelConnectionDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionConfirmDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionPermissionPromptDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import com.quavoro.tv.ui.live.interactive.InteractiveFragment
import com.quavoro.tv.ui.live.interactive.InteractiveQuitDialog
import com.quavoro.tv.ui.live.interactive.InteractiveViewModel
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.quavoro.student.user_export.StudentUserManagerService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubserver.acceptVideoCall
import java.time.Duration

/**
 * Job M7, going on the mic with the speaker of a campus talk's live: in the room (route live/details) the input bar's
 * more sheet applies to connect (after the camera and microphone prompt), the server stand-in keeps the application,
 * and the sheet then shows the call to the speaker; the sheet's second entry withdraws it. Once the host takes the
 * call, the call opens over the room; hanging up stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveConnectionJobTest {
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

    /** Opens the more sheet from the input bar (its entry ignores taps within 500 ms of the last). */
    private fun openMore(activity: LiveActivity): PortraitMoreDialog {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.binding.liveInputView.findViewById<View>(R.id.voice_icon).performClick()
        waitFor("the more sheet") { (ShadowDialog.getLatestDialog() as? PortraitMoreDialog)?.isShowing == true }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // its call entry is on screen to tap
        assertTrue((ShadowDialog.getLatestDialog() as PortraitMoreDialog).binding!!.firstImage.let { it.isShown && it.width > 0 })
        return ShadowDialog.getLatestDialog() as PortraitMoreDialog
    }

    private inline fun <reified T> latest(what: String): T {
        waitFor(what) { ShadowDialog.getLatestDialog() is T && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as T
    }

    private fun calls() = synchronized(server.store) { server.store["video_calls"].map { it.deepCopy() } }

    /**
     * Applies from the more sheet: confirm, then allow the camera and microphone. The student's info is loaded first,
     * as after a login, so the application carries the id the app knows the student by.
     */
    private fun apply(activity: LiveActivity) {
        runBlocking { ServiceManager.get(StudentUserManagerService::class)!!.refreshUserInfo() }
        val more = openMore(activity)
        more.binding!!.firstImage.performClick()
        val confirm = latest<ConnectionConfirmDialog>("the confirm dialog")
        assertEquals("申请连线", confirm.binding!!.textView.text.toString())
        confirm.binding!!.textView.performClick()
        val prompt = latest<ConnectionPermissionPromptDialog>("the permission prompt")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        prompt.binding!!.textViewSecond.performClick()
        waitFor("the application") { calls().isNotEmpty() }
    }

    @Test
    fun m7_aStudentAppliesToGoOnTheMicAndTheSheetShowsTheCall() {
        val activity = openRoom(1L)
        apply(activity)
        val call = calls().single()
        assertEquals(1L, call["act_id"].asLong)
        assertEquals(0, call["state"].asInt)
        assertNotEquals("", call["uid"].asString)

        // The server stored the application before the app has its answer; the sheet shows the state the room holds.
        waitFor("the room calling") { activity.viewModel.isConnected }
        val more = openMore(activity)
        assertEquals("正在呼叫主播…", more.binding!!.textView.text.toString())
    }

    @Test
    fun aWithdrawnApplicationIsStoredAsCancelledAndTheSheetStopsCalling() {
        val activity = openRoom(1L)
        apply(activity)
        openMore(activity).binding!!.secondImage.performClick()
        val cancel = latest<CancelConnectionDialog>("the cancel dialog")
        assertEquals("取消连线", cancel.binding!!.textView.text.toString())
        cancel.binding!!.textView.performClick()
        waitFor("the withdrawal") { calls().single()["state"].asInt == 4 }

        val more = openMore(activity)
        assertTrue(more.binding!!.textView.text.isNullOrEmpty())
    }

    /** The student declines the host's call: the server stores it as refused (state 2). */
    @Test
    fun decliningTheHostsCallStoresItAsRefused() {
        val activity = openRoom(1L)
        apply(activity)
        InteractiveViewModel().accept(1L, false)
        waitFor("the call refused") { calls().single()["state"].asInt == 2 }
    }

    /**
     * The host takes the application: the stand-in's console puts the call on and tells the talk's IM group (message
     * 123); returns the call once it is in its RTC room.
     */
    private fun hostTakesTheCall(activity: LiveActivity): InteractiveFragment {
        val uid = calls().single()["uid"].asString
        server.acceptVideoCall(1L, uid)
        var call: InteractiveFragment? = null
        waitFor("the call") {
            call = activity.supportFragmentManager.findFragmentByTag("Interactive_Fragment") as? InteractiveFragment
            call?.isInRoom == true
        }
        return call!!
    }

    /**
     * M7, the call: once the host takes the application the call opens over the room and enters its RTC room with the
     * server's signature; hanging up stores the call as stopped (state 3) and closes it.
     */
    @Test
    fun m7_theHostTakesTheCallItOpensAndHangingUpStopsIt() {
        val activity = openRoom(1L)
        apply(activity)
        val call = hostTakesTheCall(activity)
        assertTrue(call.isVisible)
        assertEquals("翻转镜头", call.binding.secondTextView.text.toString())
        // both videos, and leave and flip, have a size to see and tap
        shadowOf(android.os.Looper.getMainLooper()).idle()
        call.binding.run { listOf(firstVideoView, secondVideoView, firstImageView, secondImageView) }
            .forEach { assertTrue(it.width > 0 && it.height > 0) }
        // the video's full-screen button leaves the room as it is while the call is open
        activity.findViewById<View>(R.id.fullscreen_icon).performClick()
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        call.binding.thirdImageView.performClick()
        waitFor("the call stopped") { calls().single()["state"].asInt == 3 }
        waitFor("the call closed") { activity.supportFragmentManager.findFragmentByTag("Interactive_Fragment") == null }
    }

    /** While the call with the host is open, the room's own stream stays paused, so its sound does not run over the call. */
    @Test
    fun theRoomsStreamStaysPausedDuringTheCall() {
        val activity = openRoom(1L)
        apply(activity)
        hostTakesTheCall(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tips = activity.binding.liveVideoView.findViewById<TextView>(R.id.time_text)
        assertEquals("暂停", tips.text.toString())
        assertTrue(tips.isShown)
    }

    /**
     * M7, leaving a running call: while the timer runs the hang-up-side button asks first; confirming the prompt stores
     * the call as stopped (state 3) and closes it.
     */
    @Test
    fun m7_confirmingTheQuitPromptLeavesTheCall() {
        val activity = openRoom(1L)
        apply(activity)
        val call = hostTakesTheCall(activity)
        // The stand-in RTC sends no video frames: the timer starts as on the first local frame sent.
        call.interactiveViewModel.startTiming()
        call.binding.firstImageView.performClick()
        val prompt = latest<InteractiveQuitDialog>("the quit prompt")
        val confirm = prompt.findViewById<TextView>(R.id.confirm)
        assertEquals("确定", confirm.text.toString())

        confirm.performClick()
        waitFor("the call stopped") { calls().single()["state"].asInt == 3 }
        waitFor("the call closed") { activity.supportFragmentManager.findFragmentByTag("Interactive_Fragment") == null }
    }

    /** The device turned during a call: the room is built again and the call it restores closes itself. */
    @Test
    fun aTurnDuringTheCallClosesIt() {
        val activity = openRoom(1L)
        apply(activity)
        hostTakesTheCall(activity)
        val room = LiveRoomTestSupport.turn(activity, "+land")
        waitFor("the call closed") { room.supportFragmentManager.findFragmentByTag("Interactive_Fragment") == null }
    }

    /** The call ends with the live: the talk's IM group dismissed (the live is over) closes it. */
    @Test
    fun theCallClosesWhenTheLiveEnds() {
        val activity = openRoom(1L)
        apply(activity)
        val call = hostTakesTheCall(activity)
        // Flipping the camera marks the call busy (the hang-up button turns) and ignores further flips meanwhile.
        call.binding.secondImageView.performClick()
        assertEquals(true, call.interactiveViewModel.loading.value)

        activity.viewModel.createMessageNotify("talk_1").onGroupDismissed2()
        waitFor("the call closed") { activity.supportFragmentManager.findFragmentByTag("Interactive_Fragment") == null }
    }
}
