/*
 * Acts as a settings-screen click listener: action 0 opens UpdateNameActivity, and every other
 * action finishes the settings activity.
 */
package com.quavoro.tv.ui.setting

import android.content.Intent
import android.view.View

class SettingClickHandler(
    private val activity: TvSettingActivity,
    private val action: Int,
) : (View)  -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                activity.startActivity(Intent(activity, UpdateNameActivity::class.java))
            }
            else -> {
                activity.finish()
            }
        }
    }
}
