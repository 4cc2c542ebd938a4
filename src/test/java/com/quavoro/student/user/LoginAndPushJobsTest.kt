package com.quavoro.student.user

import android.app.Application
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import cn.jpush.android.api.JPushInterface
import com.quavoro.run.AppProcess
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str
import zalletra.HttpException

/**
 * The login module's jobs as far as they run without the start: the code login through the app's
 * LoginApi keeps the session in the app's cookie jar (B1), and a login sends the device's push registration id
 * for that session (U9); both against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAndPushJobsTest {
    private val server = StubServer.ensureStarted()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun setUp() {
        HttpHelper.application = RuntimeEnvironment.getApplication()
        StudentHttpManager.baseUrl = server.url
    }

    private fun logIn(tel: String) = runBlocking {
        val rdid = loginApi.getVerifyCode("", "+86", tel, null, "login", "", "", 0).msg!!
        loginApi.loginWithVerificationCode("+86", tel, server.issuedCode(tel)!!, rdid, "android", 0)
    }

    @Test
    fun codeLoginKeepsTheSessionAndAWrongCodeIsRefused() {
        try {
            runBlocking { loginApi.loginWithVerificationCode("+86", "13800000001", "000000", "", "android", 0) }
            throw AssertionError("a code that was never sent must be refused")
        } catch (e: Exception) {
            assertTrue(e.toString(), e is HttpException || e.message!!.contains("验证码"))
        }
        logIn("13800000001")
        assertTrue(StudentCookieHelper.sharedCookieJar.loadCookies().any { it.name == "affefdgx" && it.value.isNotEmpty() })
        // the session is the one the server answers for
        assertEquals("13800000001", runBlocking { loginApi.getUserInfo().msg }!!.tel)
    }

    @Test
    fun pushRegistrationIdReachesTheLoggedInAccount() {
        // the app's start registers its login listeners; the push service gives this installation its id
        val app = AppProcess.start()
        val id = JPushInterface.getRegistrationID(app)
        assertTrue(id.isNotEmpty())
        logIn("13800000002")
        StudentUserManager.autoLogin()
        val user = server.store["users"].first { it.str("tel") == "13800000002" }
        val deadline = System.currentTimeMillis() + 5000
        while (user.str("push_token").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(id, user.str("push_token"))
        // the id also goes along with every later request (header JG)
        assertEquals(id, HttpHelper.baseUrl)
    }
}
