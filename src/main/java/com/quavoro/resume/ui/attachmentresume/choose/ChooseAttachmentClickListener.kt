/*
 * Routes one click or callback to an action chosen by the index fixed at construction. Indices 0
 * and 1 and any index above 3 set the activity's language field and then launch its document
 * picker with a wildcard MIME filter, so the language is already set when a file is chosen. Index
 * 1 sets it from a two-option dialog. Index 2 logs an event and opens a mini program page. Index 3
 * takes a BaseResponse and closes the activity.
 */
package com.quavoro.resume.ui.attachmentresume.choose

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.utils.openMiniProgram
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.resume.R
import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity

// index：0 中文附件，1 语言选择弹窗，2 打开小程序，3 保存结果回调，其余为英文附件
class ChooseAttachmentClickListener(private val activity: ChooseAttachmentActivity, val index: Int) : (Any?) -> Unit {
    /**
     * The value argument is read only by the index 3 branch; every other branch ignores it.
     */
    override fun invoke(value: Any?) {

        when(index) {
            0 -> {
                activity.language = "chinese"
                activity.documentPicker.launch("*/*")
            }
            1 -> {
                // The layout is inflated with no parent so it can become the dialog's own view;
                // the cast at setView assumes its root is a ConstraintLayout.
                val root = activity.layoutInflater.inflate(R.layout.resume_dialog_language_choice, null, false)
                // missingId moves forward before each lookup, so the exception names the first
                // view not found; for example, with title found but tv_chinese missing it stays
                // R.id.tv_chinese.
                var missingId = R.id.title
                if (ViewBindings.findChildViewById<TextView>(root, R.id.title) != null) {
                    missingId = R.id.tv_chinese
                    val chinese = ViewBindings.findChildViewById<TextView>(root, R.id.tv_chinese)
                    if (chinese != null) {
                        missingId = R.id.tv_english
                        val english = ViewBindings.findChildViewById<TextView>(root, R.id.tv_english)
                        if (english != null) {
                            AlertDialog.Builder(activity).apply {
                                setView(root as ConstraintLayout)
                            }.create().also { dialog ->
                                chinese.setOnClickListener {
                                    // Each option closes the dialog before it sets the language
                                    // and opens the picker.
                                    dialog.dismiss()
                                    activity.language = "chinese"
                                    activity.documentPicker.launch("*/*")
                                }
                                english.setOnClickListener {
                                    dialog.dismiss()
                                    activity.language = "english"
                                    activity.documentPicker.launch("*/*")
                                }
                            }.show()
                            DAHelper.addEvent("scfs", "Doc_Resume", "res_1000028")
                            // Returning here skips the throw below, which is reached only when one
                            // of the three lookups returned null.
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            2 -> {
                DAHelper.addEvent("scfs", "Doc_Resume", "res_1000029")
                activity.openMiniProgram(null, "pages/resume/myAttachment/myAttachment", "fjjl")
            }
            3 -> {
                (value as BaseResponse<*>?) ?: return
                // lazySecond is cast to Boolean: true opens AttachmentResumeActivity, and false
                // reports RESULT_OK to the caller; both paths then finish this activity. A null
                // response returns earlier and leaves the activity open.
                if (activity.lazySecond as Boolean) {
                    AttachmentResumeActivity.start(activity, null)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
            }
            else -> {
                // Every index not handled above selects English.
                activity.language = "english"
                activity.documentPicker.launch("*/*")
            }
        }
    }
}
