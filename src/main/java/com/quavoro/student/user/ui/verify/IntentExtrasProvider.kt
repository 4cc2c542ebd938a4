/*
 * Zero-argument supplier that reads one intent extra, chosen by branch, from the activity. It
 * returns the value untyped, so each caller must cast it to that branch's type: Int for branches 0
 * and 1, String for 2 and 3, and nullable String for 4.
 */
package com.quavoro.student.user.ui.verify

class IntentExtrasProvider(
    val activity: VerifyCodeActivity,
    val branch: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val value = activity.intent.getIntExtra("key_mode", 0)
                return value
            }
            1 -> {
                val value = activity.intent.getIntExtra("key_type", 0)
                return value
            }
            2 -> {
                // Throws if the account extra is missing.
                val value = activity.intent.getStringExtra("key_account")!!
                return value
            }
            3 -> {
                val value = activity.intent.getStringExtra("key_area_code") ?: ""
                return value
            }
            4 -> {
                val value = activity.intent.getStringExtra("key_platform")
                return value
            }
            else -> {
                // 关闭页面
                activity.finish()
                // Any other branch closes the activity and returns Unit instead of an extra.
                return Unit
            }
        }
    }
}
