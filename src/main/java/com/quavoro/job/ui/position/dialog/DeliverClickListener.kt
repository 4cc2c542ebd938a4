/*
 * Handles taps in the delivery dialog, with caseIndex picking the action: 0 logs an event and
 * closes the dialog, 1 checks the chosen resume and career status and hands them to
 * dialog.interaction, and any other value opens a bottom picker. The pickers write into
 * dialog.careerStatus and the matching binding text views through SetDeliveryTextFunction and
 * MultiActionFunction. Case 1 later reads those same values, so a status field is sent only after
 * its picker has been used.
 */
package com.quavoro.job.ui.position.dialog

import android.view.View
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.util.Utils
import com.quavoro.ktutils.core.showToast

class DeliverClickListener(val dialog: DeliverDialog, val caseIndex: Int): View.OnClickListener {

    override fun onClick(p0: View?) {
        when (caseIndex) {
            0 -> {
                // Report the click, then close the dialog
                val position = dialog.position
                DAHelper.logEvent(
                    position.trackId(), "Po_details", "sxs_1000180", dialog.trackSource,
                    label = if (position.isReserve()) "预约投递" else "直接投递"
                )
                dialog.close()
            }

            1 -> {
                val resume = dialog.resumeAdapter.selectedResume
                // A null selection or a non-deliverable resume each stops delivery with a toast,
                // so onDeliver is reached only with a deliverable resume.
                if (resume == null) {
                    dialog.context.showToast("请选择简历")
                } else if (!resume.deliverable) {
                    dialog.context.showToast("该简历不符合职位投递要求")
                } else {
                    val binding = dialog.binding
                    // The three checks run in order and || stops at the first null result from
                    // checkSelected, so only the first unfilled field is handled before returning.
                    if (binding.careerStatusLayout.visibility == View.VISIBLE) {
                        // Every career status field must be filled in before delivering
                        if (DeliverDialog.checkSelected(binding.thirdText, "请选择到岗时间") == null
                            || DeliverDialog.checkSelected(binding.fourthText, "请选择实习时长") == null
                            || DeliverDialog.checkSelected(binding.secondText, "请选择每周出勤") == null
                        ) {
                            return
                        }
                        dialog.interaction?.let { interaction ->
                            val careerStatus = dialog.careerStatus
                            interaction.onDeliver(
                                dialog, resume.uuid, resume.stype,
                                careerStatus.reportDate, careerStatus.date, careerStatus.day
                            )
                        }
                    } else {
                        // When the career status layout is hidden, the three status values go out
                        // as null, whatever careerStatus holds.
                        dialog.interaction?.onDeliver(dialog, resume.uuid, resume.stype, null, null, null)
                    }
                    // This event is logged whenever the checks pass, even if interaction is null
                    // and nothing was delivered.
                    val position = dialog.position
                    DAHelper.logEvent(
                        position.trackId(), "Po_details", "sxs_1000181", dialog.trackSource,
                        extra = dialog.trackExtra,
                        label = if (position.isReserve()) "预约投递" else "直接投递"
                    )
                }
            }

            2 -> {
                val picker = BottomSinglePickerViewDialog(dialog.context)
                for (text in Utils.arrivalTimes) {
                    // caseIndex 1 makes the chosen text both careerStatus.reportDate and the text
                    // of thirdText.
                    picker.addItem(text, SetDeliveryTextFunction(dialog, text, 1))
                }
                picker.showDialog()
            }

            3 -> {
                val picker = BottomSinglePickerViewDialog(dialog.context)
                for (text in Utils.internshipDurations) {
                    // caseIndex 0 stores the chosen text as careerStatus.date and shows it in
                    // fourthText.
                    picker.addItem(text, SetDeliveryTextFunction(dialog, text, 0))
                }
                picker.showDialog()
            }

            else -> {
                val picker = BottomSinglePickerViewDialog(dialog.context)
                // The index is what gets stored: MultiActionFunction sets careerStatus.day to
                // index + 1, so the first item gives day 1.
                Utils.weeklyAttendance.forEachIndexed { index, text ->
                    picker.addItem(text, MultiActionFunction(dialog, index, 0, text))
                }
                picker.showDialog()
            }
        }
    }
}
