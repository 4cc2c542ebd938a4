/*
 * Tests the search screen opened through JobService against the stub server: each test resets the
 * server's store, starts the app, logs in a returning user, then drives the screen's views and
 * compares what it shows with positions worked out from server.store. Typing goes into searchText
 * and an IME search action starts the search; results sit in a SearchInternFragment nested in a
 * child fragment manager, so tests reach them by flattening child fragments. AppProcess.waitFor
 * polls until its block returns non-null and hands that value back. CityConfig.city and the login
 * are process-wide state shared across tests.
 */
package com.quavoro.job

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.search.common.SearchCommonFragment
import com.quavoro.resume.jobs.ResumeJobSupport
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.job.ui.search.SearchActivity
import com.quavoro.job.ui.search.SearchAdviceFragment
import com.quavoro.job.ui.search.SearchResultFragment
import com.quavoro.job.ui.search.category.ChooseIndustryFragment
import com.quavoro.job.ui.search.intern.SearchInternFragment
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.JobService
import com.quavoro.run.AppProcess
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.After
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
 * Jobs C6/C7 (search): the search screen as JobService opens it; typing a word and searching shows
 * the stand-in's positions that hold the word, first page first; typing shows the search tips; the results
 * follow the filters and the city; the common page's words and hot companies.
 */
@RunWith(RobolectricTestRunner::class)
class JobSearchTest {
    /**
     * The stub server is started lazily by ensureStarted in each test and shut down once, after
     * every test of the class has run.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Logs out after each test so the next test's returningUser call does not find a session
     * already open.
     */
    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun aTypedWordShowsTheMatchingPositions() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        // The service only starts the activity; the test catches that intent from the application
        // shadow and builds SearchActivity with it so the screen gets whatever extras the service
        // set.
        ServiceManager.get(JobService::class)!!.jumpSearch(app, 0, null)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        search.binding.searchText.setText("财务")
        // Firing IME_ACTION_SEARCH on the text box is what a tap on the keyboard's search key
        // does.
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // takeIf on a non-empty list keeps the poll going until the first page of results has
        // arrived; an empty list counts as not yet done.
        val shown = AppProcess.waitFor {
            search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SearchInternFragment>().firstOrNull()
                ?.adapter?.items?.filterIsInstance<InternResponse>()?.map { it.uuid }?.takeIf { it.isNotEmpty() }
        }
        // A position matches when its job or its category holds the word; the list keeps the
        // store's order, which the shown order is compared against.
        val matching = server.store["interns"]
            .filter { i -> listOf("job", "category").any { i.str(it).contains("财务") } }
            .map { it.str("uuid") }
        // At least two matches are needed so the comparison checks order and not just a single
        // item.
        assertTrue(matching.size > 1)
        // The first page holds ten positions: with 14 matches, the shown list must equal the first
        // ten of them in store order.
        assertEquals(matching.take(10), shown)
    }

    /** C6: a new search after two pages of a longer one still pages on to its own last position. */
    @Test
    fun aNewSearchAfterALongerOneListsAllItsPositions() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        // the whole country, whatever city an earlier test picked
        CityConfig.city = "全国"
        ServiceManager.get(JobService::class)!!.jumpSearch(app, 0, null)
        // visible() lays the views out, which the scrolling below needs for the list to reach its
        // end and load the next page.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        fun search(word: String) {
            search.binding.searchText.setText(word)
            search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        fun page() = search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SearchInternFragment>().firstOrNull()
        // scrolls to the list's end, where the next page loads, until the list holds [count] positions
        fun scrollUntil(count: Int) = AppProcess.waitFor {
            // Returns the list only once its size is exactly count; a list that grows past count
            // never matches and the wait times out.
            val shown = page()?.adapter?.items?.filterIsInstance<InternResponse>()
            if (shown?.size == count) shown
            else { page()?.binding?.recyclerView?.run { scrollToPosition(adapter!!.itemCount - 1) }; null }
        }
        search("实习")
        // Twenty rows means two pages of the first search are loaded before the new search starts.
        scrollUntil(20)
        search("技术")
        // For this word a position also matches through its company's name or industry, looked up
        // by company_uuid; a missing company contributes empty strings.
        val matching = server.store["interns"].filter { i ->
            val company = server.store.find("companies", "uuid", i.str("company_uuid"))
            listOf(i.str("job"), i.str("category"), company?.str("name").orEmpty(), company?.str("industry").orEmpty()).any { it.contains("技术") }
        }.map { it.str("uuid") }
        // Between 11 and 19 matches means the new search needs a second page yet is shorter than
        // the 20 rows the earlier search had loaded.
        assertTrue(matching.size in 11..19)
        // Waits for exactly ten rows headed by the new search's first match, so the earlier
        // search's rows are not mistaken for the new ones.
        AppProcess.waitFor { page()?.adapter?.items?.filterIsInstance<InternResponse>()?.takeIf { it.size == 10 && it[0].uuid == matching[0] } }
        assertEquals(matching, scrollUntil(matching.size).map { it.uuid })
    }

    /** C6 (search tips): typing a word shows the server's words holding it; a tapped one is searched. */
    @Test
    fun typingAWordShowsTheSuggestionsAndATappedOneIsSearched() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        ServiceManager.get(JobService::class)!!.jumpSearch(app, 0, null)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        search.binding.searchText.setText("实习")
        // Expected tips are job titles then company names holding the word, with duplicates
        // removed and cut to ten.
        val expected = (server.store["interns"].map { it.str("job") } + server.store["companies"].map { it.str("name") })
            .filter { it.contains("实习") }.distinct().take(10)
        assertTrue(expected.size > 1)
        // Polls until the tip adapter's strings equal the expected list in the same order.
        val advice = AppProcess.waitFor {
            search.supportFragmentManager.fragments.filterIsInstance<SearchAdviceFragment>().firstOrNull()
                ?.takeIf { f -> f.adviceAdapter.data.map { it.toString() } == expected }
        }
        // Measuring and laying out the list by hand makes it create its row views; child 1 is the
        // second tip, so the check below uses expected[1].
        advice.binding.recyclerView.measure(1080, 1920)
        advice.binding.recyclerView.layout(0, 0, 1080, 1920)
        advice.binding.recyclerView.getChildAt(1).performClick()

        AppProcess.waitFor { search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull() }
        assertEquals(expected[1], search.binding.searchText.text.toString())
        // Once a tip is searched the tip fragment is gone from the screen.
        assertTrue(search.supportFragmentManager.fragments.none { it is SearchAdviceFragment })
    }
    private fun open(app: android.app.Application): SearchActivity {
        ServiceManager.get(JobService::class)!!.jumpSearch(app, 0, null)
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; null when
     * none does.
     */
    private fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> root.children.firstNotNullOfOrNull { findText(it, text) }
        else -> null
    }

    /** C6: the results follow the result page's filter (学历) and the city picked on the search page; the second tab shows the companies. */
    @Test
    fun theResultsFollowTheFilterAndThePickedCityAndTheCompanyTab() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        val search = open(app)
        search.binding.searchText.setText("产品经理")
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val page = AppProcess.waitFor {
            search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SearchInternFragment>().firstOrNull()?.takeIf { it.adapter.items.isNotEmpty() }
        }
        fun shown() = page.adapter.items.filterIsInstance<InternResponse>().map { it.uuid }
        // A null city accepts positions from any city; the degree is always 硕士, the one picked in
        // the filter.
        fun expected(city: String?) = server.store["interns"].filter {
            it.str("job").contains("产品经理") && it.str("degree") == "硕士" && (city == null || it.str("city") == city)
        }.map { it.str("uuid") }
        page.binding.secondFrame.performClick()
        val popup = AppProcess.waitFor { page.companyFilterWindow.value.binding.root.takeIf { findText(it, "硕士")?.isShown == true } }
        // The label itself may have no click listener, so the walk climbs its parents to the first
        // view that has one.
        generateSequence(findText(popup, "硕士")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        findText(popup, "确定")!!.performClick()
        AppProcess.waitFor { shown().takeIf { it.isNotEmpty() && it == expected(null) } }
        search.binding.secondaryText.performClick()
        // The city picker is started for a result; the test builds it from that intent and passes
        // its result back by hand with receiveResult.
        val request = AppProcess.waitFor { shadowOf(search).nextStartedActivityForResult?.intent }
        val picker = Robolectric.buildActivity(ChooseCityActivity::class.java, request).setup().get()
        // More than five rows means the city list has loaded from the server before a row is
        // tapped.
        AppProcess.waitFor { picker.cityListAdapter.itemCount.takeIf { it > 5 } }
        ResumeJobSupport.clickRow(picker.viewBinding.cityList, "成都")
        shadowOf(search).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("成都", search.binding.secondaryText.text.toString())
        AppProcess.waitFor { shown().takeIf { it == expected("成都") && it.isNotEmpty() } }
        val result = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        findText(result.binding.magicIndicator, "相关公司")!!.performClick()
        // 相关公司 is the second tab, so the pager moves to index 1.
        assertEquals(1, result.binding.viewPager.currentItem)
    }

    /** C6: a job picked under 职位分类, after a first tap on a category three pages on, is searched, and its positions are listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aJobPickedUnderTheCategoriesIsSearched() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        ServiceManager.get(JobService::class)!!.jumpSearch(app, 0, null)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val classes = server.store.doc("job_categories")["intern_class"].asJsonArray.map { it.asJsonObject }
        // The job of a category is the first entry of its first sub-group's detail list.
        fun jobOf(category: com.google.gson.JsonObject) = category["detail"].asJsonArray[0].asJsonObject["detail"].asJsonArray[0].asString
        AppProcess.waitFor { findText(search.window.decorView, "职位分类") }.performClick()
        // Collects fragments at every depth, since the category fragment may sit several child
        // managers down.
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val categories = AppProcess.waitFor { fragments(search.supportFragmentManager).filterIsInstance<ChooseIndustryFragment>().firstOrNull()?.view }
        // 数据 first, three pages on; then 设计, whose job also has positions in 成都 (the city another test picks)
        val rows = listOf(classes[3], classes[4]).map { category ->
            val tab = AppProcess.waitFor { findText(categories, category["category"].asString)?.takeIf { it.isShown } }
            // The category label is tapped through its first clickable ancestor.
            generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // the pages turn to the tapped category: its job lies inside the window
            AppProcess.waitFor { findText(categories, jobOf(category))?.takeIf { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        }
        val job = jobOf(classes[4])
        // The last row is the job label of classes[4], as returned by the wait for that category's
        // job to be in view.
        val row = rows.last()
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = AppProcess.waitFor {
            search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SearchInternFragment>().firstOrNull()?.takeIf { it.adapter.items.isNotEmpty() }
        }
        assertEquals(job, search.binding.searchText.text.toString())
        // Every listed position must carry exactly the picked job.
        assertTrue(page.adapter.items.filterIsInstance<InternResponse>().all { it.job == job })
    }

    /** C6: on the common page, a suggested word below the history is searched and a hot company opens its page. */
    @Test
    fun theCommonPageSearchesASuggestedWordAndOpensAHotCompany() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        // An earlier search puts its word in the history, above the suggested words.
        open(app).binding.run { searchText.setText("后端"); searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val search = open(app)
        val words = server.store.doc("words")["hot_words"].asJsonArray.map { it.asString }
        val hot = server.store["companies"].first { it["hot"]?.asBoolean == true }
        // Waits until the list holds more than two plus the hot word count plus one rows: with six
        // words, more than nine.
        val list = AppProcess.waitFor {
            search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SearchCommonFragment>().firstOrNull()?.binding?.recyclerView
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 2 + words.size + 1 }
        }
        // Tapping the hot company opens CompanyDetailV2Activity with its uuid under the id extra.
        ResumeJobSupport.clickRow(list, hot.str("name"))
        val company = shadowOf(search).nextStartedActivity
        assertEquals(CompanyDetailV2Activity::class.java.name, company.component?.className)
        assertEquals(hot.str("uuid"), company.getStringExtra("id"))
        // The second hot word is then tapped from the same list and becomes the text searched.
        ResumeJobSupport.clickRow(list, words[1])
        AppProcess.waitFor { search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull() }
        assertEquals(words[1], search.binding.searchText.text.toString())
    }
}
