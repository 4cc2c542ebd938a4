package com.quavoro.resume.ui.practicalexperience

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog

internal fun PracticalExperienceActivity.OnRightTextClickListener(): (View) -> Unit =
    { _: View ->
        if (isResumeResolve()) {
            // In resolve mode this saves step progress instead of deleting. For example, step 1 is
            // sent as "1/2".
            viewModel.saveStep(resolveStep.parseId, "${resolveStep.step}/2")
        } else {
            val dialog = TipsCommonDialog(this)
            dialog.setTitleText("提示")
            dialog.setContentText("删除后没有办法恢复哦，确定要删除吗？")
            dialog.setConfirmButton(listener = OnDeleteConfirmClickListener())
            dialog.setCancelButton("取消")
            dialog.show()
        }
    }

/**
 * Resolve mode always shows the save-step dialog. Otherwise unsaved changes are confirmed before
 * finishing.
 */
internal fun PracticalExperienceActivity.onBackPressedDispatcherBinder(): OnBackPressedCallback.() -> Unit =
    {
        when {
            isResumeResolve() -> SaveResolveStepDialog(this@onBackPressedDispatcherBinder).show()
            hasChanged -> { this@onBackPressedDispatcherBinder.showUnsavedChangesDialog { finish() } }
            else -> finish()
        }
    }

/**
 * This never checks resolve mode, unlike OnSaveClickListener.
 */
internal fun PracticalExperienceActivity.OnBottomSaveClickListener(): (View) -> Unit =
    { _: View ->
        if (checkInput()) {
            viewModel.saveData(uuid, if (isChinese) "保存成功" else "save successfully", experienceList)
            DAHelper.addEvent("jyjl", "OL_Resume", "sxs_1000325")
        }
    }

internal fun PracticalExperienceActivity.OnSaveClickListener(): (View) -> Unit =
    { _: View ->
        if (isResumeResolve()) {
            if (checkInput()) {
                // The edited entry goes first, ahead of the experiences already in the parsed
                // resume.
                val list = ArrayList<ResumeDetailResponse2.Info.Experience>()
                list.add(product)
                list.addAll(resolveStep.onlineResume.info.experience)
                viewModel.saveDataAndSaveStep(
                    list,
                    resolveStep.parseId,
                    "${resolveStep.step}/2",
                    uuid,
                    if (isChinese) "保存成功" else "save successfully"
                )
            }
        } else if (checkInput()) {
            DAHelper.addEvent("sxsjjl", "OL_Resume", "sxs_1000325")
            val successMsg = if (isChinese) "保存成功" else "save successfully"
            viewModel.saveData(uuid, successMsg, experienceList)
        }
    }

/**
 * Going through onBackPressed makes the back callback's dialogs apply here too.
 */
internal fun PracticalExperienceActivity.OnBackClickListener(): (View) -> Unit =
    { _: View ->
        onBackPressed()
    }

/**
 * The remove matches by equality with product, and the remaining list is then saved.
 */
internal fun PracticalExperienceActivity.OnDeleteConfirmClickListener(): (View) -> Unit =
    { _: View ->
        experienceList.remove(product)
        viewModel.saveData(uuid, "删除成功", experienceList)
    }

/**
 * The message is ignored, so finishing always moves to the next step.
 */
internal fun PracticalExperienceActivity.onFinishBinder(): (String?) -> Unit =
    { _: String? -> toNextStep() }

/**
 * A null message means nothing happens: no step change, no toast and no finish.
 */
internal fun PracticalExperienceActivity.CheckCallback(): (String?) -> Unit =
    { msg: String? ->
        if (msg != null) {
            if (isResumeResolve()) {
                // onlineResume is replaced with copies rather than changed in place. Here the new
                // entry is appended last.
                val experiences = resolveStep.onlineResume.info.experience.toMutableList()
                experiences.add(product)
                val info = resolveStep.onlineResume.info.copy(experience = experiences)
                resolveStep.onlineResume = resolveStep.onlineResume.copy(info = info)
                toNextStep()
            } else {
                showToast(msg)
                // The result carries RESULT_OK only, with no data.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

internal fun PracticalExperienceActivity.ContentViewedCallback(): (String) -> Unit =
    { content: String ->
        binding.itemFour.setContent(content)
        hasChanged = true
    }

internal fun PracticalExperienceActivity.ItemOneContentCallback(): (String) -> Unit =
    { content: String ->
        binding.itemOne.setContent(content)
        hasChanged = true
    }
