/*
 * Activity-result callback whose role is chosen by mode. Mode 0 reads the uCrop output and loads
 * the cropped picture in a coroutine on the activity's lifecycle scope. Any other mode takes a
 * picked source Uri, builds a crop intent and starts it through corpPictureLauncher.
 */
package com.quavoro.hr.user.ui.company

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.launch

class CreateCompanyResultCallback(
    private val activity: CreateCompanyActivity,
    private val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(input: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects an ActivityResult; a missing data intent or a null crop output
                // ends the callback without loading anything.
                val result = input as ActivityResult
                result.data?.let { data ->
                    UCrop.getOutput(data)?.let { resultUri ->
                        activity.lifecycleScope.launch {
                            activity.loadCorpPicture(resultUri)
                        }
                    }
                }
            }
            else -> {
                // A null source Uri starts no crop.
                val sourceUri = input as Uri?
                sourceUri?.let { uri ->
                    val destinationUri = Uri.fromFile(
                        File(
                            activity.externalCacheDir ?: activity.cacheDir,
                            "crop_${System.currentTimeMillis()}.jpg"
                        )
                    )
                    // The destination sits in the external cache, or in the internal cache when
                    // that is null. It is named by the current millisecond time, so repeated crops
                    // normally get separate files.
                    val intent = UCrop.of(uri, destinationUri)
                        .withOptions(activity.pictureSourceDialog as UCrop.Options)
                        .getIntent(activity)
                    activity.corpPictureLauncher.launch(intent)
                }
            }
        }
    }
}
