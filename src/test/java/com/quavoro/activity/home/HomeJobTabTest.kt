/*
 * Checks under Robolectric that HomeActivity opens on the CHANCE tab and that its job
 * recommendation list shows StubServer's matching interns in server order. The test starts the app
 * as a returning user and idles the main looper so the tab fragment is committed. It then polls
 * until the list has items.
 */
package com.quavoro.activity.home

import android.os.Looper
import com.quavoro.activity.home.widget.BottomNavigationView
import com.quavoro.job.ui.home.HomeFragment
import com.quavoro.job.ui.home.recommend.JobRecommendFragment
import com.quavoro.job_export.InternResponse
import com.quavoro.run.AppProcess
import com.quavoro.student.user.user.StudentUserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.str

/**
 * Home's jobs tab as HomeActivity builds it: the job module registers JobServiceImpl, whose
 * getHomeFragment gives the tab; a returning user sees the server stand-in's positions in it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTabTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun theJobsTabShowsTheServersPositions() {
        val server = StubServer.ensureStarted()
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Idling runs the pending fragment transactions, so the tab fragment exists before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavigationView.TabType.CHANCE, home.viewBinding.bottomNavigation.currentTab)

        val tab = home.supportFragmentManager.findFragmentByTag("TabOneFragment") as HomeFragment
        // Keeps waiting while any step is null or the adapter holds no InternResponse yet.
        val shown = AppProcess.waitFor {
            tab.childFragmentManager.fragments.filterIsInstance<JobRecommendFragment>().firstOrNull()
                ?.contentAdapter?.currentList?.filterIsInstance<InternResponse>()?.map { it.uuid }
                ?.takeIf { it.isNotEmpty() }
        }
        // The expected uuids, in store order, are entries not marked oversea with xiaozhao_type 0.
        // The shown list must equal the first shown.size of them, so it may hold fewer items but
        // none that are different or reordered.
        val interns = server.store["interns"]
            .filter { it["oversea"]?.asBoolean != true && it["xiaozhao_type"]?.asInt == 0 }
            .map { it.str("uuid") }
        assertEquals(interns.take(shown.size), shown)
    }
}
