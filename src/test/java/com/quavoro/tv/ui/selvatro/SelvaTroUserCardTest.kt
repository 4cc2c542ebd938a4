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
import com.quavoro.tv.ui.selvatro.fragment.RequestInputInfo
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.quavoro.tv.ui.sxhbase.dialog.OtherUserIndexDialog
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.str

/**
 * Job M12 (a fair's hall): tapping a student mentioned in the hall's chat opens their card (GET user/detail) with
 * their name, school and IP area; its choices @-mention them in the input or report them (POST user/report).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelvaTroUserCardTest {

    @Test
    fun m12_aChatUsersCardFromTheHall() {
        // stu2 in fair 8's hall; 松果金融's HR answered 林晓 (stu1) in its room, mentioning her (seed)
        val server = FeatureTestSupport.start("13800000002")
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = SelvaTroActivity::class.java.name
            packageName = app.packageName
        })
        Router.with(app).hostAndPath("live/double_select_live/hall").putLong("id", 8L).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val hall = Robolectric.buildActivity(SelvaTroActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()

        fun page() = hall.supportFragmentManager.fragments.filterIsInstance<CompanyPageFragment>().firstOrNull { it.companyUuid == "com_006" }
        fun answer(): TextView? {
            val list = page()?.binding?.imRecycleView ?: return null
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? MsgChatVH }
                .map { it.itemView.findViewById<TextView>(R.id.text_view) }.firstOrNull { it.text.contains("欢迎投递") }
        }
        waitFor("the HR's answer to 林晓 in the hall's chat") { answer() != null }

        /** Taps the mention of 林晓 in the answer (one span per character) and waits for the card. */
        fun openCard(): OtherUserIndexDialog {
            val text = answer()!!
            val spans = text.text as Spanned
            spans.getSpans(0, spans.length, MeetingMsgAdapter.MsgCellSpan::class.java)
                .first { spans.getSpanStart(it) == spans.indexOf("@林晓") }.onClick(text)
            waitFor("the card") { (ShadowDialog.getLatestDialog() as? OtherUserIndexDialog)?.isShowing == true }
            return ShadowDialog.getLatestDialog() as OtherUserIndexDialog
        }

        val card = openCard()
        assertEquals("林晓", card.binding.followText.text.toString())
        assertEquals("江城大学", card.binding.fansText.text.toString())
        assertEquals("IP归属地:北京", card.binding.nameText.text.toString())

        // @ her: the hall asks 松果金融's page input to mention her
        card.binding.followButton.performClick()
        val request = hall.viewModel.requestInputLiveData.value as RequestInputInfo.RequestAtUser
        assertEquals(listOf("com_006", "stu1", "林晓"), listOf(request.companyUuid, request.userUuid, request.userName))

        // report her: the fair's report keeps who was reported, by whom
        openCard().binding.messageButton.performClick()
        waitFor("the report") { server.store["fair_reports"].isNotEmpty() }
        assertEquals(listOf("8", "stu1", "stu2"), server.store["fair_reports"].single().let { listOf(it.str("session"), it.str("user"), it.str("by")) })
    }
}
