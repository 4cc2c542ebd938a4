package com.quavoro.tv

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.dialog.LiveGroupDismissedDialog
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.xiaojinzi.component.impl.Router
import com.quavoro.tv.router.LiveInterceptor
import com.quavoro.tv.utils.buildPreviewUrl
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterRequestBuilder
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tencent.imsdk.v2.V2TIMManager
import stubserver.StubServer

/**
 * Job M3, a campus talk's live room, opened by its route live/details with the talk's id (what the replay, fair and
 * position pages route to): LiveInterceptor asks the server stand-in for the talk's state, a live talk opens the room,
 * which shows the talk's detail and plays its stream; an ended talk opens its replay instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRoomJobTest {
    init {
        StubServer.ensureStarted().reset()
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** Rooms a test builds itself: they close after it as the support's rooms do (each leaves its IM group). */
    private val built = ArrayList<ActivityController<LiveActivity>>()

    private fun buildRoom(intent: android.content.Intent) =
        Robolectric.buildActivity(LiveActivity::class.java, intent).setup().visible().also { built += it }.get()

    @After
    fun closeRooms() {
        built.forEach { it.pause().stop().destroy() }
        LiveRoomTestSupport.closeRooms()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Routes live/details?id=[id] and returns the activity the interceptor started. */
    private fun route(id: Long): android.content.Intent {
        Router.with(app).host("live").path("details").putLong("id", id).forward()
        var intent: android.content.Intent? = null
        waitFor("the live route") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** A student is logged in (the room joins its IM group under the student's name). */
    @Before
    fun start() {
        FeatureTestSupport.start()
        LiveRoomTestSupport.loadProfile()
    }

    /** U1: a talk that has not begun goes on to its preview page, whose address the link carries encoded once. */
    @Test
    fun anUpcomingTalkGoesOnToItsPreviewPage() = runBlocking {
        val request = RouterRequestBuilder().host("live").path("details").putLong("id", 2L).build()
        var next: RouterRequest? = null
        LiveInterceptor().intercept(object : RouterInterceptor.Chain {
            override fun request() = request
            override suspend fun proceed(request: RouterRequest) = RouterResult(request, request.also { next = it })
        })
        assertEquals("web", next!!.uri.path?.trim('/'))
        assertEquals(buildPreviewUrl(2L), next!!.uri.getQueryParameter("url"))
    }

    @Test
    fun aLiveTalkOpensTheRoomWithItsDetail() {
        val intent = route(1L)
        assertEquals(LiveActivity::class.java.name, intent.component?.className)
        val activity = buildRoom(intent)
        assertEquals(1L, activity.id)
        waitFor("the live's detail") { activity.viewModel.detailData.value != null }
        val binding = activity.binding
        assertEquals("星河科技校园宣讲会", binding.firstTextView.text.toString())
        assertEquals("现场答疑  内推直达", binding.secondTextView.text.toString())
        assertEquals("1280热度", binding.thirdTextView.text.toString())
        assertTrue(binding.liveVideoView.isPlaying())
    }

    @Test
    fun anUpcomingTalkWaitsInTheRoomAndAnEndedOneOpensItsReplay() {
        val activity = buildRoom(android.content.Intent(app, LiveActivity::class.java).putExtra("id", 2L))
        waitFor("the live's detail") { activity.viewModel.detailData.value != null }
        val tips = activity.binding.liveVideoView.findViewById<android.widget.TextView>(com.quavoro.tv.R.id.time_text)
        assertTrue(tips.text.toString().startsWith("HR在赶来的路上~"))
        assertFalse(activity.binding.liveVideoView.isPlaying())

        // The interceptor opens a replay from the page on top (here the room).
        Router.with(app).host("live").path("details").putLong("id", 3L).forward()
        var replay: android.content.Intent? = null
        waitFor("the replay") { shadowOf(activity).nextStartedActivity?.also { replay = it } != null }
        assertEquals(PlaybackVideoPlayerActivity::class.java.name, replay!!.component?.className)
        assertEquals(3L, replay!!.getLongExtra("PLAY_BACK_KEY_TV_ID", 0L))
    }

    /** M3, the end of a live: the host dismisses the talk's IM group; the room says so and its dialog closes it. */
    @Test
    fun theHostDismissingTheGroupClosesTheRoom() {
        val activity = LiveRoomTestSupport.openRoom(1L)
        val im = StubServer.ensureStarted().im
        waitFor("the room in its IM group") {
            im.isMember("talk_1", V2TIMManager.getInstance().loginUser)
        }
        assertEquals(1, im.dismiss("talk_1"))
        waitFor("the dismissed dialog") {
            (ShadowDialog.getLatestDialog() as? LiveGroupDismissedDialog)?.isShowing == true
        }
        assertEquals("直播结束，直播间被解散了～", (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString())
        val dialog = ShadowDialog.getLatestDialog() as LiveGroupDismissedDialog
        assertFalse(activity.isFinishing)
        dialog.binding.textView.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}
