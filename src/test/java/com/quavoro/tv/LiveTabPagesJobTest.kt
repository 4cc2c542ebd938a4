package com.quavoro.tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.export_tv.TvService
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.databinding.TvFragmentTvBinding
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.ui.home.HomeFragment
import com.quavoro.tv.ui.home.live.LiveHomeFragment
import com.quavoro.tv.ui.home.live.tv.LiveTVFragment
import com.quavoro.tv.ui.home.live.tv.LiveTVVM
import com.quavoro.tv.ui.live.LiveActivity
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.xiaojinzi.component.impl.service.ServiceManager
import java.time.Duration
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
import stubserver.StubServer

/**
 * Job M2: the live tab's pages. A campus talk on air (biz_type "live" in
 * /api/double_select/v1.0/app/live/list/v2) gets the TV live page (LiveTVFragment), which shows the
 * talk's title, marks it live from /api/v1/app/activity/{id}/live_state and opens the talk's room
 * when tapped. The shown page plays the talk's stream and pauses it when the pager moves on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class LiveTabPagesJobTest {
    init {
        StubServer.ensureStarted()
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()

        const val TALK = "星河科技校园宣讲会"
    }

    /** Opens Home's TV tab on its live tab and waits for the TV page of talk 1 to show its state. */
    private fun openTvPage(): LiveTVFragment {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        val tab = ServiceManager.get(TvService::class)!!.getHomeFragment() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the live tab") { tab.childFragmentManager.fragments.any { it is LiveHomeFragment && it.isResumed } }
        val live = tab.childFragmentManager.fragments.first { it is LiveHomeFragment } as LiveHomeFragment
        // the calendar in front, talk 1, mobile live 101, any fair rooms on air, the calendar and talk 1's copy
        waitFor("the live rooms") { live.pagerAdapter.items.size >= 5 }
        val page = live.childFragmentManager.fragments.filterIsInstance<LiveTVFragment>().first { !it.fakePage }
        waitFor("the talk's state") { page.viewModel.stateLiveData.value != null }
        return page
    }

    @Test
    fun m2TheTvLivePageShowsTheTalkOnAirAndOpensItsRoom() {
        val page = openTvPage()
        val binding = page.binding as TvFragmentTvBinding
        assertEquals(TALK, binding.firstTextView.text.toString())
        // on air: the live mark (an image span on one space) before the title, the video shown
        assertEquals(" $TALK", binding.actvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.simpleVideoView.visibility)
        assertEquals(View.GONE, binding.llEndContainer.visibility)
        // the shown page plays the talk's stream through its model's player
        assertEquals("http://live.example.com/talk_1.flv", binding.simpleVideoView.playUrl)
        assertEquals(1, page.viewModel.player.isPlaying)

        binding.view.performClick()
        var started: Intent? = null
        waitFor("the talk's room") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(LiveActivity::class.java.name, started!!.component?.className)
        assertEquals(1L, started!!.getLongExtra("id", 0L))

        // swiped on to the next page, the talk's page pauses its stream
        (page.parentFragment as LiveHomeFragment).binding.viewPager.currentItem = 2
        waitFor("the next page") { !page.isResumed }
        assertTrue(V2TXLivePlayerImpl::class.java.getDeclaredField("videoPaused").apply { isAccessible = true }
            .getBoolean(page.viewModel.player))
    }

    @Test
    fun aTalkThatEndsWhileItsPageShowsTurnsToTheEndView() {
        val page = openTvPage()
        val binding = page.binding as TvFragmentTvBinding
        val server = StubServer.ensureStarted()
        synchronized(server.store) { server.store["lives"].first { it["id"].asString == "1" }.addProperty("state_code", 30) }
        // the page queries the state again every 10 s while it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveTVVM.REFRESH_INTERVAL))
        waitFor("the ended state") { page.viewModel.stateLiveData.value?.stateCode == 30 }
        assertEquals(View.VISIBLE, binding.llEndContainer.visibility)
        assertEquals(View.GONE, binding.simpleVideoView.visibility)
        assertEquals(TALK, binding.actvTitle.text.toString())
        assertEquals(0, page.viewModel.player.isPlaying)
    }

    /** A TV page set up before the live tab has read its rooms (as when the tab's pages come back) still shows. */
    @Test
    fun aTvPageSetUpBeforeTheLiveTabsRoomsStillShows() {
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val page = LiveTVFragment.newInstance(LiveRoomInfo.emptyCalendar(), true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(page.isResumed)
    }
}
