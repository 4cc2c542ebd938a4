package com.quavoro.job

import android.view.inputmethod.EditorInfo
import com.quavoro.job.ui.search.SearchActivity
import com.quavoro.job.ui.search.SearchAdviceFragment
import com.quavoro.job.ui.search.SearchResultFragment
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
import stubserver.StubServer
import stubserver.str

/**
 * Jobs C6/C7 (search): the search screen as JobService opens it; typing a word and searching shows
 * the stand-in's positions that hold the word, first page first; typing shows the search tips.
 */
@RunWith(RobolectricTestRunner::class)
class JobSearchTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun aTypedWordShowsTheMatchingPositions() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        ServiceManager.get(JobService::class)!!.jumpSearch(app, 0, null)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        search.binding.searchText.setText("财务")
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val shown = AppProcess.waitFor {
            search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SearchInternFragment>().firstOrNull()
                ?.adapter?.items?.filterIsInstance<InternResponse>()?.map { it.uuid }?.takeIf { it.isNotEmpty() }
        }
        val matching = server.store["interns"]
            .filter { i -> listOf("job", "category").any { i.str(it).contains("财务") } }
            .map { it.str("uuid") }
        assertTrue(matching.size > 1)
        assertEquals(matching.take(10), shown)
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
        val expected = (server.store["interns"].map { it.str("job") } + server.store["companies"].map { it.str("name") })
            .filter { it.contains("实习") }.distinct().take(10)
        assertTrue(expected.size > 1)
        val advice = AppProcess.waitFor {
            search.supportFragmentManager.fragments.filterIsInstance<SearchAdviceFragment>().firstOrNull()
                ?.takeIf { f -> f.adviceAdapter.data.map { it.toString() } == expected }
        }
        advice.binding.recyclerView.measure(1080, 1920)
        advice.binding.recyclerView.layout(0, 0, 1080, 1920)
        advice.binding.recyclerView.getChildAt(1).performClick()

        AppProcess.waitFor { search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull() }
        assertEquals(expected[1], search.binding.searchText.text.toString())
        assertTrue(search.supportFragmentManager.fragments.none { it is SearchAdviceFragment })
    }
}
