/*
 * Shows a two-button confirmation before leaving the parse flow, telling the user they will return
 * to the same step next time.
 */
package com.quavoro.resume.ui.resolve

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeDialogResolveCheckBinding

class SaveResolveStepDialog(val activity: Activity) :
    Dialog(activity, 2132017449) {
    private lateinit var binding: ResumeDialogResolveCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it exists only once onCreate has run.
        binding = ResumeDialogResolveCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.messageText.text = "即将退出解析流程，下次进入时仍会进入该节点，确认退出吗？"
        binding.firstButton.apply {
            text = "取消"
        }
        binding.secondButton.apply {
            text = "确认"
            // Both buttons share SaveResolveStepClickListener, and the code tells them apart: 0
            // for confirm here, 1 for cancel below.
            onClick(SaveResolveStepClickListener(this@SaveResolveStepDialog, 0))
        }
        binding.firstButton.onClick(SaveResolveStepClickListener(this@SaveResolveStepDialog, 1))
    }
}
