/*
 * Runs one of four actions for the attachment resume screen, chosen by kind. The untyped parameter
 * is cast to whatever each branch expects: a Uri to open, the uuid of a deleted attachment, a
 * loaded summary, or nothing before launching the chooser with the current list. Every branch
 * reads or writes state owned by the activity, so the caller must pass the parameter type that
 * matches the kind.
 */
package com.quavoro.resume.ui.attachmentresume

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.quavoro.baselibrary.utils.Utils
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.ui.attachmentresume.choose.ChooseAttachmentActivity
import com.quavoro.resume_export.model.ResumeSummaryResponse

class AttachmentResumeActions(
    val activity: AttachmentResumeActivity,
    val kind: Int  // 0 = open file, 1 = attachment deleted, 2 = summary loaded, else = choose attachment
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        return when (kind) {
            0 -> {
                val uri = param as Uri?
                if (uri != null) {
                    // ActivityNotFoundException is caught before the general Exception, so a
                    // missing handler app gets its own toast. Any other failure shows a different
                    // toast and prints the trace. A null Uri does nothing.
                    try {
                        activity.startActivity(
                            Intent.createChooser(
                                Utils.getOpenFileIntent(activity, uri),
                                "\u8bf7\u9009\u62e9\u6253\u5f00\u6587\u4ef6\u7684\u5e94\u7528"
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        activity.showToast("\u6ca1\u6709\u627e\u5230\u53ef\u4ee5\u6253\u5f00\u8be5\u6587\u4ef6\u7684\u5e94\u7528")
                    } catch (e: Exception) {
                        activity.showToast("\u6253\u5f00\u9644\u4ef6\u7b80\u5386\u5931\u8d25")
                        e.printStackTrace()
                    }
                }
                Unit
            }
            1 -> {
                val uuid = param as String
                // filter builds a new list, so submitList, which clears the adapter's items before
                // copying, does not empty its own source. Example: items A, B and C with B's uuid
                // leave A and C.
                val list = activity.resumeAdapter.items.filter { it.uuid != uuid }
                activity.attachments = list
                activity.resumeAdapter.submitList(activity.attachments)

                val attachments = activity.attachments
                // Deleting the last attachment leaves an empty list, and the state layout then
                // switches to its error state instead of showing empty content.
                if (attachments.isNullOrEmpty()) {
                    activity.viewBinding.stateLayout.showErrorState()
                } else {
                    activity.viewBinding.stateLayout.showContent()
                }
                activity.showToast("删除成功")
                Unit
            }
            2 -> {
                val response = param as ResumeSummaryResponse?
                if (response != null) {
                    activity.showResume(response)
                }
                Unit
            }
            else -> {
                /**
                 * 选择附件
                 */
                val launcher = activity.startActivityLauncher
                val attachments = activity.attachments
                val intent = Intent(activity, ChooseAttachmentActivity::class.java).apply {
                    // A null list adds no extra. The ArrayList copy is needed because
                    // putParcelableArrayListExtra only accepts an ArrayList.
                    if (attachments != null) {
                        putParcelableArrayListExtra(
                            "key_resume_list",
                            ArrayList(attachments)
                        )
                    }
                }
                launcher.launch(intent)
                Unit
            }
        }
    }
}
