package com.quavoro.tv.ui.selvatro

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.tv.R
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.tv.ui.selvatro.dialog.SelvaTroShareDialog
import com.xiaojinzi.component.impl.Router
import stubserver.str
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

/**
 * Job M12 (visit a double-selection fair): the hall's route opens the fair's hall (GET double_select/detail), which
 * shows the fair's title, one planet and one page per company, each company with its session, and counts the visit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelvaTroHallTest {

    private fun openHall(fairId: Long): SelvaTroActivity {
        FeatureTestSupport.start()
        val app: Application = RuntimeEnvironment.getApplication()
        // until the lead adds the activity to the manifest
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = SelvaTroActivity::class.java.name
            packageName = app.packageName
        })
        Router.with(app).hostAndPath("live/double_select_live/hall").putLong("id", fairId).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SelvaTroActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SelvaTroActivity::class.java, intent).setup().visible().get()
    }

    /** How many "LIVE" badges show in this view (a planet's live ring: its session on air). */
    private fun View.liveBadges(): Int = when {
        this is TextView -> if (isShown && text == "LIVE") 1 else 0
        this is ViewGroup -> (0 until childCount).sumOf { getChildAt(it).liveBadges() }
        else -> 0
    }

    @Test
    fun m12_theHallListsTheFairsCompaniesAndSessions() {
        // fair 8 (seed): on now; 松果金融's session (room 9101) is on air, 远帆教育's (room 9102) comes later
        val hall = openHall(8L)
        waitFor("the hall") { hall.planetAdapter.items.isNotEmpty() }

        assertEquals("春季校园双选会", hall.binding.textView.text.toString())
        val planets = hall.binding.roundImageView
        assertEquals(listOf("松果金融", "远帆教育"), (0 until planets.childCount).map { planets.getChildAt(it).contentDescription })
        assertEquals(listOf(1, 0), (0 until planets.childCount).map { planets.getChildAt(it).liveBadges() })
        // each planet shows its company's name under its ring, the planets side by side
        assertEquals(listOf("松果金融", "远帆教育"), (0 until planets.childCount).map {
            planets.getChildAt(it).findViewById<TextView>(R.id.tv_planet_company_name).takeIf { name -> name.isShown }?.text?.toString()
        })
        assertTrue(planets.getChildAt(1).x - planets.getChildAt(0).x >= planets.getChildAt(0).width)
        assertEquals(listOf(9101L, 9102L), hall.viewModel.hallDetail!!.companyList.map { it.liveInfo?.liveId })
        // one page per company, and the visit is counted
        assertEquals(listOf("com_006", "com_003"), hall.companyAdapter.items.map { it?.uuid })
        assertEquals("1人", hall.binding.shapeText2.text.toString())
    }

    @Test
    fun m12_aCompanysSessionIsBookedAndCancelledFromTheHall() {
        val server = FeatureTestSupport.start()
        val hall = openHall(8L)
        waitFor("the hall") { hall.planetAdapter.items.isNotEmpty() }
        fun booked() = server.store["fair_subscriptions"].filter { it.str("session") == "8" }.map { it.str("company") }

        // the page shown is 松果金融's: its reminder button books that company's sessions alone
        hall.binding.shapeText1.performClick()
        waitFor("the booking") { hall.viewModel.companyMap["com_006"]?.isSubscribe == 1 }
        assertEquals(listOf("com_006"), booked())
        assertEquals(0, hall.viewModel.companyMap["com_003"]!!.isSubscribe)

        hall.binding.imageView.performClick()
        waitFor("the cancel") { hall.viewModel.companyMap["com_006"]?.isSubscribe == 0 }
        assertEquals(emptyList<String>(), booked())
    }

    @Test
    fun m12_theRecentVisitorsListShowsWhoCameToTheHall() {
        val hall = openHall(8L)
        waitFor("the hall") { hall.planetAdapter.items.isNotEmpty() }

        // the "N人" button lists the hall's visitors (GET user/list): the student who just came in
        hall.binding.shapeText2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = hall.recentlyUserDialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun shown(): List<String> {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_view)?.text?.toString() }
        }
        waitFor("the visitors") { shown().isNotEmpty() }
        // the visitor, then the list's end row (one page: no next cursor)
        assertEquals(listOf("林晓", "暂无更多用户"), shown())
    }

    @Test
    fun m12_theHallsShareOpensTheShareSheetWithTheHallsTitle() {
        val hall = openHall(8L)
        waitFor("the hall") { hall.planetAdapter.items.isNotEmpty() }

        hall.binding.roundImage1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as SelvaTroShareDialog
        assertEquals(true, dialog.isShowing)
        assertEquals("春季校园双选会", dialog.shareTitle)
        assertEquals("松果金融、远帆教育定向双选会", dialog.getCompanyNamesText())
    }
}
