/*
 * Asks the user to confirm leaving the resolve flow before the given activity is finished.
 * onCreate inflates and attaches the binding, then fills in the message and button labels. The
 * right button dismisses and finishes the activity, while the left button only dismisses.
 */
package com.quavoro.resume.ui.resolve

import com.quavoro.ktutils.view.onClick
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.quavoro.baselibrary.R
import com.quavoro.ktutils.view.ViewExtensions
import databinding.DialogResolveExitBinding

class ResolveExitDialog(private val activity: Activity) : Dialog(activity, R.style.CommonDialogTheme) {

    private lateinit var mViewBinding: DialogResolveExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DialogResolveExitBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        mViewBinding.tvContent.text = "即将退出解析流程，下次进入时仍会进入该节点，确认退出吗？"
        mViewBinding.btnLeft.text = "取消"
        mViewBinding.btnRight.text = "确认"
        with(ViewExtensions) {
            // Dismisses first so this dialog's window closes before its activity finishes.
            mViewBinding.btnRight.onClick {
                dismiss()
                activity.finish()
            }
            mViewBinding.btnLeft.onClick {
                dismiss()
            }
        }
    }

}
