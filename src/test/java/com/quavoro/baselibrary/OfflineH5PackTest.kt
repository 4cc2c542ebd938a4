package com.quavoro.baselibrary

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.h5.H5ResourceManager
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * U4: once the user agrees to the privacy terms, the offline H5 packs are downloaded and then serve their pages'
 * files. A class of its own, so that its process holds the one consent listener the app registers (each start of
 * the initializer in a process adds one, and parallel fetches of the same pack would race).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineH5PackTest {
    init {
        StubServer.ensureStarted()
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun offlineH5PacksAreDownloadedOnConsentAndServeTheirPagesFiles() {
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        AppConfig.privacyConfig.isPrivacyAgreed = false
        AppConfig.privacyConfig.isPrivacyAgreed = true
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val page = request("https://h5.quavoro.com/activity/index.html")
        var cached: WebResourceResponse? = null
        waitFor("the offline pack") { H5ResourceManager.interceptRequest(page, "h5.quavoro.com").also { cached = it } != null }
        assertTrue(cached!!.data.reader().readText().contains("<title>校园活动</title>"))
        // pages of other hosts, and files the pack does not hold, load from the network
        assertNull(H5ResourceManager.interceptRequest(page, "www.example.com"))
        assertNull(H5ResourceManager.interceptRequest(request("https://h5.quavoro.com/activity/missing.js"), "h5.quavoro.com"))
    }
}
