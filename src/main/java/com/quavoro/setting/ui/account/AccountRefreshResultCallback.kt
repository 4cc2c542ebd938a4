/*
 * Reloads the account settings through the view model when a launched screen finishes with
 * RESULT_OK, so the screen shows changes made there.
 */
package com.quavoro.setting.ui.account

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AccountRefreshResultCallback(
    val activity: AccountSettingActivity,
    val caseId: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        val it = value
        // caseId 0 and every other value take the same path, so each instance reloads the same
        // way.
        when (caseId) {
            0 -> {
                // Any result but RESULT_OK, such as a cancel, leaves the loaded
                // settings untouched.
                if (it.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.loadAccountSetting()
                }
            }
            else -> {
                if (it.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.loadAccountSetting()
                }
            }
        }
    }
}
