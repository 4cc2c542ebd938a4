/*
 * Routes to the details page of the one seeded position that has coordinates, waits for a
 * PositionMapView to appear in the work-place frame with the address text hidden, then taps the
 * map twice. With no map package installed, the tap only shows a toast. Once a package is
 * installed through the shadow package manager, the tap opens a bottom-sheet picker. Picking its
 * row starts an intent for that package whose URI query carries the position's lat, lng and
 * address. The row helper finds the picker's choice by its exact text.
 */
package com.quavoro.job

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.ui.position.widget.PositionMapView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.xiaojinzi.component.impl.Router
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Job U14 (maps): a position with coordinates shows its place on the HMS map in place of the address; a tap on the
 * map offers the map apps the phone has, and the one picked opens at the position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PositionMapTest {
    /**
     * Read on each access, so it always returns the application Robolectric set up for the running
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    companion object {
        // Runs once after every test in the class has finished, so the shared server outlives each
        // single test.
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Searches depth-first, children in order, and returns the first TextView whose whole text
     * matches; returns null when none does.
     */
    private fun row(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theMapOpensTheInstalledMapAppAtThePosition() {
        val server = FeatureTestSupport.start()
        // single throws if the store holds zero or several interns with "lat", so the seed must
        // keep exactly one.
        val position = server.store["interns"].single { it.has("lat") }
        Router.with(app).url("internapp://job/intern/details?id=${position["uuid"].asString}").forward()
        waitFor("the position page") { shadowOf(app).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(PositionInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val place = page.binding.workPlaceContainer
        var map: PositionMapView? = null
        // Only direct children of contentFrame are checked, so the map view must be added straight
        // into that frame.
        waitFor("the map") { map = (0 until place.contentFrame.childCount).map { place.contentFrame.getChildAt(it) }.filterIsInstance<PositionMapView>().firstOrNull(); map != null }
        assertFalse(place.workPlaceText.isVisible)

        // no map app on the phone: only a toast
        map!!.performClick()
        assertEquals("请下载地图", (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())

        // The package is only registered with the shadow package manager; no activity is installed
        // for it, so the intent is read back below rather than launched.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        // Runs main-looper work queued within the next second before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        map!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(picker.isShowing)
        // The picker's rows live in the dialog's own window, so the search starts at its decor
        // view, not at the page.
        row(picker.window!!.decorView, "高德地图")!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", opened.`package`)
        val uri = opened.data!!
        // The stored double is compared through toString, e.g. 39.9 gives "39.9", so the URI must
        // carry the same decimal text; lng is read from the "lon" parameter.
        assertEquals(position["lat"].asDouble.toString(), uri.getQueryParameter("lat"))
        assertEquals(position["lng"].asDouble.toString(), uri.getQueryParameter("lon"))
        assertEquals(position["address"].asString, uri.getQueryParameter("poiname"))
    }
}
