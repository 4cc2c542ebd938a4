package com.quavoro.hr

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.HrLoginEntity
import com.quavoro.hr.user.model.entity.SendMsgEntity
import com.quavoro.hr.user.ui.company.BusinessLicenseActivity
import com.quavoro.hr.user.ui.company.CreateCompanyActivity
import com.quavoro.hr.user.ui.company.EnterpriseCertificationActivity
import com.quavoro.hr.user.ui.company.JoinCompanyActivity
import com.quavoro.hr.user.ui.dialog.ChooseIndustryDialog
import com.quavoro.hr.user.ui.dialog.ContentInputDialog
import com.quavoro.hr.user.ui.dialog.CreateCompanyTipsDialog
import com.quavoro.hr.user.ui.dialog.GotoPcDialog
import com.quavoro.hr.user.ui.dialog.InternInputPopupView
import com.quavoro.hr.user.ui.dialog.UpperLimitTipDialog
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.ui.identity.IdentityAuthActivity
import com.quavoro.hr.user.ui.identity.web.BioassayJsMethod
import com.quavoro.hr.user.ui.identity.web.BioassayWebActivity
import com.quavoro.hr.user.ui.intern.JobDescriptionActivity
import com.quavoro.hr.user.ui.intern.PostJobActivity
import com.quavoro.hr.user.ui.login.GetVerifyCodeAction
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.ui.other.HrStartEmptyActivity
import com.quavoro.hr.user.ui.other.SetIdentityActivity
import com.quavoro.hr.user.ui.verify.HrVerifyCodeActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.hr_double_push.R as PushR
import com.quavoro.hr_double_push.ui.activity.AccountSettingActivity
import com.quavoro.hr_double_push.ui.activity.HrSettingActivity
import com.quavoro.hr_double_push.ui.activity.MainActivity as LiveRoomsActivity
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.hr_double_push.ui.fragment.LiveCompleteFragment
import com.quavoro.hr_double_push.ui.fragment.PushingFragment
import com.quavoro.httplibrary.hr.HRHttpManager
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.quavoro.student.user.ui.guide.step1.GuideStep1Activity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.str

/**
 * The recruiter (HR) jobs through the app's own screens, router and services against the server
 * stand-in. Each job begins at the route, service or screen
 * the app opens it with.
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

        private var phones = 0
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        BaseAppInitializer().create(app)
        HrUserManager.clearToken()
    }

    /** Runs the main looper until [cond] holds (the app's requests answer on other threads). */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the app to start an activity of [cls] and returns the intent it used. */
    private fun started(cls: String): Intent {
        var found: Intent? = null
        waitUntil("start of $cls") {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className?.endsWith(cls) == true) found = next
                next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    /** A screen of the app to start others from (services and routes start them from an activity). */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** A recruiter who signed up by SMS code and has done nothing else yet; the app holds its token. */
    private fun newRecruiter(): String = runBlocking {
        val tel = "1370000%04d".format(++phones)
        api.sendSms(SendMsgEntity(tel, "+86"))
        val token = api.loginWithEntity(HrLoginEntity(tel, code = server.issuedCode(tel)!!)).data!!.token
        HrUserManager.saveToken(token)
        tel
    }

    private fun loginAs(account: String, password: String) = runBlocking {
        HrUserManager.saveToken(api.loginWithPassword(account, password, "account").data!!.token)
    }

    private fun userOf(tel: String) = server.store["users"].first { it.str("tel") == tel }

    /** Types [text] into the content input sheet the screen just opened and confirms it. */
    private fun answerInput(text: String) {
        waitUntil("input sheet") { ShadowDialog.getLatestDialog() is ContentInputDialog }
        val dialog = ShadowDialog.getLatestDialog() as ContentInputDialog
        dialog.binding.inputEdit.setText(text)
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the option [text] of the picker sheet the screen just opened. */
    private fun pick(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        (dialog.window!!.decorView.withText(text) ?: fail("no option $text")).let { (it as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun r1PasswordLoginGoesToTheHomeOfAnAccountThatIsSetUp() {
        val b = open(HrLoginActivity::class.java).viewBinding
        b.loginButton.performClick()
        assertEquals("密码登录", b.agreementText.text.toString())
        b.accountEdit.setText("13900000001")
        b.codeEdit.setText("hr1234")
        b.switchCheckedText.isChecked = true
        b.logoImage.performClick()
        started("HrLoginHomeActivity")
        assertTrue(HRHttpManager.getToken().isNotEmpty())
        assertEquals("周远", HrUserManager.userInfo.name)
    }

    @Test
    fun r1SmsCodeLoginOfANewRecruiterGoesOnToBindACompany() {
        val login = open(HrLoginActivity::class.java)
        login.viewBinding.passwordEdit.setText("13911112222")
        // the slider check before the code is sent is a web page that cannot run here: its result
        // goes to the action the check's dialog hands it to
        GetVerifyCodeAction(login, "13911112222", "+86").invoke("r1", "t1")
        val verify = open(HrVerifyCodeActivity::class.java, started("HrVerifyCodeActivity"))
        assertEquals("13911112222", verify.account)
        verify.viewBinding.codeInput.setText(server.issuedCode("13911112222"))
        started("BusinessLicenseActivity")
        assertEquals("", userOf("13911112222").str("company_uuid"))
    }

    /** B9: the recruiter's entrance on the onboarding's first step (the title bar's right) opens the HR login. */
    @Test
    fun b9StudentLoginHandsOverToTheHrLogin() {
        val step1 = Robolectric.buildActivity(GuideStep1Activity::class.java).setup().visible().get()
        val entrance = step1.viewBinding.titleBar.findViewWithTag<TextView>(2)
        assertEquals("我是HR", entrance.text.toString())
        assertTrue(entrance.width > 0 && entrance.height > 0)
        entrance.performClick()
        started("HrLoginActivity")
    }

    @Test
    fun r2SwitchIdentityEndsTheRecruiterSession() {
        loginAs("13900000001", "hr1234")
        // from the recruiter's home, which has the account loaded
        val home = open(HrLoginHomeActivity::class.java)
        waitUntil("greeting") { home.binding.statusText.text.endsWith("周远") }
        Router.with(home).url("internapp://user/switch_identities").forward()
        val screen = open(SetIdentityActivity::class.java, started("SetIdentityActivity"))
        assertEquals("切换至我要找工作", screen.viewBinding.confirmButton.text.toString())
        screen.viewBinding.confirmButton.performClick()
        assertEquals("", HRHttpManager.getToken())
        assertTrue(screen.isFinishing)
        // the student login opens, and the recruiter's home closes without opening the HR login over it
        assertEquals(listOf("LoginActivity"), generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.shortClassName.substringAfterLast('.') }.toList())
        assertTrue(home.isFinishing)
    }

    /** The recruiter's home, closed for want of a token and destroyed; only a weak reference to it is kept. */
    private fun closedHome(): WeakReference<HrLoginHomeActivity> {
        val home = Robolectric.buildActivity(HrLoginHomeActivity::class.java).setup()
        assertTrue(home.get().isFinishing)
        return WeakReference(home.destroy().get())
    }

    @Test
    fun r2ClosedHomeIsNotKeptForTheNextLogout() {
        val home = closedHome()
        waitUntil("the closed home to be collected") { System.gc(); home.get() == null }
    }

    @Test
    fun r3HrStartResumesAtTheFirstUnfinishedStep() {
        // without a valid token the start goes back to the login
        ServiceManager.get(HrLoginService::class)!!.goHr(host())
        open(HrStartEmptyActivity::class.java, started("HrStartEmptyActivity"))
        started("HrLoginActivity")
        // a recruiter without a company is sent to bind one
        newRecruiter()
        ServiceManager.get(HrLoginService::class)!!.goHr(host())
        open(HrStartEmptyActivity::class.java, started("HrStartEmptyActivity"))
        started("BusinessLicenseActivity")
    }

    @Test
    fun r8HomeShowsTheDraftsAndTheComputerTip() {
        loginAs("13900000002", "hr5678")
        runBlocking { api.saveIntern(com.quavoro.hr.user.model.entity.SaveInternEntity("数据分析实习生", "本科", "整理和分析业务数据。")) }
        val home = open(HrLoginHomeActivity::class.java)
        waitUntil("draft count") { home.binding.infoText.text.toString() == "待发布(1)" }
        waitUntil("greeting") { home.binding.statusText.text.endsWith("吴青") }
        home.binding.subtitleText.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GotoPcDialog)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun r4r6LicenceNameFindsTheCompanyAndTheRecruiterJoinsIt() {
        val tel = newRecruiter()
        val screen = open(BusinessLicenseActivity::class.java)
        // the licence photo is picked, compressed (decoded as the device does) and uploaded; reading it is left to the
        // recruiter, who types the name
        val photo = File(app.cacheDir, "licence.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        screen.viewBinding.licenseImage.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("uploaded licence") { screen.viewModel.imagePath.isNotEmpty() }
        screen.viewBinding.nameItem.performClick()
        answerInput("星河科技有限公司")
        waitUntil("credit code") { screen.viewBinding.companyItem.getHint() == "91000000000000001" }
        screen.viewBinding.submitButton.performClick()
        val join = open(JoinCompanyActivity::class.java, started("JoinCompanyActivity"))
        join.binding.submitButton.performClick()
        started("PostJobActivity")
        assertEquals("com_001", userOf(tel).str("company_uuid"))
    }

    @Test
    fun r6AFullCompanyTurnsTheRecruiterAway() {
        val tel = newRecruiter()
        val info = runBlocking { api.queryCompany("青禾数据有限公司", "").data!!.companyInfo!! }
        val join = open(JoinCompanyActivity::class.java, Intent(app, JoinCompanyActivity::class.java).putExtra("key_company_info", info))
        join.binding.submitButton.performClick()
        waitUntil("limit notice") { ShadowDialog.getLatestDialog() is UpperLimitTipDialog }
        assertEquals("", userOf(tel).str("company_uuid"))
    }

    @Test
    fun r5NewCompanyIsCreatedAndThePostingFollows() {
        val tel = newRecruiter()
        // without a licence: the certificate photo first, then the company's name; the next step opens once both are in
        val certify = open(EnterpriseCertificationActivity::class.java)
        certify.binding.certificateImage.performClick()
        val photo = File(app.cacheDir, "certificate.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(certify).receiveResult(shadowOf(certify).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        certify.binding.certificationItem.performClick()
        answerInput("新禾科技有限公司")
        waitUntil("next step") { certify.binding.submitButton.isEnabled }
        certify.binding.submitButton.performClick()
        val screen = open(CreateCompanyActivity::class.java, started("CreateCompanyActivity"))
        screen.viewBinding.contentItem2.performClick()
        answerInput("新禾科技")
        waitUntil("short name") { screen.viewBinding.contentItem2.getContent() == "新禾科技" }
        screen.viewBinding.contentItem4.performClick()
        val industries = (ShadowDialog.getLatestDialog() as ChooseIndustryDialog).findViewById<RecyclerView>(com.quavoro.hr.user.R.id.industry_list)!!
        industries.measure(0, 0); industries.layout(0, 0, 1080, 1920)
        industries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.viewBinding.contentItem5.performClick()
        pick("15-50人")
        screen.viewBinding.contentItem3.performClick()
        pick("民营企业")
        // the default logo drawn from the short name
        screen.generateAvatar()
        assertTrue(screen.viewBinding.submitButton.isEnabled)
        screen.viewBinding.submitButton.performClick()
        // a loading dialog may show after it on a slow machine: look among the shown ones
        waitUntil("company created") { ShadowDialog.getShownDialogs().any { it is CreateCompanyTipsDialog } }
        val company = server.store["companies"].first { it.str("reg_name") == "新禾科技有限公司" }
        assertEquals(company.str("uuid"), userOf(tel).str("company_uuid"))
        assertEquals("互联网/IT", company.str("industry"))
        ShadowDialog.getShownDialogs().filterIsInstance<CreateCompanyTipsDialog>().last().findViewById<View>(com.quavoro.hr.user.R.id.create_button).performClick()
        started("PostJobActivity")
    }

    @Test
    fun r7MainlandIdentityGoesToTheFaceCheckPage() {
        newRecruiter()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = open(IdentityAuthActivity::class.java)
        screen.binding.nameItem.performClick()
        answerInput("张三")
        screen.binding.idNumberItem.performClick()
        answerInput("11010519491231002X")
        assertTrue(screen.binding.submitButton.isEnabled)
        screen.binding.submitButton.performClick()
        val intent = started("BioassayWebActivity")
        val token = intent.getStringExtra("key_token")!!
        assertTrue(token.isNotEmpty())
        // the page opens the face check with the stand-in's token
        val page = open(BioassayWebActivity::class.java, intent)
        assertTrue(shadowOf(page.webView).lastLoadedUrl.endsWith("token=$token"))
        // the check asks again: a new token while tries are left (3 a day), then the manual review
        BioassayJsMethod(page).reDetectionCallBack()
        waitUntil("second token") { !shadowOf(page.webView).lastLoadedUrl.endsWith("token=$token") }
        BioassayJsMethod(page).reDetectionCallBack()
        waitUntil("third token") { page.viewModel.tokenLiveData.value?.count == 0 }
        BioassayJsMethod(page).reDetectionCallBack()
        started("ManualReviewActivity")
    }

    @Test
    fun r9PostedInternshipIsStoredAsADraftOfTheCompany() {
        // the title, from the suggestions' input
        val (screen, titles) = typeAPostingTitle("Android")
        val suggestions = titles.binding.internList
        // the suggestions for what is typed show as rows; the one tapped becomes the title
        waitUntil("title suggestions") {
            suggestions.measure(0, 0); suggestions.layout(0, 0, 1080, 1000)
            (suggestions.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text?.toString() == "Android开发实习生"
        }
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        titles.binding.cancelButton.performClick()
        waitUntil("title") { screen.binding.thirdItem.getContent() == "Android开发实习生" }
        // the title checked, its popup closes over the form
        assertTrue(titles.isDismiss)
        // the description, written on its own screen; a banned word is refused with the server's message
        screen.binding.secondItem.performClick()
        val describe = open(JobDescriptionActivity::class.java, started("JobDescriptionActivity"))
        describe.binding.descriptionEdit.setText("负责代开发票")
        describe.binding.submitText.performClick()
        // (the app's toasts carry their text in a view of their own)
        waitUntil("the refusal") { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "内容包含敏感词：代开发票" }
        assertTrue(!describe.isFinishing)
        // read, the text mended and submitted again (the button takes one tap in 500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        describe.binding.descriptionEdit.setText("参与Android客户端开发，负责新功能的实现与测试。")
        describe.binding.submitText.performClick()
        waitUntil("description checked") { describe.isFinishing }
        shadowOf(screen).receiveResult(Intent(app, JobDescriptionActivity::class.java), Activity.RESULT_OK, shadowOf(describe).resultIntent)
        assertTrue(screen.binding.secondButton.isEnabled)
        screen.binding.secondButton.performClick()
        started("IdentityAuthActivity")
        val draft = server.store["hr_interns"].first { it.str("job_name") == "Android开发实习生" }
        assertEquals("com_001", draft.str("company_uuid"))
        assertEquals("save", draft.str("status"))
    }

    @Test
    fun r9TitleSuggestionsFollowEachTypedCharacter() {
        val titles = typeAPostingTitle("Android").second
        val suggestions = titles.binding.internList
        waitUntil("title suggestions") { suggestions.adapter!!.itemCount == 1 }
        // a character typed into the same text: no title holds "Androidx"
        titles.binding.inputEdit.text!!.append("x")
        waitUntil("no suggestions") { suggestions.adapter!!.itemCount == 0 }
    }

    /** Logs a recruiter in, opens the posting screen's title input and types [text] once the first suggestions show. */
    private fun typeAPostingTitle(text: String): Pair<PostJobActivity, InternInputPopupView> {
        loginAs("13900000001", "hr1234")
        val screen = open(PostJobActivity::class.java)
        screen.binding.thirdItem.performClick()
        val titles = screen.lazyDelegate.value as InternInputPopupView
        // the popup first lists suggestions for no words; typed once they show, so that answer comes first
        waitUntil("the first suggestions") { (titles.binding.internList.adapter?.itemCount ?: 0) > 0 }
        titles.binding.inputEdit.setText(text)
        return screen to titles
    }

    /** Taps the button [text] of the prompt the screen just opened. */
    private fun confirm(text: String) {
        (ShadowDialog.getLatestDialog().window!!.decorView.withText(text) ?: fail("no button $text")).let { (it as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsLogoutEndsTheRecruiterSessionAndOpensTheLogin() {
        loginAs("13900000001", "hr1234")
        open(HrSettingActivity::class.java).findViewById<View>(PushR.id.summary_text).performClick()
        confirm("确定")
        started("HrLoginActivity")
        assertEquals("", HRHttpManager.getToken())
    }

    @Test
    fun accountDeletionRemovesTheRecruiterAndOpensTheLogin() {
        val tel = newRecruiter()
        open(AccountSettingActivity::class.java).findViewById<View>(PushR.id.action_view).performClick()
        confirm("注销")
        started("HrLoginActivity")
        assertTrue(server.store["users"].none { it.str("tel") == tel })
        assertEquals("", HRHttpManager.getToken())
    }

    @Test
    fun r10FairLiveStartsFromTheRoomListAndStopsFromThePushingStep() {
        loginAs("13900000001", "hr1234")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        open(HrLoginHomeActivity::class.java).binding.itemText2.performClick()
        val rooms = open(LiveRoomsActivity::class.java, started("hr_double_push.ui.activity.MainActivity"))
        waitUntil("rooms") { rooms.adapter.items.size == 2 }
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        val list = rooms.viewBinding.recyclerView.apply { measure(exactly(1080), exactly(2000)); layout(0, 0, 1080, 2000) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(PushR.id.primary_button).performClick()
        val flow = open(PushFlowActivity::class.java, started("PushFlowActivity"))
        assertEquals(9001L, flow.pushFlowViewModel.roomId)
        flow.findViewById<View>(PushR.id.prepare_start_button).performClick()
        val live = server.store["hr_lives"].first { it.str("id") == "9001" }
        // 25 later chats of the room's history than the seed's one: 26 lines, more than a page of 20
        for (n in 2..26) server.store["hr_live_messages"] += JsonParser.parseString("""{"live_id":9001,"msg_id":${88 + n},"msg_type":"chat",
            "msg_format":"text","role":"student","sendtime":${1767229300 + n},"scope_uids":["all"],"msg_body":{"text":"第${n}问","links":[],
            "images":[]},"sender_info":{"avatar":"","company":"","school":"南海大学","uid":"stu_v2","username":"陈同学","company_uuid":"","tag":null}}""").asJsonObject
        waitUntil("live started") { live.str("is_living") == "1" }
        // the countdown shows 3, 2, 1 a second each before the pushing step, from whenever the start's answer arrives
        waitUntil("pushing step") {
            flow.supportFragmentManager.fragments.any { it is PushingFragment }.also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        assertEquals(1, flow.viewBinding.videoView.pusher.isPushing())
        assertEquals("rtmp://127.0.0.1/live/ds_9001", flow.viewBinding.videoView.pushUrl)
        val pushing = flow.supportFragmentManager.fragments.first { it is PushingFragment } as PushingFragment
        // the viewers' messages: the newest page (20 chats, the oldest first, then the notice), opened at its foot; the
        // older page waits until the list is scrolled up to its top
        val msgs = pushing.binding.messageList
        waitUntil("the messages") { (msgs.adapter?.itemCount ?: 0) >= 21 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(21, msgs.adapter!!.itemCount)
        assertEquals(20, (msgs.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        // a row each as high as its words
        assertTrue(msgs.getChildAt(0).height < 300)
        val line = { row: Int -> msgs.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(PushR.id.info_text)?.text?.toString() }
        assertEquals("陈同学: 第26问", line(19))
        // a viewer's chat while the stream runs comes in at the foot, and two that come in together both show, in turn
        waitUntil("the recruiter in the room's group") { server.im.isMember("ds_9001", "hr1") }
        val say = { uid: String, name: String, text: String ->
            server.im.publish("ds_9001", "custom", java.util.Base64.getEncoder().encodeToString(("""{"biz_id":7,"live_id":9001,
                "msg_body":{"text":"$text"},"msg_format":"text","msg_id":0,"msg_type":"chat","role":"student","room_no":"ds_9001",
                "scope_uids":[],"sender_info":{"avatar":"","company":"","school":"江城大学","uid":"$uid","username":"$name",
                "company_uuid":"","tag":null},"company_uuid":"com_001","sendtime":"0"}""").toByteArray()), uid)
        }
        say("stu1", "林晓", "能现场投递吗？")
        waitUntil("the viewer's line") { msgs.adapter!!.itemCount >= 22 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("林晓: 能现场投递吗？", line(21))
        say("stu2", "王同学", "几点结束？")
        say("stu3", "赵同学", "有笔试吗？")
        waitUntil("both lines") { msgs.adapter!!.itemCount >= 24 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("王同学: 几点结束？", "赵同学: 有笔试吗？"), listOf(line(22), line(23)))
        // the viewers pill lists who watches
        pushing.binding.userGroup.performClick()
        waitUntil("the viewers") { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(PushR.id.recycler_view)?.adapter?.itemCount ?: 0) >= 2 }
        ShadowDialog.getLatestDialog().dismiss()
        // the close control shows its icon; no frame reaches the stand-in pusher, so ending the live needs no confirmation
        assertTrue(pushing.binding.closeImage.drawable != null)
        pushing.binding.closeImage.performClick()
        waitUntil("live stopped") { live.str("is_living") == "0" }
        assertEquals("30", live.str("live_status"))
        waitUntil("complete step") { flow.supportFragmentManager.fragments.any { it is LiveCompleteFragment } }
        // 直播已结束 over the page, 确定 at its foot
        val done = flow.supportFragmentManager.fragments.first { it is LiveCompleteFragment } as LiveCompleteFragment
        done.binding.root.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        assertTrue(done.binding.titleText.left > 0 && done.binding.confirmButton.top > 960)
    }

    /**
     * Runs [block] on the pushing step of room 9001's live, on a screen it can send to the background and back; the room
     * is free to go live again afterwards.
     */
    private fun onPushingStep(block: (ActivityController<PushFlowActivity>, PushingFragment) -> Unit) {
        loginAs("13900000001", "hr1234")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val live = server.store["hr_lives"].first { it.str("id") == "9001" }
        live.addProperty("is_living", 0)
        val flow = Robolectric.buildActivity(PushFlowActivity::class.java,
            Intent(app, PushFlowActivity::class.java).putExtra("key_live_id", 9001L)).setup()
        try {
            flow.get().findViewById<View>(PushR.id.prepare_start_button).performClick()
            waitUntil("live started") { live.str("is_living") == "1" }
            waitUntil("pushing step") {
                flow.get().supportFragmentManager.fragments.any { it is PushingFragment }.also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            }
            block(flow, flow.get().supportFragmentManager.fragments.first { it is PushingFragment } as PushingFragment)
        } finally {
            live.addProperty("is_living", 0)
        }
    }

    private fun V2TXLivePusherImpl.isOn(device: String) =
        V2TXLivePusherImpl::class.java.getDeclaredField(device).apply { isAccessible = true }.getBoolean(this)

    /** R10: a recruiter who muted the microphone and left the app for a moment streams on with the microphone still off. */
    @Test
    fun r10MutedMicrophoneStaysOffWhenTheLiveComesBackFromTheBackground() = onPushingStep { flow, pushing ->
        pushing.binding.micImage.performClick()
        flow.pause().stop()
        flow.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val pusher = flow.get().viewBinding.videoView.pusher
        assertEquals(1, pusher.isPushing())
        assertTrue(pusher.isOn("cameraOn"))
        assertTrue(!pusher.isOn("microphoneOn"))
    }

    /** R10: the live's clock keeps the minute streamed before the recruiter left the app for a moment. */
    @Test
    fun r10LiveClockKeepsCountingAfterTheBackground() = onPushingStep { flow, pushing ->
        val clock = { pushing.binding.durationText.text.toString() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        waitUntil("a minute on the clock") { clock() == "00:01:00" }
        flow.pause().stop()
        flow.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil("the clock going again") { clock().endsWith(":05") }
        assertEquals("00:01:05", clock())
    }

    /** The room list counts each room down: a minute later its row shows a minute less. */
    @Test
    fun roomListCountdownGoesDown() {
        loginAs("13900000001", "hr1234")
        val rooms = open(LiveRoomsActivity::class.java)
        waitUntil("rooms") { rooms.adapter.items.size == 2 }
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        val list = rooms.viewBinding.recyclerView.apply { measure(exactly(1080), exactly(2000)); layout(0, 0, 1080, 2000) }
        val shown = { listOf(PushR.id.title_text, PushR.id.status_text, PushR.id.time_text)
            .map { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(it).text.toString() } }
        val before = shown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(before != shown())
    }

    /** Rooms that were live and have ended since show 去直播 again on a refreshed list, not 直播中. */
    @Test
    fun roomListRowsDropTheLiveLabelOnceTheirLiveHasEnded() {
        loginAs("13900000001", "hr1234")
        val mine = server.store["hr_lives"].filter { it.str("id") == "9001" || it.str("id") == "9002" }
        try {
            mine.forEach { it.addProperty("is_living", 1) }
            val rooms = open(LiveRoomsActivity::class.java)
            waitUntil("rooms") { rooms.adapter.items.size == 2 }
            val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
            val list = rooms.viewBinding.recyclerView
            val labels = {
                list.apply { measure(exactly(1080), exactly(2000)); layout(0, 0, 1080, 2000) }
                (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(PushR.id.primary_button).text.toString() }
            }
            assertEquals(listOf("直播中", "直播中"), labels())
            mine.forEach { it.addProperty("is_living", 0); it.addProperty("live_status", 30) }
            rooms.viewModel.refresh()
            waitUntil("the ended rooms") { rooms.adapter.items.size == 2 && rooms.adapter.items.all { it.isLiving == 0 } }
            assertEquals(listOf("去直播", "去直播"), labels())
        } finally {
            mine.forEach { it.addProperty("is_living", 0); it.addProperty("live_status", 10) }
        }
    }
}
