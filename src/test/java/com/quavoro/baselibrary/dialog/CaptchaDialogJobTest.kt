package com.quavoro.baselibrary.dialog

import android.webkit.WebView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.run.AppProcess
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.user.StudentUserManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * S3: the slider check that an SMS-code request opens (here the login's code screen) loads its page
 * in a web dialog and takes the page's answer through the "jsBridge" bridge; closing the check
 * requests no code.
 */
@RunWith(RobolectricTestRunner::class)
class CaptchaDialogJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    @Test
    fun closingTheCheckDismissesItAndRequestsNoCode() {
        AppProcess.start()
        AppConfig.privacyConfig.isPrivacyAgreed = true
        // Logging out first makes the login screen start signed out, whatever an earlier test
        // left.
        StudentUserManager.logout()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.etPhone.setText("13800000002")
        login.viewBinding.tvPrivacyCheck.isChecked = true
        login.viewBinding.btnLogin.performClick()
        // The login click starts the code screen through the application, so its intent is read
        // from the application's shadow and the screen is then built from that intent.
        val codeScreen = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(VerifyCodeActivity::class.java, codeScreen).setup()

        val check = ShadowDialog.getLatestDialog() as VerificationCodeDialog
        val web = check.findViewById<WebView>(com.quavoro.baselibrary.R.id.primary_web_view)
        assertEquals("file:///android_asset/VerificationCode.html", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("jsBridge") as VerificationCodeDialog.JsBridge
        // The page's answer is passed as the text null, as the page sends it when the check is
        // closed.
        bridge.onDataCallback("null")
        AppProcess.waitFor { true }
        assertFalse(check.isShowing)
        Thread.sleep(300)
        assertNull(server.issuedCode("13800000002"))
    }
}
