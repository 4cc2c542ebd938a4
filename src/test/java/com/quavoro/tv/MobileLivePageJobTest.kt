package com.quavoro.tv

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.student.user.api.loginApi
import androidx.recyclerview.widget.RecyclerView
import coil3.size.Size
import com.quavoro.tv.R
import com.quavoro.tv.ui.home.tv.adapter.CutBlurTransformation
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.little.dialog.OperationDialog
import com.quavoro.tv.ui.little.dialog.ReportLiveDialog
import com.quavoro.tv.ui.little.fragment.LiveEndFragment
import com.quavoro.tv.ui.little.fragment.LiveFragment
import com.quavoro.tv.ui.little.fragment.PreheatFragment
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import com.xiaojinzi.component.impl.Router
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import stubserver.obj
import stubserver.str

/**
 * Job M9, a mobile live's page, opened by its route live/lite/details with the live's id (lives
 * from the server stand-in). In the preheat, signing up first asks for the name and e-mail the room
 * needs, saves them, then stores the sign-up for the logged-in student, and the company's card
 * follows the company; a live is reported from its "more" sheet; an ended live shows the end page with the other lives
 * to watch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileLivePageJobTest {
    private val server = StubServer.ensureStarted().reset()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(30)
        }
    }

    private fun find(v: View, type: Class<*>): View? =
        if (type.isInstance(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun openLive(id: Long): LittleLiveActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("live").path("lite/details").putLong("id", id).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LittleLiveActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LittleLiveActivity::class.java, intent).setup().visible().get()
    }

    private fun startLoggedIn() {
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        runBlocking {
            val rdid = loginApi.getVerifyCode("", "+86", "13800000001", null, "login", "", "", 0).msg!!
            loginApi.loginWithVerificationCode("+86", "13800000001", server.issuedCode("13800000001")!!, rdid, "android", 0)
        }
    }

    @Test
    fun aStudentSignsUpForAPreheatAfterGivingNameAndEmail() {
        startLoggedIn()
        val activity = openLive(102L)
        waitFor("the preheat page") {
            activity.supportFragmentManager.fragments.any { it is PreheatFragment && it.view != null }
        }
        val preheat = activity.supportFragmentManager.fragments.first { it is PreheatFragment } as PreheatFragment
        waitFor("the live's title") { preheat.binding.firstTextView.text.toString() == "松果金融校园招聘预热" }

        preheat.binding.shapeTextView.performClick()
        val decor = activity.window.decorView
        waitFor("the form asking for name and e-mail") { find(decor, CompletePersonInfoPopupView::class.java) != null }
        val form = find(decor, CompletePersonInfoPopupView::class.java) as CompletePersonInfoPopupView
        form.binding.etInputName.setText("张三")
        form.binding.etInputEmail.setText("zhangsan@example.com")
        form.binding.button.performClick()

        waitFor("the sign-up") { server.store["mlive_signups"].any { it.str("live") == "102" } }
        assertEquals(listOf("stu1"), server.store["mlive_signups"].filter { it.str("live") == "102" }.map { it.str("user") })
        waitFor("the signed-up state") { preheat.binding.shapeTextView.isSelected }

        // the company's card in the sheet below: following it is stored, and the card says so
        val panel = activity.companyInfoContainer
        waitFor("the company card") {
            (panel.findViewHolderForAdapterPosition(0) as? CompanyInfoAdapter.CompanyInfoVH)
                ?.binding?.industryText?.text?.toString() == "松果金融"
        }
        val card = panel.findViewHolderForAdapterPosition(0) as CompanyInfoAdapter.CompanyInfoVH
        assertEquals("关注", card.binding.addressText.text.toString())
        card.binding.addressText.performClick()
        waitFor("the follow") { server.store["company_follows"].any { it.str("company") == "com_006" && it.str("user") == "stu1" } }
        waitFor("the followed card") {
            (panel.findViewHolderForAdapterPosition(0) as? CompanyInfoAdapter.CompanyInfoVH)
                ?.binding?.addressText?.text?.toString() == "已关注"
        }
    }

    /** A student already signed up for the preheat taps the signed-up button: the sign-up is taken back. */
    @Test
    fun aSignedUpStudentTakesBackThePreheatSignUp() {
        startLoggedIn()
        server.store.add("mlive_signups", obj("live" to "102", "user" to "stu1", "type" to 1))
        val activity = openLive(102L)
        waitFor("the preheat page") {
            activity.supportFragmentManager.fragments.any { it is PreheatFragment && it.view != null }
        }
        val preheat = activity.supportFragmentManager.fragments.first { it is PreheatFragment } as PreheatFragment
        waitFor("the signed-up state") { preheat.binding.shapeTextView.isSelected }

        shadowOf(preheat.binding.shapeTextView).checkedPerformClick()
        waitFor("the sign-up taken back") { server.store["mlive_signups"].none { it.str("live") == "102" } }
        waitFor("the button back to signing up") { !preheat.binding.shapeTextView.isSelected }
    }

    /** In the preheat, confirming the calendar prompt asks for the calendar. */
    @Test
    fun confirmingTheCalendarPromptAsksForTheCalendar() {
        startLoggedIn()
        val activity = openLive(102L)
        waitFor("the preheat page") {
            activity.supportFragmentManager.fragments.any { it is PreheatFragment && it.view != null }
        }
        val preheat = activity.supportFragmentManager.fragments.first { it is PreheatFragment } as PreheatFragment
        preheat.showCalendarPermissionDialog()
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<View>(R.id.confirm_text).performClick()
        assertTrue(!prompt.isShowing)
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** The company's card shows the company's industry even when the company states no nature. */
    @Test
    fun theCompanyCardShowsTheIndustryWithoutANature() {
        startLoggedIn()
        server.store.find("companies", "uuid", "com_006")!!.addProperty("com_type", "")
        val activity = openLive(102L)
        val panel = activity.companyInfoContainer
        waitFor("the company card") {
            (panel.findViewHolderForAdapterPosition(0) as? CompanyInfoAdapter.CompanyInfoVH)
                ?.binding?.industryText?.text?.toString() == "松果金融"
        }
        val card = panel.findViewHolderForAdapterPosition(0) as CompanyInfoAdapter.CompanyInfoVH
        assertEquals(View.GONE, card.binding.financeText.visibility)
        assertEquals("金融", card.binding.stageText.text.toString())
        assertEquals(View.VISIBLE, card.binding.stageText.visibility)
    }

    /** The live page's "more" control opens the sheet of report and share; a report sent from it is stored for the live. */
    @Test
    fun aViewerReportsTheLiveFromItsMoreSheet() {
        startLoggedIn()
        val activity = openLive(101L)
        waitFor("the live page") { activity.supportFragmentManager.fragments.any { it is LiveFragment && it.view != null } }
        activity.binding.playButton.performClick()
        waitFor("the more sheet") { ShadowDialog.getLatestDialog() is OperationDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTask_0c6a).performClick()
        waitFor("the report sheet") { ShadowDialog.getLatestDialog() is ReportLiveDialog }
        val report = ShadowDialog.getLatestDialog() as ReportLiveDialog
        report.binding.reportInput.setText("画面与宣讲无关")
        report.binding.reportSubmitText.performClick()
        waitFor("the report") { server.store["mlive_complaints"].any { it.str("live") == "101" && it.str("content") == "画面与宣讲无关" } }
    }

    /** On a live on air, with the company sheet closed, the page's close button leaves the page. */
    @Test
    fun theCloseButtonLeavesALiveOnAir() {
        startLoggedIn()
        val activity = openLive(101L)
        waitFor("the live page") { activity.supportFragmentManager.fragments.any { it is LiveFragment && it.view != null } }
        activity.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the live page is left", activity.isFinishing)
    }

    @Test
    fun anEndedLiveShowsTheOtherLivesToWatch() {
        startLoggedIn()
        val activity = openLive(103L)
        waitFor("the end page") {
            activity.supportFragmentManager.fragments.any { it is LiveEndFragment && it.view != null }
        }
        val end = activity.supportFragmentManager.fragments.first { it is LiveEndFragment }
        val list = find(end.requireView(), RecyclerView::class.java) as RecyclerView
        waitFor("the other lives") { (list.adapter?.itemCount ?: 0) == 2 }
        // laid out as a row (the list gets its layout manager from the layout)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertTrue(list.childCount > 0)
    }

    /**
     * An other live's card shows its cover's bottom strip blurred; a small cover (120x90 px, a strip 22 px tall) gets
     * its blurred strip too, rather than a failed load.
     */
    @Test
    fun anotherLivesSmallCoverStillGetsItsBlurredStrip() {
        val cover = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
        val strip = runBlocking { CutBlurTransformation(RuntimeEnvironment.getApplication()).transform(cover, Size(120, 90)) }
        assertTrue("${strip.width}x${strip.height}", strip.width > 0 && strip.height > 0)
    }
}
