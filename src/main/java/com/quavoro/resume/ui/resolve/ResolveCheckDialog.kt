/*
 * Asks whether this resume parse was accurate; each button posts its answer through
 * ResolveCheckClickListener, and the running request is kept in checkJob.
 */
package com.quavoro.resume.ui.resolve

import com.quavoro.ktutils.view.onClick
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeDialogResolveCheckBinding
import kotlinx.coroutines.Job

class ResolveCheckDialog(
	val activity: Activity,
	val parseId: String,
) : Dialog(activity, R.style.ResumeResolveCheckDialog) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mViewBinding = ResumeDialogResolveCheckBinding.inflate(layoutInflater)
		setContentView(mViewBinding.root)
		mViewBinding.firstButton.text = "不准确"
		mViewBinding.secondButton.text = "准确"
		mViewBinding.messageText.text="本次解析是否准确？"
		setDialogCancelable(false)
		setOnDismissListener(ResolveCheckDismissListener(this))
		
		// Kind 0 sends the accurate verdict, so it belongs on the 准确 button.
		mViewBinding.secondButton.onClick(ResolveCheckClickListener(this,0))
		mViewBinding.firstButton.onClick(ResolveCheckClickListener(this,1))
	}
	
	/**
	 * Set in onCreate; touching it before the dialog is created throws.
	 */
	private lateinit var mViewBinding: ResumeDialogResolveCheckBinding
	
	/**
	 * Null until a tap; each tap overwrites it.
	 */
	var checkJob: Job? = null
}
