/*
 * Builds a tip dialog over a ResumeDetailActivity from the resume_dialog_task_tip layout. The
 * layout is bound before it becomes the content view, so tapping the tip text dismisses the
 * dialog.
 */
package com.quavoro.resume.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeDialogTaskTipBinding
import com.quavoro.resume.ui.detail.ResumeDetailActivity

/**
 * Shown over ResumeDetailActivity; its button closes it.
 */
class ResumeTaskTipDialog(val activity: ResumeDetailActivity) :
    Dialog(activity, R.style.dialog_base) {

    /**
     * This is assigned only in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var viewBinding: ResumeDialogTaskTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogCancelable(false)

        // The view is inflated with no parent and then bound, so the same instance serves as both
        // the binding root and the content view.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.resume_dialog_task_tip, null, false)
        viewBinding = ResumeDialogTaskTipBinding.bind(rootView)
        setContentView(rootView)


        viewBinding.tipText.onClick { dismiss() }
    }

    companion object {
        const val requestCode = 0
    }
}
