/*
 * Drives the calendar's day view under Robolectric against StubServer. Each test resets the
 * server, starts FeatureTestSupport, fires the calendar/main route with style 1 and builds
 * CalendarHomeActivity from the intent the router started. One test subscribes to a future day and
 * checks both the button and the server's store. The other two detach and reattach, or remove, the
 * CalendarDetailFragment and check that its pager and page fragments follow it. The views helper
 * walks the window's view tree, and conditions on loaded content are checked through waitFor.
 */
package com.quavoro.calendar

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import androidx.lifecycle.Lifecycle
import com.quavoro.calendar.ui.detail.CalendarDetailFragment
import com.quavoro.calendar.ui.detail.CalendarTaskListFragment
import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.xiaojinzi.component.impl.Router
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.LocalDate

/**
 * G3: on the day view of a future day (route calendar/main with style 1), the button subscribes the student to that
 * day: the stand-in keeps the subscription and the button then shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1600dp")
class CalendarSubscribeTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Pre-order walk: the view itself comes first if it matches, then each child's subtree in
     * child order, so firstOrNull returns the first match in tree order. Hidden views are
     * included, so callers filter on isShown.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList())

    @Test
    fun aFutureDayIsSubscribedFromItsDayView() {
        val server = StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        // Ten days ahead keeps the day in the future. The ISO text is the same form later compared
        // with the stored subscription's time.
        val day = LocalDate.now().plusDays(10).toString()
        server.store.add("calendar", JsonObject().apply {
            addProperty("time", day); addProperty("title", "星河科技校招宣讲会"); addProperty("company_uuid", "com_001")
        })
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("calendar").path("main").putString("time", day).putInt("style", 1).forward()
        // Robolectric only records the intent the router starts. Building the activity from that
        // intent gives it the route's time and style extras.
        val screen = Robolectric.buildActivity(CalendarHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The button is looked up again on each call because the shown button can change between
        // checks.
        fun button() = views(screen.window.decorView, AppPrimaryButton::class.java).firstOrNull { it.isShown }
        waitFor("the day's event and its subscribe button") {
            views(screen.window.decorView, TextView::class.java).any { it.isShown && it.text.toString() == "星河科技校招宣讲会" } &&
                button()?.text?.toString() == "一键订阅"
        }
        // the day view's week strip names the weekdays once
        assertEquals(1, views(screen.window.decorView, TextView::class.java).count { it.isShown && it.text.toString() == "一" })

        // If no button is shown, the !! fails the test here.
        button()!!.performClick()
        waitFor("the button to show the subscription") { button()?.text?.toString() == "已订阅" && button()!!.isSelected }
        // The subscription is matched by its time field only.
        waitFor("the stand-in to keep it") { server.store["calendar_subscriptions"].any { it.get("time").asString == day } }
    }

    /** The day view left for the back stack and shown again still pages through the days. */
    @Test
    fun theDayViewPagesAgainAfterItsViewIsMadeAnew() {
        val screen = todaysDayView()
        val dayView = screen.supportFragmentManager.fragments.filterIsInstance<CalendarDetailFragment>().first()
        waitFor("the day's pages") { dayView.binding.viewPager.adapter != null }
        // The old reference is kept so the next check can prove that a new view replaced it rather
        // than the old one being reused.
        val oldPager = dayView.binding.viewPager
        // The detach, run at once by commitNow, destroys the fragment's view but keeps the
        // fragment in the manager. The attach then builds a new view.
        screen.supportFragmentManager.beginTransaction().detach(dayView).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(dayView).commitNow()
        waitFor("the new view's pages") { dayView.binding.viewPager !== oldPager && dayView.binding.viewPager.adapter != null }
    }

    /** The day view's pages are its own: when the day view is removed, its pages go with it. */
    @Test
    fun theDayViewsPagesGoWithIt() {
        val screen = todaysDayView()
        val dayView = screen.supportFragmentManager.fragments.filterIsInstance<CalendarDetailFragment>().first()
        // Both the activity's and the day view's managers are searched, so pages are found
        // wherever they are added.
        fun pages() = (screen.supportFragmentManager.fragments + dayView.childFragmentManager.fragments).filterIsInstance<CalendarTaskListFragment>()
        waitFor("the day's page") { pages().isNotEmpty() }
        // The lifecycle is held before removal, because after removal the pages may no longer be
        // listed.
        val page = pages().first().lifecycle
        screen.supportFragmentManager.beginTransaction().remove(dayView).commitNow()
        // This is asserted right after commitNow without waiting, so the pages must be destroyed
        // within that transaction.
        assertEquals(Lifecycle.State.DESTROYED, page.currentState)
    }

    /** Opens the calendar on today's day view (style 1) by its route. */
    private fun todaysDayView(): CalendarHomeActivity {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        // Today's date is used here, unlike the future day in the subscribe test.
        Router.with(app).host("calendar").path("main").putString("time", LocalDate.now().toString()).putInt("style", 1).forward()
        return Robolectric.buildActivity(CalendarHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
}
