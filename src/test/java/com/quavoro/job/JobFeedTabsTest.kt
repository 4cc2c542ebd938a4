package com.quavoro.job

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.baselibrary.config.CityConfig
import androidx.fragment.app.Fragment
import android.view.View
import android.view.ViewGroup
import com.quavoro.job.ui.home.campus.widget.CampusCalendarPagerTitleView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.bannerview.BannerViewPager
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.job.ui.home.campus.CampusRecruitmentFragment
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActivity
import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.quavoro.job.ui.home.recommend.JobRecommendFragment
import com.quavoro.job_export.InternResponse
import com.quavoro.job.ui.home.recommend.JobRecommendViewModel
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.resume.jobs.ResumeJobSupport
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.tv.ui.live.LiveActivity
import com.xiaojinzi.component.support.ParameterSupport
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
import stubserver.obj
import stubserver.str

/**
 * Jobs C1 (the recommend tab) and C3 (the campus tab) of Home's jobs tab. HomeFragment creates its tabs only once
 * JobService is registered (JobServiceImpl is not in the build yet), so each test hosts the tab the way
 * HomeFragment's pager does, on the server stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobFeedTabsTest {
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
        // the popups' choices live in the process, as they do in the app: each test starts with none
        AreaFilter.areaLiveData.value = emptySet()
        InternFilter.filterLiveData.value = null
    }

    private fun host(fragment: Fragment, visible: Boolean = false): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().apply { if (visible) visible() }.get()
        activity.setTheme(com.quavoro.activity.R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** Taps the shown text [text] where a finger would: on it or the row that holds it. */
    private fun tap(root: View, text: String) {
        fun texts(v: View): List<android.widget.TextView> =
            if (v is android.widget.TextView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        var shown: View? = null
        waitFor(text) { shown = texts(root).firstOrNull { it.isShown && it.text.toString() == text }; shown != null }
        generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // the app's buttons take one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** C1: after 最新 -> 推荐, each 确定 of the conditions lists what they name (a changed choice and 重置 too), on screen. */
    @Test
    fun recommendTabConditionsApplyEachChoice() {
        val fragment = JobRecommendFragment()
        val root = host(fragment, visible = true).window.decorView
        fun shown() = fragment.contentAdapter.currentList.filterIsInstance<InternResponse>()
        waitFor("the recommend list") { shown().isNotEmpty() }
        fragment.headerFilterBinding.titleText.performClick()
        fragment.headerFilterBinding.firstFilterText.performClick()
        for ((taps, degree) in listOf(listOf("硕士") to "硕士", listOf("硕士", "大专") to "大专", listOf("重置") to null)) {
            tap(root, "筛选")
            taps.forEach { tap(root, it) }
            tap(root, "确定")
            waitFor("the list for $taps") { shown().isNotEmpty() && shown().map { it.degree }.distinct().let { if (degree == null) it.size > 1 else it == listOf(degree) } }
            // the rows on screen are the new list's, from its first, with no change left waiting for a touch
            val list = fragment.binding.foldRecyclerView.rvList
            waitFor("its rows") { !list.hasPendingAdapterUpdates() && list.childCount > 0 }
            assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }
    }

    /** C1: a district tapped in the area popup is what 确定 lists. */
    @Test
    fun recommendTabAreaPopupListsTheTappedDistrict() {
        CityConfig.city = "上海"
        val fragment = JobRecommendFragment()
        val root = host(fragment).window.decorView
        fun shown() = fragment.contentAdapter.currentList.filterIsInstance<InternResponse>()
        waitFor("the Shanghai list") { shown().isNotEmpty() }
        fragment.headerFilterBinding.secondFilterText.performClick()
        tap(root, "徐汇区")
        tap(root, "确定")
        val xuhui = server.store["interns"].filter { it.str("area") == "徐汇区" }.map { it.str("uuid") }
        waitFor("the 徐汇区 interns") { shown().isNotEmpty() && shown().all { it.uuid in xuhui } }
    }

    @Test
    fun recommendTabListsTheServersInternsPageByPage() {
        val fragment = JobRecommendFragment()
        host(fragment)
        val domestic = server.store["interns"]
            .filter { it["oversea"]?.asBoolean != true && it["xiaozhao_type"]?.asInt == 0 }
            .map { it.str("uuid") }
        fun shown() = fragment.contentAdapter.currentList.filterIsInstance<InternResponse>().map { it.uuid }
        waitFor("the recommend list") { shown().size >= 10 }
        // The server's interns in its order (a list that fits the screen may already have loaded the next page).
        assertEquals(domestic.take(shown().size), shown())
        // The next page is appended to the first.
        val before = shown().size
        fragment.loadMoreIfNeeded()
        waitFor("the next page") { shown().size > before }
        assertEquals(domestic.take(shown().size), shown())
    }

    /** C1: the header's banners come from the server, 最新 switches the list, the area popup's footer picks the city. */
    @Test
    fun recommendTabShowsItsBannersSwitchesToLatestAndFollowsThePickedCity() {
        // five live entrances, more than the row shows at once
        server.store["lives"].add(obj("id" to 4, "company_uuid" to "com_003", "state_code" to 20, "start_time" to "2025-09-22 19:00"))
        server.store["lives"].add(obj("id" to 5, "company_uuid" to "com_004", "state_code" to 20, "start_time" to "2025-09-24 19:00"))
        val fragment = JobRecommendFragment()
        val activity = host(fragment, visible = true)
        val banners = server.store["ads"].filter { it.str("ad_position") == "P_10_11" }.map { it.str("title") }
        waitFor("the header's banners") { fragment.viewModel.getAdBannerLiveData().value?.banners?.map { it.title } == banners }
        // the banner pager shows them and its page opens the banner's link; the empty P_10_44 box takes no room
        val root = activity.window.decorView
        val pager = root.findViewById<BannerViewPager>(R.id.banner_pager)
        waitFor("the banner pager") { pager.isShown && pager.originalList.map { (it as AdBean).title } == banners }
        assertEquals(View.GONE, root.findViewById<View>(R.id.banner_container).visibility)
        pager.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        pager.viewPager.layout(0, 0, 1080, 300)
        (pager.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.viewPager.currentItem)!!.itemView.performClick()
        waitFor("the banner's page") { shadowOf(activity).peekNextStartedActivity() != null }
        val link = server.store["ads"].single { it.str("ad_position") == "P_10_11" }.str("link")
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("url")!!.startsWith(link))
        // the live row shows the server's live entrances: a company's face opens its live room, 更多 the live calendar
        val lives = root.findViewById<View>(R.id.hr_face).findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the live faces") { lives.adapter!!.itemCount == server.store["lives"].size + 1 }
        // the row opens at its start: the living company's face is the first and shown whole
        waitFor("the row's layout") { !lives.hasPendingAdapterUpdates() && lives.childCount > 0 }
        assertEquals(0, (lives.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        lives.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        lives.layout(0, 0, 1080, 300)
        tap(lives, "星河科技")
        waitFor("the live room") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, room.component?.className)
        assertEquals(1L, ParameterSupport.getLong(room, "id"))
        tap(lives, "更多")
        waitFor("the live calendar") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(NetUrlConfig.liveCalendarUrl, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url"))
        fragment.headerFilterBinding.titleText.performClick()
        assertEquals(JobRecommendViewModel.CurrentTabType.LATEST, fragment.viewModel.getCurrentTab())
        fragment.headerFilterBinding.secondFilterText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))   // the header folds first
        var footer: android.view.View? = null
        waitFor("the area popup") { footer = activity.window.decorView.findViewById(R.id.footer_layout); footer?.isShown == true }
        footer!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ChooseCityActivity::class.java, request).setup().get()
        waitFor("the cities") { picker.cityListAdapter.itemCount > 5 }
        ResumeJobSupport.clickRow(picker.viewBinding.cityList, "上海")
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(picker).resultIntent)
        fun shown() = fragment.contentAdapter.currentList.filterIsInstance<InternResponse>()
        waitFor("the Shanghai interns") { shown().isNotEmpty() && shown().all { it.city == "上海" } }
        assertEquals("上海", fragment.headerFilterBinding.secondFilterText.text.toString())
        // a header entry (首页金刚位) opens what its ad links to: the internship calendar
        tap(activity.window.decorView, "首页金刚位：实习日历")
        waitFor("the calendar") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CalendarHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** C1: the header's looping banner, turned back from its first banner, shows the last one. */
    @Test
    fun recommendTabsBannerTurnedBackFromTheFirstShowsTheLast() {
        val ad = server.store["ads"].single { it.str("ad_position") == "P_10_11" }
        for (n in 2..3) server.store["ads"].add(ad.deepCopy().apply {
            addProperty("title", "首页横幅$n"); addProperty("campaign_uuid", "cmp_P_10_11_$n")
        })
        val fragment = JobRecommendFragment()
        val activity = host(fragment, visible = true)
        val pager = activity.window.decorView.findViewById<BannerViewPager>(R.id.banner_pager)
        waitFor("the three banners") { pager.isShown && pager.originalList.size == 3 }
        // the banner loops: a copy of the last banner stands before the first
        pager.adapter!!.infiniteLoop = true
        pager.refreshData(pager.originalList)
        val selected = ArrayList<Int>()
        pager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { selected += position }
        })
        pager.viewPager.setCurrentItem(0, false)
        assertEquals(listOf(2), selected)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun campusTabListsCampusInternsUnderItsFloorsCompaniesAndCalendar() {
        val fragment = CampusRecruitmentFragment.newInstance(0, 0, "")
        val activity = host(fragment)
        val campus = server.store["interns"].filter { it["xiaozhao_type"]?.asInt == 1 }.map { it.str("uuid") }
        fun shown() = fragment.getCampusAdapter().snapshot().items.filterIsInstance<InternResponse>().map { it.uuid }
        waitFor("the campus list") { shown().size >= minOf(10, campus.size) }
        assertEquals(campus.take(shown().size), shown())
        // The header: the online-apply floor lists the campus companies, which the company banner shows too,
        // and the calendar has a page per day of events.
        val header = fragment.getHeaderManager()
        val companies = server.store["companies"].filter { c -> server.store["interns"].any { it.str("company_uuid") == c.str("uuid") && it["xiaozhao_type"]?.asInt == 1 } }
        waitFor("the header") { header.onlinePagerAdapter.items.isNotEmpty() && header.calendarPagerAdapter.itemCount > 0 }
        assertEquals(companies.size, header.onlinePagerAdapter.items.single().list.size)
        assertEquals(companies.map { it.str("uuid") }, header.headerBinding.bottomBannerPager.originalList.map { (it as com.quavoro.job.model.CampusHeaderModel.Company).companyUuid })
        assertEquals(server.store["calendar"].map { it.str("time") }.distinct().size, header.calendarPagerAdapter.itemCount)
        // The banner's card on screen opens that company's page.
        val banner = header.headerBinding.bottomBannerPager
        val shownCompany = (banner.originalList[banner.currentItem] as com.quavoro.job.model.CampusHeaderModel.Company).companyUuid
        banner.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        banner.viewPager.layout(0, 0, 1080, 600)
        (banner.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager.currentItem)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shownCompany, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("id"))
        // A day's event opens the calendar on that day; the floor's "more" opens the campus companies (E4).
        val days = header.headerBinding.calendarPager
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        days.layout(0, 0, 1080, 600)
        val day = (days.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(days.currentItem)!!.itemView as RecyclerView
        day.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the calendar") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CalendarHomeActivity::class.java.name, calendar.component?.className)
        assertEquals(server.store["calendar"].map { it.str("time") }.distinct().sorted()[days.currentItem], calendar.getStringExtra("time"))
        // Each day's tab in the strip reads its day of the month, not the whole date cut off ("202…").
        fun dayTabs(v: View): List<CampusCalendarPagerTitleView> =
            if (v is CampusCalendarPagerTitleView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { dayTabs(g.getChildAt(it)) } }.orEmpty()
        val dayTab = dayTabs(header.headerBinding.topIndicator)[days.currentItem]
        assertEquals(calendar.getStringExtra("time")!!.substring(8).trimStart('0'), dayTab.text.split(' ').first())
        header.headerBinding.firstLabel.performClick()
        waitFor("the campus companies") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(MoreCompanyActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        // the filter row names the city once, and the city popup's 切换城市 opens the city picker
        assertEquals(View.GONE, fragment.getFilterHeaderBinding().titleText.visibility)
        fragment.getFilterHeaderBinding().secondFilterText.performClick()
        tap(activity.window.decorView, "切换城市")
        assertEquals(ChooseCityActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
