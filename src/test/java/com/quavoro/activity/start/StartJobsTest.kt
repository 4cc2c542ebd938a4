package com.quavoro.activity.start

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavoro.activity.R
import com.quavoro.activity.ShortcutsActivity
import com.quavoro.activity.home.HomeActivity
import com.quavoro.activity.start.guide.GuideActivity
import com.quavoro.activity.start.splash.SplashActivity
import com.quavoro.activity.start.splash.SplashViewModel
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.run.AppProcess
import com.quavoro.setting.ui.privacy.dialog.PrivacyAgainDialog
import com.quavoro.setting.ui.privacy.dialog.PrivacyDialog
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.user.StudentUserManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser
import stubserver.StubServer
import stubserver.obj
import stubserver.str

/**
 * The start from the launcher: privacy consent on the first launch (A2), the intro guide it leads
 * to and the guide's way on to the login (A3), a launcher shortcut (A7) and the splash ad (A1).
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun firstLaunch() {
        StubServer.ensureStarted()
        AppProcess.start()
        StudentUserManager.logout()
        // nothing decided yet (the config outlives a test's application)
        AppConfig.privacyConfig.isUserRejectedPrivacy = false
        AppConfig.privacyConfig.isPrivacyAgreed = false
    }

    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun agreeingToThePrivacyPolicyOpensTheIntroGuideWhichLeadsToLogin() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.viewBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppConfig.privacyConfig.isPrivacyAgreed)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, next.component?.className)

        // the guide's page button ends the guide: a logged-out user goes on to log in
        val guide = Robolectric.buildActivity(GuideActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        findById(guide.window.decorView, R.id.action_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, AppConfig.guideVersion)
        assertEquals(LoginActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun refusingTwiceStoresTheRefusalAndLeavesTheSplash() {
        val splash = launch()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).viewBinding.messageText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the second chance explains the basic mode; refusing again ends the first launch
        val again = ShadowDialog.getLatestDialog() as PrivacyAgainDialog
        again.viewBinding.messageText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppConfig.privacyConfig.isUserRejectedPrivacy)
        assertFalse(AppConfig.privacyConfig.isPrivacyAgreed)
        assertTrue(splash.isFinishing)
    }

    /** A7: the launcher's shortcut as the app declares it (the launcher activity's shortcuts resource). */
    @Test
    fun aLauncherShortcutParksItsPageAndOpensHome() {
        AppConfig.privacyConfig.isPrivacyAgreed = true
        val app = AppProcess.start()
        val launcher = app.packageManager.getActivityInfo(ComponentName(app, SplashActivity::class.java), PackageManager.GET_META_DATA)
        val intent = shortcutIntent(app.resources.getXml(launcher.metaData.getInt("android.app.shortcuts")), "mine_collection")
        assertEquals(ShortcutsActivity::class.java.name, intent.component?.className)
        val shortcut = Robolectric.buildActivity(ShortcutsActivity::class.java, intent).setup().get()
        // the collections page waits for Home to dispatch it
        val parked = InMemoryConfig.tempRouterInfo!!
        assertEquals("user" to "collect", parked.host to parked.path)
        assertEquals(HomeActivity::class.java.name, shadowOf(shortcut).nextStartedActivity.component?.className)
        assertTrue(shortcut.isFinishing)
    }

    /**
     * A1: a returning start (consent given, guide seen) fetches the server's splash ad; a tap on the ad parks it for Home
     * (InMemoryConfig.ad) and moves on; Home opens the ad's position. (That the image shows and the skip countdown runs
     * is not checked: the image load does not succeed under Robolectric here.)
     */
    @Test
    fun theSplashFetchesTheServersAdAndATapOpensIt() {
        val server = StubServer.ensureStarted()
        // a 1x1 PNG the server serves as the ad's image
        server.store.add("files", obj("uuid" to "splash_ad_1", "data" to "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        val ad = server.store["ads"].first { it.str("ad_position") == "P_10_7" }
        val img = ad.str("img")
        ad.addProperty("img", "${server.url}files/splash_ad_1")
        try {
            AppProcess.returningUser("13800000001")
            val splash = launch()
            // the ad the server answered
            val model = ViewModelProvider(splash)[SplashViewModel::class.java]
            AppProcess.waitFor { model.adLiveData.value }
            splash.viewBinding.imageViewTwo.performClick()
            assertEquals(ad.str("campaign_uuid"), InMemoryConfig.ad?.campaignUuid)
            assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
            // Home opens what the ad links to: its position
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val opened = AppProcess.waitFor {
                generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == PositionInfoActivity::class.java.name }
            }
            assertEquals(ad.str("link"), opened.getStringExtra("id"))
        } finally {
            ad.addProperty("img", img)
            StudentUserManager.logout()
        }
    }

    /** The intent of the shortcut [id] in a shortcuts resource. */
    private fun shortcutIntent(xml: XmlResourceParser, id: String): Intent {
        val ns = "http://schemas.android.com/apk/res/android"
        var inShortcut = false
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType != XmlPullParser.START_TAG) continue
            if (xml.name == "shortcut") inShortcut = xml.getAttributeValue(ns, "shortcutId") == id
            if (xml.name == "intent" && inShortcut) return Intent(xml.getAttributeValue(ns, "action"))
                .setClassName(xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"))
                .setData(Uri.parse(xml.getAttributeValue(ns, "data")))
        }
        throw AssertionError("no shortcut $id")
    }

    private fun findById(v: View, id: Int): View? {
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findById(v.getChildAt(i), id)?.let { return it }
        return null
    }
}
