package com.quavoro.setting.ui.account

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AccountRefreshResultCallback(
    val activity: AccountSettingActivity,
    val caseId: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        val it = value as androidx.activity.result.ActivityResult
        when (caseId) {
            0 -> {
                // -1 is Activity.RESULT_OK. Any other result, such as a cancel, leaves the loaded
                // settings untouched.
                if (it.resultCode == -1) {
                    activity.viewModel.loadAccountSetting()
                }
            }
            else -> {
                if (it.resultCode == -1) {
                    activity.viewModel.loadAccountSetting()
                }
            }
        }
    }
}
