/*
 * Shows a centered selector dialog with the goods name and price, where each button reports a
 * choice through the callback and then dismisses.
 */
package com.quavoro.pay.ui

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.pay.databinding.PayDialogWayBinding

internal class PaySelectorDialog(
    activity: Activity,
    private val goodsName: String,
    private val money: String,
    var callback: PayResultCallback?
) : Dialog(activity, 2132017449) {

    private val binding = PayDialogWayBinding.inflate(layoutInflater).also { setContentView(it.root) }

    /**
     * onStart runs on each show, so the texts and listeners are set again every time.
     */
    override fun onStart() {
        super.onStart()

        window?.let {
            // Reassigning attributes makes the window apply the 315 dp width.
            it.attributes = it.attributes.also { attributes -> attributes.width = (dpToPx(315)) }
            it.setGravity(Gravity.CENTER)
        }

        binding.titleText.text = goodsName
        // The price is shown with a leading yen sign.
        binding.subtitleText.text = "\u00A5$money"

        // The first button reports 2, the second reports 1 and the close icon reports 0, through
        // PaySelectorClickHandler.
        binding.firstButton.onClick(PaySelectorClickHandler(this, 0))
        binding.secondButton.onClick(PaySelectorClickHandler(this, 1))
        binding.closeIcon.onClick(PaySelectorClickHandler(this, 2))

        setOnDismissListener(PaySelectorDismissListener(this))
    }

    companion object
}
