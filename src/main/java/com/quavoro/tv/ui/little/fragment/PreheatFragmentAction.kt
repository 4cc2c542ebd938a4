/*
 * Provides PreheatFragment's no-argument actions, selected by caseIndex, returning Unit for
 * side-effect cases and a value otherwise. Case 0 subscribes the live calendar when both calendar
 * permissions are held, or else requests them. Case 1 opens the notification settings when
 * notifications are off and sets pendingNotificationCheck. Case 2 returns the host activity's
 * pending data, case 3 builds a profile-completion popup, and any other index returns the result
 * of showCalendarPermissionDialog.
 */
package com.quavoro.tv.ui.little.fragment

import android.Manifest
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.quavoro.baselibrary.NotificationPageHelper
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreheatFragmentAction(private val fragment: PreheatFragment, private val caseIndex:Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex){
            0,-> {

                fragment.run {
                    if (PermissionUtils.hasPermissions(hostActivity,
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR)
                    ) {
                        // The calendar work runs on Dispatchers.Default in the view lifecycle
                        // scope, in the same way as after a granted permission result.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                            subscribeLiveCalendar()
                        }
                    }  else {
                        permissionLauncher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
                    }
                }
                Unit

            }
            1,-> {

                fragment.run {
                    if(!NotificationManagerCompat.from(hostActivity).areNotificationsEnabled()){
                        // The flag is set before the settings page opens, and only when
                        // notifications are currently disabled.
                        pendingNotificationCheck = true
                        NotificationPageHelper.goToOpenNotifyPermission(requireContext())
                    }
                }
                Unit

            }
            2,-> {

                (fragment.hostActivity as LittleLiveActivity).pendingData

            }
            3,-> {

                fragment.run {
                    // The value returned is the popup view from asCustom, and its callback calls
                    // toggleSubscription.
                    XPopup.Builder(hostActivity)
                        .isDestroyOnDismiss(true)
                        .asCustom(CompletePersonInfoPopupView(hostActivity) {
                            toggleSubscription()
                        })
                }

            }
            else -> {

                fragment.showCalendarPermissionDialog()

            }

        }
    }
}
