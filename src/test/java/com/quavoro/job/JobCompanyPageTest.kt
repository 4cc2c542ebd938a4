package com.quavoro.job

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.HorizontalScrollView
import com.google.gson.JsonParser
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.ui.company.internposition.InternPositionFragment
import com.quavoro.job.ui.company.preview.CompanyPicVideoPreviewActivity
import com.quavoro.job.ui.company.preview.VideoPreFragment
import com.quavoro.job.ui.company.video.CompanyVideoFragment
import com.quavoro.job.ui.dialog.CreateImageDialog
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.xiaojinzi.component.impl.Router
import com.quavoro.pay.FeatureTestSupport
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubserver.StubServer
import stubserver.str

/**
 * Jobs E1 (a company's page: the company and its internships), E2 (collect it, share its poster) and E3 (its work
 * environment full screen, its video played), opened through the job route table as the app's links and lists open it, on the server
 * stand-in's company.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobCompanyPageTest {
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
        FeatureTestSupport.start()
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        FeatureTestSupport.waitFor("a started screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun shownText(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.isShown && it.width > 0 && it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun companyPageShowsTheCompanyAndItsInternships() {
        Router.with(app).url("internapp://job/company/details?id=com_001").forward()
        val page = started(CompanyDetailV2Activity::class.java)
        FeatureTestSupport.waitFor("the company's name") { texts(page.binding.root).contains("星河科技") }
        FeatureTestSupport.waitFor("the internships tab") { page.supportFragmentManager.fragments.any { it is InternPositionFragment && it.view != null } }
        val tab = page.supportFragmentManager.fragments.first { it is InternPositionFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        @Suppress("UNCHECKED_CAST")
        val jobs = (list.adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<CompanyCampusJob.Data, *>
        // the internships tab lists the company's internships (its campus jobs have their own tab)
        val expected = server.store["interns"].filter { it.str("company_uuid") == "com_001" && it.str("xiaozhao_type") != "1" }
            .map { it.str("job") }
        FeatureTestSupport.waitFor("the company's internships") { jobs.itemCount == expected.size }
        assertEquals(expected.sorted(), jobs.snapshot().items.map { it.name }.sorted())
        assertEquals("星河科技", page.binding.titleBar.titleView.text.toString())
        // the name stands in the title bar too, which the scroll fades in
        assertEquals(page.binding.titleBar, page.binding.titleBar.titleView.parent)

        // the work-place filter lists the company's cities and a picked one narrows the list; then a job category
        val mine = server.store["interns"].filter { it.str("company_uuid") == "com_001" && it.str("xiaozhao_type") != "1" }
        val city = mine.first().str("city")
        fun pick(label: View, option: String) {
            label.performClick()
            var item: TextView? = null
            FeatureTestSupport.waitFor("the option $option") { item = optionViews(page.window.decorView, option).lastOrNull { it.isShown }; item != null }
            item!!.performClick()
        }
        val filters = (tab as InternPositionFragment).binding
        pick(filters.secondText, city)
        FeatureTestSupport.waitFor("the internships in $city") { jobs.snapshot().items.map { it.name }.sorted() == mine.filter { it.str("city") == city }.map { it.str("job") }.sorted() }
        val category = mine.first { it.str("city") != city }.str("category")
        pick(filters.firstText, category)
        FeatureTestSupport.waitFor("the $category internships in $city") {
            jobs.snapshot().items.map { it.name }.sorted() == mine.filter { it.str("city") == city && it.str("category") == category }.map { it.str("job") }.sorted()
        }
    }

    private fun optionViews(root: View, text: String): List<TextView> = when (root) {
        is TextView -> if (root.text.toString() == text) listOf(root) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { optionViews(root.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun openCompany(): CompanyDetailV2Activity {
        Router.with(app).url("internapp://job/company/details?id=com_001").forward()
        val page = started(CompanyDetailV2Activity::class.java)
        FeatureTestSupport.waitFor("the company's name") { texts(page.binding.root).contains("星河科技") }
        return page
    }

    private fun buttons(root: View): List<UIAlphaImageButton> = when (root) {
        is UIAlphaImageButton -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { buttons(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** E2: the title bar's collect button stores the company in the student's collection and takes it out again. */
    @Test
    fun collectButtonCollectsAndUncollectsTheCompany() {
        val page = openCompany()
        // the title bar's right buttons: share, then collect
        val collect = buttons(page.binding.titleBar).last()
        fun collected() = server.store["collects"].any { it.str("target") == "com_001" && it.str("kind") == "company" }

        collect.performClick()
        // stored, and the button shows it collected (a second tap before that would collect again)
        FeatureTestSupport.waitFor("the collect") { collected() && shadowOf(collect.drawable).createdFromResId == R.drawable.job_ic_page_collected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        collect.performClick()
        FeatureTestSupport.waitFor("the uncollect") { !collected() }
    }

    /** E1: under a status bar (the page pads its title bar by it) the title bar's back button sits below it. */
    @Test
    fun titleBarBackButtonSitsBelowTheStatusBar() {
        val page = openCompany()
        // the tabs attach their pages first, which hands the window's own insets to the page again
        FeatureTestSupport.waitFor("the internships tab") { page.supportFragmentManager.fragments.any { it is InternPositionFragment && it.view != null } }
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build()
        ViewCompat.dispatchApplyWindowInsets(page.binding.root, insets)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bar = page.binding.titleBar
        val back = buttons(bar).first()
        assertEquals(24, bar.paddingTop)
        assertEquals(24, back.top)
    }

    /** E2: sharing shows the poster dialog with the company's mini-program code, issued by the server for its page. */
    @Test
    fun shareShowsThePosterWithTheCompanysMiniProgramCode() {
        val page = openCompany()
        val share = buttons(page.binding.titleBar).let { it[it.size - 2] }
        share.performClick()
        FeatureTestSupport.waitFor("the poster dialog") { ShadowDialog.getLatestDialog() is CreateImageDialog }
        val code = server.store["mina_codes"].single()
        assertEquals("pages/company/index", code.str("pages"))
        assertEquals("share_app_com_001", code.str("utm_campaign"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * E3: a tapped work-environment item opens the full-screen preview of all of them at that item; its counter, white on
     * the title bar's dark backing over any page (a video's light cover placeholder too), follows the pages.
     */
    @Test
    fun workEnvironmentItemOpensTheFullScreenPreview() {
        val page = openCompany()
        val strip = (page.binding.workEnvironmentLayout.getChildAt(1) as HorizontalScrollView).getChildAt(0) as ViewGroup
        assertEquals(3, strip.childCount)
        strip.getChildAt(0).performClick()
        val preview = started(CompanyPicVideoPreviewActivity::class.java)
        fun counter(text: String) = preview.binding.titleBar.titleView.run { isShown && width > 0 && this.text.toString() == text }
        FeatureTestSupport.waitFor("the first of three") { counter("1/3") }
        assertEquals(android.graphics.Color.WHITE, preview.binding.titleBar.titleView.currentTextColor)
        assertEquals(3, preview.binding.viewPager.adapter!!.itemCount)
        preview.binding.viewPager.currentItem = 1
        FeatureTestSupport.waitFor("the second of three") { counter("2/3") }
        val backing = (preview.binding.titleBar.background as? ColorDrawable)?.color ?: 0
        assertTrue(android.graphics.Color.alpha(backing) >= 0x80 && ColorUtils.calculateLuminance(backing) < 0.1)
    }

    /**
     * E3: a video item of the work environment opens on its video page, which starts the company's video once shown;
     * its centre button pauses it (showing the play icon) and plays it again.
     */
    @Test
    fun workEnvironmentVideoItemPlaysTheVideo() {
        val page = openCompany()
        val strip = (page.binding.workEnvironmentLayout.getChildAt(1) as HorizontalScrollView).getChildAt(0) as ViewGroup
        // the seed's second item is the company's video
        strip.getChildAt(1).performClick()
        val preview = started(CompanyPicVideoPreviewActivity::class.java)
        FeatureTestSupport.waitFor("the video page") {
            preview.supportFragmentManager.fragments.any { it is VideoPreFragment && it.isResumed }
        }
        val video = preview.supportFragmentManager.fragments.first { it is VideoPreFragment } as VideoPreFragment
        val player = video.playerViewModel.player
        assertTrue(player.isPlaying)

        video.binding.secondImage.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.media_video_pre_play_btn, shadowOf(video.binding.secondImage.drawable).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        video.binding.secondImage.performClick()
        assertTrue(player.isPlaying)
    }

    /** E1: the campus tab shows the company's campus positions on screen under their count. */
    @Test
    fun campusTabShowsTheCompanysCampusPositions() {
        val page = openCompany()
        val pages = page.binding.viewPager.adapter as CompanyDetailV2Activity.ViewPagerAdapter
        FeatureTestSupport.waitFor("the campus tab") { pages.tabs.any { it.first == "xz" } }
        page.binding.viewPager.setCurrentItem(pages.tabs.indexOfFirst { it.first == "xz" }, false)
        // the company's campus chapter and schedule on top; the schedule's arrow shows its later dates
        fun shown(text: String) = shownText(page.window.decorView, text)
        FeatureTestSupport.waitFor("the chapter and the schedule") { shown("星河科技2026校园招聘") != null && shown("2025-09-01至2025-10-15") != null }
        assertTrue(shown("2025-11-01至2025-11-20") == null)
        (shown("校招日程")!!.parent as ViewGroup).getChildAt(1).performClick()
        FeatureTestSupport.waitFor("the later dates") { shown("2025-11-01至2025-11-20") != null }
        // under them the positions
        val list = generateSequence(shown("校招日程") as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val campus = server.store["interns"].filter { it.str("company_uuid") == "com_001" && it.str("xiaozhao_type") == "1" }.map { it.str("job") }
        assertTrue(campus.isNotEmpty())
        FeatureTestSupport.waitFor("the campus positions on screen") {
            val shown = texts(page.window.decorView)
            campus.all { it in shown } && "目前在招职位 ${campus.size}" in shown
        }
    }

    /** E1: a second schedule's later dates show too once the schedule's arrow is tapped. */
    @Test
    fun campusTabArrowShowsTheLaterDatesOfEverySchedule() {
        val company = server.store["companies"].first { it.str("uuid") == "com_001" }
        company["xiaozhao"].asJsonObject["schedule"].asJsonArray.add(JsonParser.parseString(
            """{"title": "2026届春季校招", "info": [[{"icon": "", "key": "网申", "value": "2026-03-01至2026-03-15"}], [{"icon": "", "key": "面试", "value": "2026-04-01至2026-04-20"}]]}"""
        ))
        val page = openCompany()
        val pages = page.binding.viewPager.adapter as CompanyDetailV2Activity.ViewPagerAdapter
        FeatureTestSupport.waitFor("the campus tab") { pages.tabs.any { it.first == "xz" } }
        page.binding.viewPager.setCurrentItem(pages.tabs.indexOfFirst { it.first == "xz" }, false)
        fun shown(text: String) = shownText(page.window.decorView, text)
        FeatureTestSupport.waitFor("the schedule") { shown("2025-09-01至2025-10-15") != null }
        (shown("校招日程")!!.parent as ViewGroup).getChildAt(1).performClick()
        FeatureTestSupport.waitFor("the second schedule's dates") { shown("2026-03-01至2026-03-15") != null && shown("2026-04-01至2026-04-20") != null }
    }

    /** E1: the video tab (the company has recorded talks) lists the company's talks from the tv part. */
    @Test
    fun videoTabListsTheCompanysTalks() {
        val page = openCompany()
        val pages = page.binding.viewPager.adapter as CompanyDetailV2Activity.ViewPagerAdapter
        FeatureTestSupport.waitFor("the video tab") { pages.tabs.any { it.first == "tv" } }
        page.binding.viewPager.setCurrentItem(pages.tabs.indexOfFirst { it.first == "tv" }, false)
        FeatureTestSupport.waitFor("the video tab's page") { page.supportFragmentManager.fragments.any { it is CompanyVideoFragment && it.view != null } }
        val tab = page.supportFragmentManager.fragments.first { it is CompanyVideoFragment } as CompanyVideoFragment
        val expected = server.store["lives"].filter { it.str("company_uuid") == "com_001" }.map { it.str("title") }
        FeatureTestSupport.waitFor("the company's talks") { tab.videoAdapter.itemCount == expected.size }
        assertEquals(expected, tab.videoAdapter.snapshot().items.map { it.title })
    }
}
