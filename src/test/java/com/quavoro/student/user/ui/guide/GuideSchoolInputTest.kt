package com.quavoro.student.user.ui.guide

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.student.user.ui.guide.step2.GuideStep2Activity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * B8, the onboarding's second step: the school row opens the input dialog; the keyboard's Done on the typed
 * text (the search box's editor-action dispatcher, EditorActionListener mode 1) looks the schools up on the
 * server; picking one fills the row.
 */
@RunWith(RobolectricTestRunner::class)
class GuideSchoolInputTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun schoolPickedFromTheSuggestionsOfTheTypedText() {
        FeatureTestSupport.start()
        val activity = Robolectric.buildActivity(GuideStep2Activity::class.java).setup().visible().get()
        activity.viewBinding.thirdTextView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as InputContentDialog
        val input = dialog.binding.inputBinding
        input.editText.setText("理工")
        input.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the schools matching the text") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            input.recyclerView.adapter?.itemCount == 1
        }
        input.recyclerView.measure(0, 0)
        input.recyclerView.layout(0, 0, 1000, 1000)
        input.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("海滨理工大学", activity.viewBinding.thirdTextView.text.toString())
        assertEquals("海滨理工大学", activity.guideData.school)
    }
}
