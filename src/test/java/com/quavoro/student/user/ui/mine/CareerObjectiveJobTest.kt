package com.quavoro.student.user.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.contrarywind.view.WheelView
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity
import com.quavoro.run.AppProcess
import com.quavoro.student.user.ui.mine.careerobjective.EditCareerObjectiveActivity
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import stubserver.str

/**
 * I2: the expectation editor opens from its route with the server's expectation; 实习时长 opens a wheel
 * at the bottom where a tapped length is taken by 确定, which closes it; the positions row opens the
 * expected-job picker, the position chosen there comes back, and saving sends both to the server.
 */
@RunWith(RobolectricTestRunner::class)
class CareerObjectiveJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    /** A finger put down and lifted on the middle of [view] ([dy] below it) in its window; the app's buttons take one tap a second. */
    private fun tap(view: View, dy: Float = 0f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    private fun shown(v: View, what: (View) -> Boolean): View? = v.takeIf { it.isShown && what(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), what) } }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's items have a height only with the fonts measured
    fun aPositionChosenInThePickerIsSavedAsTheExpectation() {
        val server = StubServer.ensureStarted().reset()
        val app = AppProcess.start()
        AppProcess.returningUser("13800000001")

        Router.with(app).host("user").path("expect").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(EditCareerObjectiveActivity::class.java.name, opened.component?.className)
        val editor = Robolectric.buildActivity(EditCareerObjectiveActivity::class.java, opened).setup().get()
        AppProcess.waitFor { editor.viewModel.responseData.value }
        assertEquals("Android开发实习生", editor.viewBinding.thirdExhibitionView.contentView.text.toString())
        // the stored internship length and arrival time are among the page's options, so they show
        assertEquals("3-6个月", editor.viewBinding.firstTextView.text.toString())
        assertEquals("1周内", editor.viewBinding.fourthExhibitionView.contentView.text.toString())
        // nothing changed yet, so 保存 is off
        assertFalse(editor.viewBinding.submitButton.isEnabled)

        // 实习时长: the wheel rises at the bottom of the window; the length under the middle one is tapped, then 确定
        val root = editor.window.decorView
        tap(editor.viewBinding.firstTextView)
        val confirm = shown(root) { it is TextView && it.text.toString() == "确定" }!!
        val wheel = shown(root) { it is WheelView }!!
        val sheet = IntArray(2).also { (wheel.parent as View).getLocationInWindow(it) }
        assertEquals(root.height, sheet[1] + (wheel.parent as View).height)
        tap(wheel, wheel.height / 5f)
        tap(confirm)
        assertEquals("6个月以上", editor.viewBinding.firstTextView.text.toString())
        assertFalse(confirm.isShown)

        // the positions row opens the picker with the current positions and at most 8 choices
        editor.viewBinding.thirdExhibitionView.performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(ChooseExpectJobActivity::class.java.name, pick.intent.component?.className)
        val picker = Robolectric.buildActivity(ChooseExpectJobActivity::class.java, pick.intent).setup().get()
        // what the job module's category list hands its host once a position is chosen and confirmed
        picker.supportFragmentManager.setFragmentResult("key_result_sure", bundleOf("key_result_array" to arrayListOf("数据分析实习生")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("数据分析实习生", editor.viewBinding.thirdExhibitionView.contentView.text.toString())
        assertTrue(editor.viewBinding.submitButton.isEnabled)
        editor.viewBinding.submitButton.performClick()
        AppProcess.waitFor { editor.isFinishing.takeIf { it } }
        val user = server.store["users"].first { it.str("tel") == "13800000001" }
        assertEquals(listOf("数据分析实习生"), user.getAsJsonObject("intention").getAsJsonArray("jobs").map { it.asString })
        assertEquals("6个月以上", user.getAsJsonObject("intention").str("internshipTime"))
    }
}
