/*
 * Opens fair 8's hall as a signed-in student and finds a chat line in one company's page that
 * names a position and holds a link. It then taps the clickable spans in that line. Each tap
 * should start an activity, and the test reads that intent's extras: the position id for the first
 * tap, the url for the second.
 */
package com.quavoro.tv.ui.selvatro

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import android.text.Spanned
import android.widget.TextView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.R
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job M12 (a fair's hall): in 松果金融's chat, a position mentioned in a line opens that position's page and a
 * link in a line opens as the app's links do (its web page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FairChatClicksTest {

    @Test
    fun m12_companyPositionAndLinkInTheHallsChat() {
        // stu2 in fair 8's hall; 松果金融's HR names 后端开发实习生 (inn_021) and a link in its room (seed)
        FeatureTestSupport.start("13800000002")
        val app: Application = RuntimeEnvironment.getApplication()
        // Registers SelvaTroActivity with the shadow package manager so the router can resolve the
        // hall's intent.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = SelvaTroActivity::class.java.name
            packageName = app.packageName
        })
        Router.with(app).hostAndPath("live/double_select_live/hall").putLong("id", 8L).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val hall = Robolectric.buildActivity(SelvaTroActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()

        // Recomputed on every call. It returns null until the page with companyUuid com_006 exists
        // and a bound row contains the marker text.
        fun row(): TextView? {
            val page = hall.supportFragmentManager.fragments.filterIsInstance<CompanyPageFragment>()
                .firstOrNull { it.companyUuid == "com_006" } ?: return null
            val list = page.binding.imRecycleView
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // findViewHolderForAdapterPosition gives null for positions with no laid-out holder,
            // and mapNotNull drops those.
            return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? MsgChatVH }
                .map { it.itemView.findViewById<TextView>(R.id.text_view) }.firstOrNull { it.text.contains("也在招") }
        }
        waitFor("the HR's line naming a position and a link") { row() != null }

        /** Taps the span starting at [word] in the line. */
        fun tap(word: String) {
            val text = row()!!
            // A span matches only if it starts exactly at the word's first index in the text.
            // first() throws when no span starts there.
            val spans = text.text as Spanned
            spans.getSpans(0, spans.length, MeetingMsgAdapter.MsgCellSpan::class.java)
                .first { spans.getSpanStart(it) == spans.indexOf(word) }.onClick(text)
        }

        tap("后端开发实习生")
        // The tap may start the activity at once, so the queue is read straight away. Otherwise
        // waitFor keeps polling and saves the first intent it finds.
        var opened = shadowOf(app).nextStartedActivity
        waitFor("the position's page") { opened != null || shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals("inn_021", opened!!.getStringExtra("id"))

        tap("https://")
        // Clearing opened keeps the position's intent from being taken for the link's.
        opened = null
        waitFor("the web page") { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        // The url extra must equal the link written in the seeded chat line.
        assertEquals("https://www.app.example/fair/8", opened!!.getStringExtra("url"))

    }
}
