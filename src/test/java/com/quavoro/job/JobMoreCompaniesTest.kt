/*
 * Checks the campus more-companies screen against StubServer's store. A route forwarded through
 * Router starts MoreCompanyActivity, whose paged list must match, in store order, the store's
 * companies that have at least one intern with xiaozhao_type 1. Tapping the first row must start
 * CompanyDetailV2Activity with that company's uuid. Picking an industry and a city in the filter
 * row's popups must narrow the list to companies matching both. A second test feeds the adapter
 * one hand-built company with no cities and checks that its row still binds.
 */
package com.quavoro.job

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActivity
import com.quavoro.job.ui.home.campus.popup.CityListPopupWindow
import com.quavoro.job.ui.home.campus.morecompany.adapter.CompanyVH
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.run.AppProcess
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.long
import stubserver.str

/**
 * Job E4 (campus more-companies): the route job/company/more opens the list of the stand-in's companies
 * with campus positions; tapping a row opens that company's page; its industry and city popups narrow the list.
 */
@RunWith(RobolectricTestRunner::class)
class JobMoreCompaniesTest {
    /**
     * Stops the shared server once, after every test in the class has run.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Logging out after each test means the next test starts with no logged-in user.
     */
    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun theRouteListsCampusCompaniesAndATapOpensOne() {
        // Resetting clears what earlier tests left in the store, so the expected lists below come
        // from the same data the screen loads.
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        // Under Robolectric the forward only records the start intent. The activity is built from
        // that intent below, so it receives the route's extras.
        Router.with(app).url("internapp://job/company/more").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MoreCompanyActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(MoreCompanyActivity::class.java, intent).setup().visible().get()

        val list = screen.binding.recyclerView
        val adapter = (list.adapter as ConcatAdapter).adapters.filterIsInstance<MoreCompanyAdapter>().single()
        // takeIf turns an empty snapshot into null, so waitFor keeps waiting until the first page
        // has rows.
        val shown = AppProcess.waitFor { adapter.snapshot().items.map { it.companyUuid }.takeIf { it.isNotEmpty() } }
        val campus = server.store["interns"].filter { it.long("xiaozhao_type") == 1L }.map { it.str("company_uuid") }.toSet()
        val expected = server.store["companies"].map { it.str("uuid") }.filter { it in campus }
        assertTrue(expected.isNotEmpty())
        // The paged list may hold only its first page, so only that many expected uuids are
        // compared. For example, with 3 rows loaded out of 12 expected, the first 3 are compared.
        assertEquals(expected.take(shown.size), shown)

        shadowOf(Looper.getMainLooper()).idle()
        // The test host does not lay out the list. Measuring and laying it out at 1080x1920
        // creates the view holders that findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click may start the page from either the application or the activity, so both
        // shadows are checked.
        val page = shadowOf(app).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertEquals(CompanyDetailV2Activity::class.java.name, page.component?.className)
        assertEquals(shown.first(), page.getStringExtra("id"))

        // the page's title; an industry and a city picked in the filter row's popups (confirmed with their 确定)
        // narrow the list to the companies with campus positions there
        assertEquals("校招公司", screen.binding.titleBar.title.toString())
        fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else (v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()
        // Opens the label's popup, taps the option once it is shown, then confirms. The isShown
        // and width > 0 filters mean single matches exactly one laid-out 确定.
        fun pick(label: View, option: String) {
            label.performClick()
            AppProcess.waitFor { texts(screen.window.decorView).firstOrNull { it.isShown && it.text.toString() == option } }.performClick()
            texts(screen.window.decorView).single { it.isShown && it.text.toString() == "确定" && it.width > 0 }.performClick()
        }
        pick(screen.binding.headerFilterBinding.thirdFilterText, "游戏")
        pick(screen.binding.headerFilterBinding.secondFilterText, "深圳")
        val there = server.store["interns"].filter { it.long("xiaozhao_type") == 1L && it.str("city") == "深圳" }.map { it.str("company_uuid") }
        // The expected companies are in the 游戏 industry and have a campus intern in 深圳, so both
        // picks must apply together.
        val picked = server.store["companies"].filter { it.str("industry") == "游戏" && it.str("uuid") in there }.map { it.str("uuid") }
        assertTrue(picked.isNotEmpty())
        // Waits until the snapshot equals the expected uuids exactly and in store order.
        AppProcess.waitFor { adapter.snapshot().items.map { it.companyUuid }.takeIf { it == picked } }
        // each letter heading of the city popup heads a city
        fun popup(v: View): CityListPopupWindow? = v as? CityListPopupWindow ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { popup(it) }
        screen.binding.headerFilterBinding.secondFilterText.performClick()
        val items = AppProcess.waitFor { popup(screen.window.decorView)?.adapter?.items?.takeIf { it.isNotEmpty() } }
        // Letter headings are plain Strings in the popup's items. Each heading must be followed
        // directly by a CityItem, so no heading stands empty or last.
        assertTrue(items.withIndex().all { (i, item) -> item !is String || items.getOrNull(i + 1) is CityItem })
    }

    @Test
    fun aCompanyWithAnEmptyCityListStillShowsItsRow() {
        StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        val screen = Robolectric.buildActivity(MoreCompanyActivity::class.java, Intent(app, MoreCompanyActivity::class.java)).setup().visible().get()
        AppProcess.waitFor { screen.adapter.snapshot().items.takeIf { it.isNotEmpty() } }
        val company = CampusCompanyListResponse.Data(companyUuid = "c1", simpleName = "无城公司", industry = "游戏", city = emptyList())
        // Submitting new PagingData replaces the loaded pages with this single company, whose city
        // list is empty.
        screen.adapter.submitData(screen.lifecycle, PagingData.from(listOf(company)))
        AppProcess.waitFor { screen.adapter.snapshot().items.takeIf { it == listOf(company) } }
        val list = screen.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast requires the first row to be a CompanyVH, and its industry must still be bound
        // even though the company has no cities.
        val row = list.findViewHolderForAdapterPosition(0) as CompanyVH
        assertEquals("游戏", row.binding.industryText.text.toString())
    }
}
