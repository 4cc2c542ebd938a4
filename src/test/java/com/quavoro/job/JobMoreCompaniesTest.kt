package com.quavoro.job

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActivity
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
 * with campus positions; tapping a row opens that company's page.
 */
@RunWith(RobolectricTestRunner::class)
class JobMoreCompaniesTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun theRouteListsCampusCompaniesAndATapOpensOne() {
        val server = StubServer.ensureStarted().apply { reset() }
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")
        Router.with(app).url("internapp://job/company/more").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MoreCompanyActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(MoreCompanyActivity::class.java, intent).setup().visible().get()

        val list = screen.binding.recyclerView
        val adapter = (list.adapter as ConcatAdapter).adapters.filterIsInstance<MoreCompanyAdapter>().single()
        val shown = AppProcess.waitFor { adapter.snapshot().items.map { it.companyUuid }.takeIf { it.isNotEmpty() } }
        val campus = server.store["interns"].filter { it.long("xiaozhao_type") == 1L }.map { it.str("company_uuid") }.toSet()
        val expected = server.store["companies"].map { it.str("uuid") }.filter { it in campus }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected.take(shown.size), shown)

        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(app).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertEquals(CompanyDetailV2Activity::class.java.name, page.component?.className)
        assertEquals(shown.first(), page.getStringExtra("id"))
    }
}
