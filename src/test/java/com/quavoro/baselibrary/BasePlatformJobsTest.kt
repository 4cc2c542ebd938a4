package com.quavoro.baselibrary

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.dalibrary.DAHelper
import com.quavoro.initializer.SDKInitializer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Jobs of the base platform as the start reaches them: BaseAppInitializer sets up the HTTP stack and,
 * once the user agrees to the privacy terms, fetches the app data (U3); the in-house analytics
 * store events and send them to the server (U5); the offline H5 packs (U4) are in OfflineH5PackTest.
 * The server is the stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePlatformJobsTest {
    private val server = StubServer.ensureStarted()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        return app
    }

    @Test
    fun privacyConsentFetchesCityListAndConfigIsStored() {
        start()
        AppConfig.privacyConfig.isPrivacyAgreed = true
        val cities = AppDatabase.getInstance().cityDao()
        waitFor("the city list") { runBlocking { cities.getAll().isNotEmpty() } }
        val stored = runBlocking { cities.getAll() }
        assertTrue(stored.all { it.detail.isNotEmpty() })

        val owner = object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle = androidx.lifecycle.LifecycleRegistry(this).apply {
                currentState = androidx.lifecycle.Lifecycle.State.RESUMED
            }
        }
        AppDataFactory.requestAppConfigV2(owner.lifecycleScope)
        waitFor("the app config") { runBlocking { AppDataFactory.getAppConfigFlow().first() != null } }
        val config = runBlocking { AppDataFactory.getAppConfigFlow().first() }!!
        assertEquals("help@example.com", config.globalConfig?.officialEmail)
    }

    /** U5: once the user agrees to the privacy terms, the start's SDK initializer turns the analytics on. */
    @Test
    fun analyticsEventsReachTheServer() {
        val app = start()
        SDKInitializer().create(app)
        AppConfig.privacyConfig.isPrivacyAgreed = false
        AppConfig.privacyConfig.isPrivacyAgreed = true
        DAHelper.deviceId = "device-1"
        DAHelper.addEvent("home", "click", "sxs_1000565", contentId = "job_1")
        DAHelper.executor.submit {}.get()
        // a fresh upload pass at once, rather than after the running one's wait
        DAHelper.setStarted(false)
        DAHelper.setStarted(true)
        waitFor("the event upload") { synchronized(server.store) { server.store["da_events"].isNotEmpty() } }
        val sent = synchronized(server.store) { server.store["da_events"].first() }
        assertEquals("sxs_1000565", sent["event_id"].asString)
        assertEquals("home", sent["page"].asString)
        assertEquals("device-1", sent["mid"].asString)
        DAHelper.setStarted(false)
    }

    @Test
    fun passwordsAreSentAsCodePointsTheServerDecodes() {
        assertEquals("97,98,99,49", EncryptUtils.encodeCodePoints("abc1"))
        assertEquals("", EncryptUtils.encodeCodePoints(null))
        assertEquals(stubserver.decodePassword(EncryptUtils.encodeCodePoints("密码pw")), "密码pw")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md52("abc"))
    }
}
