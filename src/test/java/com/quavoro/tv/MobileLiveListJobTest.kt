/*
 * Opens the list of mobile lives through the real start path and checks its rows against the
 * server stub. BaseAppInitializer runs first, before LittleListActivity.start is called. The test
 * then drains the main looper and reads the intent that was started. It builds the activity from
 * that intent, so the activity gets the intent's extras. The rows load asynchronously, so waitFor
 * polls until at least three are bound. The list is then laid out by hand so its row views exist
 * and their bindings can be read.
 */
package com.quavoro.tv

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.tv.databinding.TvItemLittleListDetailBinding
import com.quavoro.tv.ui.little.LittleListActivity
import com.quavoro.tv.ui.little.adapter.LittleListVH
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
import stubserver.StubServer

/**
 * Job M10: the list of mobile lives, opened by its route live/lite/main (what TvService.goLittleList
 * forwards to) once the start has registered the router tables; the rows come from the server
 * stand-in's GET /api/v1/app/mlive/list, lives first and ended ones last and disabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileLiveListJobTest {
    init {
        StubServer.ensureStarted()
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun theRouteOpensTheListOfMobileLives() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        LittleListActivity.start(app)
        // Runs any work that the start posted to the main looper, so nextStartedActivity is set
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LittleListActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LittleListActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(com.quavoro.activity.R.id.recycler_view)
        // The item count comes from a server call that has not finished yet, so the test polls
        // instead of asserting at once.
        waitFor("the mobile lives") { (list.adapter?.itemCount ?: 0) >= 3 }
        list.measure(0, 0)
        // Without measure and layout the RecyclerView has no child views. A 4000 px height leaves
        // room for all three rows that are read below.
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as LittleListVH).binding
        }
        // Row order is lives first and ended last, so index 0 is on air and index 2 has ended.
        assertEquals(listOf("星河科技 Android 岗位直播", "松果金融校园招聘预热", "星河科技产品岗回放"),
            rows.map { it.statusText.text.toString() })
        assertTrue(rows[0].actionText.isEnabled)
        assertFalse(rows[2].actionText.isEnabled)
    }
}
