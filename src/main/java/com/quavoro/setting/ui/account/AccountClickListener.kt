package com.quavoro.setting.ui.account

// Click handler shared by several screens; caseId selects the action for target.
class AccountClickListener(
    val target: Any,
    val caseId: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (caseId) {
            2 -> (target as com.quavoro.student.user.databinding.StuUserActivityBindMobileBinding).editText.setText("")
            15 -> {
                (target as com.lxj.xpopup.core.ImageViewerPopupView).dismiss()
            }
        }
    }
}
