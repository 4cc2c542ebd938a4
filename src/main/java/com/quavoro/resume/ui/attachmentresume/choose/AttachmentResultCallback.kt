/*
 * Receives the file picked in the system chooser and, only when one was chosen, uploads it through
 * the activity's view model in the language the activity recorded before launching.
 */
package com.quavoro.resume.ui.attachmentresume.choose

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AttachmentResultCallback(
    private val activity: ChooseAttachmentActivity
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            activity.lifecycleScope.launch {
                activity.viewModel.uploadAttachmentResume(uri, activity.language)
            }
        }
    }
}
