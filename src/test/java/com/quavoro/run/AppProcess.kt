package com.quavoro.run

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The app process as the system starts it: the Application from the manifest, and the manifest's
 * content providers created (androidx.startup runs the app's initializers from its provider).
 * Robolectric creates manifest providers only when something queries them, and only after
 * Application.onCreate, so they are set up here once per test environment.
 */
object AppProcess {
    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        if (app.contentResolver.acquireContentProviderClient(STARTUP_AUTHORITY)?.also { it.close() } == null) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            info.providers?.forEach { p ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
            }
        }
        return app
    }

    /**
     * A returning user: an earlier code login (the app's LoginApi, the code the server issued) with
     * the user's info the app stored; consent given and the guide seen, so the login module
     * restores the session as on every start (StudentUserManager.init on consent).
     */
    fun returningUser(tel: String) {
        runBlocking {
            val rdid = loginApi.getVerifyCode("", "+86", tel, null, "login", "", "", 0).msg.orEmpty()
            loginApi.loginWithVerificationCode("+86", tel, StubServer.ensureStarted().issuedCode(tel)!!, rdid, "android", 0)
            StudentUserManager.refreshUserInfo()
        }
        AppConfig.guideVersion = 2
        // (the config outlives a test's application: consent is given anew so its listeners run)
        AppConfig.privacyConfig.isPrivacyAgreed = false
        AppConfig.privacyConfig.isPrivacyAgreed = true
        waitFor { StudentUserManager.isLoggedIn.takeIf { it } }
    }

    /** Runs the main looper until [f] gives a value (background requests answer meanwhile). */
    fun <T> waitFor(timeoutMs: Long = 30_000, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(30)
        }
    }

    private const val STARTUP_AUTHORITY = "com.quavoro.activity.androidx-startup"
}
