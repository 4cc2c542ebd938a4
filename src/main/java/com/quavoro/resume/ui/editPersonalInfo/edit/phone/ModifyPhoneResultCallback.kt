/*
 * Handles the verification screen's result. On RESULT_OK it returns the activity's current phone
 * and area code to its caller and closes the activity; any other result code leaves the screen
 * open.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * 验证成功
 */
class ModifyPhoneResultCallback(
        private val activity: ModifyPhoneActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK){
            val intent = Intent().apply {
                putExtra("key_phone", activity.phone)
                putExtra("key_area_code", activity.areaCode)
            }
            activity.setResult(Activity.RESULT_OK,intent)
            activity.finish()
        }
    }
}
