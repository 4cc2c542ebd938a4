/*
 * Runs one skills editor action, selected by kind, for a single argument. The actions include back
 * handling that asks before discarding unsaved changes, saving, and deleting the current skill
 * before saving the remaining list. Others write dialog input into one of the two content fields
 * and set dirty, or show a message and close the screen.
 */
package com.quavoro.resume.ui.skillseditor

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.showUnsavedChangesDialog

// Callbacks of the skills editor screen; kind selects which one runs.
class SkillsEditorCallback(val activity: SkillsEditorActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Casts the argument to the type each kind expects, so a wrong argument throws
        // ClassCastException before any action runs.
        when (kind) {
            0 -> p1 as OnBackPressedCallback
            1 -> p1 as View
            2 -> p1 as View
            3 -> p1 as View
            4 -> p1 as String
            5 -> p1 as String
            6 -> p1 as String
            else -> p1 as View
        }
        when (kind) {
            0 -> if (activity.dirty) {
                // Confirming the dialog runs value provider kind 7, which falls to its else branch
                // and finishes the activity.
                activity.showUnsavedChangesDialog { SkillsEditorValueProvider(activity, 7).invoke() }
            } else {
                activity.finish()
            }
            1 -> activity.saveSkill()
            2 -> activity.saveSkill()
            3 -> {
                activity.skills.remove(activity.currentSkill)
                // Sends the whole remaining list rather than only the removed skill, with "删除成功"
                // as the text posted on success.
                activity.viewModel.saveData(
                    activity.bind,
                    "删除成功",
                    activity.skills
                )
            }
            4 -> {
                activity.viewBinding.titleContentOne.setContent(p1 as String)
                activity.dirty = true
            }
            5 -> {
                activity.viewBinding.titleContentTwo.setContent(p1 as String)
                activity.dirty = true
            }
            6 -> {
                activity.showToast(p1 as String)
                activity.finish()
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
