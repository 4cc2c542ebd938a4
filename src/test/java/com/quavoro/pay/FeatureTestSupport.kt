package com.quavoro.pay

import android.app.Application
import android.os.Looper
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.student.StudentHttpManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * What the tests of the task, course, calendar, pay and alumni jobs share: the start's base initializer (HTTP
 * stack, router with every module table the build holds), a student logged in by phone code (the
 * calls go over the app's HTTP stack, so its cookie jar keeps the session), and waiting on the main
 * looper while the server stand-in answers.
 */
object FeatureTestSupport {
    interface LoginCalls {
        @GET("/api/account/v3.0/telrandcode/v2")
        suspend fun code(@Query("tel") tel: String, @Query("areaCode") areaCode: String): BaseResponse<Any?>

        @FormUrlEncoded
        @POST("/api/account/v3.0/verification/login")
        suspend fun login(@Field("tel") tel: String, @Field("areaCode") areaCode: String, @Field("rdcode") code: String): BaseResponse<Any?>
    }

    /** Starts the server stand-in and the app's base platform; with [tel], that student logs in. */
    fun start(tel: String? = "13800000001"): StubServer {
        val server = StubServer.ensureStarted()
        val app: Application = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        if (tel != null) runBlocking {
            val calls = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(LoginCalls::class.java)
            calls.code(tel, "+86")
            calls.login(tel, "+86", server.issuedCode(tel)!!)
        }
        return server
    }

    /** Runs the main looper until [done] holds (the app's requests finish on other threads), at most 30 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }
}
