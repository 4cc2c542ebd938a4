/*
 * A single function object serves both the activity's back-press callback and its result observer,
 * and kind picks the branch. Kind 0 handles back, 1 handles a verify code key, and any other value
 * treats the argument as an area code result Intent.
 */
package com.quavoro.student.user.ui.bind

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.user.StudentUserManager

class BindMobileCallbacks(
    private val activity: BindMobileActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Back press: log out, then leave the screen
            0 -> {
                value as OnBackPressedCallback
                // The callback is disabled first so the dispatcher skips it and runs the default
                // back handling, instead of calling it again.
                value.isEnabled = false
                StudentUserManager.logout()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // Verify code requested: open the code input screen
            1 -> {
                // A null key is ignored. Otherwise the verify screen gets the mode, the trimmed
                // number, the area code, the key and the platform.
                val verifyCodeKey = value as String?
                if (verifyCodeKey == null) return
                VerifyCodeActivity.createIntent(
                    activity,
                    activity.modeLazy.value,
                    0,
                    activity.viewBinding.editText.text.toString().trim(),
                    activity.areaCode,
                    verifyCodeKey,
                    activity.platformLazy.value
                ).let(activity::startActivity)
            }
            // Area code picked
            else -> {
                value as Intent
                val resultCode = value.getStringExtra("key_result_code")
                // If the Intent lacks key_result_code, the current area code, such as "+86",
                // stays.
                activity.areaCode = resultCode ?: activity.areaCode
                activity.viewBinding.textView.text = activity.areaCode
            }
        }
    }
}
