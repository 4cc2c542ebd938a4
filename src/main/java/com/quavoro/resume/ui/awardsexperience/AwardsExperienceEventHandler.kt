/*
 * Routes every awards screen event through one function object whose fixed mode picks the action.
 * The actions are back navigation, delete confirmation, saving, deletion, applying dialog input,
 * handling system back, and showing a message before finishing. The value argument is cast
 * differently per mode. Mode 4 and the fallback branch need a String, and mode 6 needs an
 * OnBackPressedCallback, or the cast throws.
 */
package com.quavoro.resume.ui.awardsexperience

import androidx.activity.OnBackPressedCallback
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.showUnsavedChangesDialog

class AwardsExperienceEventHandler(
    private val activity: AwardsExperienceActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("删除后没有办法恢复哦，确定要删除吗？")
                    setCancelButton()
                    // Confirming creates a mode 3 handler, so the removal runs only after this
                    // dialog is accepted.
                    setPrimaryButton(listener = { AwardsExperienceEventHandler(activity, 3).invoke(it) })
                    show()
                }
            }

            2 -> {
                activity.save()
            }

            3 -> {
                // Removes the current honor by equality, then saves the whole remaining list under
                // the same uuid with the deletion success message.
                activity.honorList.remove(activity.product)
                activity.viewModel.saveData(
                    activity.uuid,
                    "删除成功",
                    activity.honorList
                )
            }

            4 -> {
                val inputContent = value as String
                activity.viewBinding.firstItem.setContent(inputContent)
                // Marks the screen dirty so mode 6 asks before leaving.
                activity.dataChanged = true
            }

            5 -> {
                activity.save()
            }

            6 -> {
                val callback = value as OnBackPressedCallback
                if (activity.dataChanged) {
                    activity.showUnsavedChangesDialog {
                        // The callback is disabled before dispatching back again. Otherwise the
                        // dispatcher would call this same callback and the screen would never
                        // close.
                        callback.isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                // Any mode above 6 lands here.
                val msg = value as String
                activity.showToast(msg)
                activity.finish()
            }
        }
    }
}
