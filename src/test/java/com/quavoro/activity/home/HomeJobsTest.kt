package com.quavoro.activity.home

import android.os.Looper
import com.quavoro.activity.R
import com.quavoro.activity.home.widget.BottomNavigationView
import com.quavoro.run.AppProcess
import com.quavoro.student.user.ui.mine.collection.MineCollectionActivity
import com.quavoro.student.user.ui.mine.home.MineFragment
import com.quavoro.student.user.user.StudentUserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * A5 and I1: a logged-in user on Home switches tabs with the bottom navigation; the Me tab comes
 * from the login module's service and shows the user from the server, and its collections entry
 * opens the collections (I3).
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** The session ends with the test (the login state and cookies outlive a test's application). */
    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun theMeTabShowsTheUserAndOpensTheCollections() {
        StubServer.ensureStarted()
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavigationView.TabType.CHANCE, home.viewBinding.bottomNavigation.currentTab)

        home.viewBinding.bottomNavigation.clickTab(BottomNavigationView.TabType.MINE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavigationView.TabType.MINE, home.viewBinding.bottomNavigation.currentTab)
        assertEquals("sxsMY", home.pageCode)
        val mine = home.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        assertTrue(mine.isResumed)
        assertEquals("林晓", AppProcess.waitFor { mine.binding.textView.text?.toString()?.takeIf { it == "林晓" } })

        mine.requireView().findViewById<android.view.View>(R.id.mine_shape_text_view2).performClick()
        assertEquals(
            MineCollectionActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className
        )
    }
}
