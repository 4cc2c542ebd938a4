/*
 * Base activity for resume parsing steps. It lazily reads the resume detail, a step entity and a
 * resume-resolve flag from the launching intent. Subclasses decide whether exit is intercepted,
 * whether the step dialog is shown, and which handler runs on exit. Each tip dialog it shows is
 * also passed to VdsAgent after show().
 */
package com.quavoro.activity.resume.resolve

import android.app.Dialog
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.model.http.response.ResumeDetailResponse2

abstract class ResolveActivity<V : ViewBinding> : BaseViewBindingActivity<V>() {

    companion object {
        const val KEY_RESOLVE_DATA = "key_resolve_data"
        const val KEY_RESOLVE_STEP = "key_resolve_step"
        const val RESUME_IS_RESUME_RESOLVE = "resume_is_resume_resolve"
    }

    /**
     * LazyThreadSafetyMode.NONE has no synchronization, so these properties should only be read
     * from one thread, normally the main thread.
     */
    private val resumeDetailLazy by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<ResumeDetailResponse2?>(KEY_RESOLVE_DATA)
    }

    /**
     * The non-null assertion throws on first access if the intent lacks KEY_RESOLVE_STEP, so any
     * subclass reading stepEntity needs that extra.
     */
    protected val stepEntity by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<ResolveStepEntity>(KEY_RESOLVE_STEP)!!
    }

    protected val isResumeResolve by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(RESUME_IS_RESUME_RESOLVE, false)
    }

    abstract fun shouldInterceptExit(): Boolean

    abstract fun shouldShowStepDialog(): Boolean

    abstract fun getNextHandler(): ResolveExitHandler?

    fun handleExitRequest(): Boolean {
        if (shouldInterceptExit()) {
            // The handler gets this activity as its Context before finish() is requested.
            getNextHandler()?.onExit(this)
            finish()
            return false
        }
        return true
    }

    protected fun showParseDialog(parseId: String) {
        val dialog: Dialog = ResolveTipDialog(this, parseId)
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    // Without resume data the screen is closed and an empty response is handed back
    protected fun requireResumeDetail(): ResumeDetailResponse2 {
        return resumeDetailLazy ?: run {
            finish()
            // This return leaves requireResumeDetail itself, so callers keep running on a
            // default-constructed response after finish() is requested.
            return ResumeDetailResponse2()
        }
    }

    open fun showStepDialog() {
        if (shouldShowStepDialog()) {
            // This may be the first read of stepEntity, which triggers the intent lookup and its
            // non-null check.
            val dialog: Dialog = ResolveTipDialog(this, stepEntity.parseId())
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }

    interface ResolveExitHandler {
        fun onExit(context: Context)
    }
}
