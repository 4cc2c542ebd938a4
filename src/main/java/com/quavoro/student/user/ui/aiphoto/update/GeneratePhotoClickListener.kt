package com.quavoro.student.user.ui.aiphoto.update

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

class GeneratePhotoClickListener(private val activity: UploadPhotoActivity, private val file: File) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.value.run {
            // The job is created lazily, so the error and progress hooks are attached before
            // generatePhoto starts.
            viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                generatePhoto(file)
            }.apply {
                onError += { generatePhotoError(it) }
                onProgress(this)
            }.start()
        }
    }
}
