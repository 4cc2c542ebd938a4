package com.quavoro.setting

import com.quavoro.pay.FeatureTestSupport
import android.app.Application
import android.content.Intent
import com.quavoro.setting.ui.changepwd.ChangePwdActivity
import com.quavoro.setting.ui.account.AccountSettingActivity
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.resume.jobs.ResumeJobSupport.texts
import com.quavoro.run.AppProcess
import com.quavoro.student.user.utils.resetVerifyCodeTime
import com.quavoro.setting.ui.modifyphone.CaptchaVerifiedHandler
import com.quavoro.setting.ui.modifyphone.ModifyPhoneActivity
import com.quavoro.setting.ui.CountDown
import com.quavoro.setting.ui.CountDownState
import android.os.Build
import android.os.Looper
import com.quavoro.baselibrary.utils.RomUtils
import org.robolectric.util.ReflectionHelpers
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.setting.ui.about.AboutActivity
import com.quavoro.setting.ui.feedback.opinion.OpinionActivity
import com.quavoro.setting.ui.home.SettingActivity
import com.quavoro.setting.ui.home.ShareAppDialog
import com.quavoro.sharelibrary.qq.QQShareActivity
import com.quavoro.setting.ui.privacy.PrivacySetActivity
import com.quavoro.setting.ui.shieldcompany.ShieldCompanyActivity
import com.quavoro.setting.ui.shieldcompany.search.SearchActivity
import com.quavoro.setting.ui.update.UpdateDialog
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserManagerService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.quavoro.setting.ui.msgnotify.MsgNotifySettingActivity
import com.quavoro.setting.ui.push.PushSettingActivity
import com.quavoro.setting.ui.push.PushSettingAdapter
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.quavoro.message.ui.dialog.AppScoreDialog
import com.quavoro.message.ui.home.MsgHomeFragment
import com.quavoro.message.ui.home.MsgHomeListener
import com.quavoro.message_export.MsgService
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stubserver.StubServer

/**
 * Settings jobs through the app's own code, on the server stand-in: the router registers the
 * setting module's routes, the student logs in through the app's HTTP stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    /** A finger lifted from [view]: a switch turns (or its touch listener acts). */
    private fun tapUp(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Follows a route of the setting module and starts the screen it opened. */
    private fun <T : android.app.Activity> open(path: String, type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("setting").path(path).forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Q9: the route "setting/feedback" opens the feedback form; an opinion with a contact reaches the server. */
    @Test
    fun feedbackIsSubmitted() {
        FeatureTestSupport.start()
        val activity = open("feedback", OpinionActivity::class.java)

        // Empty: the form refuses and sends nothing.
        activity.binding.submitButton.performClick()
        assertTrue(server.store["advices"].isEmpty())
        // Past the button's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.binding.contactInput.setText("投递后希望能看到简历被查看的时间")
        activity.binding.contentInput.setText("13800000001")
        assertEquals("16/500", activity.binding.countText.text.toString())
        activity.binding.submitButton.performClick()
        waitFor("the feedback on the server") { server.store["advices"].isNotEmpty() }
        val advice = server.store["advices"].first()["advice"].asString
        assertTrue(advice, advice.endsWith(": 投递后希望能看到简历被查看的时间，联系方式: 13800000001"))
        waitFor("the form to close") { activity.isFinishing }
    }

    /** Q5: the route "setting/notify" shows the message-notification switches; turning one off reaches the server. */
    @Test
    fun messageNotificationSwitchIsSaved() {
        FeatureTestSupport.start()
        val activity = open("notify", MsgNotifySettingActivity::class.java)
        waitFor("the switches") { activity.viewModelLazy.value.msgNotifyState.value != null }
        assertTrue(activity.binding.switch1.isCheck)
        tapUp(activity.binding.switch1)
        waitFor("the switch on the server") { server.store["notify_settings"].single()["qa"].asBoolean == false }
        waitFor("the switch off") { !activity.binding.switch1.isCheck }
    }

    /** Q6: the route "setting/push" shows the push categories and quiet hours; a quiet-hours switch is sent with the rest. */
    @Test
    fun pushSettingIsSaved() {
        FeatureTestSupport.start()
        val activity = open("push", PushSettingActivity::class.java)
        waitFor("the settings") { activity.settingQuest != null }
        val list = activity.binding.recyclerView
        val night = PushSettingActivity.settingInfos.indexOfFirst { it.title == "夜间免打扰" }
        list.scrollToPosition(night)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(night) as PushSettingAdapter.ItemViewHolder
        assertFalse(row.binding.toggleSwitch.isCheck)
        tapUp(row.binding.toggleSwitch)
        waitFor("the setting on the server") { server.store["push_settings"].single()["disable_night"].asBoolean }
        // The other categories go along unchanged.
        assertTrue(server.store["push_settings"].single()["sub_cfg"].asJsonObject["platform"].asJsonObject["QandA"].asBoolean)
    }

    /**
     * Q5: a row shown first as a link row (HR消息) and then reused for a switch row (夜间免打扰)
     * opens nothing when its body is tapped; only the switch acts.
     */
    @Test
    fun switchRowReusedFromALinkRowOpensNothing() {
        FeatureTestSupport.start()
        val activity = open("push", PushSettingActivity::class.java)
        val adapter = activity.adapter.value
        val hr = PushSettingActivity.settingInfos.indexOfFirst { it.title == "HR消息" }
        val night = PushSettingActivity.settingInfos.indexOfFirst { it.title == "夜间免打扰" }
        val row = adapter.onCreateViewHolder(activity.binding.recyclerView, adapter.getItemViewType(hr))
        adapter.onBindViewHolder(row, hr)
        adapter.onBindViewHolder(row, night)
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Q1: the route "setting/main" opens the settings; about opens its page, and logging out ends the session. */
    @Test
    fun settingsOpenAboutAndLogOut() {
        FeatureTestSupport.start()
        // As the code-login screen does once the server accepted the code.
        StudentUserManager.autoLogin()
        val app = RuntimeEnvironment.getApplication()
        val activity = open("main", SettingActivity::class.java)
        activity.binding.firstText.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.binding.seventhText.isShown)
        activity.binding.seventhText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TipsCommonDialog
        dialog.binding.positiveButton.performClick()
        waitFor("the logout") { StudentUserManagerService.getService()!!.isLogin.not() && activity.isFinishing }
        assertTrue(shadowOf(app).nextStartedActivity != null)
    }

    /** Q1 (U11): "check for updates" asks the server; a newer release shows the update dialog, none says up to date. */
    @Test
    fun updateCheckShowsTheDialogOrUpToDate() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        installed.versionName = "4.0.0"
        val activity = open("main", SettingActivity::class.java)
        activity.binding.fifthText.performClick()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("探索到了新版本 4.53.5", dialog.binding!!.versionText.text.toString())
        dialog.binding!!.iconImage.performClick()
        assertFalse(dialog.isShowing)

        installed.versionName = "4.53.5"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowToast.reset()
        activity.binding.fifthText.performClick()
        waitFor("the up-to-date note") {
            (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString() == "当前已是最新版本"
        }
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    /** U11 on an Honor phone without the store app: the store's check ends and the server's release is offered. */
    @Test
    fun honorPhoneWithoutTheStoreFallsBackToTheServer() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "4.0.0"
        val brand = Build.BRAND
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "HONOR")
        RomUtils.romInfo = null
        try {
            val activity = open("main", SettingActivity::class.java)
            activity.binding.fifthText.performClick()
            waitFor("the update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
            assertEquals("honor", RomUtils.getRomInfo().name)
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
            RomUtils.romInfo = null
        }
    }

    /** U11 on vivo and OPPO phones: the store's listing (through the server) is newer than the installed version. */
    @Test
    fun vivoAndOppoPhonesAskTheirStore() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 45000
        val brand = Build.BRAND
        try {
            val activity = open("main", SettingActivity::class.java)
            for (store in listOf("vivo", "oppo")) {
                ReflectionHelpers.setStaticField(Build::class.java, "BRAND", store)
                RomUtils.romInfo = null
                // (past the button's double-tap guard)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                activity.binding.fifthText.performClick()
                waitFor("the update dialog on $store") { ShadowDialog.getLatestDialog() is UpdateDialog }
                // the store's release: vivo's by its name, OPPO's by its code
                val version = (ShadowDialog.getLatestDialog() as UpdateDialog).binding!!.versionText.text.toString()
                assertEquals(if (store == "vivo") "探索到了新版本 4.53.5" else "探索到了新版本 45305", version)
                ShadowDialog.reset()
            }
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
            RomUtils.romInfo = null
        }
    }

    /** U11 on an Honor phone: the store is asked in the phone's regional Spanish, es-US in Mexico, es-ES in Spain. */
    @Test
    fun honorStoreIsAskedInTheRegionalSpanish() {
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("es-MX"))
            assertEquals("es-US", com.dorbebex.updater.upsdk.util.LocaleUtils.getAppLanguage())
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("es-ES"))
            assertEquals("es-ES", com.dorbebex.updater.upsdk.util.LocaleUtils.getAppLanguage())
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    /** Q10: the settings' share entry offers the app's download page. */
    @Test
    fun shareTheApp() {
        FeatureTestSupport.start()
        val activity = open("main", SettingActivity::class.java)
        activity.binding.tenthText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareAppDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.shareDescription.startsWith("https://"))
        // 复制链接 copies that page; 浏览器打开 opens it
        dialog.findViewById<View>(com.quavoro.baselibrary.R.id.share_option5).performClick()
        val clip = activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(dialog.shareDescription, clip.toString())
        dialog.findViewById<View>(com.quavoro.baselibrary.R.id.share_option1).performClick()
        assertEquals(dialog.shareDescription, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Q10 by QQ: QQ is missing here, the share fails, and the QQ share screen closes, leaving the page under it. */
    @Test
    fun shareTheAppByQQ() {
        FeatureTestSupport.start()
        // sharing is set up once consent is given (given anew, so its listeners run)
        val app = AppProcess.start()
        AppConfig.privacyConfig.isPrivacyAgreed = false
        AppConfig.privacyConfig.isPrivacyAgreed = true
        val activity = open("main", SettingActivity::class.java)
        activity.binding.tenthText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.quavoro.baselibrary.R.id.share_option6).performClick()
        waitFor("the QQ share screen") { shadowOf(app).peekNextStartedActivity() != null }
        val qq = Robolectric.buildActivity(QQShareActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the QQ share screen closed") { qq.isFinishing }
        assertEquals("分享失败", (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString())
        // QQ空间 asks that screen for its Qzone share
        activity.binding.tenthText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.quavoro.baselibrary.R.id.share_option7).performClick()
        waitFor("the Qzone share screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("type", 0))
    }

    /** Q8: the route "setting/shielding_company" lists blocked companies; one found by name and blocked joins the list. */
    @Test
    fun blockACompany() {
        FeatureTestSupport.start()
        val activity = open("shielding_company", ShieldCompanyActivity::class.java)
        waitFor("the blocked companies") { activity.viewModelLazy.value.blockedCompanies.value != null }
        assertTrue(activity.viewModelLazy.value.blockedCompanies.value!!.isEmpty())

        activity.binding.actionButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        search.binding.searchInput.setText("星河")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the search results") { search.searchCompanyAdapter.currentList.isNotEmpty() }
        val list = search.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.binding.actionText.performClick()
        waitFor("the block on the server") { server.store["company_blocks"].isNotEmpty() }
        assertEquals("com_001", server.store["company_blocks"].single()["company_uuid"].asString)
        waitFor("the search to close") { search.isFinishing }

        // Back from the search, the list reads it back.
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).resultCode, null)
        waitFor("the blocked company listed") { activity.viewModelLazy.value.blockedCompanies.value?.size == 1 }
        activity.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertTrue(texts(activity.binding.recyclerView).contains("已屏蔽 1 家公司"))
    }

    /**
     * Q7: the settings show the stored hidden resume as on, and a tap shows it again; the privacy
     * entry opens the privacy page, whose recommendation switch reaches the server.
     */
    @Test
    fun privacySwitchIsSaved() {
        FeatureTestSupport.start()
        StudentUserManager.autoLogin()
        val user = server.store["users"].first { it["tel"]?.asString == "13800000001" }
        user.addProperty("resume_hidden", true)
        val settings = open("main", SettingActivity::class.java)
        waitFor("the hidden resume") { settings.binding.secondSwitch.isCheck }
        tapUp(settings.binding.secondSwitch)
        waitFor("the resume shown on the server") { user["resume_hidden"].asBoolean.not() }
        assertFalse(settings.binding.secondSwitch.isCheck)
        settings.binding.eighthText.performClick()
        val activity = Robolectric.buildActivity(PrivacySetActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        waitFor("the privacy choices") { activity.viewModel.privacyLiveData.value != null }
        val switch = activity.binding.privacySwitch
        assertFalse(switch.isCheck)
        tapUp(switch)
        assertTrue(switch.isCheck)
        waitFor("the switch on the server") { server.store["privacy_settings"].single()["recommend_ad_switch"].asBoolean }
    }

    /**
     * Q11: the settings' rating entry offers the app stores' page of this app, to comment on; so does the messages
     * tab's prompt, back from a chat with an interview card: its 去评分 closes it and opens that page.
     */
    @Test
    fun rateTheApp() {
        FeatureTestSupport.start()
        val activity = open("main", SettingActivity::class.java)
        activity.binding.sixthText.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val target = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("market://details?id=${activity.packageName}&th_name=need_comment", target.dataString)

        val messages = ServiceManager.get(MsgService::class)!!.getHomeFragment() as MsgHomeFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, messages).commitNow()
        MsgHomeListener(messages).onActivityResult(ActivityResult(android.app.Activity.RESULT_OK, Intent().putExtra("key_score_copy", "面试顺利吗？给我们打个分吧")))
        val prompt = ShadowDialog.getLatestDialog() as AppScoreDialog
        val submit = prompt.findViewById<android.widget.TextView>(com.quavoro.message.R.id.title_text)
        assertEquals("去评分", submit.text.toString())
        submit.performClick()
        assertFalse(prompt.isShowing)
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(host).nextStartedActivity.action)
    }

    /**
     * Q3: with the extras the account screen's password row sends, the current password (third
     * field) and the new one twice change the password on the server; the screen closes.
     */
    @Test
    fun passwordIsChanged() {
        FeatureTestSupport.start()
        server.store["users"].first { it["tel"]?.asString == "13800000001" }.addProperty("password", "abc123")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity::class.java)
            .putExtra("pwd is set", true).putExtra("area_code", "+86").putExtra("tel", "13800000001")
        val activity = Robolectric.buildActivity(ChangePwdActivity::class.java, intent).setup().get()
        activity.binding.confirmPasswordInput.setText("abc123")
        activity.binding.oldPasswordInput.setText("newpass1")
        activity.binding.newPasswordInput.setText("newpass1")
        activity.binding.submitButton.performClick()
        waitFor("the new password on the server") {
            server.store["users"].first { it["tel"]?.asString == "13800000001" }["password"].asString == "newpass1"
        }
        waitFor("the screen to close") { activity.isFinishing }
    }

    /**
     * Q3 (忘记当前密码？用验证码设置): once the captcha passed, the code screen names the account's phone
     * and takes the code sent to it (a refused code keeps it open).
     */
    @Test
    fun passwordCodeGoesToThePhoneAndIsAccepted() {
        FeatureTestSupport.start()
        resetVerifyCodeTime("mobile")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity::class.java)
            .putExtra("pwd is set", true).putExtra("area_code", "+86").putExtra("tel", "13800000001")
        val activity = Robolectric.buildActivity(ChangePwdActivity::class.java, intent).setup().get()
        activity.binding.tipText.performClick()
        (ShadowDialog.getLatestDialog() as VerificationCodeDialog).JsBridge().onDataCallback("""{"randstr":"r1","ticket":"t1"}""")
        val codeScreen = AppProcess.waitFor { shadowOf(activity).nextStartedActivityForResult?.intent }
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, codeScreen).setup().get()
        assertEquals("验证码已发送至手机 +86 13800000001", verify.viewBinding.textView.text.toString())
        verify.viewBinding.authCodeInputView.setText(server.issuedCode("13800000001"))
        waitFor("the code accepted") { verify.isFinishing }
    }

    /**
     * Q4: a code goes to the new number once the captcha passed; the number with that code
     * becomes the bound phone on the server and the screen closes.
     */
    @Test
    fun boundPhoneIsChanged() {
        FeatureTestSupport.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity::class.java)
            .putExtra("key_area_code", "+86").putExtra("ket_current_phone", "13800000001")
        val activity = Robolectric.buildActivity(ModifyPhoneActivity::class.java, intent).setup().get()
        // The screen reads the number from codeInput and the code from phoneInput.
        activity.binding.codeInput.setText("13911112222")
        // What the captcha dialog hands on once the captcha passed.
        CaptchaVerifiedHandler(activity, "13911112222")("rand", "ticket")
        waitFor("the code sent") { activity.phoneNumber != null }
        activity.binding.phoneInput.setText(server.issuedCode("13911112222"))
        activity.binding.confirmButton.performClick()
        waitFor("the new phone on the server") { server.store["users"].any { it["tel"]?.asString == "13911112222" } }
        waitFor("the screen to close") { activity.isFinishing }
    }

    /**
     * Q4: a countdown that ends while the change-phone screen is in the background offers the code
     * again when the screen comes back.
     */
    @Test
    fun sendCodeIsOfferedAgainAfterTheCountdownEndedInTheBackground() {
        FeatureTestSupport.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity::class.java)
            .putExtra("key_area_code", "+86").putExtra("ket_current_phone", "13800000001")
        val screen = Robolectric.buildActivity(ModifyPhoneActivity::class.java, intent).setup()
        val activity = screen.get()
        val countDown = activity.viewModel.countDownFlow
        countDown.tryEmit(CountDown(CountDownState.START, 60))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.sendCodeText.isEnabled)
        screen.pause().stop()
        countDown.tryEmit(CountDown(CountDownState.END, 0))
        shadowOf(Looper.getMainLooper()).idle()
        screen.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.sendCodeText.isEnabled)
        assertEquals("获取验证码", activity.binding.sendCodeText.text.toString())
    }

    /**
     * Q2: the route "setting/account_setting" shows the account from the server; its password row
     * opens the password screen and its phone row the change-phone screen, each with the account.
     */
    @Test
    fun accountScreenOpensPasswordAndPhoneScreens() {
        FeatureTestSupport.start()
        val activity = open("account_setting", AccountSettingActivity::class.java)
        waitFor("the account") { activity.binding.phoneText.text.toString() == "13800000001" }
        assertEquals("修改密码", activity.binding.passwordText.text.toString())

        val app = RuntimeEnvironment.getApplication()
        activity.binding.passwordRow.performClick()
        val pwd = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChangePwdActivity::class.java.name, pwd.component!!.className)
        assertTrue(pwd.getBooleanExtra("pwd is set", false))
        assertEquals("13800000001", pwd.getStringExtra("tel"))

        activity.binding.phoneRow.performClick()
        val phone = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ModifyPhoneActivity::class.java.name, phone.component!!.className)
        assertEquals("13800000001", phone.getStringExtra("ket_current_phone"))

        // The account row opens the page that closes the account.
        activity.binding.accountRow.performClick()
        val removal = shadowOf(activity).nextStartedActivity
        assertEquals(NetUrlConfig.frontendRemoveUrl, removal.getStringExtra("url"))
    }

    /**
     * Q2: a bound WeChat account is unbound: its row asks, the captcha sends a code to the phone,
     * the code screen checks it and hands it back, and the account screen unbinds it.
     */
    @Test
    fun boundAccountIsUnbound() {
        // (as on every start of a returning user: consent given, so sharing and sign-in are on)
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val user = server.store["users"].first { it["tel"]?.asString == "13800000001" }
        user.addProperty("sso", "wechat:wx_1")
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("setting").path("account_setting").forward()
        waitFor("the account screen") { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(AccountSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        waitFor("the WeChat row bound") { activity.binding.tvWeChatBound.isShown }
        assertFalse(activity.binding.ivWeChatArrow.isShown)
        assertTrue(activity.binding.ivQqArrow.isShown)

        // (no code sent to the phone a moment ago, which the screen would reuse)
        resetVerifyCodeTime("mobile")
        activity.binding.layoutWeChat.performClick()
        (ShadowDialog.getLatestDialog() as TipsCommonDialog).binding.confirmButton.performClick()
        (ShadowDialog.getLatestDialog() as VerificationCodeDialog).JsBridge().onDataCallback("""{"randstr":"r1","ticket":"t1"}""")
        val codeScreen = AppProcess.waitFor { shadowOf(activity).nextStartedActivity }
        // The code went to the phone: the screen is told its request and the area code.
        assertEquals("+86", codeScreen.getStringExtra("key_area_code"))
        assertTrue(codeScreen.getStringExtra("key_rdid")!!.startsWith("rd"))
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, codeScreen).setup().get()
        // (past the router's double-tap guard: the account screen was routed to a moment ago)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        verify.viewBinding.authCodeInputView.setText(server.issuedCode("13800000001"))
        screen.newIntent(AppProcess.waitFor { shadowOf(verify).nextStartedActivity })
        waitFor("the account unbound on the server") { !user.has("sso") }
        waitFor("the WeChat row unbound") { activity.binding.ivWeChatArrow.isShown }
        // binding it again asks WeChat, which is not installed here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.layoutWeChat.performClick()
        assertEquals("授权失败", (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString())
    }
}
