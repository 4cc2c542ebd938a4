package com.quavoro.job

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.job.ui.tourist.TouristMainActivity
import com.quavoro.job.ui.tourist.TouristPositionInfoActivity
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
 * Job A4: a guest browses the guest list of internships and opens one's guest detail page. The list is what
 * JobService.gotoTouristMainAct starts (JobServiceImpl is not in the build yet), so the test starts it the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobGuestModeTest {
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
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    @Test
    fun guestOpensAnInternshipFromTheGuestList() {
        val app = RuntimeEnvironment.getApplication()
        TouristMainActivity.start(app)
        val main = Robolectric.buildActivity(TouristMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the guest list") { main.adapter.itemCount > 0 }
        val first = main.adapter.snapshot().items.first()
        assertTrue(server.store["interns"].any { it.str("uuid") == first.uuid })
        // Tapping a row opens the guest detail page of that internship.
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detailIntent = shadowOf(main).nextStartedActivity
        assertEquals(first.uuid, detailIntent.getStringExtra("key_uuid"))
        val detail = Robolectric.buildActivity(TouristPositionInfoActivity::class.java, detailIntent).setup().get()
        waitFor("the detail") { detail.viewModel.positionDetail.value != null }
        val shown = detail.viewModel.positionDetail.value!!
        assertEquals(server.store["interns"].first { it.str("uuid") == first.uuid }.str("job"), shown.iname)
        assertEquals(shown.job, detail.binding.thirdText.text.toString())
        // every action leads to the login: its button at the bottom, with its word, a finger's height
        val login = detail.binding.primaryButton
        assertEquals("登录 / 注册", login.text.toString())
        assertTrue(login.height >= 44 * detail.resources.displayMetrics.density)
    }
}
