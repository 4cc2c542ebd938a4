/*
 * Handles the clicks and data updates of OneTextEditorActivity through one invoke, with index
 * picking the branch. Saving goes one of two ways. For template type 23 the text is sent through
 * the view model, and the index 2 branch closes the activity once it receives a non-null message.
 * Otherwise the trimmed text is returned to the caller under KEY_RESULT. Index 3 returns any given
 * string the same way, cut to maxContentLength.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import com.quavoro.baselibrary.extension.postOnDecorViewDelayed
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityOneTextEidtorBinding
import com.quavoro.resume.model.ResumeDefaultCaseModel

// Click and observer actions of OneTextEditorActivity, selected by index
class OneTextEditorClickAction(private val activity: OneTextEditorActivity, private val index: Int,) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val view = it as View
                val viewBinding = activity.viewBinding
                val content = viewBinding.editText.text ?: ""
                // Type 23 saves straight to the server, so empty text is not rejected here, unlike
                // the other branch.
                if (activity.templateType == 23) {
                    DAHelper.addEvent("grzj", "OL_Resume", "sxs_1000325")
                    activity.viewModel.savePersonalDescription(activity.uuid, content.toString())
                } else {
                    // Emptiness is checked before trimming, so text of only spaces passes and
                    // returns an empty string.
                    if (content.isEmpty()) {
                        activity.showToast(if (activity.language == "chinese") "请输入完整内容" else "Please enter the content")
                    } else {
                        val result = content.toString().trim()
                        val intent = Intent()
                        intent.putExtra("KEY_RESULT", result)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.hideSoftInput()
                        activity.finish()
                    }
                }
            }
            1 -> {
                val view = it as View
                activity.viewBinding.editText.hideSoftInputFromView()
                // If no default case is loaded yet, the tap only starts the fetch, and the dialog
                // opens on a later tap once defaultCase is filled.
                activity.viewModel.defaultCase.value?.let {
                    TemplateDialog(
                        activity,
                        activity.viewBinding.editText.text?.isNotEmpty() ?: false,
                        activity.getDefaultCaseType(),
                        activity.templateType == 16,
                        it,
                        OneTextEditorActivity.TemplateOptionCallBack(activity)
                    ).show()
                } ?: activity.viewModel.getDefaultCase(activity.getDefaultCaseType())
            }
            2 -> {
                val data = it as String?
                if (data != null) {
                    activity.showToast("保存成功")
                    activity.finish()
                }
            }
            3 -> {
                var data = it as String
                // For example, with maxContentLength 500, a 620-character string keeps only its
                // first 500 characters.
                if (data.length > activity.maxContentLength) {
                    data = data.substring(0, activity.maxContentLength)
                }
                val intent = Intent()
                intent.putExtra("KEY_RESULT", data)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.hideSoftInput()
                activity.finish()
            }
            4 -> {
                val data = it as ResumeDefaultCaseModel?
                if (data != null) {
                    // The case layout hides when showCase is false, or when the field matching the
                    // template type is empty: category for type 16, content for any other type.
                    activity.viewBinding.layout.isGone = (!activity.showCase) || when(activity.templateType) {
                        16 -> data.category.isEmpty()
                        else -> data.content.isEmpty()
                    }
                }
            }
            5 -> {
                val view = it as View
                activity.hideSoftInput()
                activity.finish()
            }
            else -> {
                val view = it as View
                activity.window.decorView.postDelayed(OneTextEditorFocusTask(activity, 1), 80L)
            }
        }
    }
}
