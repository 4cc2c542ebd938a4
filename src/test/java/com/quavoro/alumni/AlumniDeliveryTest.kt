package com.quavoro.alumni

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.alumni.model.SchoolInfo
import com.quavoro.alumni.ui.alumni.AlumniActivity
import com.quavoro.alumni.ui.alumni.AlumniDeliverViewModel
import com.quavoro.alumni.ui.positions.PositionsListActivity
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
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
import com.xiaojinzi.component.impl.Router
import stubserver.StubServer

/**
 * F1: the alumni screen (route job/alumni_pilotage) opens on the student's own school, and its rule: a school that has not opened its alumni stats shows
 * where its alumni of the chosen major applied, by company, and following a company there is stored by the server
 * and marked in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlumniDeliveryTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun aSchoolWithoutStatsShowsItsAlumniDeliveriesAndFollowsACompany() {
        StubServer.ensureStarted().reset()
        val server = FeatureTestSupport.start()
        val vm = AlumniDeliverViewModel()
        vm.selectSchool(SchoolInfo("江城大学", "计算机科学与技术"))
        waitFor("the alumni deliveries") { vm.deliveryData.value?.delivery != null }
        assertNull(vm.deliveryData.value!!.stat)
        val companies = vm.deliveryData.value!!.delivery!!.company
        assertEquals(listOf("星河科技" to 3, "青禾数据" to 2), companies.map { it.name to it.nums })

        vm.toggleCollect(companies.first())
        waitFor("the followed company") { vm.deliveryData.value!!.delivery!!.company.first().isCollected }
        assertTrue(server.store["collects"].any { it.get("target").asString == "com_001" })
    }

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
        Router.with(app).host("job").path("alumni_pilotage").forward()
        val screen = Robolectric.buildActivity(AlumniActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the school's alumni companies") {
            texts(screen.window.decorView).any { it.isShown && it.text.toString() == "星河科技" }
        }

        screen.binding.includeTop.borderLayout.performClick()
        assertEquals(PositionsListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
