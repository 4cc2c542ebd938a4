package com.ralnevan.insight

import android.app.Application
import com.ralnevan.insight.crash2.CrashUploadTask
import com.ralnevan.insight.runtime.BackgroundExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * U7: an uncaught exception is captured and saved, and reaches the server stand-in's collector
 * with the next start's upload. The start is MonitorCrash.init, as the APM start task calls it
 * (its caller, apm.core.monitor.insight, is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonitorCrashTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun reports(server: StubServer) = synchronized(server.store) { server.store["crash_reports"].map { it.deepCopy() } }

    /** Runs everything queued on the SDK's worker so far. */
    private fun drainWorker() {
        val done = CountDownLatch(1)
        BackgroundExecutor.getInstance().execute { done.countDown() }
        assertTrue(done.await(20, TimeUnit.SECONDS))
    }

    @Test
    fun uncaughtExceptionIsSavedThenUploadedAtTheNextStart() {
        val server = StubServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        MonitorCrash.init(app, MonitorCrash.Config("test_aid", "token", "test", "1.0", System.getProperty("quavoro.server.url")!!, null))
        drainWorker()
        // the first start sends its launch report only
        assertEquals(listOf("launch"), reports(server).map { it["event_type"].asString })

        Thread({ throw IllegalStateException("boom in worker") }, "crashing-worker").apply { start(); join() }
        assertEquals("a crash waits for the next start", 1, reports(server).size)

        CrashUploadTask().apply { context = app }.run()
        drainWorker()
        val crash = reports(server).first { it["crash_type"]?.asString == "java" }
        assertTrue(crash["stack"].asString.contains("boom in worker"))
        assertEquals("crashing-worker", crash["crash_thread_name"].asString)
        assertEquals("test_aid", crash["header"].asJsonObject["aid"].asString)

        // uploaded reports are gone: the next start sends only its launch report again
        CrashUploadTask().apply { context = app }.run()
        assertEquals(1, reports(server).count { it["crash_type"]?.asString == "java" })
    }
}
