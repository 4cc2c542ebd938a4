/*
 * Acts as the callback handed a tips dialog, with the dialog itself unused. When both calendar
 * permissions are held, it adds or removes the live calendar entry on the IO dispatcher inside the
 * activity's lifecycle scope. Otherwise it asks for both permissions through the activity's
 * launcher.
 */
package com.quavoro.tv.ui.selvatro

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelvaTroCalendarHandler(private val activity: SelvaTroActivity, private val subscribe:Boolean):(TipsCommonDialog)->Unit {
    override fun invoke(it: TipsCommonDialog) {
        if (PermissionUtils.hasPermissions(activity, READ_CALENDAR, WRITE_CALENDAR)) {
            // subscribe alone chooses between the two calendar calls; each coroutine is cancelled
            // with the activity's lifecycle.
            if (subscribe) {
                activity.lifecycleScope.launch(context = Dispatchers.IO) {
                    activity.subscribeLiveCalendar()
                }
            } else {
                activity.lifecycleScope.launch(context = Dispatchers.IO) {
                    activity.deleteLiveCalendar()
                }
            }
        } else {
            // With either permission missing, nothing is written now; both permissions are
            // requested together.
            activity.permissionLauncher.launch(
                arrayOf(
                    READ_CALENDAR,
                    WRITE_CALENDAR
                )
            )
        }
    }
}
