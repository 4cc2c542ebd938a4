/*
 * Returns one string extra from the reset-password activity's intent, chosen by mode 0, 1 or 2; a
 * missing extra throws through !!.
 */
package com.quavoro.student.user.ui.resetpassword

internal class IntentExtraGetter(
    private val activity: ResetPasswordActivity,
    private val mode:Int
): () -> Any {

    override fun invoke(): Any {
        when(mode){
            0 -> return activity.intent.getStringExtra("key_account")!!
            1 -> return activity.intent.getStringExtra("key_verify_code")!!
            2 -> return activity.intent.getStringExtra("key_area_code")!!
            else -> {
                // Any other mode closes the activity and yields Unit.
                activity.finish()
                return Unit
            }
        }
    }

}
