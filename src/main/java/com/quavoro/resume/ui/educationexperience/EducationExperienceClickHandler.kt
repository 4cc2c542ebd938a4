/*
 * Runs one of several actions of the education experience activity, chosen by the integer type
 * fixed at construction. Each branch casts its single argument to the type it expects (View,
 * String or OnBackPressedCallback), so a wrong argument throws ClassCastException. Save branches
 * run only after validateInput succeeds, then either save data together with the resolve step
 * through the view model, or save the whole education list. Type 1 opens a confirmation dialog
 * whose primary button runs a new handler of type 7. Any type outside 0 to 9 handles back presses,
 * and every path returns Unit.
 */
package com.quavoro.resume.ui.educationexperience

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog

// Click and callback actions of the education experience page, selected by [type]

class EducationExperienceClickHandler(
    val activity: EducationExperienceActivity,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> run {
                val view = p1 as View
                if (activity.isResumeResolve) {
                    if (activity.validateInput()) {
                        // In resolve mode the edited entry comes first, followed by the entries
                        // already in the step's online resume, so existing [A, B] plus edited C
                        // gives [C, A, B].
                        val updatedEducationList = arrayListOf(activity.viewModel.education).apply {
                            addAll(activity.step.onlineResume.info.education)
                        }
                        // The step string is the module step with "/1" appended, so module step 3
                        // gives "3/1".
                        activity.viewModel.saveDataAndSaveStep(
                                SaveResumeListDataRequest(updatedEducationList, "education", activity.resumeUuid),
                                activity.step.parseId,
                                activity.step.moduleStep.toString() + "/1"
                        )
                    }
                } else {
                    // Outside resolve mode the activity's own educationList is saved as it stands,
                    // and the event is logged only when validation passes.
                    if (activity.validateInput()) {
                        activity.viewModel.saveData(
                                activity.resumeUuid,
                                "保存成功",
                                activity.educationList
                        )
                        // 埋点
                        DAHelper.addEvent(
                                "jyjl",
                                "OL_Resume",
                                "sxs_1000325"
                        )
                    }
                }
            }

            1 -> run {
                val view = p1 as View
                if (activity.isResumeResolve) {
                    // In resolve mode this button only records the step; no data is saved and no
                    // dialog appears.
                    activity.viewModel.saveStep(activity.step.parseId, activity.step.moduleStep.toString() + "/1")
                } else {
                    val dialog = TipsCommonDialog(activity)
                    dialog.setTitleText("提示")
                    dialog.setMessage("删除后没有办法恢复哦，确定要删除吗？")
                    dialog.setCancelButton()
                    // The deletion in type 7 reuses the same view and runs only when the user
                    // confirms.
                    dialog.setPrimaryButton(listener = { EducationExperienceClickHandler(activity, 7).invoke(view) })
                    dialog.show()
                }
            }

            2 -> run {
                // A null message does nothing, while a non-null one is shown as a toast before the
                // activity closes.
                val it = p1 as String?
                if (it != null) {
                    activity.showToast(it)
                    activity.finish()
                }
            }

            3 -> run {
                val it = p1 as String?
                val education = activity.step.onlineResume.info.education.toMutableList().apply {
                    add(activity.viewModel.education)
                }

                activity.step.onlineResume = activity.step.onlineResume.copy(
                        info = activity.step.onlineResume.info.copy(
                                education = education
                        )
                )
                activity.showCheckDialog()
            }

            4 -> run {
                val it = p1 as String?
                activity.showCheckDialog()
            }

            5 -> run {
                val view = p1 as View
                activity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> run {
                // The non-null cast throws on null, and setting initialized makes a later back
                // press ask about unsaved changes.
                val it = p1 as String
                activity.viewBinding.itemFour.setContent(it)
                activity.initialized = true
            }

            7 -> run {
                val view = p1 as View
                // Removal matches by equality; if the entry is absent, the unchanged list is still
                // saved with the same message.
                activity.educationList.remove(activity.viewModel.education)
                activity.viewModel.saveData(
                        activity.resumeUuid,
                        if (activity.isChinese()) "删除成功" else "successfully delete",
                        activity.educationList
                )
            }

            8 -> run {
                // Repeats the non-resolve save path of type 0, including the event logged only
                // after validation passes.
                val view = p1 as View
                if (activity.validateInput()) {
                    activity.viewModel.saveData(
                            activity.resumeUuid,
                            "保存成功",
                            activity.educationList
                    )
                    DAHelper.addEvent(
                            "jyjl",
                            "OL_Resume",
                            "sxs_1000325"
                    )
                }
            }

            9 -> run {
                // Unlike type 6, this update does not set initialized.
                val it = p1 as String
                activity.viewBinding.itemOne.setContent(it)
            }

            else -> run {
                val callback = p1 as OnBackPressedCallback
                // Back presses are checked in order: resolve mode shows the save-step dialog,
                // recorded edits show the unsaved-changes dialog, and otherwise the activity
                // finishes.
                if (activity.isResumeResolve) {
                    SaveResolveStepDialog(activity).show()
                    return@run
                }

                if (activity.initialized) {
                    activity.showUnsavedChangesDialog { EducationExperienceActions(activity, 8).invoke() }
                    return@run
                }

                activity.finish()
            }
        }
        return Unit
    }
}
