/*
 * Handles the image Uri returned by a picker, and type chooses which screen receives it. With 0 it
 * starts license recognition on BusinessLicenseActivity; with any other value it previews the
 * image on EnterpriseCertificationActivity. A null Uri leaves both screens unchanged.
 */
package com.quavoro.hr.user.ui.company

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import kotlinx.coroutines.launch

class ImageResultCallback(
    private val activity: HRBaseActivity,
    private val type: Int
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        when (type) {
            0 -> {
                if (result != null) {
                    // The cast throws ClassCastException if type does not match the activity
                    // passed in. The coroutine runs in that activity's lifecycleScope, so it is
                    // cancelled when the activity is destroyed.
                    with(activity as BusinessLicenseActivity) {
                        viewBinding.submitButton.text = "识别中"
                        lifecycleScope.launch {
                            viewModel.getBusinessLicenseInfo(uuid, result)
                        }
                    }
                } else Unit
            }

            else -> {
                if (result != null) {
                    with(activity as EnterpriseCertificationActivity) {
                        imageUri = result
                        binding.imageView.load(result) { }
                        binding.uploadHint.visibility = View.GONE
                        binding.reuploadLayout.visibility = View.VISIBLE
                        updateSubmitState()
                    }
                } else Unit
            }
        }
    }
}
