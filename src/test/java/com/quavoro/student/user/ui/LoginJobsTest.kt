package com.quavoro.student.user.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.run.AppProcess
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.ui.account.AccountSelectionActivity
import com.quavoro.student.user.ui.bind.BindMobileActivity
import com.quavoro.student.user.ui.findpassword.FindPasswordActivity
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user.ui.guide.step1.GuideStep1Activity
import com.quavoro.student.user.ui.guide.step2.GuideStep2Activity
import com.quavoro.student.user.ui.guide.step3.GuideStep3Activity
import com.quavoro.student.user.ui.guide.step4.GuideStep4Activity
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.resetpassword.ResetPasswordActivity
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.user.StudentUserManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.obj
import stubserver.str

/**
 * B1: the phone and SMS code login through the login and code screens, against the server
 * stand-in; where it leads depends on the user's onboarding answers (Home, or the onboarding B8).
 * B2 (account and password), B5 (picking one of the accounts bound to a number), B6 (forgotten password) and
 * B10 (session kept, then expired), B7 (the scan login) and B8 (the onboarding's steps) too.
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

    /**
     * B8 for a student who is not overseas: the first step's graduation month is picked on its year and month
     * wheels, and the third step ends the onboarding, logged in.
     */
    @Test
    fun aUserWithoutOnboardingAnswersOnboardsToHome() {
        // the onboarding's first step opens (the user is not logged in until it is done)
        val opened = logInWithCode("13600000001")
        assertTrue(opened.toString(), GuideStep1Activity::class.java.name in opened)
        assertTrue(!StudentUserManager.isLoggedIn)
        val step1 = Robolectric.buildActivity(GuideStep1Activity::class.java).setup().get()
        assertTrue(step1.findViewById<View>(com.quavoro.activity.R.id.year).isShown)
        assertTrue(step1.findViewById<View>(com.quavoro.activity.R.id.month).isShown)
        step1.viewBinding.submitButton.performClick()
        assertEquals(GuideStep2Activity::class.java.name, nextScreen())
        val step2 = Robolectric.buildActivity(GuideStep2Activity::class.java).setup().get()
        GuideConfig.guideData.school = "江城大学"
        GuideConfig.guideData.major = "软件工程"
        step2.viewBinding.submitButton.performClick()
        assertEquals(GuideStep3Activity::class.java.name, nextScreen())
        val step3 = Robolectric.buildActivity(GuideStep3Activity::class.java).setup().get()
        GuideConfig.guideData.expCity = listOf("北京")
        GuideConfig.guideData.expJobs = listOf("测试工程师")
        step3.viewBinding.submitButton.performClick()
        // the step goes on to Home (as in the overseas student's last step), with the student logged in and the profile loaded
        AppProcess.waitFor { StudentUserManager.userInfoFlow.value }
        assertTrue(StudentUserManager.isLoggedIn)
    }

    /**
     * B8: a new overseas student's onboarding, step by step from the login: each step's answers are kept by the server
     * beside the earlier ones, and its answer (the student is overseas) leads on to step 4, then Home.
     */
    @Test
    fun b8_theOnboardingStepsAreKeptAndAnOverseasStudentEndsOnStep4() {
        assertTrue(GuideStep1Activity::class.java.name in logInWithCode("13800000003"))
        val step1 = Robolectric.buildActivity(GuideStep1Activity::class.java).setup().get()
        step1.viewBinding.submitButton.performClick()
        assertEquals(GuideStep2Activity::class.java.name, nextScreen())
        val step2 = Robolectric.buildActivity(GuideStep2Activity::class.java).setup().get()
        GuideConfig.guideData.school = "海滨理工大学"
        GuideConfig.guideData.major = "计算机科学与技术"
        step2.viewBinding.submitButton.performClick()
        assertEquals(GuideStep3Activity::class.java.name, nextScreen())
        val step3 = Robolectric.buildActivity(GuideStep3Activity::class.java).setup().get()
        GuideConfig.guideData.expCity = listOf("上海")
        GuideConfig.guideData.expJobs = listOf("产品经理")
        step3.viewBinding.submitButton.performClick()
        assertEquals(GuideStep4Activity::class.java.name, nextScreen())
        val step4 = Robolectric.buildActivity(GuideStep4Activity::class.java).setup().get()
        val question = step4.findViewById<TextView>(com.quavoro.student.user.R.id.text_view)
        assertEquals("你想获得哪些帮助？", AppProcess.waitFor { question.text.toString().ifEmpty { null } })
        // its choices are the server's options; the one tapped is the student's intention
        val choice = step4.findViewById<View>(com.quavoro.student.user.R.id.sanuk_view_second)
        assertTrue(choice.isShown)
        assertEquals("留学生校招", choice.findViewById<TextView>(com.quavoro.student.user.R.id.label_text).text.toString())
        choice.performClick()
        // (past the router's double-tap guard: another test may have routed to Home a moment ago)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        step4.findViewById<View>(com.quavoro.student.user.R.id.submit_button).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen())

        val guide = server.store["users"].first { it.str("tel") == "13800000003" }["guide"].asJsonObject
        assertEquals(listOf("本科", "海滨理工大学", "计算机科学与技术", "1", "4", "true"),
            listOf("degree", "school", "major", "oversea", "intention", "is_complete").map { guide.str(it) })
        assertEquals("[\"产品经理\"]", guide.str("exp_job"))
        assertTrue(guide.str("graduate_time").isNotEmpty())
    }

    /** B8: a student whose school and major are known but not the degree starts on step 1; step 3 is not put over it. */
    @Test
    fun b8_theOnboardingStopsAtTheFirstStepLeftOpen() {
        synchronized(server.store) {
            server.store.add("users", obj("tel" to "13700000008", "area_code" to "+86", "name" to "", "is_bind_tel" to true,
                "guide" to obj("is_complete" to false, "school" to "江城大学", "major" to "计算机科学与技术")))
        }
        val opened = logInWithCode("13700000008")
        assertTrue(opened.toString(), GuideStep1Activity::class.java.name in opened)
        assertTrue(opened.toString(), GuideStep3Activity::class.java.name !in opened)
    }

    /** B7: the hidden scan login (the account form's scanLogin entry) scans an admin's code and logs in as its account. */
    @Test
    fun b7_aScannedLoginCodeLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.btnSwitchMode.performClick()
        login.viewBinding.tvPrivacyCheck.isChecked = true
        login.viewBinding.etAccount.setText("scanLogin")
        login.viewBinding.etPassword.setText("sxs666")
        login.viewBinding.btnLogin.performClick()
        val scanner = shadowOf(login).nextStartedActivityForResult
        assertEquals(ScanKitActivity::class.java.name, scanner.intent.component?.className)
        shadowOf(app).nextStartedActivity
        shadowOf(login).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", HmsScan("scan_login_stu1")))
        assertEquals(HomeActivity::class.java.name, nextScreen())
        assertEquals("13800000001", runBlocking { loginApi.getUserInfo().msg }!!.tel)
    }

    /** The app's toasts show their text in a view of their own. */
    private fun lastToast() = (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString()

    /** The app's requests answer on other threads: the main looper runs until the next started screen. */
    private fun nextScreen(): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return AppProcess.waitFor { app.nextStartedActivity }.component?.className
    }

    /** B2: the login screen's mode switch shows the account form; a wrong password is refused, the right one logs in. */
    @Test
    fun b2_accountAndPasswordLogIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.btnSwitchMode.performClick()
        assertTrue(login.viewBinding.llPasswordLogin.isShown)
        assertEquals("验证码登录", login.viewBinding.btnSwitchMode.text.toString())
        login.viewBinding.tvPrivacyCheck.isChecked = true
        login.viewBinding.etAccount.setText("lin@example.com")
        login.viewBinding.etPassword.setText("wrong1")
        login.viewBinding.btnLogin.performClick()
        // (a late toast of the previous test's work may show too: the refusal is looked for among those shown)
        val shown = { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { (it.view as? TextView)?.text?.toString() } }
        AppProcess.waitFor { shown().takeIf { "账号或密码错误" in it } }
        assertTrue(!StudentUserManager.isLoggedIn)

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        login.viewBinding.etPassword.setText("abc123")
        login.viewBinding.btnLogin.performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen())
        assertTrue(StudentUserManager.isLoggedIn)
    }

    /** B6: a number, the slider check, the SMS code, then a new password the server keeps; the login screen follows. */
    @Test
    fun b6_aForgottenPasswordIsResetWithAnSmsCode() {
        val tel = "13800000002"
        val find = Robolectric.buildActivity(FindPasswordActivity::class.java).setup().get()
        find.viewBinding.phoneEditText.setText(tel)
        find.viewBinding.submitButton.performClick()
        (ShadowDialog.getLatestDialog() as VerificationCodeDialog).JsBridge().onDataCallback("""{"randstr":"r1","ticket":"t1"}""")
        val codeScreen = shadowOf(RuntimeEnvironment.getApplication()).let { app -> AppProcess.waitFor { app.nextStartedActivity } }
        assertEquals(VerifyCodeActivity::class.java.name, codeScreen.component?.className)

        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, codeScreen).setup().get()
        verify.viewBinding.authCodeInputView.setText(server.issuedCode(tel))
        val resetScreen = shadowOf(RuntimeEnvironment.getApplication()).let { app -> AppProcess.waitFor { app.nextStartedActivity } }
        assertEquals(ResetPasswordActivity::class.java.name, resetScreen.component?.className)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, resetScreen).setup().get()
        reset.viewBinding.editText.setText("newpw8")
        reset.viewBinding.editText2.setText("newpw8")
        reset.viewBinding.primaryButton.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertEquals("重置成功，请登录", lastToast())
        assertEquals("newpw8", server.store["users"].first { it.str("tel") == tel }.str("password"))
    }

    /** B10: a returning user is logged in on start; when the server no longer knows the session, the next request logs out to the login screen. */
    @Test
    fun b10_theSessionStaysUntilTheServerExpiresIt() {
        AppProcess.returningUser("13800000001")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(StudentUserManager.isLoggedIn)

        synchronized(server.store) { server.sessions.clear() }
        runCatching { runBlocking { loginApi.getUserInfo() } }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppProcess.waitFor { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        assertEquals("登录过期，请重新登录", lastToast())
        assertTrue(!StudentUserManager.isLoggedIn)
    }

    /**
     * B5: a known WeChat account without a phone binds a number other accounts already hold; those accounts are
     * listed to pick from, and the picked one becomes the session's user.
     */
    @Test
    fun b5_anAccountIsPickedFromThoseBoundToTheNumber() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // the first sign-in makes the account; on the second it is a known one (bind mode 3)
        login.viewModel.loginBySso("wx_open_5", "wechat", "wx_key_5")
        AppProcess.waitFor { app.nextStartedActivity }
        login.viewModel.loginBySso("wx_open_5", "wechat", "wx_key_5")
        val bindIntent = AppProcess.waitFor { app.nextStartedActivity }
        assertEquals(BindMobileActivity::class.java.name, bindIntent.component?.className)
        val bind = Robolectric.buildActivity(BindMobileActivity::class.java, bindIntent).setup().get()
        bind.viewBinding.editText.setText("13800000001")
        bind.viewBinding.submitButton.performClick()
        (ShadowDialog.getLatestDialog() as VerificationCodeDialog).JsBridge().onDataCallback("""{"randstr":"r1","ticket":"t1"}""")
        val codeIntent = AppProcess.waitFor { app.nextStartedActivity }
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, codeIntent).setup().get()
        verify.viewBinding.authCodeInputView.setText(server.issuedCode("13800000001"))

        val pickIntent = AppProcess.waitFor { app.nextStartedActivity }
        assertEquals(AccountSelectionActivity::class.java.name, pickIntent.component?.className)
        val pick = Robolectric.buildActivity(AccountSelectionActivity::class.java, pickIntent).setup().get()
        val list = pick.viewBinding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 4000)
        val row = (list.findViewHolderForAdapterPosition(0) as AccountSelectionActivity.AccountViewHolder).binding.titleTextView
        assertEquals("林晓", row.text.toString())
        row.performClick()
        pick.viewBinding.button.performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen())
        assertEquals("13800000001", runBlocking { loginApi.getUserInfo().msg }!!.tel)
    }
}
