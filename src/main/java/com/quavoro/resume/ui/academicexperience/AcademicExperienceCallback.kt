/*
 * Acts as one callback for the academic experience screen and picks its action by the type fixed
 * at construction. The types cover leaving (asking first when edits are unsaved), saving, deleting
 * the current entry, and finishing with a result. Others fill two form items from the argument or
 * go back, and any other type also saves.
 */
package com.quavoro.resume.ui.academicexperience

import android.app.Activity
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.showUnsavedChangesDialog

class AcademicExperienceCallback(
    private val activity: AcademicExperienceActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                if (activity.isEdited) {
                    activity.showUnsavedChangesDialog { AcademicExperienceAction(activity, 7).invoke() }
                } else {
                    activity.finish()
                }
            }
            1 -> {
                activity.saveAcademic()
            }
            2 -> {
                activity.academicList.remove(activity.product)
                activity.viewModel.saveData(activity.uuid,"删除成功",activity.academicList)
            }
            3 -> {
                activity.showToast(p1 as String?)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            4 -> {
                // p1 must be a non-null String here; setting isEdited makes a later leave action
                // prompt first.
                activity.viewBinding.itemC.setContent(p1 as String)
                activity.isEdited = true
            }
            5 -> {
                activity.viewBinding.itemA.setContent(p1 as String)
                activity.isEdited = true
            }
            6-> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.saveAcademic()
            }
        }

    }
}
