package com.quavoro.hr

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.httplibrary.hr.HRHttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The recruiter (HR) jobs through the app's own screens, router and services against the server
 * stand-in. The start (P03) is not on main yet: each job begins at the route or service the app
 * opens it with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HrJobsTest {
    companion object {
        lateinit var server: StubServer

        // The server keeps running for the JVM: the HR API proxy is built once, on its address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.ensureStarted()
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        BaseAppInitializer().create(app)
        HrUserManager.clearToken()
    }

    /** Runs the main looper until [cond] holds (the app's requests answer on other threads). */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Waits for the app to start an activity of [cls] and returns the intent it used. */
    private fun <T : Activity> started(cls: Class<T>): Intent {
        var found: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == cls.name) found = next
                next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    @Test
    fun r1PasswordLoginGoesToTheHomeOfAnAccountThatIsSetUp() {
        val login = Robolectric.buildActivity(HrLoginActivity::class.java).setup().get()
        val b = login.viewBinding
        b.loginButton.performClick()
        assertEquals("密码登录", b.agreementText.text.toString())
        b.accountEdit.setText("13900000001")
        b.codeEdit.setText("hr1234")
        b.switchCheckedText.isChecked = true
        b.logoImage.performClick()
        started(HrLoginHomeActivity::class.java)
        assertTrue(HRHttpManager.getToken().isNotEmpty())
        assertEquals("周远", HrUserManager.userInfo.name)
    }
}
