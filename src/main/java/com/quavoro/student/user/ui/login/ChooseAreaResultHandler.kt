/*
 * Handles the area picker's result by storing the returned code on the activity, keeping the old
 * one if it is missing, and showing it.
 */
package com.quavoro.student.user.ui.login

import android.content.Intent

class ChooseAreaResultHandler(
    private val activity: LoginActivity
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        activity.countryCode = intent.getStringExtra("key_result_code") ?: activity.countryCode
        activity.getBinding().textView.text = activity.countryCode
    }
    
}
