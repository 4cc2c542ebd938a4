package com.quavoro.student.user.ui.mine

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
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
import stubserver.StubServer
import stubserver.str

/**
 * I2: the expectation editor opens from its route with the server's expectation; the positions row
 * opens the expected-job picker, the position chosen there comes back, and saving sends it to the
 * server.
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

    @Test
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
    }
}
