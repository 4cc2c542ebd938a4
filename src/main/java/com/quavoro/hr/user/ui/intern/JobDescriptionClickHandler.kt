/*
 * Handles the three actions of the job description editor, chosen by actionType: 0 checks the
 * typed text, 1 hands text back to the caller under "key_content", and any other value just closes
 * the screen. Only action 1 sets a result, so the other ways out reach the caller as a cancel.
 */
package com.quavoro.hr.user.ui.intern

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class JobDescriptionClickHandler(
    private val activity: JobDescriptionActivity,
    private val actionType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                val content = activity.binding.descriptionEdit.text.toString()

                // Text under 50 characters never reaches the server: 49 characters shows the
                // toast, while 50 goes on to the check.
                if (content.length < 50) {
                    activity.showToast("最少输入50个字")
                } else {
                    activity.lifecycleScope.launch(Dispatchers.Default) {
                        activity.viewModel.checkSensitiveWords(content)
                    }
                }
            }
            1 -> {
                // The value must be a String or null; null leaves the screen open with no result
                // set.
                val content = value as String?
                if (content != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("key_content", content)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
