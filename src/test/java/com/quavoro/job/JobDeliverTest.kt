package com.quavoro.job

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.ui.position.dialog.PositionShareDialog
import com.quavoro.job.ui.recommend.RecommendInternActivity
import com.quavoro.job.ui.position.dialog.DeliverDialog
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * Jobs D1 and D2 (a position's page, and applying to it with a resume), D4 (collecting it) and D5 (sharing it),
 * opened through the job route table as the app's lists open it, on the server stand-in's internship.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobDeliverTest {
    private val server = StubServer.ensureStarted()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun start() {
        server.reset()
        BaseAppInitializer().create(app)
        val calls = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(JobCompanyPageTest.LoginCalls::class.java)
        runBlocking {
            calls.code("13800000001", "+86")
            calls.login("13800000001", "+86", server.issuedCode("13800000001")!!)
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) {
                throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("a started screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun find(root: View): DeliverDialog? = when (root) {
        is DeliverDialog -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun deliveringFromThePositionPageStoresTheDelivery() {
        Router.with(app).url("internapp://job/intern/details?id=inn_001").forward()
        val page = started(PositionInfoActivity::class.java)
        waitFor("the position") { page.viewModel.position != null }
        page.binding.shapeTextView.performClick()
        // the deliver dialog is a view the app lays over the page's window
        var dialog: DeliverDialog? = null
        waitFor("the deliver dialog") { dialog = find(page.window.decorView); dialog != null }
        dialog!!.findViewById<View>(R.id.submit_button).performClick()
        waitFor("the stored delivery") { server.store["deliveries"].any { it.str("intern") == "inn_001" } }
        val delivery = server.store["deliveries"].single { it.str("intern") == "inn_001" }
        assertEquals("grp1", delivery.str("resume"))
        waitFor("the delivered button") { !page.binding.shapeTextView.isEnabled }
    }

    @Test
    fun afterApplyingTheRecommendersPicksApplyInOneTap() {
        Router.with(app).url("internapp://job/intern/details?id=inn_001").forward()
        val page = started(PositionInfoActivity::class.java)
        waitFor("the position") { page.viewModel.position != null }
        page.binding.shapeTextView.performClick()
        var dialog: DeliverDialog? = null
        waitFor("the deliver dialog") { dialog = find(page.window.decorView); dialog != null }
        dialog!!.findViewById<View>(R.id.submit_button).performClick()

        // C10: the picks open after the delivery, all ticked; one tap applies to them all
        val picks = started(RecommendInternActivity::class.java)
        waitFor("the picks") { picks.adapter.currentList.isNotEmpty() }
        val shown = picks.adapter.currentList.map { it.uuid }
        assertEquals(shown.toSet(), picks.adapter.internKeys)
        picks.binding.button.performClick()
        waitFor("the batch delivery") { shown.all { u -> server.store["deliveries"].any { it.str("intern") == u } } }
    }

    /** D4: the title bar's collect button stores the position in the student's collection and marks the button. */
    @Test
    fun collectingThePositionStoresItAndMarksTheButton() {
        Router.with(app).url("internapp://job/intern/details?id=inn_001").forward()
        val page = started(PositionInfoActivity::class.java)
        waitFor("the position") { page.viewModel.position != null }
        page.collectButton.performClick()
        waitFor("the stored collect") { server.store["collects"].any { it.str("target") == "inn_001" && it.str("kind") == "intern" } }
        waitFor("the collected button") { page.collectButton.isActivated }
    }

    /** D5: the title bar's share button opens the position's share sheet. */
    @Test
    fun shareButtonOpensThePositionsShareSheet() {
        Router.with(app).url("internapp://job/intern/details?id=inn_001").forward()
        val page = started(PositionInfoActivity::class.java)
        waitFor("the position") { page.viewModel.position != null }
        page.shareButton.performClick()
        waitFor("the share sheet") { org.robolectric.shadows.ShadowDialog.getLatestDialog() is PositionShareDialog }
    }
}
