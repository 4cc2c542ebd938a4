package com.quavoro.question

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** K3: on the question page a tap on a tab title (through the tab click dispatcher) turns the pager to that tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionDetailTabsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text.
     * Partial matches don't count, and it returns null when nothing matches, so waitFor can poll
     * it until the titles appear.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun tabTitleTurnsThePager() {
        FeatureTestSupport.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity::class.java).putExtra("id", 1L)
        val activity = Robolectric.buildActivity(QuestionDetailActivity::class.java, intent).setup().visible().get()
        val binding = activity.binding
        // The titles come only after the page loads, so a search right after setup could still
        // return null.
        waitFor("the tab titles") { binding.indicator.findText("最新") != null }
        assertEquals(0, binding.pager.currentItem)
        // Tapping 最新 must move the pager from 0 to 1; tapping 推荐 afterwards checks the way back to
        // 0.
        binding.indicator.findText("最新")!!.performClick()
        waitFor("the second tab") { binding.pager.currentItem == 1 }
        binding.indicator.findText("推荐")!!.performClick()
        waitFor("the first tab") { binding.pager.currentItem == 0 }
    }
}
