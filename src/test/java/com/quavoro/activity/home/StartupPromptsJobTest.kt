package com.quavoro.activity.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.quavoro.activity.home.dialog.AnnouncementDialog
import com.quavoro.activity.job.campusposition.CampusPositionActivity
import com.quavoro.resume.ui.dialog.CompletePersonalInfoDialog
import com.quavoro.run.AppProcess
import com.quavoro.student.user.user.StudentUserManager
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
 * A6: Home's start-up prompt chain (update check, the day's ad, "complete your profile") with the
 * server's P_10_6 ad; each prompt shows once and stops the chain for that start; the ad opens its page.
 * A complete profile (13800000001) is not prompted, after a login nor on a later start.
 */
@RunWith(RobolectricTestRunner::class)
class StartupPromptsJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun theDaysAdShowsOnceThenANewUserIsAskedToCompleteTheProfileAndACompleteOneIsNot() {
        StubServer.ensureStarted().reset()
        AppProcess.start()
        // a new account: no name, sex or onboarding answers yet
        AppProcess.returningUser("13800000077")

        val first = openHome()
        val ad = AppProcess.waitFor { find(first.window.decorView, AnnouncementDialog::class.java) }
        assertEquals("cmp_P_10_6_每日校招", ad.adBean.campaignUuid)
        assertNull(find(first.window.decorView, CompletePersonalInfoDialog::class.java))
        // a tap on the ad opens what it links to: the daily campus recruitment page
        ad.findViewById<View>(com.quavoro.activity.R.id.iv_content).performClick()
        assertEquals(CampusPositionActivity::class.java.name, AppProcess.waitFor { shadowOf(first).nextStartedActivity }.component?.className)

        // the same day: the ad is not shown again, the chain goes on to the profile prompt
        val second = openHome()
        AppProcess.waitFor { find(second.window.decorView, CompletePersonalInfoDialog::class.java) }
        assertNull(find(second.window.decorView, AnnouncementDialog::class.java))

        // a complete profile is not asked for: on the first Home after a login,
        StudentUserManager.logout()
        AppProcess.returningUser("13800000001")
        assertNull(find(settled(openHome()).window.decorView, CompletePersonalInfoDialog::class.java))
        // nor on a later start, which restores the user's info from the user table
        StudentUserManager.userInfoFlow.value = null
        StudentUserManager.init()
        AppProcess.waitFor { StudentUserManager.userInfoFlow.value }
        assertNull(find(settled(openHome()).window.decorView, CompletePersonalInfoDialog::class.java))
    }

    private fun settled(home: HomeActivity) =
        home.also { repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

    private fun openHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun <T : View> find(v: View, cls: Class<T>): T? = when {
        cls.isInstance(v) -> cls.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), cls) }
        else -> null
    }
}
