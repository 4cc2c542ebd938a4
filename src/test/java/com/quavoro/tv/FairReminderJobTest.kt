/*
 * Logs a student in through the login API, forwards the fair detail route with session id 7, and
 * builds ReserveDetailActivity from the intent it started. After the session title and its two
 * companies load, a click on reserve must swap the button for the booked layout and store one
 * subscription for that session. The share button then opens ReserveShareDialog. A local waitFor
 * drives the main looper between polls, because the loads finish on other threads.
 */
package com.quavoro.tv

import android.app.Application
import android.os.Looper
import android.view.View
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.student.user.api.loginApi
import com.quavoro.tv.ui.reserve.ReserveDetailActivity
import com.quavoro.tv.ui.reserve.ReserveShareDialog
import com.xiaojinzi.component.impl.Router
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.str

/**
 * Job M13: a fair session's reminder page, opened by its route live/double_select_calender/detail
 * with the session's id: the session and its companies come from the server stand-in; booking the
 * reminder is stored for the logged-in student and flips the bar to "已预约"; the page shares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FairReminderJobTest {
    /**
     * The store is reset as each test instance is created, so records from other tests do not
     * carry into this one.
     */
    private val server = StubServer.ensureStarted().reset()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * The condition is checked before each round, so one that already holds returns at once;
     * otherwise the main looper idles 20 ms and the thread sleeps 30 ms, failing with the
     * waited-for text after 30 s.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(30)
        }
    }

    @Test
    fun aStudentBooksTheReminderOfAFairSessionAndSharesIt() {
        val app = RuntimeEnvironment.getApplication()
        // The base initializer runs before the API calls, which rely on what it sets up.
        BaseAppInitializer().create(app)
        runBlocking {
            // The message returned by the code request is passed on as the login's rdid, together
            // with the code the server issued for that number.
            val rdid = loginApi.getVerifyCode("", "+86", "13800000001", null, "login", "", "", 0).msg!!
            loginApi.loginWithVerificationCode("+86", "13800000001", server.issuedCode("13800000001")!!, rdid, "android", 0)
        }
        // The route resolves only once the main looper idles, then the intent is read from the
        // application's shadow.
        Router.with(app).host("live").path("double_select_calender/detail").putLong("id", 7L).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReserveDetailActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ReserveDetailActivity::class.java, intent).setup().visible().get()
        val b = activity.binding
        waitFor("the session") { b.titleText.text.toString() == "秋季互联网双选会" }
        waitFor("its companies") { b.companyRecyclerView.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, b.reserveButton.visibility)

        b.reserveButton.performClick()
        waitFor("the booked state") { b.reservedLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.reserveButton.visibility)
        // Session ids are stored as strings, so "7" matches; the list must hold exactly one
        // subscription, for stu1.
        assertEquals(listOf("stu1"), server.store["fair_subscriptions"].filter { it.str("session") == "7" }.map { it.str("user") })

        // The share button is the title bar's last child.
        b.titleBar.getChildAt(b.titleBar.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ReserveShareDialog)
    }
}
