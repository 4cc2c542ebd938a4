package com.quavoro.job

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.databinding.JobFragmentInternBinding
import com.quavoro.job.databinding.JobFragmentHomeBinding
import com.quavoro.job.databinding.JobFragmentOverseaBinding
import com.quavoro.job.ui.home.HomeFragment
import com.quavoro.job.ui.home.webview.JobWebFragment
import com.quavoro.job.ui.home.intern.InternFragment
import com.quavoro.job.ui.home.intern.adapter.JobPagingAdapter
import com.quavoro.job.ui.home.oversea.OverseaFragment
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job_export.InternResponse
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.resume.jobs.ResumeJobSupport
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.student.user.ui.mine.careerobjective.EditCareerObjectiveActivity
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
 * Jobs C2 (the internship tab, its city and its conditions popup) and C4 (the overseas tab) of the jobs tab: each test hosts the sub-tab fragment
 * the way HomeFragment's pager does, on the server stand-in's data; C5 (a web tab) and the tab's titles and header
 * through HomeFragment itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobTabsTest {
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
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.quavoro.activity.R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else (v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList()

    /** The interns the list's paging adapter holds. */
    private fun RecyclerView.interns(): List<InternResponse> {
        val paging = (adapter as ConcatAdapter).adapters.filterIsInstance<JobPagingAdapter>().firstOrNull()
            ?: return emptyList()
        return paging.snapshot().items.filterIsInstance<InternResponse>()
    }

    @Test
    fun internshipTabListsInternsAndItsPlatesAndFollowsTheCity() {
        FeatureTestSupport.start()
        val fragment = InternFragment()
        val activity = host(fragment)
        val binding = fragment.binding as JobFragmentInternBinding
        val list = binding.recyclerView.rvList
        val domestic = server.store["interns"].filter { it["oversea"]?.asBoolean != true && it["xiaozhao_type"]?.asInt == 0 }
        waitFor("the intern list") { list.interns().isNotEmpty() }
        assertTrue(list.interns().all { i -> domestic.any { it.str("uuid") == i.uuid } })
        // The plates (groups) fill the header's tab pager.
        val header = binding.recyclerView.topContainer
        waitFor("the plates") {
            header.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)?.adapter?.itemCount == server.store["plates"].size
        }
        // 筛选 opens the conditions popup: a degree picked there and confirmed reloads the list with that degree only.
        fragment.headerFilterBinding.thirdFilterText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        fun shownText(text: String) = texts(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == text }
        waitFor("the conditions popup") { shownText("硕士") != null }
        shownText("硕士")!!.performClick()
        shownText("确定")!!.performClick()
        waitFor("the 硕士 interns") { list.interns().isNotEmpty() && list.interns().all { it.degree == "硕士" } }
        assertEquals(domestic.count { it.str("degree") == "硕士" }, list.interns().size)
        InternFilter.filterLiveData.value = emptyMap()
        // The city title opens the city picker: the city picked there joins the user's history on the server and
        // reloads the list with that city's interns only.
        fragment.headerFilterBinding.titleText.performClick()
        pickCity(activity, "上海")
        waitFor("the city history") { server.store.find("users", "uuid", "stu1")?.get("city_history")?.toString()?.contains("上海") == true }
        waitFor("the Shanghai interns") { list.interns().isNotEmpty() && list.interns().all { it.city == "上海" } }
        assertEquals(domestic.count { it.str("city") == "上海" }.coerceAtMost(20), list.interns().size)
    }

    /** Answers the city picker that [activity] opened with [city], as a tap on its row does. */
    private fun pickCity(activity: android.app.Activity, city: String) {
        var request: android.content.Intent? = null
        waitFor("the city picker") { request = shadowOf(activity).nextStartedActivityForResult?.intent; request != null }
        val picker = Robolectric.buildActivity(ChooseCityActivity::class.java, request).setup().get()
        waitFor("the cities") { picker.cityListAdapter.itemCount > 5 }
        ResumeJobSupport.clickRow(picker.viewBinding.cityList, city)
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    @Test
    fun overseasTabListsOverseasInternsAndArticles() {
        val fragment = OverseaFragment.newInstance(0, 0, "")
        val activity = host(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.onResume()
        val binding = fragment.binding as JobFragmentOverseaBinding
        val list = binding.recyclerView.rvList
        val oversea = server.store["interns"].filter { it["oversea"]?.asBoolean == true }.map { it.str("uuid") }
        waitFor("the overseas list") { list.interns().isNotEmpty() }
        assertTrue(list.interns().all { it.uuid in oversea })
        val articles = binding.recyclerView.topContainer.findViewById<RecyclerView>(R.id.category_list)
        waitFor("the articles") { articles.adapter?.itemCount == server.store.doc("job_article")["article"].asJsonArray.size() }
        // an article opens its page
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        articles.layout(0, 0, 1080, 1200)
        articles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the article's page") { shadowOf(app).peekNextStartedActivity() != null }
        val first = server.store.doc("job_article")["article"].asJsonArray[0].asJsonObject.str("article_url")
        assertEquals(first, shadowOf(app).nextStartedActivity.getStringExtra("url"))
        // the filter row names the city once; the city picked in the picker is its label and reloads the list
        // (the seed's overseas interns are all in 海外: none in 上海)
        assertEquals(View.GONE, binding.recyclerView.topContainer.findViewById<View>(R.id.tv_title).visibility)
        val cityLabel = binding.recyclerView.topContainer.findViewById<TextView>(R.id.tv_second_filter)
        cityLabel.performClick()
        pickCity(activity, "上海")
        waitFor("the Shanghai label") { cityLabel.text.toString() == "上海" }
        waitFor("the Shanghai list") { list.interns().isEmpty() }
    }

    /** C4: the overseas tab shown again (its view made anew, as a tab attached again does) shows its header and list. */
    @Test
    fun overseasTabShowsAgainWithANewView() {
        val fragment = OverseaFragment.newInstance(0, 0, "")
        val activity = host(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val binding = fragment.binding as JobFragmentOverseaBinding
        assertTrue(binding.recyclerView.topContainer.findViewById<View>(R.id.category_list) != null)
        waitFor("the overseas list") { binding.recyclerView.rvList.interns().isNotEmpty() }
    }

    /** The jobs tab's titles switch its pages; the header's calendar and expectation button open their screens. */
    @Test
    fun jobsTabTitlesSwitchPagesAndTheHeaderOpensCalendarAndExpectation() {
        val home = HomeFragment()
        val activity = host(home)
        val binding = home.binding as JobFragmentHomeBinding
        val tabs = server.store["ads"].filter { it.str("ad_position") == "P_50_6" }
        waitFor("the server's tabs") { binding.pager.adapter?.itemCount == tabs.size }
        fun title(v: View, text: String): View? =
            if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { title(it, text) }
        waitFor("the tab titles") { title(binding.indicator, tabs[2].str("title")) != null }
        title(binding.indicator, tabs[2].str("title"))!!.performClick()
        waitFor("the third tab's page") { binding.pager.currentItem == 2 }
        fun started(): android.content.Intent {
            var intent: android.content.Intent? = null
            waitFor("a screen to open") { intent = shadowOf(activity).nextStartedActivity; intent != null }
            return intent!!
        }
        binding.rightIcon.performClick()
        val calendar = started()
        assertEquals(CalendarHomeActivity::class.java.name, calendar.component?.className)
        assertEquals(1, calendar.getIntExtra("style", 0))
        binding.internButton.performClick()
        assertEquals(EditCareerObjectiveActivity::class.java.name, started().component?.className)
    }

    /** C5: a tab of the server's media info that is none of the built-in kinds opens its address in a web tab. */
    @Test
    fun webTabOfTheJobsTabLoadsTheAddressTheServerNames() {
        val home = HomeFragment()
        host(home)
        val tabs = server.store["ads"].filter { it.str("ad_position") == "P_50_6" }
        val web = tabs.single { it.str("type") !in setOf("go_recommend", "go_internship", "go_school_recruit", "go_international", "go_qa") }
        val pager = (home.binding as JobFragmentHomeBinding).pager
        waitFor("the server's tabs") { pager.adapter?.itemCount == tabs.size }
        pager.setCurrentItem(tabs.indexOf(web), false)
        var page: JobWebFragment? = null
        waitFor("the web tab") { page = home.childFragmentManager.fragments.filterIsInstance<JobWebFragment>().firstOrNull(); page?.view != null }
        val loaded = shadowOf(page!!.webView).lastLoadedUrl
        assertEquals(web.str("link"), loaded.substringBefore('?'))
    }

    /** C5: a part of the web tab's page that fails to load (an image on a host that is not found) leaves the page shown. */
    @Test
    fun webTabKeepsItsPageWhenAnImageOfItFails() {
        val page = JobWebFragment.newInstance(0, 0, null, "https://m.quavoro.com/jobs", "职位")
        host(page)
        val image = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://img.quavoro.com/banner.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val notFound = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(page.webView).webViewClient.onReceivedError(page.webView, image, notFound)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.webView.visibility)
    }
}
