/*
 * Handles the result from the verify-code screen and uses it to update the view model's countdown.
 * The countdown is reset to 60 or restarted from the returned seconds.
 */
package com.quavoro.hr.user.ui.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CountDownResultCallback(
    private val activity: HrLoginActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing Intent or a missing extra both give 60. For example, a returned 45
            // restarts countDown(45).
            activity.viewModel.countdownSeconds = result.data?.getIntExtra(
                "key_countDown_time",
                60
            ) ?: 60
            // A value of 1 or less resets the countdown to 60 without calling countDown.
            if (activity.viewModel.countdownSeconds <= 1) {
                activity.viewModel.countdownSeconds = 60
            } else {
                activity.viewModel.countDown(activity.viewModel.countdownSeconds)
            }
        }
    }

}
