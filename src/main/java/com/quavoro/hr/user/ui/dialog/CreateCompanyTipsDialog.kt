package com.quavoro.hr.user.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginDialogCreateCompanyBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.Job

/**
 * Shown after a company was created for a non-HR account: closing it (the button or back) runs
 * [listener], which goes on to posting the first internship.
 */
class CreateCompanyTipsDialog(
    activity: Activity,
    @JvmField val listener: () -> Any?,
) : Dialog(activity, R.style.HrBaseDialogTheme) {

    private val binding = HrLoginDialogCreateCompanyBinding.inflate(layoutInflater)

    /** A running job of this dialog, cancelled when it closes. */
    @JvmField var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.messageText.text = "企业创建成功，快去发布第一个职位吧"
        binding.createButton.text = "去发布职位"
        binding.createButton.onClick(DialogActionHandler(this, 1))
        setOnDismissListener(CompanyTipsDismissListener(this))
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
