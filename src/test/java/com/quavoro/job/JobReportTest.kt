package com.quavoro.job

import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import com.quavoro.job.ui.report.ReportActivity
import com.quavoro.job.ui.report.ReportType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * Job D6 (report a position): the position page's report entry opens ReportActivity (PositionInfoCallback
 * op 6 calls ReportActivity.start); the typed complaint goes through the app's JobApi to the server stand-in,
 * which stores it, and the screen closes on the reply. The test starts at ReportActivity.start and logs in through the same
 * HTTP stack the app uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobReportTest {
    private val server = StubServer.ensureStarted()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun reportOfAPositionIsStoredAndTheScreenCloses() {
        FeatureTestSupport.start("13800000006")
        val intern = server.store["interns"].first().str("uuid")
        // The position page is the caller: any activity stands for it here.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportActivity.start(host, intern, ReportType.INTERN)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        // the page a person sees: its title, a text box to write in and a submit button with its word
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("举报", activity.binding.titleBar.title.toString())
        assertTrue(activity.binding.editText.height > 0 && activity.binding.editText.width > 0)
        assertTrue(activity.binding.primaryButton.height > 0 && activity.binding.primaryButton.text.toString() == "提交")
        // Blank text sends nothing and keeps the screen open.
        activity.binding.editText.setText("   ")
        activity.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(server.store["complaints"].isEmpty() && !activity.isFinishing)
        activity.binding.editText.setText("  薪资与描述不符  ")
        activity.binding.primaryButton.performClick()
        waitFor("the report reply") { activity.isFinishing }
        val stored = server.store["complaints"].single()
        assertEquals(intern, stored.str("target"))
        assertEquals("intern", stored.str("type"))
        assertEquals("薪资与描述不符", stored.str("msg"))
    }
}
