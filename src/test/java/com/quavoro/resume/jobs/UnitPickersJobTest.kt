/*
 * Drives the shared city and industry pickers through the intents that ResumeService builds, opens
 * each screen under Robolectric, and waits for its data from the stub server. It then taps rows
 * and checks the result the activity sets before it finishes. Each test calls start() before it
 * asks ServiceManager for the service, and all tests share one server that is shut down after the
 * class.
 */
package com.quavoro.resume.jobs

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.jobs.ResumeJobSupport.caller
import com.quavoro.resume.jobs.ResumeJobSupport.clickRow
import com.quavoro.resume.jobs.ResumeJobSupport.open
import com.quavoro.resume.jobs.ResumeJobSupport.start
import com.quavoro.resume.jobs.ResumeJobSupport.startedActivity
import com.quavoro.resume.jobs.ResumeJobSupport.texts
import com.quavoro.resume.jobs.ResumeJobSupport.waitFor
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.chooseindustry.ChooseIndustryActivity
import com.quavoro.resume_export.ResumeService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Job C9: the shared unit pickers as ResumeService hands them to the callers (the job filters' route unit/city
 * needs the base platform's router interceptor, not in the build yet). The cities come from the server
 * stand-in's city groups and the picked ones come back as the result; the industries come from the stand-in too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitPickersJobTest {
    /**
     * The server is stopped once, after every test in the class has run, not between tests.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun citiesPickedOnTheCityPickerComeBack() {
        start()
        val from = caller()
        // The list passed here is the preselection: the picker's selected adapter starts with 北京,
        // as the assertion two lines below checks.
        val intent = ServiceManager.get(ResumeService::class)!!.getChooseCityActIntent(from, arrayListOf("北京"))
        val activity = open(ChooseCityActivity::class.java, intent)
        // The city groups arrive asynchronously, so the main looper is idled until more than five
        // rows are bound.
        waitFor("the city groups") { activity.cityListAdapter.itemCount > 5 }
        assertEquals(listOf("北京"), activity.selectedAdapter.items)
        clickRow(activity.viewBinding.cityList, "上海")
        assertEquals(listOf("北京", "上海"), activity.selectedAdapter.items)
        // The confirm control is looked up by its text 确定 in the title bar; the !! fails the test
        // if no such view exists.
        findText(activity.viewBinding.titleBar, "确定")!!.performClick()
        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Picked cities come back as one comma-joined string in pick order, so 北京 then 上海 gives
        // "北京,上海".
        assertEquals("北京,上海", result.resultIntent.getStringExtra("key_result_str"))
        assertEquals("city", result.resultIntent.getStringExtra("key_result_type"))
    }

    @Test
    fun nationwideAddedToPickedCitiesReplacesTheirChips() {
        start()
        val intent = ServiceManager.get(ResumeService::class)!!.getChooseCityActIntent(caller(), arrayListOf("北京", "上海"))
        val activity = open(ChooseCityActivity::class.java, intent)
        waitFor("the city groups") { activity.cityListAdapter.itemCount > 5 }
        val chips = activity.viewBinding.searchResultList
        // The chips that still stand for a place in the list (a tap on one removes that city); the ones leaving it
        // fade out in place.
        fun liveChips(): List<String> {
            // Measuring at an exact 1080 width and at most 2000 height, then laying out, makes the
            // RecyclerView create its child views. Without this pass childCount stays 0.
            chips.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST))
            chips.layout(0, 0, 1080, 2000)
            return (0 until chips.childCount).map { chips.getChildAt(it) }
                .filter { chips.getChildViewHolder(it).bindingAdapterPosition != RecyclerView.NO_POSITION }
                .flatMap { texts(it) }
        }
        assertEquals(listOf("北京", "上海"), liveChips())
        // Adding 全国 to 北京 and 上海 leaves a single live chip. The two city chips lose their adapter
        // position while they fade out.
        activity.selectedAdapter.addCity("全国")
        assertEquals(listOf("全国"), liveChips())
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string, or
     * null when there is none.
     */
    private fun findText(root: android.view.View, text: String): android.view.View? = when {
        root is android.widget.TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun industriesPickedOnTheIndustryPickerComeBack() {
        start()
        val from = caller()
        // No industries are preselected here.
        val intent = ServiceManager.get(ResumeService::class)!!.getChooseIndustryActIntent(from, arrayListOf(), 2)
        val activity = open(ChooseIndustryActivity::class.java, intent)
        val list = activity.viewBinding.industryList
        waitFor("the industries") { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes UNSPECIFIED specs, and the 4000-pixel-tall layout lets the rows be
        // created as children.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        println("C9 industries: $shown")
        // Picks the first two texts shown, so the list must show at least two.
        clickRow(list, shown[0])
        clickRow(list, shown[1])
        assertTrue(activity.viewBinding.submitButton.isEnabled)
        activity.viewBinding.submitButton.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Industries come back as a string array list in click order.
        assertEquals(listOf(shown[0], shown[1]), result.resultIntent.getStringArrayListExtra("key_result_array"))
    }
}
