package com.quavoro.tv.ui.sxhbase.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.tv.R
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.quavoro.tv.ui.little.company.CompanyPagerTitleView
import com.quavoro.tv.ui.little.company.InternsListFragment
import java.time.Duration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job M12 (a fair's rooms): the room's input dialog and the fair's jobs dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SxhDialogsTest {

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** M12: the keyboard's send key (EditorActionListener mode 3) hands the typed text to the dialog's sender. */
    @Test
    fun inputDialogSendKeyHandsTextToSender() {
        val sent = mutableListOf<Pair<SxhInputCache, Boolean>>()
        val dialog = LiveInputDialog(activity(), false, null) { cache, isSend -> sent += cache to isSend }
        dialog.show()
        dialog.binding.inputText.setText("  请问还招人吗  ")

        dialog.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEND)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        // the draft reported on closing is empty, then the message goes out trimmed
        assertEquals(listOf(SxhInputCache("", "", false, false) to false, SxhInputCache("请问还招人吗", "", false, false) to true), sent)
    }

    /** M12: a tap on an emoji of the panel inserts its tag at the cursor. */
    @Test
    fun emojiTapInsertsItsTag() {
        val activity = activity()
        val dialog = LiveInputDialog(activity, true, null) { _, _ -> }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.inputText.setText("好")
        dialog.binding.inputText.setSelection(0)

        val list = dialog.binding.emojiList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val tag = "[" + activity.resources.getStringArray(R.array.sxh_emoji_name)[2] + "]"
        assertEquals(tag + "好", dialog.binding.inputText.text.toString())
        assertEquals(tag.length, dialog.binding.inputText.selectionStart)
    }

    /** M12: the other user's card hands the choice to its listener (follow: Reply, message: Report, id: LookMe) and closes. */
    @Test
    fun otherUserCardHandsTheChoice() {
        val got = mutableListOf<Any?>()
        val dialog = OtherUserIndexDialog(activity(), true) { got += it }
        for (button in listOf({ dialog.binding.followButton }, { dialog.binding.messageButton }, { dialog.binding.idText })) {
            dialog.show()
            shadowOf(Looper.getMainLooper()).idle()
            button().performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf(ClickType.Reply, ClickType.Report, ClickType.LookMe), got)
    }

    /**
     * M12: the fair's jobs dialog has a tab per company of the fair; a company's tab lists its positions, and picking
     * one hands it (company, intern, name) to the hall's select handler and closes the dialog.
     */
    @Test
    fun jobsDialogListsCompanyPositions() {
        FeatureTestSupport.start()
        val activity = activity()
        // fair 7 (seed: companies com_001 星河科技 and com_006 松果金融)
        val picked = mutableListOf<String>()
        val dialog = FullJobsDialog(activity, 7L) { company, _, intern, name -> picked += "$company/$intern/$name" }
        dialog.show()
        val navigator = dialog.binding.tabIndicator.navigator as CommonNavigator
        waitFor("the companies") { dialog.binding.pager.adapter!!.itemCount == 3 }
        val tabs = navigator.titles()
        assertEquals(listOf("全部", "星河科技", "松果金融"), tabs.map { it.text.toString() })

        tabs[2].performClick()
        assertEquals(2, dialog.binding.pager.currentItem)
        fun page(): RecyclerView? = activity.supportFragmentManager.fragments.filterIsInstance<InternsListFragment>()
            .firstOrNull { it.arguments?.getString("key_company_id") == "com_006" }?.view?.findViewById(R.id.recycler_view)
        waitFor("the company's positions") { (page()?.childCount ?: 0) > 0 }
        val list = page()!!
        assertEquals(listOf("后端开发实习生", "Android开发实习生", "产品经理实习生", "数据分析实习生", "销售培训生（校招）"),
            (list.adapter as RecommendInternsAdapter).filteredItems.map { it.name })
        assertEquals("后端开发实习生", list.getChildAt(0).findViewById<TextView>(R.id.third_text_view).text.toString())

        list.getChildAt(0).performClick()
        waitFor("the pick") { picked.isNotEmpty() }
        assertEquals(listOf("com_006/inn_021/后端开发实习生"), picked)
        assertFalse(dialog.isShowing)
    }

    private fun View.titles(): List<CompanyPagerTitleView> =
        if (this is CompanyPagerTitleView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.titles() }?.toList().orEmpty()

    /** Idles the main looper (advancing its clock, so layout passes run) until [done] holds, at most 30 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }
}
