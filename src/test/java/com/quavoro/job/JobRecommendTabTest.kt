package com.quavoro.job

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.ui.home.recommend.JobRecommendFragment
import com.quavoro.job_export.InternResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * Job C1: the jobs tab's recommend list. Home's jobs tab (HomeFragment) is not in the build yet (its campus tab
 * waits), so the test hosts the recommend tab the way HomeFragment's pager does, on the server stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobRecommendTabTest {
    private val server = StubServer.ensureStarted()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun start() {
        server.reset()
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        CityConfig.city = "全国"
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    @Test
    fun recommendTabListsTheServersInternsPageByPage() {
        val fragment = JobRecommendFragment()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.quavoro.activity.R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val domestic = server.store["interns"]
            .filter { it["oversea"]?.asBoolean != true && it["xiaozhao_type"]?.asInt == 0 }
            .map { it.str("uuid") }
        fun shown() = fragment.contentAdapter.currentList.filterIsInstance<InternResponse>().map { it.uuid }
        waitFor("the recommend list") { shown().isNotEmpty() }
        assertEquals(domestic.take(10), shown())
        // The next page is appended to the first.
        fragment.loadMoreIfNeeded()
        waitFor("the second page") { shown().size > 10 }
        assertEquals(domestic.take(20), shown())
    }
}
