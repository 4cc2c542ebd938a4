/*
 * Handles the user actions of the practical-experience editor. Save clicks send the form through
 * the view model, and in parse mode they also save the step. Delete asks for confirmation first.
 * The view model's message then either closes the screen or, for a parsed entry, adds the entry to
 * the step and shows the check dialog. Text results set row content and mark the form changed,
 * which the back handler checks before leaving.
 */
package com.quavoro.resume.ui.practicalexperience

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog

internal fun PracticalExperienceActivity.OnRightTextClickListener(): (View) -> Unit =
    { _: View ->
        if (isResumeResolve) {
            // In parse mode this saves only the step position, so a moduleStep of 3 is sent as
            // "3/2". The entry itself is not saved.
            viewModel.saveStep(hashMapOf("parse_id" to step.parseId, "step" to "${step.moduleStep}/2"))
        } else {
            val dialog = TipsCommonDialog(this)
            dialog.setTitleText("提示")
            dialog.setMessage("删除后没有办法恢复哦，确定要删除吗？")
            // On confirmation, the delete handler runs with the root view, which it ignores.
            dialog.setPrimaryButton(listener = { OnDeleteConfirmClickListener().invoke(viewBinding.root) })
            dialog.setCancelButton("取消")
            dialog.show()
        }
    }

internal fun PracticalExperienceActivity.onBackPressedDispatcherBinder(): OnBackPressedCallback.() -> Unit =
    {
        when {
            // Parse mode is checked first, so it always shows the step dialog, even when there are
            // unsaved edits.
            isResumeResolve -> SaveResolveStepDialog(this@onBackPressedDispatcherBinder).show()
            hasChanged -> { this@onBackPressedDispatcherBinder.showUnsavedChangesDialog { finish() } }
            else -> finish()
        }
    }

internal fun PracticalExperienceActivity.OnBottomSaveClickListener(): (View) -> Unit =
    { _: View ->
        if (collectFormData()) {
            viewModel.saveData(uuid, if (isChinese()) "保存成功" else "save successfully", experienceList)
            DAHelper.addEvent("sxsjjl", "OL_Resume", "sxs_1000325")
        }
    }

internal fun PracticalExperienceActivity.OnSaveClickListener(): (View) -> Unit =
    { _: View ->
        if (isResumeResolve) {
            if (collectFormData()) {
                // The edited entry goes first, ahead of the step's existing experiences, and is
                // saved together with the step position in one call.
                val list = ArrayList<ResumeDetailResponse2.Info.Experience>()
                list.add(product)
                list.addAll(step.onlineResume.info.experience)
                viewModel.saveDataAndSaveStep(
                    SaveResumeListDataRequest(list, "experience", uuid),
                    hashMapOf("parse_id" to step.parseId, "step" to "${step.moduleStep}/2"),
                    if (isChinese()) "保存成功" else "save successfully"
                )
            }
        } else if (collectFormData()) {
            DAHelper.addEvent("sxsjjl", "OL_Resume", "sxs_1000325")
            val successMsg = if (isChinese()) "保存成功" else "save successfully"
            viewModel.saveData(uuid, successMsg, experienceList)
        }
    }

internal fun PracticalExperienceActivity.OnBackClickListener(): (View) -> Unit =
    { _: View ->
        onBackPressed()
    }

internal fun PracticalExperienceActivity.OnDeleteConfirmClickListener(): (View) -> Unit =
    { _: View ->
        experienceList.remove(product)
        viewModel.saveData(uuid, "删除成功", experienceList)
    }

internal fun PracticalExperienceActivity.onFinishBinder(): (String?) -> Unit =
    { _: String? -> showCheckDialog() }

internal fun PracticalExperienceActivity.CheckCallback(): (String?) -> Unit =
    { msg: String? ->
        if (msg != null) {
            if (isResumeResolve) {
                // The step is rebuilt through copies instead of being changed in place, with the
                // entry added at the end of a new list.
                val experiences = step.onlineResume.info.experience.toMutableList()
                experiences.add(product)
                val info = step.onlineResume.info.copy(experience = experiences)
                step.onlineResume = step.onlineResume.copy(info = info)
                showCheckDialog()
            } else {
                showToast(msg)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

internal fun PracticalExperienceActivity.ContentViewedCallback(): (String) -> Unit =
    { content: String ->
        viewBinding.itemFour.setContent(content)
        hasChanged = true
    }

internal fun PracticalExperienceActivity.ItemOneContentCallback(): (String) -> Unit =
    { content: String ->
        viewBinding.itemOne.setContent(content)
        hasChanged = true
    }

/**
 * The click, result and back-press handlers above by index: 0 delete (or skip a parsed entry),
 * 1 save, 2 the save result, 3 the title bar's add, 4 back, 5 delete confirmed, 6 the post and
 * 7 the company entered, 8 a saved parse step, 9 the back-press callback.
 */
class PracticalExperienceClickActions(
    private val activity: PracticalExperienceActivity,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * Each call builds a new handler from the activity's current state and runs it once. An
     * argument of the wrong type for the index throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        with(activity) {
            // Any index outside 0 to 8 goes to the back-press handler.
            when (index) {
                0 -> OnRightTextClickListener().invoke(p1 as View)
                1 -> OnSaveClickListener().invoke(p1 as View)
                2 -> CheckCallback().invoke(p1 as String?)
                3 -> OnBottomSaveClickListener().invoke(p1 as View)
                4 -> OnBackClickListener().invoke(p1 as View)
                5 -> OnDeleteConfirmClickListener().invoke(p1 as View)
                6 -> ContentViewedCallback().invoke(p1 as String)
                7 -> ItemOneContentCallback().invoke(p1 as String)
                8 -> onFinishBinder().invoke(p1 as String?)
                else -> onBackPressedDispatcherBinder().invoke(p1 as OnBackPressedCallback)
            }
        }
    }
}
