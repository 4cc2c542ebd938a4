package com.quavoro.setting.ui.privacy

import android.text.SpannedString
import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog

/**
 * The privacy screen's "revoke consent" entry (case 21 of the question module's click dispatcher,
 * which stays out of the build): asks for confirmation with [content], and confirming signs out
 * through [PrivacySetActions] branch 0.
 */
class RevokeConsentAction(
    private val activity: PrivacySetActivity,
    private val content: SpannedString,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TipsCommonDialog(activity).apply {
            setTitleText("授权撤回")
            setMessage(content)
            setSecondaryButton("确定撤销", PrivacySetActions(activity, 0))
        }.show()
    }
}
