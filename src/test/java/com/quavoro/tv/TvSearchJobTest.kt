/*
 * Routes to live/search, types a keyword into the search box and fires the IME search action. It
 * then waits for the fragment tagged result_fragment and for its RecyclerView to fill from
 * StubServer. The rows are laid out by hand so their view holders exist, and the titles read from
 * them are compared in order. An @After hook empties the search-history table off the main thread.
 */
package com.quavoro.tv

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.tv.ui.search.TVSearchActivity
import com.quavoro.tv.ui.search.TvSearchResultFragment
import com.xiaojinzi.component.impl.Router
import com.quavoro.tv.room.TvDatabase
import java.util.concurrent.Executors
import org.junit.After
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
import stubserver.StubServer

/**
 * Job M11: searching lives and talks. The TV tab's search opens the route live/search; the keyword
 * goes to the server stand-in's GET /api/v1/app/activity/search and the matching talks fill the
 * result page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvSearchJobTest {
    init {
        StubServer.ensureStarted()
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** The search went into the app's history database, which outlives this test class in the JVM. */
    @After
    fun clearHistory() {
        // The task runs on its own thread and get() blocks until it finishes, so the next test
        // starts with an empty history.
        Executors.newSingleThreadExecutor().submit { TvDatabase.instanceLazy.value.tvSearchHistoryDao().deleteAll() }.get()
    }

    @Test
    fun aKeywordShowsTheMatchingTalks() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        // Router starts the activity from the application context. Robolectric records the intent
        // without creating the activity, so the test pops the intent and builds the activity
        // itself.
        Router.with(app).host("live").path("search").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TVSearchActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(TVSearchActivity::class.java, intent).setup().visible().get()
        val box = activity.findViewById<EditText>(com.quavoro.activity.R.id.edit_text)
        box.setText("宣讲")
        // This triggers the editor's action listener as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the result page") {
            activity.supportFragmentManager.findFragmentByTag("result_fragment") is TvSearchResultFragment
        }
        val result = activity.supportFragmentManager.findFragmentByTag("result_fragment")!!
        val list = result.requireView().findViewById<RecyclerView>(com.quavoro.activity.R.id.recycler_view)
        // The wait only needs two items, but the assertion below checks the exact three titles in
        // order.
        waitFor("the matching talks") { (list.adapter?.itemCount ?: 0) >= 2 }
        // Without a measure and layout pass the list has no child views. A 1080×4000 box is tall
        // enough for every row to be attached.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Each row's title is read from its binding's priceText view. Children whose holder is not
        // a VH are dropped.
        val titles = (0 until list.childCount).mapNotNull {
            (list.getChildViewHolder(list.getChildAt(it)) as? TvSearchResultFragment.RvAdapter.VH)?.binding?.priceText?.text?.toString()
        }
        assertEquals(listOf("星河科技校园宣讲会", "松果金融空中宣讲", "青禾数据宣讲会回放"), titles)
    }
}
