/*
 * Shows a confirmation dialog for leaving the parsing flow. The layout is inflated in onCreate,
 * which also sets the message and both button labels. The right button closes the dialog and
 * finishes the owning activity. The left button only closes the dialog.
 */
package com.quavoro.activity.resume.resolve

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogResolveCheckBinding
import com.quavoro.ktutils.view.ClickHelper

class ResolveExitDialog(private val activity: Activity) : Dialog(activity, R.style.AppDialog) {

    /**
     * Assigned only in onCreate, so touching it before the dialog is first shown throws.
     */
    private lateinit var mViewBinding: DialogResolveCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DialogResolveCheckBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        mViewBinding.tvMessage.text = "即将退出解析流程，下次进入时仍会进入该节点，确认退出吗？"
        mViewBinding.btnLeft.text = "取消"
        mViewBinding.btnRight.text = "确认"

        ClickHelper.setClickListener(mViewBinding.btnRight) { view: View ->
            VdsAgent.lambdaOnClick(view)
            // The dialog is dismissed before the activity finishes, so its window is removed while
            // the owning activity is still alive.
            dismiss()
            activity.finish()
        }
        ClickHelper.setClickListener(mViewBinding.btnLeft) { view: View ->
            VdsAgent.lambdaOnClick(view)
            dismiss()
        }
    }
}
