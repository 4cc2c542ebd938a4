package com.quavoro.activity.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.quavoro.activity.R
import com.quavoro.activity.home.widget.BottomNavigationView
import com.quavoro.activity.mine.MineHistoryActivity
import com.quavoro.job.api.jobApi
import com.quavoro.job.ui.wiki.PositionWikiActivity
import com.quavoro.message.ui.deliver.DeliverHistoryActivity
import com.quavoro.run.AppProcess
import com.quavoro.setting.ui.home.SettingActivity
import com.quavoro.student.user.ui.mine.collection.MineCollectionActivity
import com.quavoro.student.user.ui.mine.home.MineFragment
import com.quavoro.student.user.user.StudentUserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.runBlocking
import stubserver.StubServer
import stubserver.str

/**
 * A5 and I1: a logged-in user on Home switches tabs with the bottom navigation (a tab opened again shows its page
 * again); the Me tab comes from the login module's service and shows the user from the server (with the arrival
 * time of the stored expectation as the job status) and the server's function grid, and its collections entry
 * opens the collections (I3), the browsing history (I4), the settings and the application feedback (I6).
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
        // 求职状态: the arrival time of the user's stored expectation
        AppProcess.waitFor { mine.binding.shapeTextView5.text?.toString()?.takeIf { it == "1周内到岗" } }

        mine.requireView().findViewById<android.view.View>(R.id.mine_shape_text_view2).performClick()
        assertEquals(
            MineCollectionActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className
        )

        // back on the jobs tab, its page is there again (attached, with its view in the tab container)
        home.viewBinding.bottomNavigation.clickTab(BottomNavigationView.TabType.CHANCE)
        shadowOf(Looper.getMainLooper()).idle()
        val jobs = home.supportFragmentManager.findFragmentByTag("TabOneFragment")!!
        assertTrue(jobs.isResumed && !jobs.isDetached)
        assertTrue(jobs.requireView().parent === home.findViewById(R.id.tabContainer))
    }

    /** I1: the grid the server configures (app config mine_config) shows its sections; a cell opens its route. */
    @Test
    fun i1TheServersFunctionGridShowsAndOpensItsPage() {
        val mine = meTab()
        val cell = AppProcess.waitFor { find(mine.binding.functionsLayout) { it is android.widget.TextView && it.text.toString() == "职位百科" } }
        assertTrue(texts(mine.binding.functionsLayout).contains("常用功能"))
        (cell.parent as android.view.View).performClick()
        assertEquals(PositionWikiActivity::class.java.name,
            AppProcess.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.component?.className)
    }

    /** The Me tab's avatar of a user who is not a VIP shows its picture inside a ring; nothing is painted over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMeTabsAvatarIsNotPaintedOver() {
        val avatar = meTab().binding.avatarView
        AppProcess.waitFor { avatar.drawable }
        val shot = Bitmap.createBitmap(avatar.width, avatar.height, Bitmap.Config.ARGB_8888)
        avatar.draw(Canvas(shot))
        // the middle of the picture, not the ring's orange
        assertNotEquals(0xFFEA5600.toInt(), shot.getPixel(avatar.width / 2, avatar.height / 2))
    }

    private fun find(v: android.view.View, f: (android.view.View) -> Boolean): android.view.View? = when {
        f(v) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), f) }
        else -> null
    }

    /** Home for a returning user, on the Me tab. */
    private fun meTab(): MineFragment {
        StubServer.ensureStarted()
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.viewBinding.bottomNavigation.clickTab(BottomNavigationView.TabType.MINE)
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        return home.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
    }

    /** I4: a position the user viewed is in the browsing history that Me's history entry opens. */
    @Test
    fun i4AViewedPositionIsInTheBrowsingHistory() {
        val mine = meTab()
        val intern = StubServer.ensureStarted().store["interns"].first()
        runBlocking { jobApi.getActivityRecord(intern.str("uuid"), "") }
        mine.binding.shapeTextView4.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MineHistoryActivity::class.java.name, opened.component?.className)
        val history = Robolectric.buildActivity(MineHistoryActivity::class.java, opened).setup().get()
        AppProcess.waitFor { texts(history.window.decorView).contains(intern.str("job")).takeIf { it } }
    }

    /** I4: a tap on the history's 公司 tab title turns the pager to the company page. */
    @Test
    fun i4TheHistorysTabTitlesSwitchItsPages() {
        val mine = meTab()
        mine.binding.shapeTextView4.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val history = Robolectric.buildActivity(MineHistoryActivity::class.java, opened).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, history.viewBinding.viewPager.currentItem)
        find(history.viewBinding.magicIndicator) { it is android.widget.TextView && it.text.toString() == "公司" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, history.viewBinding.viewPager.currentItem)
    }

    /** I6: Me's settings icon opens the settings (route setting/main), its applications entry the application feedback (route job/deliver). */
    @Test
    fun i6MeOpensTheSettingsAndTheApplicationFeedback() {
        val mine = meTab()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        mine.binding.imageView2.performClick()
        assertEquals(SettingActivity::class.java.name, AppProcess.waitFor { app.nextStartedActivity }.component?.className)
        mine.binding.shapeTextView3.performClick()
        assertEquals(DeliverHistoryActivity::class.java.name, AppProcess.waitFor { app.nextStartedActivity }.component?.className)
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
