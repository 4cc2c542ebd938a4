/*
 * A click listener whose fixed index picks the action. Index 0 makes the shortcuts activity handle
 * its intent, and any other index opens the tourist main screen through JobService.
 */
package com.quavoro.activity

import android.view.View
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

class ShortcutClickListener(
    private val activity: ShortcutsActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.handleShortcutIntent()
            else -> {
                // If ServiceManager.get returns null, the click does nothing.
                ServiceManager.get(JobService::class)?.gotoTouristMainAct(activity)
            }
        }
    }
}
