/*
 * Shows a bottom sheet with four options and reports the tapped option's number, 1 to 4, to one
 * callback before closing. The caller sets that callback with the chainable setter. On start the
 * sheet opens fully expanded with no dimming, and dismissing drops the view binding.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.tv.R
import databinding.LayoutLiveActionSheetBinding

class LiveActionSheetDialog(context: Context) : BottomSheetDialog(context, R.style.LiveActionSheetTheme) {

    private var binding: LayoutLiveActionSheetBinding? = null
    /**
     * Stays null until the setter runs, so a tap before that only dismisses the sheet and reports
     * nothing.
     */
    private var onOptionSelected: ((Int) -> Unit)? = null

    init {

        binding = LayoutLiveActionSheetBinding.inflate(layoutInflater).also {
            setContentView(it.root)

            it.option1.setOnClickListener {
                onOptionSelected?.invoke(1)
                dismiss()
            }

            it.option2.setOnClickListener {
                onOptionSelected?.invoke(2)
                dismiss()
            }

            it.option3.setOnClickListener {
                onOptionSelected?.invoke(3)
                dismiss()
            }

            it.option4.setOnClickListener {
                onOptionSelected?.invoke(4)
                dismiss()
            }
        }

    }

    fun setOnOptionSelectedListener(block: (Int) -> Unit): LiveActionSheetDialog {
        this.onOptionSelected = block
        return this
    }

    override fun dismiss() {
        super.dismiss()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        this.window?.setDimAmount(0f)

        // BottomSheetBehavior.from needs the view that carries the behavior, which is the parent
        // of the inflated root. Setting STATE_EXPANDED then opens the whole sheet at once.
        val parent = (binding!!.root.parent as View)
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
