/*
 * Confirms photo generation from the tips dialog. It dismisses the dialog, then runs the view
 * model's generatePhoto on the chosen file in a lazy coroutine. Errors go to generatePhotoError,
 * and onProgress receives the job before start() launches it.
 */
package com.quavoro.student.user.ui.aiphoto.update

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

class GeneratePhotoClickListener(private val activity: UploadPhotoActivity, private val file: File) : (TipsCommonDialog) -> Unit {
    override fun invoke(dialog: TipsCommonDialog) {
        // (a dialog button with a listener leaves the dismiss to it)
        dialog.dismiss()
        activity.viewModel.run {
            viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                generatePhoto(file)
            }.apply {
                onError += { generatePhotoError(it) }
                onProgress(this)
            }.start()
        }
    }
}
