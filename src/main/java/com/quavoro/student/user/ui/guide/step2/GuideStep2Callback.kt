/*
 * Turns step two's button and dialog events into actions on GuideStep2Activity, choosing one
 * action by the code fixed at construction. Category dialogs are given a new instance bound to
 * SET_MAJOR_TYPE, so the category the user picks comes back through invoke as a String and is
 * written into the guide data and shown on screen.
 */
package com.quavoro.student.user.ui.guide.step2

import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.ui.guide.InputContentDialog
import com.quavoro.student.user.ui.guide.MajorClassifyDialog
import com.quavoro.student.user.ui.guide.step3.GuideStep3Activity

internal class GuideStep2Callback(
    private val activity: GuideStep2Activity,
    private val action: Int,
) : (Any?) -> Unit {
    companion object {
        const val SUBMIT_BASE_INFO = 0
        const val SHOW_INIT_MAJOR_TYPE_DIALOG = 1
        const val GO_BACK = 2
        const val JUMP_TO_STEP3 = 3
        const val SHOW_MAJOR_TYPE_DIALOG = 4
        const val SHOW_INPUT_SCHOOL_DIALOG = 5
        const val SHOW_INPUT_MAJOR_DIALOG = 6
        const val SET_MAJOR_TYPE = 7
    }

    override fun invoke(p1: Any?) {
        when (action) {
            SUBMIT_BASE_INFO -> {
                // Passes the activity's whole guideData; the view model copies only this step's
                // fields into the request.
                activity.viewModel.saveStep(activity.guideData)
                activity.daPage.addEvent("reg_guide", "sxs_1000478")
            }

            SHOW_INIT_MAJOR_TYPE_DIALOG -> {
                val majorTypeList =
                    activity.viewModel.majorCategories.value
                // With no cached categories, this only starts a fetch for the current degree (an
                // empty string when none is set) and opens nothing. A later call is needed to show
                // the dialog once the list has arrived.
                if (majorTypeList == null || majorTypeList.isEmpty()) {
                    activity.viewModel.getMajorCategory(activity.guideData.degree ?: "")
                    return
                }
                MajorClassifyDialog(
                    activity,
                    majorTypeList,
                    GuideStep2Callback(activity, SET_MAJOR_TYPE)
                ).show()
            }

            GO_BACK -> activity.onBackPressedDispatcher.onBackPressed()
            JUMP_TO_STEP3 -> GuideStep3Activity.start(activity)
            SHOW_MAJOR_TYPE_DIALOG -> {
                @Suppress("UNCHECKED_CAST")
                val majorCategories = p1 as List<MajorTypeItem>?
                if (majorCategories == null) return
                if (majorCategories.isEmpty()) {
                    activity.showToast("未获取到相关分类")
                } else {
                    MajorClassifyDialog(
                        activity,
                        majorCategories,
                        GuideStep2Callback(activity, SET_MAJOR_TYPE)
                    ).show()
                }
            }

            // School and major share one input dialog: the school form passes true and a setter
            // built with 1, and the major form passes false and 0.
            SHOW_INPUT_SCHOOL_DIALOG -> InputContentDialog(
                activity,
                true,
                Step2ContentSetter(activity, 1)
            ).show()

            SHOW_INPUT_MAJOR_DIALOG -> InputContentDialog(
                activity,
                false,
                Step2ContentSetter(activity, 0)
            ).show()

            else -> {
                // Reached for SET_MAJOR_TYPE and any unlisted code; p1 must be a non-null String
                // or the cast throws.
                val majorType = p1 as String
                activity.guideData.majorType = majorType
                activity.viewBinding.secondTextView.text = majorType
                activity.checkNextButtonEnabled()
            }
        }
    }
}
