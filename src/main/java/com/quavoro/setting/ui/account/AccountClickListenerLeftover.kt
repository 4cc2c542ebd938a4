package com.quavoro.setting.ui.account

// Cases of AccountClickListener that nothing in the tree calls now (their screens close or act in place).
// Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name screens and dialogs of other parts and versions.

// Click handler shared by several screens; caseId selects the action for target.
class AccountClickListenerLeftover(
    val target: Any,
    val caseId: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (caseId) {
            // Every caseId outside 0 to 18 falls through to the VideoInfoAdapter branch at the
            // end, not just 19.
            0 -> (target as com.quavoro.setting.ui.account.AccountSettingActivity).finish()
            1 -> (target as com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity).finish()
            3 -> (target as com.quavoro.student.user.ui.resetpassword.ResetPasswordActivity).finish()
            4 -> (target as com.quavoro.tasksystem.ui.myreward.MyRewardActivity).finish()
            5 -> (target as com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog).dismiss()
            6 -> (target as com.quavoro.tv.ui.live.dialog.AnswerSingleChoiceDialog).dismiss()
            // Cases 7 and 10 do the same thing, so either id works for a PortraitTrackingCallback.
            7 -> (target as com.quavoro.tv.ui.live.PortraitTrackingCallback).invoke()
            10 -> (target as com.quavoro.tv.ui.live.PortraitTrackingCallback).invoke()
            11 -> {
                val dialog = target as com.quavoro.tv.ui.live.dialog.WinnersListDialog
                dialog.dismiss()
                // The event is logged after dismiss and carries the dialog's activityId as text.
                com.quavoro.dalibrary.DAHelper.addEvent("kxhky", "tv_event", "tv_1000078", dialog.activityId.toString())
            }
            14 -> (target as com.quavoro.tv.ui.sxhbase.dialog.MsgMenuDialog).dismiss()
            17 -> {
                val config = com.quavoro.baselibrary.config.AppConfig.privacyConfig
                // Both privacy flags are saved before the dialog's own callback runs, so that
                // callback already sees the agreed state.
                config.setPrivacyAgreed(true)
                config.setUserRejectedPrivacy(false)
                (target as com.quavoro.setting.ui.privacy.dialog.PrivacyDialog).okBtnClickListener?.onClick(view)
            }
            18 -> {
                // The clicked view's tag must be a String, or this throws.
                val value = (view.getTag() as kotlin.String)
                (target as com.quavoro.resume.ui.dialog.adapter.AssociateListAdapter).onItemSelected.invoke(value)
            }
        }
    }
}
