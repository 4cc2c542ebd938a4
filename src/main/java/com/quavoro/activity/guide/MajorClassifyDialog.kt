/*
 * A bottom-anchored dialog shows the given strings on a non-looping wheel and passes the selected
 * string to the callback when the submit view is clicked. The binding is inflated when the dialog
 * is constructed. The init block styles the wheel, wires the back and submit clicks, and sets the
 * content. onStart then sizes the window.
 */
package com.quavoro.activity.guide

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ViewMajorClassifyBinding
import com.quavoro.ktutils.core.px
import com.quavoro.ktutils.view.onClick

class MajorClassifyDialog(
    context: Context,
    list: List<String>,
    private val callback: (String) -> Unit,
) : Dialog(context, R.style.BottomDialogStyle) {

    companion object {
        const val defaultValue = 0
    }

    private val binding: ViewMajorClassifyBinding = ViewMajorClassifyBinding.inflate(LayoutInflater.from(context))

    init {
        binding.apply {
            climWheel.setTextSize(18F)
            climWheel.setLineSpacingMultiplier(2.4F)
            climWheel.setDividerType(WheelView.DividerType.RANGE)
            climWheel.setAlphaGradient(true)
            climWheel.setLoop(false)
            climWheel.setItemsVisibleCount(5)
            climWheel.setDividerColor(Color.parseColor("#F2F4F7"))
            // The adapter wraps the same list that the submit handler indexes, so wheel positions
            // map one-to-one to list entries.
            climWheel.setAdapter(ArrayWheelAdapter(list))
            climBack.onClick { dismiss() }
            climSubmit.onClick {
                // currentItem is the wheel's centred position, for example 2 for the third string.
                // The callback runs before dismiss.
                callback(list[climWheel.currentItem])
                dismiss()
            }
        }
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // The window is laid out each time the dialog starts: full screen width and a height
            // of 216 passed through px.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                this@MajorClassifyDialog.px(216)
            )
        }
    }

}
