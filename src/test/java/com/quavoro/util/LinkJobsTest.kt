/*
 * These tests run LinkHelper and AdLinkHelper under Robolectric, where a started page is only
 * recorded: each test takes the recorded Intent from the shadow of the context that started it,
 * checks its target and extras, and, where the page itself matters, builds that page from the
 * Intent. Tests that read campus ads talk over the network to one shared StubServer, reset before
 * use and shut down once after the class. waitFor lets the main looper and those network calls
 * move forward together.
 */
package com.quavoro.util

import android.app.Application
import android.os.Looper
import com.quavoro.activity.job.campusposition.CampusPositionActionListener
import com.quavoro.activity.job.campusposition.CampusPositionActivity
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.router.webPage
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.job.ui.position.PositionInfoActivity
import com.xiaojinzi.component.impl.Router
import java.time.Duration
import org.junit.AfterClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * Links the server hands out (ads, notices, page buttons) open through LinkHelper: a web link opens
 * the app's web page on that address (C7's and every ad's "out" page), and a link type LinkHelper
 * does not know is tried as an ad type, so "campus" opens the daily campus recruitment page (C7)
 * with the campus ads the server stand-in returns, the large ones first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkJobsTest {
    /**
     * Runs once after all tests. StubServer.ensureStarted hands every test the same running server
     * until then.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Checks done first, so it returns at once if the condition already holds. Otherwise each
     * round moves the main looper's clock on by 20 ms so posted and delayed UI work runs, fails
     * with the named message once 10 real seconds have passed, and sleeps 30 ms so background
     * requests can reach the server.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(30)
        }
    }

    @Test
    fun aWebLinkOpensTheWebPageOnItsAddress() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric gives each test a fresh Application, so each test that opens a page sets the
        // app up again itself.
        BaseAppInitializer().create(app)
        LinkHelper.openLink(app, "go_url", "https://www.app.example/campus/early")
        // nextStartedActivity removes and returns the oldest recorded Intent, so each call uses up
        // one start.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().visible().get()
        // Runs what the page posted to the main thread before the loaded address is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://www.app.example/campus/early", shadowOf(activity.webView).lastLoadedUrl)

        // the pages that open the web page by its route (app/web) reach the same screen
        Router.with(app).webPage("https://www.app.example/b").forward()
        // The router may hand the start to the main thread, so the looper is idled before the
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val routed = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, routed.component?.className)
        assertEquals("https://www.app.example/b", routed.getStringExtra("url"))
    }

    @Test
    fun aWebLinkWithIncompleteShareDataStillOpensTheWebPageAndAdLinksCarryTheAbTestOnlyWithATestId() {
        val app = RuntimeEnvironment.getApplication()
        // The params carry only a title, and the link still opens the web page on its address.
        LinkHelper.openLinkWithParams(app, "go_url", "https://www.app.example/a", JSONObject().put("title", "t"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://www.app.example/a", opened.getStringExtra("url"))

        // With a null test id the address comes back unchanged, even though a group is given. With
        // id "7" and group "g", both pairs are joined with "&" after the existing "?x=1".
        assertEquals("https://www.app.example/a?x=1", AdLinkHelper.appendAbTestParams("https://www.app.example/a?x=1", null, "g"))
        assertEquals(
            "https://www.app.example/a?x=1&ab_test_id=7&ab_group_id=g",
            AdLinkHelper.appendAbTestParams("https://www.app.example/a?x=1", "7", "g")
        )
    }

    @Test
    fun anUnknownLinkTypeOpensAsAnAdTypeTheCampusPageWithTheServersAds() {
        // Clears what earlier tests left on the server so the ad list is the seeded one.
        StubServer.ensureStarted().reset()
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        // from a page of the app, as the web page's links and Home's parked links open
        val web = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        LinkHelper.openLink(web, "campus", "")
        val intent = shadowOf(web).nextStartedActivity
        assertEquals(CampusPositionActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(CampusPositionActivity::class.java, intent).setup().visible().get()
        // Requires laid-out rows as well as items, because the clicks below need view holders for
        // bound rows.
        waitFor("the campus ads on screen") { activity.adapter.itemCount > 0 && activity.binding.recyclerView.childCount > 0 }
        val items = activity.adapter.items.map { it as AdResponse.AdBean }
        // The large ad comes first in the list.
        assertEquals("秋招提前批", items.first().title)
        assertTrue(items.first().isLarge)
        assertTrue(items.any { it.title == "今日校招：销售培训生" && !it.isLarge })
        assertEquals(false, activity.binding.refreshLayout.isRefreshing)
        // a row opens what its ad names: this one its position's page
        val row = items.indexOfFirst { it.title == "今日校招：销售培训生" }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Reads the activity's record first, then the application's, so the test holds whichever
        // context the click starts from.
        val opened = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(PositionInfoActivity::class.java.name, opened.component?.className)
        assertEquals(items[row].link, opened.getStringExtra("id"))
        // ... the position the row names
        assertTrue(items[row].title.endsWith(StubServer.ensureStarted().store.find("interns", "uuid", items[row].link)!!.str("job").substringBefore("（")))
        // 秋招提前批 opens its page through the server's click-tracking address, which sends the browser on to its link
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        // Fetches the address on the test thread. The page the server returns must name the ad's
        // link in its url parameter.
        assertTrue(java.net.URL(page.getStringExtra("url")).readText().contains("url=${items[0].link}"))
    }

    @Test
    fun aCampusLinkOpenedOutsideAnyPageOpensTheCampusPageInANewTask() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        LinkHelper.openLink(app, "campus", "")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CampusPositionActivity::class.java.name, intent.component?.className)
        // An Intent started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The infix
        // "and" binds tighter than "!=".
        assertTrue(intent.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun anOutAdWhoseLinkHasAQueryReachesItsWholeLinkThroughTheClickTrackingAddress() {
        StubServer.ensureStarted().reset()
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        val web = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        LinkHelper.openLink(web, "campus", "")
        // The page is built only to give the listener an activity. It is not made visible, and no
        // ads are awaited.
        val activity = Robolectric.buildActivity(CampusPositionActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
        val link = "https://www.app.example/campus/early?from=app&tab=2"
        val ad = AdResponse.AdBean().apply { type = "out"; campaign_uuid = "cmp_P_10_22_秋招提前批"; this.link = link; title = "秋招提前批" }
        CampusPositionActionListener(activity, 2).accept(ad)
        val page = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        // The closing quote proves the whole link arrived. If the address were cut at its "&",
        // only "…?from=app" would follow "url=", and the quote would not come right after the full
        // link.
        assertTrue(java.net.URL(page.getStringExtra("url")).readText().contains("url=$link\""))
    }
}
