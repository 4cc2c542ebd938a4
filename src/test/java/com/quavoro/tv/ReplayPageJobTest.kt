package com.quavoro.tv

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.quavoro.tv.ui.playback.adapter.FooterAdapter
import com.quavoro.tv.ui.playback.adapter.HotPositionsAdapter
import com.quavoro.tv.ui.playback.adapter.QAsAdapter
import com.quavoro.tv.ui.playback.adapter.RecommendHostAdapter
import com.quavoro.tv.ui.playback.adapter.RecruitingSessionsAdapter
import com.quavoro.tv.ui.playback.adapter.VideoInfoAdapter
import com.quavoro.tv.ui.playback.adapter.WebViewAdapter
import com.quavoro.tv.ui.playback.dialog.LandVideoSpeedDialog
import com.quavoro.tv.ui.playback.dialog.PlayBackVideoShareDialog
import com.quavoro.tv.ui.playback.vh.PackUpVH
import java.time.Duration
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
 * Job M8, a campus talk's replay: the page the live link opens for a replay (launch with the talk's
 * id) reads the replay's detail from the server stand-in, starts its video with its barrage and
 * lists the talk's sections; the speed button's picker changes the playing speed; the share button's
 * sheet shares the replay's title and link, and "copy link" puts the link on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplayPageJobTest {
    private val server = StubServer.ensureStarted().reset()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(30)
        }
    }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aReplayShowsItsDetailAndChangesSpeed() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        // the page the replay link is followed from
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PlaybackVideoPlayerActivity.launch(from, 3L)
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(PlaybackVideoPlayerActivity::class.java, intent).setup().visible().get()

        waitFor("the replay's sections") { activity.concatAdapter.adapters.size == 7 }
        val player = activity.binding.videoView
        assertEquals("青禾数据宣讲会回放", player.binding.durationText.text.toString())
        assertTrue("the replay plays", activity.viewModel.playerSaver.player.isPlaying)
        // its barrage, fetched once and kept for the next time, runs over the video
        waitFor("the barrage") { player.binding.danmakuFacade.isPrepared }
        assertTrue(java.io.File(app.cacheDir, "danmuku/3.json").readText().contains("来了来了"))
        // in page order: the company's info, the other talks, the sessions, the hot positions, Q&A, the text, the end
        assertEquals(
            listOf(VideoInfoAdapter::class, RecommendHostAdapter::class, RecruitingSessionsAdapter::class,
                HotPositionsAdapter::class, QAsAdapter::class, WebViewAdapter::class, FooterAdapter::class),
            activity.concatAdapter.adapters.map { it::class }
        )
        // five positions, the first three shown until expanded
        val hot = activity.hotPositionLazy.value
        waitFor("the hot positions") { hot.differ.currentList.size == 3 }
        assertEquals(listOf("UI设计实习生", "市场营销实习生", "财务实习生"), hot.differ.currentList.map { it.subtitle })
        assertEquals(5, hot.items.size)
        // the company's row heads the list
        val list = activity.binding.commentList
        waitFor("the first row") { list.childCount > 0 }
        assertTrue(texts(list.getChildAt(0)).contains("青禾数据宣讲会回放"))
        // the hot positions' expand row (after the info, the 2 rows of talks, the 3 of the session, a title and 3 positions)
        list.scrollToPosition(10)
        waitFor("the expand row") { list.findViewHolderForAdapterPosition(10) is PackUpVH }
        (list.findViewHolderForAdapterPosition(10) as PackUpVH).expandLayout.performClick()
        waitFor("all five positions") { hot.differ.currentList.size == 5 }

        // speed: the speed button opens the picker; 2.0x plays faster and the button says so
        player.binding.qualityText.performClick()
        val picker = ShadowDialog.getLatestDialog() as LandVideoSpeedDialog
        picker.findViewById<View>(R.id.fast_speed_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LandVideoSpeedDialog.SpeedType.SPEED_2_00, player.speedType)
        assertEquals("2.0x", player.binding.qualityText.text.toString())
    }

    @Test
    fun aReplayNotReadyYetSaysSoInsteadOfPlaying() {
        server.store.find("lives", "id", "3")!!.addProperty("vod_url", "")
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PlaybackVideoPlayerActivity.launch(from, 3L)
        val activity = Robolectric.buildActivity(PlaybackVideoPlayerActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().visible().get()
        waitFor("the replay's sections") { activity.concatAdapter.adapters.size == 7 }
        val tips = activity.binding.videoView.binding.tvTips
        assertEquals("回看生成中", tips.text.toString())
        assertEquals(View.VISIBLE, tips.visibility)
        assertTrue("nothing plays", !activity.viewModel.playerSaver.player.isPlaying)
    }

    @Test
    fun aReplayIsSharedByCopyingItsLink() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PlaybackVideoPlayerActivity.launch(from, 3L)
        val activity = Robolectric.buildActivity(PlaybackVideoPlayerActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().visible().get()
        waitFor("the replay's sections") { activity.concatAdapter.adapters.size == 7 }

        // the player's share button opens the replay's share sheet
        activity.binding.videoView.binding.playIcon.performClick()
        val share = ShadowDialog.getLatestDialog() as PlayBackVideoShareDialog
        assertTrue(share.isShowing)
        assertEquals("青禾数据宣讲会回放", share.shareTitle)
        assertEquals("https://m.example.com/tv/3", share.shareDescription)
        // "copy link" puts the replay's link on the clipboard and closes the sheet
        share.findViewById<View>(com.quavoro.baselibrary.R.id.share_option5)!!.performClick()
        assertFalse(share.isShowing)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("https://m.example.com/tv/3", clip)
        assertEquals("链接已复制", (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
    }
}
