package com.quavoro.tv.ui.selvatro.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quavoro.tv.R
import com.quavoro.tv.model.SxhLiveDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job M12 (fair hall, status panel): the panel the hall shows once the fair has begun reads its
 * live status from its arguments: before the start it shows the start time and counts down; once
 * ended it shows the end panel; while live it stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SxhStatusFragmentTest {

    private fun show(status: SxhLiveDetail.LiveStatus, startTime: Long): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SxhStatusFragment.newInstance(status, startTime))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<View>(android.R.id.content)
    }

    @Test
    fun notStartedCountsDownToTheStart() {
        val root = show(SxhLiveDetail.LiveStatus.NotSTARTED, System.currentTimeMillis() / 1000 + 90_061)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.second_linear_layout).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.first_linear_layout).visibility)
        val countdown = root.findViewById<android.widget.TextView>(R.id.third_text_view).text.toString()
        assertTrue(countdown, countdown.startsWith("01天 01时 01分"))
    }

    @Test
    fun endedShowsTheEndPanelAndLiveHidesThePanel() {
        val ended = show(SxhLiveDetail.LiveStatus.END, 0)
        assertEquals(View.VISIBLE, ended.findViewById<View>(R.id.first_linear_layout).visibility)
        assertEquals(View.GONE, ended.findViewById<View>(R.id.second_linear_layout).visibility)
        val live = show(SxhLiveDetail.LiveStatus.STARTED, 0)
        assertEquals(View.GONE, (live as android.view.ViewGroup).getChildAt(0).visibility)
    }
}
