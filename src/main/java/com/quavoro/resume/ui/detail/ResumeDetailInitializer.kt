/*
 * Supplies ResumeDetailActivity values on demand, chosen by index. Index 0 and any unknown index
 * request the summary again and return Unit. Indexes 1 to 3 read intent extras with defaults, and
 * index 4 inflates and binds the title bar. Callers must cast the Any? result to the type their
 * index returns.
 */
package com.quavoro.resume.ui.detail

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.quavoro.resume.databinding.ResumeViewResumeDetailTitleBinding
import com.quavoro.resume.ui.detail.widget.adapter.ProgressBarView
import com.xiaojinzi.component.support.ParameterSupport

// Retry action, intent extras and the lazily built title bar of ResumeDetailActivity, chosen by index.
class ResumeDetailInitializer(@JvmField val activity: ResumeDetailActivity, @JvmField val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.index)  {
              0 -> {
                activity.detailViewModel.getResumeSummary()
                Unit
            }
              3 -> {
                // A missing extra yields false, and the elvis operator keeps the result a non-null
                // Boolean.
                ParameterSupport.getBoolean(activity.getIntent(), "resume_tips", false) ?: false
            }
              1 -> {
                // Null when the intent carries no key_uuid extra.
                activity.getIntent().getStringExtra("key_uuid")
            }
              4 -> {
                // Binds the title bar layout by hand, failing like a generated binding on a missing view
                val view = activity.getLayoutInflater().inflate(2131559327, null, false)
                // missingId tracks each lookup in turn, so the thrown message names the first view
                // that was absent.
                var missingId = 2131363744
                val progressBar = ViewBindings.findChildViewById<ProgressBarView>(view, missingId)
                if (progressBar != null)  {
                    missingId = 2131364348
                    val group = ViewBindings.findChildViewById<Group>(view, missingId)
                    if (group != null)  {
                        missingId = 2131364664
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (titleText != null)  {
                            missingId = 2131364672
                            // This view only has to exist; it is not passed into the binding.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null)  {
                                val layout = view as ConstraintLayout
                                val binding = ResumeViewResumeDetailTitleBinding(layout, progressBar, group, titleText)
                                // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
                                layout.setLayoutParams(ViewGroup.LayoutParams(-2, -1))
                                return binding
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns that id into its
                // name for the message.
                val resourceName = view.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
              2 -> {
                // Defaults to 0 when key_mode is absent.
                activity.getIntent().getIntExtra("key_mode", 0)
            }
            else -> {
                activity.detailViewModel.getResumeSummary()
                Unit
            }
        }
    }
}
