/*
 * Handles a click on one attachment-resume row. The row's resume is looked up from the adapter's
 * items by the holder's current binding position, and all work goes through the activity of the
 * adapter's callback, so nothing happens when either is missing.
 */
package attachment.resume.listener

import android.Manifest
import android.os.Build
import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity
import com.quavoro.resume.ui.attachmentresume.DeleteAttachmentClickListener
import com.quavoro.resume.ui.attachmentresume.adapter.AttachmentResumeAdapter

class ViewClickListener(
    val adapter: AttachmentResumeAdapter, val holder: AttachmentResumeAdapter.ResumeHolder,

    val type:Int
) : Function1<View, Unit> {

    // type 0 saves the attachment, any other type asks to confirm its deletion
    override fun invoke(view: View) {
        when (type){
            0 -> {
                // getOrNull skips a position that is out of range or NO_POSITION (-1), so a click
                // on a row being removed or rebound does nothing.
                adapter.items.getOrNull(holder.bindingAdapterPosition)?.let { resume ->
                    adapter.callback?.apply {
                        // From Android 10 (API 29) the file is saved at once; older versions must
                        // first request write access to external storage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            activity.saveAttachment(resume)
                        } else {
                            // The resume is kept on the activity before launching, because the
                            // launcher is given only the permission string.
                            activity.attachmentResume = resume
                            activity.permissionLauncher.launch(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                        }
                    }
                }
            }
            else->{
                adapter.items.getOrNull(holder.bindingAdapterPosition)?.let { resume ->
                    adapter.callback?.apply {
                        val dialog = TipsCommonDialog((activity))
                        dialog.setTitleText("提示")
                        dialog.setMessage("删除后没有办法恢复哦，确定要删除吗？")
                        dialog.setCancelButton()
                        // Deletion runs only from the confirm button, and the dialog is dismissed
                        // after the delete listener has been invoked with it.
                        dialog.setPrimaryButton { d ->
                            DeleteAttachmentClickListener(activity, resume).invoke(d)
                            d.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }
}
