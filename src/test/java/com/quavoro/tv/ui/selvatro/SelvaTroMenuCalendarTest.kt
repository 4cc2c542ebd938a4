package com.quavoro.tv.ui.selvatro

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Application
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.MotionEvent
import android.widget.TextView
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.tv.LiveRoomTestSupport
import com.quavoro.tv.R
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog
import com.quavoro.tv.ui.sxhbase.dialog.MsgMenuDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import stubserver.str
import java.time.Duration

/**
 * Job M12 (visit a double-selection fair), fair 8 (seed: 松果金融's page first, its room ds_9101 on air): a chat
 * row's long press opens the message menu; the hall's reminder button books the session and, with the calendar
 * permission granted, puts it in the phone's calendar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelvaTroMenuCalendarTest {

    private var hall: ActivityController<SelvaTroActivity>? = null

    private fun openHall(fairId: Long): SelvaTroActivity {
        val app: Application = RuntimeEnvironment.getApplication()
        LiveRoomTestSupport.loadProfile()
        // until the lead adds the activity to the manifest
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = SelvaTroActivity::class.java.name
            packageName = app.packageName
        })
        Router.with(app).hostAndPath("live/double_select_live/hall").putLong("id", fairId).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SelvaTroActivity::class.java, intent).setup().visible().also { hall = it }.get()
        waitFor("the hall") { activity.planetAdapter.items.isNotEmpty() }
        return activity
    }

    @After
    fun close() {
        hall?.pause()?.stop()?.destroy()
        LiveRoomTestSupport.closeRooms()
    }

    /** Idles the main looper, advancing its clock (the long press polls on it), until [done] holds, at most 30 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    /** The chat row of the page showing [text], laid out. */
    private fun CompanyPageFragment.row(text: String): TextView? {
        val list = binding.imRecycleView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? MsgChatVH }
            .map { it.itemView.findViewById<TextView>(R.id.text_view) }.firstOrNull { it.text.contains(text) }
    }

    /** A finger held on [view] (no move), past the long press time. */
    private fun longPress(view: TextView): MsgMenuDialog {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        waitFor("the message menu") { (ShadowDialog.getLatestDialog() as? MsgMenuDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MsgMenuDialog
    }

    /**
     * M12: a long press on a message of the company's chat opens the menu with the quoted message; copy puts the
     * message on the clipboard, reply sets the page's input to @-mention its sender.
     */
    @Test
    fun m12_aChatMessagesMenuCopiesAndReplies() {
        val server = FeatureTestSupport.start()
        val activity = openHall(8L)
        waitFor("松果金融's page") { activity.supportFragmentManager.fragments.any { it is CompanyPageFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CompanyPageFragment>().first { it.companyUuid == "com_006" }
        waitFor("the page in its room's group") { server.im.isMember("ds_9101", V2TIMManager.getInstance().loginUser) }
        page.companyPageVM.sendMsg(SxhInputCache("金融岗几月开始？", "", false, false))
        waitFor("the message in the chat") { page.row("金融岗几月开始？") != null }

        var menu = longPress(page.row("金融岗几月开始？")!!)
        val quote = menu.binding!!.cancelText.text.toString()
        assertTrue(quote, quote.endsWith("：金融岗几月开始？"))
        menu.binding!!.firstItem.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("金融岗几月开始？", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(menu.isShowing)

        menu = longPress(page.row("金融岗几月开始？")!!)
        val sender = quote.substringBefore("：")
        menu.binding!!.secondItem.performClick()
        assertEquals(SxhInputCache("@$sender ", "", false, true), page.companyPageVM.inputCacheLiveData.value)
        assertTrue(ShadowDialog.getLatestDialog() is LiveInputDialog)
    }

    /**
     * M12: the reminder button books 松果金融's session (kept by the stand-in, read back in the hall's detail); the
     * calendar dialog's consent, with the permission granted, adds the session's reminder to the phone's calendar.
     */
    @Test
    fun m12_bookingASessionAddsItToThePhonesCalendar() {
        val server = FeatureTestSupport.start()
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        // the phone has one calendar (id 3)
        val resolver = shadowOf(app.contentResolver)
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getLong(columnIndex: Int) = 3L
            override fun close() {}
        })
        val activity = openHall(8L)

        activity.binding.shapeText1.performClick()
        waitFor("the booking") { server.store["fair_subscriptions"].any { it.str("session") == "8" && it.str("company") == "com_006" } }
        waitFor("the calendar dialog") { ShadowDialog.getLatestDialog() is TipsCommonDialog }
        (ShadowDialog.getLatestDialog() as TipsCommonDialog).binding.confirmButton.performClick()

        fun events() = resolver.insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }.map { it.contentValues }
        waitFor("the reminder") { events().isNotEmpty() }
        val event = events().single()
        assertEquals("松果金融直播招聘提醒", event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(3L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        val room = activity.viewModel.hallDetail!!.companyList.first { it.uuid == "com_006" }.liveInfo!!
        assertEquals(room.beginTime * 1000, event.getAsLong(CalendarContract.Events.DTSTART))
        waitFor("the toast") { shadowOf(app).shownToasts.any { (it.view as? TextView)?.text == "预约成功" } }

        // the booking is read back where the hall reads it
        activity.viewModel.loadHallDetail()
        waitFor("the hall again") { activity.viewModel.hallDetail?.companyList?.first { it.uuid == "com_006" }?.isSubscribe == 1 }
    }
}
