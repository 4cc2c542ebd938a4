/*
 * Handles the black list screen's events, picked by action. Action 0 takes a BlackUser, asks the
 * view model to block or unblock it, updates the activity's counter and logs an event. Action 1
 * runs on back press: it returns whether counter ended above zero as the screen result, then goes
 * back. Any other action simply goes back. The counter lives on the activity, so every handler
 * instance of that activity shares it.
 */
package com.quavoro.community.ui.treeholeblacklist

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.community.model.response.BlackUser
import com.quavoro.dalibrary.DAHelper

// Shared callback of the black list screen; action selects which callback it is.
class BlackListActionHandler(private val activity: BlackListActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                // Throws ClassCastException unless the argument is a BlackUser.
                val data = argument as BlackUser
                with(activity) {
                    val targetId = data.userUuid
                    val black = data.didBlack

                    viewModel.run {
                        doBlack(black, targetId)
                    }

                    // Counter rises when didBlack is true and falls otherwise, so it is the net of
                    // these calls. For example, true, true, false gives 1.
                    if (black) { counter += 1 }
                    else { counter -= 1 }

                    // extValue1 is "cancel" when didBlack is true and "add" otherwise.
                    DAHelper.addEvent("sdhmdy", "bbs", "bbs_1000024", extValue1 = black.let {
                        if (it) "cancel" else "add"
                    })
                }
            }
            1 -> {
                val callback: OnBackPressedCallback = argument as OnBackPressedCallback
                val resultIntent = Intent()
                // The callback must be disabled first, or the dispatcher would hand this back
                // press straight back to it.
                callback.isEnabled = false
                // A net count of 0 (for example, one true and one false) reports false.
                resultIntent.putExtra("key_setting_result_id", activity.counter > 0)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val view: View = argument as View
                // The back press still passes through the dispatcher, so any enabled back callback
                // gets it first.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
