package com.quavoro.calendar

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.ConcatAdapter
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
import com.quavoro.calendar.ui.home.widget.CalendarViewItem
import com.quavoro.calendar.ui.search.CalendarSearchActivity
import com.quavoro.calendar.ui.search.SearchCalendarAdapter
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.xiaojinzi.component.impl.Router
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
import java.util.Calendar

/**
 * G1: the recruitment calendar (route calendar/main) shows a month's events on its days, and a tap on a day opens
 * that day's events (the stand-in's "calendar" collection) and only those.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1600dp")
class CalendarHomeTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Pre-order walk: the view itself comes first if it is of the type, then each child's matches
     * in child order. Children of a view of another type are still searched.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList())

    /**
     * isShown also needs every ancestor to be visible, so text inside a hidden row or page does
     * not count. The match is on the whole text, not a part of it.
     */
    private fun shown(screen: CalendarHomeActivity, text: String) =
        views(screen.window.decorView, TextView::class.java).any { it.isShown && it.text.toString() == text }

    @Test
    fun theMonthShowsItsEventsAndADayOpensItsOwn() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("calendar").path("main").forward()
        // Routing only records the started intent, so the screen is built by hand from that intent
        // and gets the route's extras.
        val screen = Robolectric.buildActivity(CalendarHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Moves the pager to September 2025, the month whose events the checks below look for.
        screen.binding.viewPager.setCalendar(Calendar.getInstance().apply { set(2025, Calendar.SEPTEMBER, 1) }, false)
        waitFor("September's events on the month") { shown(screen, "星河科技校招网申开启") }

        // A month grid also draws days of the neighbouring months, and pages for other months may
        // be in the tree. Only a cell tagged curr whose parent month is September is the 12th of
        // September itself.
        val day12 = views(screen.window.decorView, CalendarViewItem::class.java).first {
            it.tag == "curr" && it.dayNum == 12 && (it.parent as CalendarMonthView).currentMonth[Calendar.MONTH] == Calendar.SEPTEMBER
        }
        // the month's grid is on screen (a pager in a scroll view gets no height unless the scroll view fills it)
        assertTrue((day12.parent as View).height > 0 && day12.isShown)
        day12.performClick()
        waitFor("the events of September 12") { shown(screen, "远帆教育校招网申开启") && shown(screen, "远帆教育校招笔试") }
        // The event seen on the month at first is no longer shown, because only the chosen day's
        // events are listed.
        assertFalse(shown(screen, "星河科技校招网申开启"))
    }

    /** G2: the home's search box opens the search page; a searched keyword lists the events whose title holds it. */
    @Test
    fun aSearchListsTheEventsHoldingTheKeyword() {
        val server = StubServer.ensureStarted().apply { reset() }
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("calendar").path("main").forward()
        val home = Robolectric.buildActivity(CalendarHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // shapeTextView2 is the home's search box, and it starts the search screen from the home,
        // so the intent is read from the home's shadow.
        home.binding.shapeTextView2.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(CalendarSearchActivity::class.java.name, next.component?.className)
        val search = Robolectric.buildActivity(CalendarSearchActivity::class.java, next).setup().visible().get()
        search.binding.searchEditText.setText("远帆")
        // The text is set and then the search action is fired, as a keyboard's search key would
        // do.
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The expected titles come from the store the server answers from. For example, 远帆教育校招笔试
        // holds 远帆 and is expected.
        val expected = server.store["calendar"].filter { it["title"].asString.contains("远帆") }.map { it["title"].asString }
        // The search adapter is found by type inside the ConcatAdapter, and its paging snapshot is
        // compared as sorted titles, so the order of the list does not matter.
        waitFor("the events holding the keyword") {
            (search.binding.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<SearchCalendarAdapter>().first()
                .snapshot().items.map { it.title }.sorted() == expected.sorted()
        }
        // each found event's row shows it, the first past one under the heading 历史日程
        fun shownText(text: String) = views(search.window.decorView, TextView::class.java).any { it.isShown && it.text.toString() == text }
        waitFor("the events on screen") { expected.all { shownText(it) } && shownText("历史日程") }
        // a found event's row opens its company's page
        val event = server.store["calendar"].first { it["title"].asString == expected.first() }
        // The title's text view has no click listener, so the walk climbs through its parents to
        // the first view that has one and clicks that view as the row.
        var row: View = views(search.window.decorView, TextView::class.java).first { it.isShown && it.text.toString() == expected.first() }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        var page: android.content.Intent? = null
        // The company page may be started through the application or through the search screen, so
        // both shadows are polled and the first intent found is kept.
        waitFor("the company page") { (shadowOf(app).nextStartedActivity ?: shadowOf(search).nextStartedActivity)?.also { page = it } != null }
        assertEquals(CompanyDetailV2Activity::class.java.name, page!!.component?.className)
        // The event's company_uuid reaches the company page as its id extra.
        assertEquals(event["company_uuid"].asString, page!!.getStringExtra("id"))
    }

    /** Two found events of one day: the day heads the first, and each shows its own time. */
    @Test
    fun aFoundDayHeadsItsEventsAndEachShowsItsTime() {
        // A bare FragmentActivity supplies only the lifecycle for submitData and a context for the
        // item views. No server or route is used here.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = SearchCalendarAdapter(SearchCalendarAdapter.Differ()).apply { keyword = "" }
        adapter.submitData(screen.lifecycle, PagingData.from(listOf(
            CalendarTaskResponse(title = "星河科技宣讲会", startTime = "09:00", endTime = "10:00", time = "2025.09.12"),
            CalendarTaskResponse(title = "星河科技笔试", startTime = "14:00", time = "2025.09.12"))))
        // submitData works asynchronously, so the test waits until both events are in the adapter.
        waitFor("the two events") { adapter.itemCount == 2 }
        // Each call binds the position into a fresh holder that is never attached to a window, so
        // isShown cannot be used. Instead it keeps the texts whose own visibility, and that of
        // every ancestor up to the row's root, is VISIBLE.
        fun shownIn(position: Int): List<String> {
            val holder = adapter.onCreateViewHolder(FrameLayout(screen), 0).also { adapter.onBindViewHolder(it, position) }
            return views(holder.itemView, TextView::class.java)
                .filter { v -> generateSequence<View>(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } }.map { it.text.toString() }
        }
        // The first event of the day shows the date, with its start and end joined as 09:00 -
        // 10:00.
        assertTrue(shownIn(0).containsAll(listOf("2025.09.12", "09:00 - 10:00")))
        // The second event shows only its start, 14:00, because it has no end time, and it shows
        // no date, because the day already heads the first event.
        assertTrue("14:00" in shownIn(1) && "2025.09.12" !in shownIn(1))
    }
}
