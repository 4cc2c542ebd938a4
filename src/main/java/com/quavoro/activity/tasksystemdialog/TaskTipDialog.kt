/*
 * Shows a plain dialog with a single got-it button that runs the optional click callback and then
 * dismisses. onCreate builds the view, then binds the button and registers the dismiss callback.
 * As a result, the optional dismiss listener fires whenever the dialog closes, including after the
 * button is tapped.
 */
package com.quavoro.activity.tasksystemdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogTaskTipBinding
import com.quavoro.base.extension.setupDialog
import com.quavoro.ktutils.view.ClickHelper

/**
 * 提示弹窗
 */
class TaskTipDialog(
    private val mContext: Context,
    private val onClickListener: (() -> Unit)? = null,
    private val onDismissListener: (() -> Unit)? = null,
) : Dialog(mContext, R.style.AppDialog) {

    private lateinit var viewBinding: DialogTaskTipBinding

    private fun bindClickListener() {
        with(ClickHelper) {
            viewBinding.gotIt.clickWithDebounce(block = onGotItClick())
        }
    }

    private fun onGotItClick() = { view: View ->
        onClickListener?.invoke()
        dismiss()
    }

    private fun onDismissCallback() = { _: DialogInterface ->
        onDismissListener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog(false)
        // Inflation uses the constructor's context and must come before bindClickListener, which
        // reads the lateinit binding and would throw if it were still unset.
        viewBinding = DialogTaskTipBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)
        bindClickListener()
        setOnDismissListener(onDismissCallback())
    }
}
