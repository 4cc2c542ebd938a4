/*
 * Checks that the search-history DAO keeps one row per search text with the latest insert first,
 * and that deleteAll empties the observed list. Writes run off the main thread through io, while
 * the LiveData rows arrive on the main looper, which awaitMain pumps until the expected list
 * appears.
 */
package com.quavoro.tv

import android.app.Application
import android.os.Looper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.room.TvDatabase
import com.quavoro.tv.room.search.TVSearchHistoryModel
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tv Room database (search history) as the app opens it, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvDatabaseTest {

    /**
     * Submits block to a fresh single-thread executor and blocks on get(), so each DAO write runs
     * off the main thread. Any exception from block comes back wrapped in ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    /** Runs the main looper until [done] holds (the DAO's LiveData posts its rows there), at most 5 s. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // The loop stops once done holds or the 5 s pass. It never fails by itself, so a timeout
        // surfaces through the assertEquals that follows.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun historyKeepsOneRowPerTextNewestFirst() {
        KtUtilCode.application = RuntimeEnvironment.getApplication()
        val dao = TvDatabase.instanceLazy.value.tvSearchHistoryDao()
        io {
            dao.insert(TVSearchHistoryModel("宣讲会"))
            dao.insert(TVSearchHistoryModel("双选会"))
            // The first text is inserted twice. The expected list then has two rows with that text
            // first, so the repeat replaces the old row and moves it to the front.
            dao.insert(TVSearchHistoryModel("宣讲会"))
        }
        var seen: List<String>? = null
        dao.getAll().observeForever { list -> seen = list?.map { it.content } }
        awaitMain { seen == listOf("宣讲会", "双选会") }
        assertEquals(listOf("宣讲会", "双选会"), seen)
        io { dao.deleteAll() }
        // seen cannot be null here, because the previous wait only ends with a non-null list or
        // with the assertion failing.
        awaitMain { seen!!.isEmpty() }
        assertEquals(emptyList<String>(), seen)
    }
}
