/*
 * Handles the two language choices in the attachment dialog: mode 0 means Chinese and any other
 * mode means English. Each branch closes the dialog first. If no attachment of that type exists
 * yet, it opens the file picker straight away. Otherwise it shows a confirmation dialog first. The
 * language must be set on the activity before the picker launches, because the result callback
 * reads it at upload time.
 */
package com.quavoro.resume.ui.attachmentresume.choose

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quavoro.baselibrary.dialog.TipsCommonDialog

class LanguageChoiceClickListener(
    private val dialog: AlertDialog,
    private val activity: ChooseAttachmentActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                //选择附件简历文件
                //已有中文简历，需要二次确认是否替换
                (activity.attachmentResumeList.firstOrNull { it.type == "chinese" }) ?: run {
                    //没有中文文件，直接进入文件选择器
                    activity.language = "chinese"
                    activity.launcherForSelectFile.launch("*/*")
                    // Leaves onClick here, so the confirmation dialog below appears only when a
                    // Chinese attachment already exists.
                    return
                }
                //二次确认弹窗
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("确定上传该附件简历？上传后将会替代原有的中文简历")
                    setDefaultButtons()
                    // The cancel button listener is ChooseAttachmentClickListener in mode 0, while
                    // the English branch below passes mode 4.
                    setCancelButton(
                        ChooseAttachmentClickListener(
                            activity,
                            0
                        )
                    )
                    show()
                }
            }
            else -> {
                dialog.dismiss()
                //选择附件简历文件
                //已有英文简历，需要二次确认是否替换
                (activity.attachmentResumeList.firstOrNull { it.type == "english" }) ?: run {
                    //没有英文文件，直接进入文件选择器
                    activity.language = "english"
                    activity.launcherForSelectFile.launch("*/*")
                    return
                }
                //二次确认弹窗
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("确定上传该附件简历？上传后将会替代原有的英文简历")
                    setDefaultButtons()
                    setCancelButton(
                        ChooseAttachmentClickListener(
                            activity,
                            4
                        )
                    )
                    show()
                }
            }
        }
    }
}
