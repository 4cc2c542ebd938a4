/*
 * Runs one deferred action chosen by caseId. It can show the soft keyboard on the opinion screen's
 * contact field, register a module lifecycle, flag a scroll view, start an animation view, or
 * enable immersive mode on an activity.
 */
package com.quavoro.question.ui.dialog

import android.app.Activity
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.question.ui.answer.widget.CustomScrollView
import com.quavoro.setting.databinding.SetActivityOpinionBinding
import com.quavoro.student.baselibrary.widget.LivingAnimView
import com.quavoro.tv.utils.enableImmersiveMode
import com.xiaojinzi.component.impl.IModuleLifecycle
import com.xiaojinzi.component.impl.application.ModuleManager

/**
 * Runnable shared by many screens. caseId decides how target is cast, and a mismatched pair throws
 * ClassCastException when run.
 */
class DispatchRunnable(
    private val target: Any,
    private val caseId: Int
) : Runnable {
    override fun run() {
        // A caseId other than 4, 17, 20, 22 or 27 matches no branch, so run does nothing.
        when (caseId) {
            4 -> {
                val binding = target as SetActivityOpinionBinding
                binding.contactInput.showSoftInput(0)
            }
            17 -> {
                val module = target as IModuleLifecycle
                // The module is registered when the runnable runs, not when it is built.
                ModuleManager.register(module)
            }
            20 -> {
                val view = target as CustomScrollView
                view.needGetChildRectOnScreen = true
            }
            22 -> {
                val view = target as LivingAnimView
                view.start()
            }
            27 -> {
                val activity = target as Activity
                activity.enableImmersiveMode()
            }
        }
    }
}
