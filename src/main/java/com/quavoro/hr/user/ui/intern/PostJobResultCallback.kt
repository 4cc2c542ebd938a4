/*
 * Applies the description returned by the editor to the saved entity and the form, then checks the
 * next button again.
 */
package com.quavoro.hr.user.ui.intern

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class PostJobResultCallback(
    private val activity: PostJobActivity,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: String? = result.data?.getStringExtra("key_content")
            // A cancel, a missing extra or an empty string keeps the previous description.
            if (data?.isNotEmpty() == true) {
                //设置job的信息
                activity.viewModel.saveInternEntity.jobInfo = data
                activity.binding.secondItem.setContent(data)
                activity.updateNextButtonState()
            }
        }
    }
}
