/*
 * Shows a list of strings on a non-looping wheel in a bottom-anchored dialog and reports the
 * confirmed entry to a callback. The constructor inflates the binding, configures the wheel, and
 * wires cancel and confirm before it sets the content view. onStart then pins the window to the
 * bottom at full width and a fixed height.
 */
package com.quavoro.student.user.ui.guide

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuViewMajorClassifyBinding
import com.quavoro.student.user.ui.guide.step2.GuideStep2Activity
import com.quavoro.student.user.ui.guide.step2.GuideStep2Callback

internal class MajorClassifyDialog(
    activity: GuideStep2Activity,
    list: List<String>,
    val callback: GuideStep2Callback
): Dialog(activity, R.style.StuTransparentDialog) {

    /**
     * The binding is public so that other code can read the wheel's current item, as
     * GuideDialogAction does.
     */
    val binding: StuViewMajorClassifyBinding

    init {
        binding = StuViewMajorClassifyBinding.inflate(LayoutInflater.from(activity))
        val recyclerView = binding.wheelView
        recyclerView.setTextSize(18f)
        recyclerView.setLineSpacingMultiplier(2.4f)
        recyclerView.setDividerType(WheelView.DividerType.RANGE)
        recyclerView.setAlphaGradient(true)
        recyclerView.setLoop(false)
        recyclerView.setItemsVisibleCount(5)
        recyclerView.setDividerColor(Color.parseColor("#F2F4F7"))

        recyclerView.adapter = ArrayWheelAdapter(list)

        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnConfirm.onClick {
            // The index is read before dismissing. An empty list or an out-of-range index makes
            // getOrNull return null, which skips the callback, but the dialog has already closed.
            val index = recyclerView.currentItem
            dismiss()
            callback.invoke(list.getOrNull(index)?: return@onClick)
        }
        setContentView(binding.root)
    }

    /**
     * Sizing is applied each time the dialog starts, so once shown it is bottom-aligned, full
     * width and 216dp tall.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                this@MajorClassifyDialog.dpToPx(216)
            )
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
