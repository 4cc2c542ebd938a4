/*
 * Handles the privacy dialog's buttons: type 0 dismisses it and opens a PrivacyAgainDialog, while
 * other types dismiss it, record agreement in AppConfig and forward the click to okListener.
 */
package app.privacy.ui

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.setting.ui.account.AccountClickListener
import com.quavoro.setting.ui.privacy.dialog.PrivacyAgainDialog
import com.quavoro.setting.ui.privacy.dialog.PrivacyDialog

/**
 * 隐私对话框点击处理器
 * 处理取消和同意按钮的点击事件
 */
class PrivacyDialogClickHandler(
    private val dialog: PrivacyDialog,
    private val type: Int
) : Function1<Any, Unit> {
    
    override fun invoke(view: Any) {
        when (type) {
            0 -> handleCancelClick()
            else -> handleAgreeClick(view as android.view.View)
        }
    }
    
    private fun handleCancelClick() {
        dialog.dismiss()
        val context = dialog.context
        PrivacyAgainDialog(context).apply {
            setCallback(AccountClickListener(dialog, 17))
            // The original dialog's cancel listener is handed on, so cancel handling moves to the
            // follow-up dialog.
            setClickListener(dialog.cancelListener)
            show()
        }
    }
    
    private fun handleAgreeClick(view: android.view.View) {
        dialog.dismiss()
        // setPrivacyClick runs before okListener is invoked, so the listener is called after
        // agreement is recorded.
        AppConfig.setPrivacyClick(true)
        dialog.okListener?.onClick(view)
    }
}
