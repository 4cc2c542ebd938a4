/*
 * Writes a picked text into the delivery dialog, into careerStatus for onDeliver and into the
 * visible text view: caseIndex 0 fills date and fourthText, other values fill reportDate and
 * thirdText.
 */
package com.quavoro.job.ui.position.dialog

import android.view.View

class SetDeliveryTextFunction(
    val dialog: DeliverDialog,
    val text: String,
    val caseIndex: Int
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> dialog.run {
                (p1 as View)
                careerStatus.date = text
                binding.fourthText.text = text
            }

            else -> dialog.run {
                (p1 as View)
                careerStatus.reportDate = text
                binding.thirdText.text = text
            }
        }
    }
}
