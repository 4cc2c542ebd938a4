/*
 * Handles the save click for the personal description: it reads the edit text and, when there is
 * non-whitespace text, asks the activity's view model to save it along with the parse id and a
 * step string built from the activity's module step.
 */
package com.quavoro.resume.ui.personaldescription

import android.view.View
import app.common.support.AppHelpers
import com.quavoro.resume.databinding.ResumeActivityPersonalDescriptionBinding

/**
 * 保存个人描述的点击处理
 */
class DescriptionSaveHandler(private val binding: ResumeActivityPersonalDescriptionBinding, private val activity: PersonalDescriptionActivity) : (Any?) -> Unit {
    override operator fun invoke(obj: Any?): Unit {
        val it = obj as View
        val content = binding.editText.text
        // Stops here when the text is null or only whitespace, so nothing is sent.
        if (content == null || content.trim().isBlank()) return
        activity.viewModel.savePersonalDescription(activity.resumeData.uuid, content.toString(), activity.step.parseId,
            AppHelpers.buildIntString(activity.step.moduleStep, "0/", "").toString())
    }
}
