/*
 * Robolectric tests of the alumni feature, run against the stub server. Each test resets the
 * server's store and then calls FeatureTestSupport.start before it touches a view model, an
 * activity, a filter popup, an adapter or a custom view. Results arrive asynchronously, so the
 * tests poll with a labelled waitFor instead of idling the looper. The private helpers walk a
 * window's view tree depth-first, parent before children, to find texts, types and click targets.
 * The server is shut down once, after the whole class has run.
 */
package com.quavoro.alumni

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.alumni.model.SchoolInfo
import com.quavoro.alumni.ui.alumni.AlumniActivity
import com.quavoro.alumni.ui.alumni.AlumniDeliverViewModel
import com.quavoro.alumni.ui.alumni.adapter.AlumniIndustryAdapter
import com.quavoro.alumni.ui.alumni.fragment.MajorDeliverFragment
import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.ui.edit.EditInfoActivity
import com.quavoro.alumni.ui.positions.CityListPopupView
import com.quavoro.alumni.ui.positions.CompanyFilterPopupView
import com.quavoro.alumni.ui.positions.InternFilterPopupView
import com.quavoro.alumni.ui.positions.PositionsListActivity
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.xiaojinzi.component.impl.Router
import stubserver.StubServer
import stubserver.long
import stubserver.str

/**
 * F1: the alumni screen (route job/alumni_pilotage) opens on the student's own school, and its rule: a school that has not opened its alumni stats shows
 * where its alumni of the chosen major applied, by company, and following a company there is stored by the server
 * and marked in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlumniDeliveryTest {
    /**
     * The stub server lives across tests, so it is stopped only once, after the last test of the
     * class.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun aSchoolWithoutStatsShowsItsAlumniDeliveriesAndFollowsACompany() {
        // The reset comes before the start so that a follow stored by an earlier test cannot make
        // the final check on the collects pass.
        StubServer.ensureStarted().reset()
        // The returned server is kept so that its store can be read once the follow is done.
        val server = FeatureTestSupport.start()
        val vm = AlumniDeliverViewModel()
        // the model loads the logged-in student's own school (江城大学) itself; a second load beside it could land after the follow
        waitFor("the alumni deliveries") { vm.deliveryData.value?.delivery != null }
        // A null stat is the case where the school has not opened its alumni stats, and the
        // deliveries are shown instead.
        assertNull(vm.deliveryData.value!!.stat)
        val companies = vm.deliveryData.value!!.delivery!!.company
        // Each company becomes a name-to-count pair, so the order as well as the numbers must
        // match.
        assertEquals(listOf("星河科技" to 3, "青禾数据" to 2), companies.map { it.name to it.nums })

        vm.toggleCollect(companies.first())
        // Waiting until the model marks the company only shows the UI state; the store check that
        // follows shows that the server kept the follow.
        waitFor("the followed company") { vm.deliveryData.value!!.delivery!!.company.first().isCollected }
        assertTrue(server.store["collects"].any { it.get("target").asString == "com_001" })
    }

    /**
     * Collects every TextView in pre-order, hidden ones included, so callers must filter on
     * isShown themselves. A TextView is a leaf here, because it is not a ViewGroup.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAlumniScreenShowsWhereTheStudentsSchoolmatesAppliedAndOpensThePositionsList() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        // The route only starts an activity through the application. Robolectric records the
        // started intent, and the next line builds the screen from it.
        Router.with(app).host("job").path("alumni_pilotage").forward()
        val screen = Robolectric.buildActivity(AlumniActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the school's alumni companies") {
            texts(screen.window.decorView).any { it.isShown && it.text.toString() == "星河科技" }
        }

        // the 同专业投递 tab lists the positions schoolmates of the major applied to
        clickable(shown(screen.window.decorView, "同专业投递")!!).performClick()
        // The fragment's root view is cast to a RecyclerView. A missing view counts as 0 children,
        // and more than one child means rows have been laid out.
        waitFor("the major's positions") {
            screen.supportFragmentManager.fragments.filterIsInstance<MajorDeliverFragment>().any { (it.view as? RecyclerView)?.childCount ?: 0 > 1 }
        }

        screen.binding.includeTop.borderLayout.performClick()
        // A tap on the top border layout must lead to the positions list.
        assertEquals(PositionsListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Returns the first visible TextView whose text matches exactly, or null when there is none.
     */
    private fun shown(v: View, text: String): TextView? = texts(v).firstOrNull { it.isShown && it.text.toString() == text }

    /** The view that takes the click of [v]: itself or the nearest parent with a click listener. */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    /**
     * Lists v and all its descendants in pre-order. The test uses this to search the title bar for
     * image buttons.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * Returns the first view of the given type in pre-order, checking v itself first, or null when
     * there is none.
     */
    private fun <T> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** F2: a city chosen in the positions list's city filter narrows the list to that city's positions. */
    @Test
    fun f2ACityChosenInTheCityFilterNarrowsThePositionsList() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val screen = Robolectric.buildActivity(PositionsListActivity::class.java).setup().visible().get()
        // Five items is the full list the reset store yields before any filter is applied.
        waitFor("the alumni positions") { screen.adapter.itemCount == 5 }
        // the title bar on top, and the four filters labelled
        assertTrue(screen.binding.titleBar.bottom <= screen.binding.contentLayout.top)
        // takeIf turns a label with zero width into null, so a label that was never laid out fails
        // the comparison.
        assertEquals(listOf("城市", "公司", "筛选", "排序"), screen.binding.run { listOf(firstTextView, secondTextView, thirdTextView, fourthTextView) }
            .map { it.text.toString().takeIf { _ -> it.width > 0 } })

        screen.binding.firstTextView.performClick()
        val decor = screen.window.decorView
        waitFor("the cities") { shown(decor, "上海") != null }
        // The city's text view may have no listener of its own, so the click goes to the nearest
        // ancestor that has one.
        clickable(shown(decor, "上海")!!).performClick()
        // The search is limited to the city popup, so that the confirm button of another popup
        // cannot match.
        val confirm = find(find(decor, CityListPopupView::class.java)!!, AppPrimaryButton::class.java)!!
        assertTrue(confirm.text.toString() == "确定" && confirm.isShown && confirm.height > 0)
        confirm.performClick()

        // Of the five positions, two are in 上海.
        waitFor("the positions in 上海") { screen.adapter.itemCount == 2 }
        // The loaded items in adapter order; both the job titles and their cities are checked.
        assertEquals(listOf("UI设计实习生" to "上海", "产品经理实习生" to "上海"), screen.adapter.snapshot().items.map { it.job to it.city })
        // The adapter's data alone does not prove that the list was redrawn, so the visible rows
        // are checked too.
        waitFor("the rows") { shown(decor, "产品经理实习生") != null && shown(decor, "Android开发实习生") == null }
    }

    /** F2: the 公司 and 筛选 popups open on 不限 alone; a tapped 5 (天/周) and 4 (实习月数) turn selected and narrow the list to both. */
    @Test
    fun f2TheFiltersOpenOnNoLimitAndAPickedDayAndMonthsNarrowTheList() {
        // apply returns the server itself, so the store can be read later to derive the expected
        // list.
        val server = StubServer.ensureStarted().apply { reset() }
        FeatureTestSupport.start()
        val screen = Robolectric.buildActivity(PositionsListActivity::class.java).setup().visible().get()
        waitFor("the alumni positions") { screen.adapter.itemCount == 5 }
        val decor = screen.window.decorView
        // Lists the texts inside the given popup that are both shown and selected.
        fun picked(popup: Class<out View>) = texts(find(decor, popup)!!).filter { it.isShown && it.isSelected }.map { it.text.toString() }
        screen.binding.secondTextView.performClick()
        waitFor("the company filter") { shown(decor, "公司规模") != null }
        assertEquals(listOf("不限"), picked(CompanyFilterPopupView::class.java))
        shown(decor, "确定")!!.performClick()
        // The test waits for the company popup to close, so that later text lookups cannot land on
        // its labels.
        waitFor("the popup to close") { shown(decor, "公司规模") == null }
        screen.binding.thirdTextView.performClick()
        waitFor("the conditions filter") { shown(decor, "每周实习天数") != null }
        assertEquals(setOf("不限"), picked(InternFilterPopupView::class.java).toSet())
        // the days row (3, 4, 5) shows first; the months row (3, 4, 5, 6) under it once the popup is scrolled down
        val five = texts(decor).first { it.isShown && it.text.toString() == "5" }
        clickable(five).performClick()
        waitFor("the 5 picked") { five.isSelected }
        find(decor, InternFilterPopupView::class.java)!!.binding.recyclerView.scrollBy(0, 2000)
        val at = IntArray(2)
        waitFor("the months row") { shown(decor, "6") != null }
        // Of the visible "4" labels, the one lowest on screen is taken. getLocationOnScreen writes
        // y into at[1], and the months row lies below the days row.
        val four = texts(decor).filter { it.isShown && it.text.toString() == "4" }.maxBy { it.getLocationOnScreen(at); at[1] }
        clickable(four).performClick()
        waitFor("the 4 months picked") { four.isSelected && shown(decor, "实习月数") != null }
        shown(decor, "确定")!!.performClick()
        // Expected titles come from the store: the distinct intern uuids in alumni_deliveries,
        // looked up in interns, then kept only if dayPerWeek is 5 and month_num is 4. They are in
        // order of first appearance.
        val expected = server.store["alumni_deliveries"].map { it.str("intern_uuid") }.distinct()
            .mapNotNull { server.store.find("interns", "uuid", it) }.filter { it.long("dayPerWeek") == 5L && it.long("month_num") == 4L }.map { it.str("job") }
        // isNotEmpty stops the check from passing when no position matches the filter and the list
        // is simply empty.
        waitFor("the 5-day, 4-month positions") { screen.adapter.itemCount == expected.size && expected.isNotEmpty() }
        assertEquals(expected, screen.adapter.snapshot().items.map { it.job })
    }

    /** F2: in the 筛选 popup every group's title is spaced as a title, not only the first group's. */
    @Test
    fun f2EveryGroupTitleOfTheConditionsFilterIsSpacedAlike() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val screen = Robolectric.buildActivity(PositionsListActivity::class.java).setup().visible().get()
        waitFor("the alumni positions") { screen.adapter.itemCount == 5 }
        val decor = screen.window.decorView
        screen.binding.thirdTextView.performClick()
        waitFor("the conditions filter") { shown(decor, "学历") != null && shown(decor, "每周实习天数") != null }
        val list = find(decor, InternFilterPopupView::class.java)!!.binding.recyclerView
        // Returns the first laid-out row whose texts contain the title. Only rows currently
        // attached to the RecyclerView are searched.
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> texts(r).any { it.text.toString() == title } }
        val layout = list.layoutManager!!
        val first = row("学历")
        val second = row("每周实习天数")
        // The top and right decoration sizes must be equal for both rows: the first group title
        // and a later one.
        assertEquals(layout.getTopDecorationHeight(first), layout.getTopDecorationHeight(second))
        assertEquals(layout.getRightDecorationWidth(first), layout.getRightDecorationWidth(second))
    }

    /** F3: the school and major edited from the alumni screen come back to it, which then shows that major's alumni. */
    @Test
    fun f3TheEditedMajorIsSavedAndTheAlumniScreenShowsIt() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("job").path("alumni_pilotage").forward()
        val screen = Robolectric.buildActivity(AlumniActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("the school's alumni companies") { shown(screen.window.decorView, "青禾数据") != null }

        // the title bar's right button (the back button is the other image button)
        all(screen.binding.titleBar).first { it is UIAlphaImageButton && it.id != com.quavoro.baselibrary.R.id.layout_left_back }.performClick()
        // The activity was started for a result, and its intent is reused both to build the editor
        // and to deliver the result back.
        val request = shadowOf(screen).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java, request.intent).setup().visible().get()
        // The editor opens with the student's current major filled in.
        assertEquals("计算机科学与技术", edit.binding.firstTextView.text.toString())
        assertTrue(edit.binding.firstLayout.height > 0 && edit.binding.primaryButton.height > 0 && edit.binding.primaryButton.text.toString() == "保存")
        edit.binding.firstLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.quavoro.resume.R.id.input_edit_text).setText("软件工程")
        // A tap on subtitle_text applies the text typed in the dialog, as the next assertion
        // checks.
        dialog.findViewById<View>(com.quavoro.resume.R.id.subtitle_text).performClick()
        assertEquals("软件工程", edit.binding.firstTextView.text.toString())
        edit.binding.primaryButton.performClick()

        assertTrue(edit.isFinishing)
        val result = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric does not pass results between activities that were built separately, so the
        // editor's result is delivered to the screen by hand.
        shadowOf(screen).receiveResult(request.intent, result.resultCode, result.resultIntent)
        // The major has changed once 青禾数据 disappears and 星河科技 is still listed.
        waitFor("the alumni of 软件工程") { shown(screen.window.decorView, "青禾数据") == null && shown(screen.window.decorView, "星河科技") != null }
        assertEquals(SchoolInfo("江城大学", "软件工程"), screen.viewModel.schoolInfo.value)
    }

    /** F1: the stat tab's industry ranking: a row that showed rank 1's gradient badge, reused for rank 5, shows 5 as plain text. */
    @Test
    fun aReusedIndustryRowBelowTheTopThreeShowsNoBadge() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter is exercised directly, without a laid-out list, so the rebinding of a single
        // holder is fully under the test's control.
        val adapter = AlumniIndustryAdapter(AlumniIndustryAdapter.OwnerDiffer())
        adapter.submitList(listOf("互联网", "金融", "教育", "制造", "传媒"))
        // The parent RecyclerView with a LinearLayoutManager is there only to inflate the row;
        // view type 0 is passed.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0) as AlumniIndustryAdapter.IndustryVH
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.binding.tvRank.background != null)

        // Binding the same holder again, this time to index 4, stands for a recycled row. The rank
        // shown is the position plus one.
        adapter.onBindViewHolder(holder, 4)
        assertEquals("5", holder.binding.tvRank.text.toString())
        assertNull(holder.binding.tvRank.background)
    }

    /** F1: a school's border drawn once takes the colours it is given afterwards. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDrawnBorderTakesTheColoursGivenAfterwards() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val border = BorderLinearLayout(activity, null)
        // The view is measured at exactly 100 by 40, so that the draw has a known size.
        border.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        border.layout(0, 0, 100, 40)
        val bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)
        // The first draw uses the view's initial colours.
        border.draw(Canvas(bitmap))
        border.setColors(Color.RED, Color.RED)
        border.draw(Canvas(bitmap))
        // The pixel on the left edge at mid-height must be red: the second draw has to use the
        // colours set after the first.
        assertEquals(Color.RED, bitmap.getPixel(0, 20))
    }
}
