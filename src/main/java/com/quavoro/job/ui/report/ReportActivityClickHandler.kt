/*
 * Runs ReportActivity callbacks chosen by a kind fixed at construction: 0 submits the typed
 * report, 1 closes the screen, 2 toasts a String argument and then closes, 3 toasts a Throwable's
 * message, and any other kind routes to the other/service page.
 */
package com.quavoro.job.ui.report

import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

// ── ReportActivity click and result callbacks ────────────────────────────────
class ReportActivityClickHandler(
    private val activity: ReportActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            val content = activity.binding.editText.text.toString().trim()
            // Blank or whitespace-only input sends nothing, and the onError callback hands submit
            // failures to ReportErrorHandler, which sets reportError.
            if (content.isNotBlank()) {
                activity.viewModelLazy.value.let { vm -> vm.viewModelScope.launchCatch(onError = { ReportErrorHandler(vm).invoke(it) }) { ReportSubmitAction(vm, content)() } }
            }
            Unit
        }
        1 -> {
            activity.finish()
            Unit
        }
        2 -> {
            activity.showToast(it as String)
            activity.finish()
            Unit
        }
        3 -> {
            activity.showToast((it as Throwable).message)
            Unit
        }
        else -> {
            Router.with(activity).host("other").path("service").forward()
            Unit
        }
    }
}
