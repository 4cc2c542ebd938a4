package com.quavoro.router

import android.os.Looper
import com.quavoro.course.service.EduServiceImp
import com.quavoro.module_course_export.EduService
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.tv.ui.search.TVSearchActivity
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The router's rules as the app registers its module tables, global interceptor and services at the start.
 */
@RunWith(RobolectricTestRunner::class)
class RouterRulesTest {
    companion object {
        @JvmStatic
        @AfterClass
        fun stopServer() = StubServer.shutdown()
    }

    private fun route(url: String): RouterErrorResult? {
        var error: RouterErrorResult? = null
        Router.with(RuntimeEnvironment.getApplication()).url(url).forward(object : Callback {
            override fun onSuccess(result: RouterResult) {}
            override fun onError(errorResult: RouterErrorResult) { error = errorResult }
            override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {}
            override fun onCancel(originalRequest: RouterRequest?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return error
    }

    @Test
    fun routesUrlsRewritesSchemesAndFindsServices() {
        FeatureTestSupport.start(tel = null)
        val app = RuntimeEnvironment.getApplication()

        // a registered route by URL: its activity starts with the query parameters as extras
        assertNull(route("internapp://live/search?keyword=java"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TVSearchActivity::class.java.name, started.component!!.className)
        assertEquals("java", started.getStringExtra("keyword"))

        // a missing route fails, and the global interceptor had moved the "unit" host to its own scheme
        val error = route("internapp://unit/none")!!
        assertTrue(error.error.message, error.error.message!!.contains("shixisengunit://unit/none"))
        assertNull(shadowOf(app).nextStartedActivity)

        // a service by its interface: the implementation the course module registers
        assertTrue(ServiceManager.get(EduService::class) is EduServiceImp)
    }
}
