/*
 * Calls the app's tvServers functions straight against the shared StubServer, over HttpHelper with
 * the Robolectric application, and checks the decoded replies and what the stub stored. Each test
 * instance gets the server from StubServer.ensureStarted, and the class shuts it down after all
 * its tests. Code 100 is the success code. Failures arrive as an ApiException that carries the
 * server's code: 404 for an unknown live, and 101 for a sign-up made without a login.
 */
package com.quavoro.tv

import android.app.Application
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.post.ReportLiveModel
import com.quavoro.tv.model.post.SignupModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * The mobile lives (jobs M10 and M9) through the app's own TvServers, over its HTTP stack, against
 * the server stand-in. These tests start
 * at the service the screens call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileLiveApiTest {
    private val server = StubServer.ensureStarted()

    init {
        // Runs in init, before any test body, so HttpHelper has an application before the first
        // tvServers call.
        HttpHelper.application = RuntimeEnvironment.getApplication()
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun listPagesByOffsetLiveFirst() = runBlocking {
        // A null offset asks for the first page and 2 is the page size, so the three lives split
        // into pages of two rows and one row.
        val first = tvServers.getLittleList(null, 2)
        assertEquals(100, first.code)
        val page = first.data!!
        assertEquals(listOf(10, 20), page.items!!.map { it.stateCode })
        assertEquals("星河科技", page.items!![0].companyName)
        assertTrue(page.items!![0].internInfo.contains("Android开发实习生"))
        // The next token of the first page is passed back as the offset, and the call returns the
        // one remaining row.
        val rest = tvServers.getLittleList(page.next, 2).data!!
        assertEquals(listOf(30), rest.items!!.map { it.stateCode })
        assertEquals("", rest.next)
    }

    @Test
    fun detailAndReportOfOneLive() = runBlocking {
        val detail = tvServers.getLittleDetail(102).data!!
        assertEquals(20, detail.stateCode)
        assertEquals(false, detail.isSign)
        assertEquals(100, tvServers.reportLive(102, ReportLiveModel("内容违规")).code)
        // single() also checks that exactly one complaint was stored for this report.
        assertEquals("内容违规", server.store["mlive_complaints"].single().str("content"))
        // If the call succeeded, exceptionOrNull gives null and the cast throws, so a missing
        // error also fails the test.
        val missing = runCatching { tvServers.getLittleDetail(999) }.exceptionOrNull() as ApiException
        assertEquals(404, missing.code)
    }

    @Test
    fun signingUpNeedsALogin() = runBlocking {
        val e = runCatching { tvServers.signup(SignupModel(102, 1)) }.exceptionOrNull() as ApiException
        assertEquals(101, e.code)
    }
}
