package com.quavoro.tv

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.export_tv.TvService
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.databinding.TvFragmentSelvaTroBinding
import com.quavoro.tv.databinding.TvFragmentSxhLiveBinding
import com.quavoro.tv.model.LiveRoomInfo.Companion.PagerType
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.ui.home.HomeFragment
import com.quavoro.tv.ui.home.live.LiveHomeFragment
import com.quavoro.tv.ui.home.live.sxh.SelvaTroFragment
import com.quavoro.tv.ui.home.live.sxhlive.SxhLiveFragment
import com.quavoro.tv.ui.selvatro.SelvaTroActivity
import com.quavoro.tv.ui.sxhlive.SxhLiveActivity
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.tencent.live2.V2TXLivePlayerObserver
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
 * Job M2: the live tab's fair pages. A fair company's room a recruiter is live in (is_living, set by
 * /api/v1/double_select/live/start; biz_type "jobfair_live" in /api/double_select/v1.0/app/live/list/v2) gets the
 * fair live page (SxhLiveFragment): once the room's messages and pinned lines are loaded it shows the room's title,
 * plays its stream and lists the room's chat, and a tap opens the room (SxhLiveActivity). A fair that is on now (biz_type "jobfair_v2") gets the fair hall page
 * (SelvaTroFragment): the fair's title, its companies (GET double_select/detail) with their sessions on air, the
 * first company's page, and a tap opens the fair's hall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class LiveTabFairsJobTest {

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun goLive(server: StubServer, id: String) =
        synchronized(server.store) { server.store["hr_lives"].first { it["id"].asString == id }.addProperty("is_living", 1) }

    private fun player(page: SxhLiveFragment) = page.viewModel.player as V2TXLivePlayerImpl

    private fun playedUrl(page: SxhLiveFragment) =
        V2TXLivePlayerImpl::class.java.getDeclaredField("url").apply { isAccessible = true }.get(player(page))

    /** Opens Home's TV tab on its live tab, swipes to the page of fair room 9001 and waits until it has entered the room. */
    private fun openFairPage(): SxhLiveFragment {
        val tab = ServiceManager.get(TvService::class)!!.getHomeFragment() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the live tab") { tab.childFragmentManager.fragments.any { it is LiveHomeFragment && it.isResumed } }
        val live = tab.childFragmentManager.fragments.first { it is LiveHomeFragment } as LiveHomeFragment
        // the calendar in front, talk 1, mobile live 101, the fair's rooms on air, the calendar and talk 1's copy
        waitFor("the fair's room") { live.pagerAdapter.items.any { it?.pagerType == PagerType.SXH_LIVE && it.bizId == "9001" } }
        live.binding.viewPager.currentItem = live.pagerAdapter.items.indexOfFirst { it?.pagerType == PagerType.SXH_LIVE && it.bizId == "9001" }
        waitFor("the fair page") { live.childFragmentManager.fragments.any { it is SxhLiveFragment && it.isResumed } }
        val page = live.childFragmentManager.fragments.first { it is SxhLiveFragment && it.isResumed } as SxhLiveFragment
        assertEquals("9001", page.viewModel.liveRoomInfo?.bizId)
        val binding = page.binding as TvFragmentSxhLiveBinding
        waitFor("the room entered") { binding.previewLiveStatusBinding.titleText.text.isNotEmpty() }
        return page
    }

    @Test
    fun m2TheFairPageShowsTheRoomOnAirWithItsChat() {
        val server = FeatureTestSupport.start()
        goLive(server, "9001")
        val page = openFairPage()
        val binding = page.binding as TvFragmentSxhLiveBinding
        // the title of room 9001 ("秋季互联网双选会·技术专场") cut to three characters
        assertEquals("秋季互...", binding.previewLiveStatusBinding.titleText.text.toString())
        assertEquals("秋季互...", binding.appCompatTextView.text.toString())
        assertEquals("http://127.0.0.1/live/ds_9001.flv", playedUrl(page))
        assertEquals(1, player(page).isPlaying)
        // the room's chat: its history, then the fair's pinned notice
        val chat = (binding.imRecycleView.adapter as ConcatAdapter).adapters.filterIsInstance<MeetingMsgAdapter>().single()
        waitFor("the chat") { chat.items.isNotEmpty() }
        assertEquals(listOf(3L, -2L), chat.items.map { it.msgId })
        assertEquals("请问技术岗接受大三实习吗？", (chat.items[0].msgBody as Map<*, *>)["text"])
        // laid out, the chat shows its rows
        binding.imRecycleView.apply { measure(0, 0); layout(0, 0, 1080, 600) }
        assertTrue(binding.imRecycleView.childCount > 0)

        // a tap opens the room
        binding.view.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SxhLiveActivity::class.java.name, started.component?.className)
        assertEquals(9001L, started.getLongExtra("id", 0L))
    }

    /** When the room's stream breaks off (pull error -8), the page goes on to another room of the fair on air. */
    @Test
    fun aBrokenStreamGoesOnToTheFairsNextRoomOnAir() {
        val server = FeatureTestSupport.start()
        goLive(server, "9001")
        val page = openFairPage()
        goLive(server, "9002")
        val observer = V2TXLivePlayerImpl::class.java.getDeclaredField("observer").apply { isAccessible = true }
            .get(player(page)) as V2TXLivePlayerObserver
        observer.onError(player(page), -8, "pull stream broken", null)
        // the next room comes from /api/double_select/v1.0/live/next and is shown a second later
        waitFor("the next room") { page.viewModel.roomInfoLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the next room's stream") { playedUrl(page) == "http://127.0.0.1/live/ds_9002.flv" }
        assertEquals("9002", page.viewModel.liveRoomInfo?.bizId)
        assertEquals(9002L, page.viewModel.startTime)
    }

    /** A room on air whose stream broke off plays again when the room's live state comes in anew. */
    @Test
    fun aBrokenStreamOfARoomOnAirPlaysAgainOnItsLiveState() {
        val server = FeatureTestSupport.start()
        goLive(server, "9001")
        val page = openFairPage()
        val onAir = SyncLiveInfo(page.viewModel.liveRoomInfo!!.companyUuid, 9001L, true)
        page.viewModel.liveState.value = onAir
        val observer = V2TXLivePlayerImpl::class.java.getDeclaredField("observer").apply { isAccessible = true }
            .get(player(page)) as V2TXLivePlayerObserver
        observer.onError(player(page), -8, "pull stream broken", null)
        assertEquals(null, playedUrl(page))
        page.viewModel.liveState.value = onAir
        assertEquals("http://127.0.0.1/live/ds_9001.flv", playedUrl(page))
    }

    @Test
    fun m2TheHallPageListsTheFairsCompaniesAndSessions() {
        FeatureTestSupport.start()
        val tab = ServiceManager.get(TvService::class)!!.getHomeFragment() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the live tab") { tab.childFragmentManager.fragments.any { it is LiveHomeFragment && it.isResumed } }
        val live = tab.childFragmentManager.fragments.first { it is LiveHomeFragment } as LiveHomeFragment
        // fair 8 (seed) is on now: its hall is one of the live tab's rooms
        waitFor("the fair's hall") { live.pagerAdapter.items.any { it?.pagerType == PagerType.SXH && it.bizId == "8" } }
        live.binding.viewPager.currentItem = live.pagerAdapter.items.indexOfFirst { it?.pagerType == PagerType.SXH && it.bizId == "8" }
        waitFor("the hall page") { live.childFragmentManager.fragments.any { it is SelvaTroFragment && it.isResumed } }
        val page = live.childFragmentManager.fragments.first { it is SelvaTroFragment && it.isResumed } as SelvaTroFragment
        val binding = page.binding as TvFragmentSelvaTroBinding
        waitFor("the fair's companies") { binding.planetGroupContainer.childCount == 2 }

        assertEquals("春季校园双选会", binding.shapeTextView.text.toString())
        val planets = binding.planetGroupContainer
        assertEquals(listOf("松果金融", "远帆教育"), (0 until planets.childCount).map { planets.getChildAt(it).contentDescription })
        // 松果金融's session (room 9101) is on air, 远帆教育's (room 9102) comes later
        assertEquals(listOf(true, false), page.planetAdapter.items.map { it.liveInfo?.stateCode == 10 })
        // the first company's page: its chat is its session's room
        waitFor("the company page") { page.companyPageFragment?.isResumed == true }
        assertEquals("com_006", page.companyPageFragment!!.companyUuid)
        assertEquals("ds_9101", page.companyPageFragment!!.roomNo)

        // a tap opens the fair's hall
        binding.view.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SelvaTroActivity::class.java.name, started.component?.className)
        assertEquals(8L, started.getLongExtra("id", 0L))
    }
}
