package com.quavoro.activity

import android.content.Intent
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.run.AppProcess
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * U10: a tapped notification opens PushActivity with the push's JSON; a student router is parked
 * for Home and Home opens, a router of the HR app opens the HR home.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun aTappedNotificationParksItsPageAndOpensTheMatchingHome() {
        AppProcess.start()
        AppConfig.privacyConfig.isPrivacyAgreed = true

        assertEquals(HomeActivity::class.java.name, tap("internapp://other/campus"))
        assertEquals("internapp://other/campus", InMemoryConfig.tempRouterInfo?.url)

        assertEquals(HrLoginHomeActivity::class.java.name, tap("shixisenghr://hr/home"))
    }

    private fun tap(router: String): String? {
        val push = JSONObject().put("msg_id", "m1").put("rom_type", 1)
            .put("n_extras", JSONObject().put("router", router)).toString()
        val screen = Robolectric.buildActivity(PushActivity::class.java, Intent().putExtra("JMessageExtra", push)).create().get()
        return shadowOf(screen).nextStartedActivity?.component?.className
    }
}
