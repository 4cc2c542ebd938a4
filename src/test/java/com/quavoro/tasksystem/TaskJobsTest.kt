/*
 * Drives the task centre and my rewards pages, both opened by Router routes, against task records
 * kept in the StubServer store. Rows are found by walking views: shown finds a visible TextView by
 * exact text, and inRow climbs from it to the RecyclerView item so that a button label is matched
 * only within that task's row. Outcomes are read back from the store's task_records (locked on the
 * store while polling) and, for the refused reward, from its da_events. The third test edits a
 * record under the open page, forces an analytics upload pass, and restores the uploader and store
 * in finally.
 */
package com.quavoro.tasksystem

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.initializer.SDKInitializer
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tasksystem.ui.home.HomeActivity
import com.quavoro.tasksystem.ui.myreward.MyRewardActivity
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
import stubserver.StubServer
import stubserver.str

/**
 * O1 and O2, the task centre (route task/main, as the position page, links and ads open it) on the server
 * stand-in's tasks: going to do a task finishes it, a sign task is accepted, a finished task's reward is received
 * and shown, and my rewards (route task/award) list it. The tests start at the
 * routes with the base platform's initializer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Returns the TextView objects rather than their strings, so callers can click them and check
     * isShown.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives null when no visible TextView matches exactly, which the waitFor blocks read as not
     * yet shown.
     */
    private fun FragmentActivity.shown(text: String): TextView? =
        texts(window.decorView).firstOrNull { it.isShown && it.text.toString() == text }

    /** The row of [title]'s TextView with [label] (the row's own views). */
    private fun FragmentActivity.inRow(title: String, label: String): TextView {
        var row: View = shown(title)!!
        // Climbs until the direct child of the RecyclerView, the item view; if no RecyclerView
        // encloses the title, the cast at the top of the window fails.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        // Throws NoSuchElementException when the label is absent, which is why the reload waits
        // wrap inRow in runCatching.
        return texts(row).first { it.text.toString() == label }
    }

    private fun <T : FragmentActivity> open(host: String, path: String, cls: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host(host).path(path).forward()
        // Forwarding records the started intent on the application's shadow; building from that
        // intent hands the activity whatever the route put in it.
        return Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * first throws if the store holds no record for taskId.
     */
    private fun record(server: StubServer, taskId: String) =
        synchronized(server.store) { server.store["task_records"].first { it.str("taskId") == taskId } }

    @Test
    fun doingATaskFinishesItAndASignTaskIsAccepted() {
        val server = FeatureTestSupport.start()
        val home = open("task", "main", HomeActivity::class.java)
        waitFor("the task list") { home.shown("完善在线简历") != null }
        assertTrue(home.shown("新手任务") != null && home.shown("7天求职打卡") != null)

        home.inRow("完善在线简历", "去完成").performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyRewardActivity::class.java.name, opened.component!!.className)
        // The status of t1 turning to unreceive shows that the jump was reported to the server.
        waitFor("the jump reported") { record(server, "t1").str("status") == "unreceive" }
        // Invoking the page's pendingAction, set by the click, leads to the reload awaited next,
        // in which the row's button becomes 领奖励.
        home.pendingAction!!.invoke()
        waitFor("the task reloaded") { runCatching { home.inRow("完善在线简历", "领奖励").isShown }.getOrDefault(false) }

        home.inRow("7天求职打卡", "领取").performClick()
        // The tips dialog appears asynchronously, so its tag is awaited before the cast.
        waitFor("the sign task's tips") { home.supportFragmentManager.findFragmentByTag("Accumulated") != null }
        val tips = home.supportFragmentManager.findFragmentByTag("Accumulated") as DialogFragment
        tips.dialog!!.findViewById<View>(R.id.first_button).performClick()
        waitFor("the sign task accepted") { record(server, "t3").str("status") == "claimed" }
    }

    @Test
    fun aFinishedTasksRewardIsReceivedShownAndListed() {
        FeatureTestSupport.start()
        val home = open("task", "main", HomeActivity::class.java)
        waitFor("the task list") { home.shown("浏览校友导航") != null }
        home.inRow("浏览校友导航", "领奖励").performClick()
        waitFor("the reward dialog") { home.supportFragmentManager.findFragmentByTag("link") != null }
        val dialog = (home.supportFragmentManager.findFragmentByTag("link") as DialogFragment).dialog!!
        // The reward's name is in the dialog's own window, so that decorView is searched rather
        // than the activity's.
        waitFor("the reward shown") { texts(dialog.window!!.decorView).any { it.text.toString() == "求职资料包" } }
        waitFor("the task row updated") { runCatching { home.inRow("浏览校友导航", "已领取").isShown }.getOrDefault(false) }

        val rewards = open("task", "award", MyRewardActivity::class.java)
        waitFor("my rewards") { rewards.shown("求职资料包") != null }
        // The title bar with its back button lies in the window, above the list.
        val bar = rewards.binding.titleBar
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // A positive height means the bar was laid out, and its bottom edge must not pass the
        // list's top in window coordinates.
        assertTrue(bar.height > 0 && at[1] + bar.height <= rewards.binding.recyclerView.let { l -> IntArray(2).also { l.getLocationInWindow(it) }[1] })
        assertTrue(rewards.shown("浏览校友导航") != null)
    }

    /** O2: a reward the server refuses (received meanwhile) shows the failure tips; confirming them reports the failed task. */
    @Test
    fun confirmingARefusedRewardsTipsReportsIt() {
        // Resetting before start gives this test the store's starting records before it edits t2.
        StubServer.ensureStarted().reset()
        val server = FeatureTestSupport.start()
        // Starts the analytics uploader, whose events reach the store's da_events.
        SDKInitializer.startAnalytics(RuntimeEnvironment.getApplication())
        try {
            val home = open("task", "main", HomeActivity::class.java)
            waitFor("the task list") { home.shown("浏览校友导航") != null }
            // Changed directly in the store: the page still offers 领奖励, but the server now sees t2
            // as received and refuses the claim.
            record(server, "t2").addProperty("status", "received")
            home.inRow("浏览校友导航", "领奖励").performClick()
            waitFor("the failure tips") { home.supportFragmentManager.findFragmentByTag("failed") != null }
            (home.supportFragmentManager.findFragmentByTag("failed") as DialogFragment).dialog!!.findViewById<View>(R.id.confirm_button).performClick()
            // Blocks until an empty task, submitted after the confirm, has run on
            // DAHelper.executor.
            DAHelper.executor.submit {}.get()
            // a fresh upload pass at once, rather than after the running one's wait
            DAHelper.setStarted(false)
            DAHelper.setStarted(true)
            waitFor("the failed task reported") {
                synchronized(server.store) { server.store["da_events"].any { it.str("event_id") == "task_1000049" && it.str("content_id") == "t2" } }
            }
        } finally {
            // Runs even when a wait times out, so the uploader is stopped and the edited t2 is
            // undone for later tests.
            DAHelper.setStarted(false)
            server.reset()
        }
    }
}
