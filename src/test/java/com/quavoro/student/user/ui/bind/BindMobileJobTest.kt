package com.quavoro.student.user.ui.bind

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.activity.start.ChooseAreaActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.resume.ui.choosecity.SideBar
import com.quavoro.run.AppProcess
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.user.StudentUserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import stubserver.StubServer

/**
 * B4 and A9: the login's WeChat, QQ and Weibo icons answer; a WeChat account the server knows no phone for is sent
 * to bind one; the area code comes from the area code picker (the server's list), the code the server sent binds
 * the number to the account.
 */
@RunWith(RobolectricTestRunner::class)
class BindMobileJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun aNewWeChatAccountBindsAPhoneWithAnAreaCodeFromThePicker() {
        val server = StubServer.ensureStarted().reset()
        val app = shadowOf(AppProcess.start())
        AppConfig.privacyConfig.isPrivacyAgreed = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // the WeChat, QQ and Weibo icons ask their app, none of which is installed here: each says so
        login.viewBinding.tvPrivacyCheck.isChecked = true
        for (icon in listOf(login.viewBinding.btnWechat, login.viewBinding.btnQq, login.viewBinding.btnWeibo)) {
            ShadowToast.reset()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            icon.performClick()
            // (QQ and Weibo ask from a screen of their own)
            shadowOf(login).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
            }
            assertEquals("授权失败", AppProcess.waitFor { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() })
        }
        // what the login makes of a WeChat authorization (the sign-in stand-in grants none)
        login.viewModel.loginBySso("wx_open_1", "wechat", "wx_key_1")
        val bindIntent = AppProcess.waitFor { app.nextStartedActivity }
        assertEquals(BindMobileActivity::class.java.name, bindIntent.component?.className)
        val bind = Robolectric.buildActivity(BindMobileActivity::class.java, bindIntent).setup().get()

        // A9: the area code opens the picker; picking a row hands its code back
        bind.viewBinding.textView.performClick()
        val pick = AppProcess.waitFor { shadowOf(bind).nextStartedActivityForResult }
        assertEquals(ChooseAreaActivity::class.java.name, pick.intent.component?.className)
        val chooser = Robolectric.buildActivity(ChooseAreaActivity::class.java, pick.intent).setup().get()
        val list = chooser.viewBinding.recyclerView
        AppProcess.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 20000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("常用", texts(rows[0]).single())
        rows.first { "+852" in texts(it) }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        AppProcess.waitFor { bind.viewBinding.textView.text.toString().takeIf { it == "+852" } }

        // B4: the number, the slider check, then the code the server sent
        bind.viewBinding.editText.setText("51234567")
        bind.viewBinding.submitButton.performClick()
        (ShadowDialog.getLatestDialog() as VerificationCodeDialog).JsBridge().onDataCallback("""{"randstr":"r1","ticket":"t1"}""")
        val codeIntent = AppProcess.waitFor { app.nextStartedActivity }
        assertEquals(VerifyCodeActivity::class.java.name, codeIntent.component?.className)
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, codeIntent).setup().get()
        verify.viewBinding.authCodeInputView.setText(server.issuedCode("51234567"))
        val user = AppProcess.waitFor { server.store.find("users", "tel", "51234567") }
        assertEquals("+852", user["area_code"].asString)
        assertEquals(true, user["is_bind_tel"].asBoolean)
    }

    /** A9: the picker's index bar, as tall as its layout makes it, moves the list to the group of the letter touched. */
    @Test
    fun theIndexBarMovesThePickerToTheTouchedGroup() {
        StubServer.ensureStarted().reset()
        AppProcess.start()
        AppConfig.privacyConfig.isPrivacyAgreed = true
        val chooser = Robolectric.buildActivity(ChooseAreaActivity::class.java).setup().get()
        val list = chooser.viewBinding.recyclerView
        AppProcess.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        val bar = chooser.viewBinding.sideBar
        // the letters' own height (a bar of as many letters at its natural height), then the
        // height the layout gives (match_parent)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val letters = SideBar(chooser).apply { setIndex(listOf("A", "B")); measure(unspecified, unspecified) }.measuredHeight
        bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, bar.measuredWidth, 1200)
        // the server's list has two groups: a touch in the lower half of the letters picks the second
        val x = bar.width - 10f
        val y = letters * 0.75f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 40)
        assertEquals("其他", texts(list.getChildAt(0)).single())
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
