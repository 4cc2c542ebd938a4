/*
 * Tests the course module under Robolectric against the stub server, entering through the
 * EduService and the course/gift route. The text lookup is shared. texts walks a view tree
 * depth-first and collects every TextView, and shown takes the first visible one whose whole text
 * matches, so controls are found by what a user reads. The first test hosts the service's home
 * fragment in a bare AppCompatActivity and follows its clicks and the preview into the activities
 * they start. The second opens the gift screen by route and reads the server's store afterwards.
 * There is no @Before, so each test calls FeatureTestSupport.start itself.
 */
package com.quavoro.course

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.course.ui.gift.GiftActivity
import com.quavoro.course.ui.home.EduPreviewActivity
import com.quavoro.module_course_export.EduService
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.AfterClass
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

/**
 * N1-N3, the courses: the course tab as Home gets it (the EduService the course module registers) shows the
 * server's tabs and the first tab's built page, the newcomer gift (route course/gift) stores the chosen interests,
 * and a preview opens the course tab in a page of its own. The tests start
 * at the service and the route with the base platform's initializer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Visits children in index order, so shown's firstOrNull finds the earliest match in tree
     * order; other views are skipped.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns null until a visible view shows that exact text, which is what the waitFor
     * conditions poll on.
     */
    private fun FragmentActivity.shown(text: String): TextView? =
        texts(window.decorView).firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun theCourseTabShowsTheServersTabsAndPage() {
        FeatureTestSupport.start()
        val service = ServiceManager.get(EduService::class)!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its loading has begun before the waits
        // below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, service.getHomeFragment()).commitNow()
        waitFor("the course tabs") { host.shown("推荐") != null && host.shown("求职技能") != null }
        waitFor("the first tab's page") { host.shown("求职社区热帖") != null }
        waitFor("its community posts") { host.shown("第一次参加星河科技的群面，有什么需要注意的吗？") != null }
        // The card's "more" opens the community; its post opens that post of the community.
        val more = host.shown("更多")!!
        // A positive width shows the layout has placed the link where it can be tapped.
        assertTrue(more.width > 0)
        more.performClick()
        assertEquals(CommunityActivity::class.java.name, shadowOf(host.application).nextStartedActivity.component!!.className)
        // Climbs from the post's title through its parents to the first view with a click
        // listener, the row a user would tap.
        generateSequence<View>(host.shown("第一次参加星河科技的群面，有什么需要注意的吗？")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val post = shadowOf(host.application).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, post.component!!.className)
        val opened = Robolectric.buildActivity(PostDetailActivity::class.java, post).setup().get()
        // headAdapter's item is filled once the post has loaded; it must be the post the card
        // linked to.
        waitFor("the post") { opened.headAdapter.item?.puuid == "post_001" }

        // startPreview starts the page from the host activity, so the intent is read from the
        // host's shadow, not the application's.
        service.startPreview(host, "2")
        val preview = shadowOf(host).nextStartedActivity
        assertEquals(EduPreviewActivity::class.java.name, preview.component!!.className)
        // The preview id travels as the string extra previewId.
        assertEquals("2", preview.getStringExtra("previewId"))
        val page = Robolectric.buildActivity(EduPreviewActivity::class.java, preview).setup().get()
        // The preview version's own tabs (version 2 of the seed), not the current ones.
        waitFor("the preview's tabs") { page.shown("新版推荐") != null && page.shown("推荐") == null }
    }

    @Test
    fun theNewcomerGiftStoresTheChosenInterests() {
        // start returns the server, whose store is checked at the end.
        val server = FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("course").path("gift").forward()
        val gift = Robolectric.buildActivity(GiftActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the interests") { gift.shown("简历") != null && gift.shown("互联网") != null }
        gift.shown("简历")!!.performClick()
        gift.shown("互联网")!!.performClick()
        // Two taps give a count of two out of three.
        waitFor("the count") { gift.shown("已选2/3个") != null }
        gift.shown("领取新人礼包")!!.performClick()
        // The store is read under its lock while it is also written as the request is handled; the
        // wait ends when stu1's record gains course_tags.
        waitFor("the interests stored") {
            synchronized(server.store) { server.store["users"].first { it.get("uuid").asString == "stu1" }.has("course_tags") }
        }
        val tags = synchronized(server.store) { server.store["users"].first { it.get("uuid").asString == "stu1" }["course_tags"].asJsonArray }
        // The stored order follows the order of the taps.
        assertEquals(listOf("简历", "互联网"), tags.map { it.asString })
    }
}
