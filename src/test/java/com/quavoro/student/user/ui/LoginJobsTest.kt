package com.quavoro.student.user.ui

import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.run.AppProcess
import com.quavoro.student.user.ui.guide.step1.GuideStep1Activity
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.user.StudentUserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * B1: the phone and SMS code login through the login and code screens, against the server
 * stand-in; where it leads depends on the user's onboarding answers (Home, or the onboarding B8).
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    @Before
    fun loggedOut() {
        AppProcess.start()
        AppConfig.privacyConfig.isPrivacyAgreed = true
        StudentUserManager.logout()
    }

    /** The session ends with the test (the login state and cookies outlive a test's application). */
    @After
    fun logOut() = StudentUserManager.logout()

    /** Types the number on the login screen, then the code the server sent on the code screen. */
    private fun logInWithCode(tel: String): List<String?> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.etPhone.setText(tel)
        login.viewBinding.tvPrivacyCheck.isChecked = true
        login.viewBinding.btnLogin.performClick()
        val codeScreen = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VerifyCodeActivity::class.java.name, codeScreen.component?.className)

        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, codeScreen).setup().get()
        // the code screen opens the slider check first; its page answers through the JS bridge
        val check = ShadowDialog.getLatestDialog() as VerificationCodeDialog
        check.JsBridge().onDataCallback("""{"randstr":"r1","ticket":"t1"}""")
        // then the server sends the code
        val code = AppProcess.waitFor { server.issuedCode(tel) }
        verify.viewBinding.authCodeInputView.setText(code)
        // the screens the login opens
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val first = AppProcess.waitFor { app.nextStartedActivity }
        return (listOf(first) + generateSequence { app.nextStartedActivity }).map { it.component?.className }
    }

    @Test
    fun aUserWhoseOnboardingIsDoneLogsInToHome() {
        assertEquals(listOf(HomeActivity::class.java.name), logInWithCode("13800000001"))
        assertTrue(StudentUserManager.isLoggedIn)
        assertEquals("林晓", StudentUserManager.userInfoFlow.value?.name ?: AppProcess.waitFor { StudentUserManager.userInfoFlow.value }.name)
    }

    @Test
    fun aUserWithoutOnboardingAnswersGoesToTheFirstOnboardingStep() {
        // the onboarding's first step opens (the user is not logged in until it is done)
        val opened = logInWithCode("13900000001")
        assertTrue(opened.toString(), GuideStep1Activity::class.java.name in opened)
        assertTrue(!StudentUserManager.isLoggedIn)
    }
}
