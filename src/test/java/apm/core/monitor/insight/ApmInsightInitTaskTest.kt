package apm.core.monitor.insight

import android.app.Application
import android.net.Uri
import apm.sdk.runtime.thread.PeriodicTaskScheduler
import cc.dd.dd.hh.ApiHost
import com.bytedance.apm.insight.ApmInsight
import com.bytedance.apm.insight.ApmInsightInitConfig
import com.ralnevan.applog.AppLog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.apm.core.ApmGlobals
import stubserver.StubServer

/**
 * U8 (and the start of U6/U7): the monitoring start task registers the device with the server
 * stand-in, every later report carries the id the server gave, and the event log sends the run's
 * session. SDKInitializer posts this task
 * after privacy consent; the test sets the collector host and posts the task as it does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApmInsightInitTaskTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun <T> waitFor(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun startRegistersTheDeviceAndReportsCarryItsId() {
        val server = StubServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        ApmGlobals.application = app
        val url = Uri.parse(System.getProperty("quavoro.server.url"))
        ApiHost.baseUrl = url.scheme + "://"
        ApmGlobals.sessionId = url.encodedAuthority
        val config = ApmInsightInitConfig(app.packageName, "", "test")
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(ApmInsightInitTask(app, ApmInsight(), config, null))

        val device = waitFor("the device registration") {
            synchronized(server.store) { server.store["devices"].firstOrNull()?.deepCopy() }
        }
        assertEquals(app.packageName, device["aid"].asString)
        val did = device["device_id"].asString
        // the server stores the device before its answer reaches the app: wait for the app to take the id
        assertEquals(did, waitFor("the app's device id") { AppLog.getInstance(app.packageName).getDid().takeIf { it.isNotEmpty() } })
        // the id reaches the monitoring SDK's common params (DeviceIdObserver -> DeviceIdFiller)
        waitFor("device_id in the common params") { ApmGlobals.getCommonParams().optString("device_id").takeIf { it == did } }
        assertTrue(ApmInsight.b)
        // the crash monitor started with it and sent this run's launch report under the app's id
        val launch = waitFor("the launch report") {
            synchronized(server.store) { server.store["crash_reports"].firstOrNull { it["event_type"]?.asString == "launch" }?.deepCopy() }
        }
        assertEquals(app.packageName, launch["header"].asJsonObject["aid"].asString)
        // the event log opened this run's session and sent its launch once the device had its id
        val session = waitFor("the session launch") {
            synchronized(server.store) { server.store["app_log"].firstOrNull { it["kind"].asString == "launch" }?.deepCopy() }
        }
        assertEquals(did, session["device_id"].asString)
        assertTrue(session["session_id"].asString.isNotEmpty())
        // posting the start again (a second privacy agreement) registers nothing new
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(ApmInsightInitTask(app, ApmInsight(), config, null))
        Thread.sleep(300)
        assertEquals(1, synchronized(server.store) { server.store["devices"].size })
    }

    @Test
    fun aThrowingTickListenerLeavesTheOthersTicking() {
        val scheduler = PeriodicTaskScheduler()
        val ticked = mutableListOf<String>()
        // a monitor whose tick fails comes before one that works: both ticks still reach it
        scheduler.listeners.add(PeriodicTaskScheduler.TickListener { throw IllegalStateException("monitor failed") })
        scheduler.listeners.add(PeriodicTaskScheduler.TickListener { ticked.add("battery") })
        scheduler.tickTask.run()
        scheduler.tickTask.run()
        assertEquals(listOf("battery", "battery"), ticked)
        scheduler.running = false
    }
}
