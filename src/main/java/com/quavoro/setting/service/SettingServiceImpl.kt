package com.quavoro.setting.service

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.setting.R
import com.quavoro.setting.ui.privacy.dialog.PrivacyAgainDialog
import com.quavoro.setting.ui.privacy.dialog.PrivacyDialog
import com.quavoro.setting.utils.AppStoreCommentUtil
import com.quavoro.setting.utils.UpdateManager
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.Router

/**
 * The setting module's service (registered by SettingModuleGenerated): the privacy consent on first
 * launch, the settings screen, the update check and the app store's comment page.
 */
class SettingServiceImpl : SettingService {

    /**
     * Agreeing stores the consent (which starts what waits for it) and runs [positiveBtnClick].
     * Refusing offers the policy a second time; refusing again stores the refusal and runs
     * [negativeBtnClick], agreeing there goes back to the first dialog.
     */
    override fun showPrivacyDialog(
        context: Context,
        positiveBtnClick: View.OnClickListener,
        negativeBtnClick: View.OnClickListener
    ) {
        val dialog = PrivacyDialog(context, R.style.SetDialogStyle)
        dialog.okListener = View.OnClickListener { view ->
            dialog.dismiss()
            AppConfig.privacyConfig.isUserRejectedPrivacy = false
            AppConfig.privacyConfig.isPrivacyAgreed = true
            positiveBtnClick.onClick(view)
        }
        dialog.cancelListener = View.OnClickListener {
            dialog.dismiss()
            val againDialog = PrivacyAgainDialog(context)
            againDialog.clickListener = View.OnClickListener {
                againDialog.dismiss()
                dialog.show()
            }
            againDialog.callback = View.OnClickListener { view ->
                againDialog.dismiss()
                AppConfig.privacyConfig.isUserRejectedPrivacy = true
                negativeBtnClick.onClick(view)
            }
            againDialog.show()
        }
        dialog.show()
    }

    override fun launchSetting(context: Context) {
        Router.with(context).host("setting").path("main").forward()
    }

    override fun checkUpdate(
        activity: FragmentActivity,
        forceCheck: Boolean,
        callback: SettingService.OnCheckUpdateCallback?
    ) {
        UpdateManager.checkUpdateVersion(activity.lifecycleScope, activity, forceCheck, callback)
    }

    override fun jumpToAppStoreComment(context: Context) {
        AppStoreCommentUtil.jumpToComment(context)
    }
}
