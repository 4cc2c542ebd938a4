/*
 * Runs the button actions of the posting screen, chosen by actionType. Action 5 and the default
 * set firstButton and thirdButton as an exclusive pair. That choice decides, in action 0, which
 * save runs and which extValue the analytics event gets. Action 4 takes a job title, which must be
 * a String or null; null leaves the form as it is.
 */
package com.quavoro.hr.user.ui.intern

import com.lxj.xpopup.core.BasePopupView
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.hr.user.ui.identity.IdentityAuthActivity

internal class PostJobButtonHandler(
    private val activity: PostJobActivity,
    private val actionType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                if (activity.binding.firstButton.isSelected) {
                    activity.viewModel.savePracticeIntern()
                } else {
                    activity.viewModel.saveSchoolRecruitmentIntern()
                }
                // A selected firstButton gives "0" and otherwise "1", matching the save chosen
                // above.
                activity.daPage.addEvent(
                    "Register", "hr_1000017",
                    extValue = if (activity.binding.firstButton.isSelected) "0" else "1",
                )
            }

            1 -> {
                activity.run {
                    IdentityAuthActivity.start(this)
                }
                activity.daPage.addEvent("Register", "hr_1000016")
            }

            2 -> {
                MoreOperationDialog(
                    activity
                ).show()
            }

            // Same as action 1, but with no analytics event.
            3 -> {
                activity.run {
                    IdentityAuthActivity.start(this)
                }
            }

            4 -> {
                val jobName = value as String?
                if (jobName != null) {
                    activity.binding.thirdItem.setContent(jobName)
                    activity.apply {
                        // The title goes to both the screen and the saved entity before the next
                        // button is checked again.
                        viewModel.saveInternEntity.jobName = jobName.toString()
                        updateNextButtonState()
                        // the title passed the check: its popup closes over the form
                        (lazyDelegate.value as BasePopupView).dismiss()
                    }
                }
            }

            5 -> {
                activity.binding.firstButton.isSelected = true
                activity.binding.thirdButton.isSelected = false
            }

            else -> {
                activity.binding.firstButton.isSelected = false
                activity.binding.thirdButton.isSelected = true
            }
        }
    }
}
