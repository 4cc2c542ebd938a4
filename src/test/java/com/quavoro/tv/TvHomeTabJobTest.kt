package com.quavoro.tv

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.export_tv.TvService
import com.quavoro.tv.ui.home.HomeFragment
import com.quavoro.tv.ui.home.live.LiveHomeFragment
import com.quavoro.tv.ui.home.live.room.LiveRoomFragment
import com.quavoro.tv.ui.home.tv.TvHomeChildFragment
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
 * Jobs M1 and M2: Home's TV tab, as HomeActivity builds it (the TvService the tv module registers,
 * getHomeFragment()). It opens on "直播", the live tab (rooms from the server stand-in's
 * /api/double_select/v1.0/app/live/list/v2; a talk on air gets the TV page, a mobile live its room page); "空宣"
 * shows the campus talks of the types from /api/v1/common/activity/industries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class TvHomeTabJobTest {
    init {
        StubServer.ensureStarted()
    }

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
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    @Test
    fun theTvTabOpensOnTheLiveRoomsAndShowsTheTalksOfEachType() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        val tab = ServiceManager.get(TvService::class)!!.getHomeFragment()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab as HomeFragment
        assertEquals(listOf("空宣", "直播"), texts(tab.binding.magicIndicator))

        val pager = tab.binding.viewPager
        assertEquals(1, pager.currentItem)
        waitFor("the live tab") { tab.childFragmentManager.fragments.any { it is LiveHomeFragment && it.isResumed } }
        val live = tab.childFragmentManager.fragments.first { it is LiveHomeFragment } as LiveHomeFragment
        // the calendar page in front, the talk and the room on air (then the fair rooms on air), a placeholder and a
        // copy of the first one
        waitFor("the live rooms") { live.pagerAdapter.items.size >= 5 }
        assertEquals(listOf("星河科技校园宣讲会", "星河科技 Android 岗位直播"), live.pagerAdapter.items.drop(1).take(2).map { it!!.bizTitle })
        // the pager opens on the talk's TV page; the room's page next to it reads the mobile live's detail
        assertEquals(1, live.binding.viewPager.currentItem)
        waitFor("the room's page") {
            live.childFragmentManager.fragments.filterIsInstance<LiveRoomFragment>()
                .any { it.roomVM.detailLiveData.value?.title == "星河科技 Android 岗位直播" }
        }

        (tab.binding.magicIndicator.findViewWithText("空宣")).performClick()
        waitFor("the talks of the first type") {
            tab.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TvHomeChildFragment>().any { c ->
                    c.view?.findViewById<RecyclerView>(com.quavoro.activity.R.id.recycler_view)?.adapter?.itemCount ?: 0 >= 3
                }
        }
        assertEquals(0, pager.currentItem)
    }

    private fun View.findViewWithText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) runCatching { return getChildAt(i).findViewWithText(text) }
        throw NoSuchElementException(text)
    }
}
