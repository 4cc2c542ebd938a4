/*
 * Acts as the update-name screen's action callback, chosen by code: 0 submits the trimmed text as
 * user_name, 1 shows a toast and closes, 2 fills the field with a given name, 3 clears it, and any
 * other code closes the activity.
 */
package com.quavoro.tv.ui.setting

import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.api.tvServers
import kotlin.coroutines.EmptyCoroutineContext

class UpdateNameClickHandler(
    private val activity: UpdateNameActivity,
    private val action: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val name = activity.binding.editText.text.toString().trim()
                activity.apply {
                    viewModel.apply {
                        // The coroutine is created lazily so onProgress and onErrorTips can be
                        // attached before start() runs it.
                        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                            val param = arrayMapOf<String, String>(
                                "user_name" to name
                            )
                            tvServers.updateUserInfo(param)
                            // This is reached only if updateUserInfo returns without throwing, so
                            // updateResult marks a successful update.
                            updateResult.value = Unit
                        }.apply {
                            onProgress(this)
                            onErrorTips(this)
                        }.start()
                    }
                }
            }
            1 -> {
                activity.apply {
                    showToast("修改成功")
                    finish()
                }
            }
            2 -> {
                // A null or non-String argument leaves the field unchanged.
                val userName = (p1 as? String) ?: return
                activity.binding.editText.setText(userName)
                // Places the cursor after the last character of the filled-in name.
                activity.binding.editText.setSelection(userName.length)
            }
            3 -> activity.binding.editText.setText("")
            else -> {
                activity.finish()
            }
        }
    }
}
