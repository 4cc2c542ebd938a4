/*
 * Declares the setting module's entry points: a privacy dialog with caller-supplied button
 * handlers, opening settings, an update check with an optional confirm/cancel callback, and an
 * app-store comment jump.
 */
package com.quavoro.setting_export

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

interface SettingService {

    fun showPrivacyDialog(context: Context, positiveBtnClick: View.OnClickListener, negativeBtnClick: View.OnClickListener)

    fun launchSetting(context: Context)

    fun checkUpdate(activity: FragmentActivity, forceCheck: Boolean, callback: OnCheckUpdateCallback?)

    fun jumpToAppStoreComment(context: Context)

    interface OnCheckUpdateCallback {
        fun onConfirm()
        fun onCancel()
    }
}
