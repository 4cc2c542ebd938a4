package com.quavoro.activity.start

import android.content.Intent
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
import stubserver.StubServer
import stubserver.obj
import stubserver.str

/**
 * The start from the launcher: privacy consent on the first launch (A2), the intro guide it leads
 * to and the guide's way on to the login (A3), and a launcher shortcut (A7).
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

    @Test
    fun aLauncherShortcutParksItsPageAndOpensHome() {
        AppConfig.privacyConfig.isPrivacyAgreed = true
        val shortcut = Robolectric.buildActivity(
            ShortcutsActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("mine_collection"))
        ).setup().get()
        // the collections page waits for Home to dispatch it
        val parked = InMemoryConfig.tempRouterInfo!!
        assertEquals("user" to "collect", parked.host to parked.path)
        assertEquals(HomeActivity::class.java.name, shadowOf(shortcut).nextStartedActivity.component?.className)
        assertTrue(shortcut.isFinishing)
    }

    /**
     * A1: a returning start (consent given, guide seen) fetches the server's splash ad; a tap on the ad parks it for Home
     * (InMemoryConfig.ad) and moves on. (That the image shows and the skip countdown runs is not checked: the image load
     * does not succeed under Robolectric here.)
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
            AppConfig.guideVersion = 2
            AppConfig.privacyConfig.isPrivacyAgreed = true
            val splash = launch()
            // the ad the server answered
            val model = ViewModelProvider(splash)[SplashViewModel::class.java]
            AppProcess.waitFor { model.adLiveData.value }
            splash.viewBinding.imageViewTwo.performClick()
            assertEquals(ad.str("campaign_uuid"), InMemoryConfig.ad?.campaignUuid)
            assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        } finally {
            ad.addProperty("img", img)
        }
    }

    private fun findById(v: View, id: Int): View? {
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findById(v.getChildAt(i), id)?.let { return it }
        return null
    }
}
