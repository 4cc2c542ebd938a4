package com.quavoro.activity

import android.content.Intent
import android.net.Uri
import com.quavoro.activity.home.HomeActivity
import com.quavoro.activity.start.splash.SplashActivity
import com.quavoro.activity.wxapi.WXEntryActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.push.SxsPushMessageReceiver
import com.quavoro.run.AppProcess
import cn.jpush.android.api.NotificationMessage
import org.robolectric.RuntimeEnvironment
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.tv.ui.live.LiveActivity
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.xiaojinzi.component.support.ParameterSupport
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Entries from outside the app: a tapped notification (U10), a message from WeChat (T3) and a link
 * (A8); the page they park opens once Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideEntriesJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    /** The screen the system opens for a link (the manifest's filters); it must be the splash. */
    private fun opening(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = AppProcess.start().packageManager.resolveActivity(intent, 0)?.activityInfo
        assertEquals(SplashActivity::class.java.name, target?.name)
        return intent.setClassName(target!!.packageName, target.name)
    }

    /** A8: an app link reaches the running splash, which parks it and opens Home; Home opens its web page. */
    @Test
    fun anAppLinkIsParkedAndHomeOpensItsPage() {
        StubServer.ensureStarted().reset()
        val app = shadowOf(AppProcess.start())
        AppProcess.returningUser("13800000001")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.newIntent(opening("companyapp://open?type=go_url&target=https%3A%2F%2Fwww.app.example%2Fcampus%2Fearly"))
        assertEquals("go_url", InMemoryConfig.simpleAd?.type)
        assertEquals(HomeActivity::class.java.name, generateSequence { app.nextStartedActivity }.last().component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = AppProcess.waitFor { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == WebActivity::class.java.name } }
        assertEquals("https://www.app.example/campus/early", page.getStringExtra("url"))
        assertNull(InMemoryConfig.simpleAd)
        home.finish()
    }

    /**
     * A8: links of the app's own scheme and of its live host open their screens, not the web page: a companyapplink
     * link starts the app on its page, a live link on a running splash opens the live room.
     */
    @Test
    fun appAndLiveLinksOpenTheirScreens() {
        StubServer.ensureStarted().reset()
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        Robolectric.buildActivity(SplashActivity::class.java, opening("companyapplink://job/intern/details?id=inn_001")).setup()
        started(HomeActivity::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals("inn_001", started(PositionInfoActivity::class.java).getStringExtra("id"))
        home.finish()

        Robolectric.buildActivity(SplashActivity::class.java).setup().newIntent(opening("https://live.company.example/m/live/1"))
        started(HomeActivity::class.java)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(1L, ParameterSupport.getLong(started(LiveActivity::class.java), "id"))
    }

    /** The intent the app started for [screen] (other screens started meanwhile are passed over). */
    private fun started(screen: Class<*>): Intent = AppProcess.waitFor {
        generateSequence { shadowOf(AppProcess.start()).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    /**
     * U10: once consent is given (the start sets up push), a tapped notification's student router is parked for Home
     * and Home opens, a router of the HR app opens the HR home.
     */
    @Test
    fun aTappedNotificationParksItsPageAndOpensTheMatchingHome() {
        AppProcess.start()
        // (the config outlives a test's application: consent is given anew so its listeners run)
        AppConfig.privacyConfig.isPrivacyAgreed = false
        AppConfig.privacyConfig.isPrivacyAgreed = true

        assertEquals(HomeActivity::class.java.name, tap("internapp://other/campus"))
        assertEquals("internapp://other/campus", InMemoryConfig.tempRouterInfo?.url)

        assertEquals(HrLoginHomeActivity::class.java.name, tap("shixisenghr://hr/home"))
    }

    /** T3: WeChat hands back a shared message; its page is parked for Home and Home opens. */
    @Test
    fun aMessageFromWeChatParksItsPageAndOpensHome() {
        AppProcess.start()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // what the WeChat SDK calls with the message's request
        entry.onReq(ShowMessageFromWX.Req().apply { message = WXMediaMessage().apply { messageExt = "internapp://job/detail" } })
        assertEquals(HomeActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        assertEquals("internapp://job/detail", InMemoryConfig.tempRouterInfo?.url)
    }

    /** What JPush hands the app's receiver when a notification with [router] in its extras is tapped. */
    private fun tap(router: String): String? {
        val app = RuntimeEnvironment.getApplication()
        SxsPushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            msgId = "m1"
            notificationExtras = JSONObject().put("router", router).toString()
        })
        return shadowOf(app).nextStartedActivity?.component?.className
    }
}
