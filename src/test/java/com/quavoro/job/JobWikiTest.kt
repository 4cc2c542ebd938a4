package com.quavoro.job

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.quavoro.activity.mine.home.PositionWikiDialog
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.job.ui.dialog.PositionWikiShareDialog
import com.quavoro.job.ui.wiki.PositionRankAdapter
import com.quavoro.job.ui.wiki.PositionRankFragment
import com.quavoro.job.ui.wiki.PositionWikiActivity
import com.quavoro.job.ui.wiki.PositionWikiVM
import androidx.lifecycle.ViewModelProvider
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.run.AppProcess
import com.xiaojinzi.component.impl.Router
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.long
import stubserver.str

/**
 * Job C8 (the position encyclopedia): the route job/encyclopedia (the Mine menu's and the position page's entry)
 * opens the wiki, whose rank tabs list the stand-in's job categories, most internships first; its share button
 * opens the wiki's share sheet. The Me tab's prompt to the wiki.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobWikiTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun theWikiRanksTheCategoriesAndShares() {
        val server = FeatureTestSupport.start()
        val app: Application = RuntimeEnvironment.getApplication()
        Router.with(app).host("job").path("encyclopedia").forward()
        FeatureTestSupport.waitFor("the wiki") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PositionWikiActivity::class.java.name, intent.component?.className)
        val wiki = Robolectric.buildActivity(PositionWikiActivity::class.java, intent).setup().visible().get()

        FeatureTestSupport.waitFor("the rank tabs") { wiki.binding.positionBodyBinding.viewPager.adapter?.itemCount == 2 }
        FeatureTestSupport.waitFor("the first rank list") {
            wiki.supportFragmentManager.fragments.any { it is PositionRankFragment && it.view != null }
        }
        val rank = wiki.supportFragmentManager.fragments.first { it is PositionRankFragment } as PositionRankFragment
        val shown = (rank.binding.recyclerView.adapter as PositionRankAdapter).items.map { it.name }
        val expected = server.store["interns"].filter { it.long("xiaozhao_type") == 0L }.groupBy { it.str("category") }
            .entries.sortedByDescending { it.value.size }.map { it.key }
        assertEquals(expected, shown)
        // each row reads its category's name with its pay, and what the role does below them
        val row = AppProcess.waitFor { rank.binding.recyclerView.findViewHolderForAdapterPosition(0) as? PositionRankAdapter.VH }.binding
        assertEquals(expected[0], row.rankSubtitle.text.toString())
        assertTrue(row.rankTitle.text.isNotEmpty() && row.rankTitle.top >= row.rankSubtitle.bottom && row.salary.left >= row.rankSubtitle.right)
        // a row opens its category's page
        row.root.performClick()
        val page = FeatureTestSupport.run { var i: android.content.Intent? = null; waitFor("the category's page") { i = shadowOf(wiki).nextStartedActivity; i != null }; i!! }
        assertTrue(page.getStringExtra("url").orEmpty().isNotEmpty())
        // the head's 我的期望职位 lists the categories of the user's intended jobs (林晓: Android开发实习生)
        val head = ViewModelProvider(wiki)[PositionWikiVM::class.java].wikiLiveData
        FeatureTestSupport.waitFor("the head") { head.value != null }
        assertEquals(listOf("技术"), head.value!!.jobs!!.map { it.name })

        val share = buttons(wiki.binding.positionWikiHeadBinding.titleBar).last()
        share.performClick()
        FeatureTestSupport.waitFor("the share sheet") { ShadowDialog.getLatestDialog() is PositionWikiShareDialog }
    }

    /** C8: the Me tab's prompt to the wiki says what it is and labels its two choices. */
    @Test
    fun theMeTabsWikiPromptLabelsItsChoices() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val prompt = PositionWikiDialog(host).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("点击查看", prompt.binding.primaryButton.text.toString())
        assertEquals("稍后再看", prompt.binding.textView.text.toString())
        assertTrue(prompt.binding.primaryButton.width > 0 && prompt.binding.primaryButton.height > 0)
    }

    private fun buttons(root: android.view.View): List<UIAlphaImageButton> = when (root) {
        is UIAlphaImageButton -> listOf(root)
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { buttons(root.getChildAt(it)) }
        else -> emptyList()
    }
}
