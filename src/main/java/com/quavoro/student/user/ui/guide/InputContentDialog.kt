/*
 * A full-window bottom dialog with one text field. Each edit restarts a delayed suggestion search,
 * whose results fill a ListAdapter and show or hide an empty-state view. The clear icon, the
 * divider, the keyboard action and suggestion taps go to InputContentDialogListener and
 * EditorActionListener instances chosen by an index. searchJob holds the one pending search, so a
 * newer keystroke cancels the older one before it reaches the server. School mode queries
 * loginApi; the other mode queries the ResumeService found through ServiceManager.
 */
package com.quavoro.student.user.ui.guide

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.job.ui.search.EditorActionListener
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume_export.ResumeService
import com.quavoro.student.user.R
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.databinding.StuDialogGuideInputContentBinding
import com.quavoro.student.user.databinding.StuViewLeadInputEmptyBinding
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The onboarding's school or major input: suggestions follow the typed text; picking one reports
 * (name, false), confirming the typed text reports (text, true) (see GuideDialogAction).
 */
internal class InputContentDialog(
    activity: ComponentActivity,
    @JvmField val isSchoolMode: Boolean,
    val onResult: (String, Boolean) -> Unit
) : ComponentDialog(activity, R.style.StuTransparentDialog) {

    val binding = StuDialogGuideInputContentBinding.inflate(layoutInflater)

    /**
     * Each tapped suggestion goes to an InputContentDialogListener with index 2. The adapter
     * itself keeps only the list and the keyword.
     */
    private val adapter = ListAdapter { InputContentDialogListener(this, 2).invoke(it) }

    /**
     * It is created on first use in onCreate and added hidden to the input's root layout.
     * loadAdvice shows it only when a search returns no items.
     */
    private val emptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        InputContentViewProvider(this, context).invoke() as StuViewLeadInputEmptyBinding
    }

    /**
     * Null until the first non-blank query, and cancelled at the start of every later loadAdvice
     * call.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.inputBinding.apply {
            textView.text = if (isSchoolMode) "学校" else "专业"
            editText.hint = if (isSchoolMode) "请填写学校中文全称" else "请填写专业全称"
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            rootLayout.addView(emptyBinding.root)
            emptyBinding.root.visibility = View.GONE
            imageView.onClick { InputContentDialogListener(this@InputContentDialog, 0).invoke(it) }
            // Runs on every change, including clearing the field. A blank text hides the clear
            // icon and empties the list at once, with no delay.
            editText.doAfterTextChanged { text ->
                imageView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
                loadAdvice(text?.toString().orEmpty())
            }
            editText.setOnEditorActionListener(EditorActionListener(this@InputContentDialog, 1))
        }
        binding.divider.onClick { InputContentDialogListener(this, 1).invoke(it) }
    }

    override fun onStart() {
        super.onStart()
        val editText = binding.inputBinding.editText
        // Posted so that focus and the soft keyboard are requested once the field is attached to
        // the shown window, not during onStart itself.
        editText.post {
            editText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, 0)
        }
    }

    /** Suggestions for the typed text, once typing pauses (or on the keyboard's Done); a blank text clears them. */
    fun loadAdvice(query: String) {
        // Cancelling first means only the latest query can set the keyword and the list. For
        // example, typing "a" and then "ab" within 300 ms sends a single request, for "ab".
        searchJob?.cancel()
        if (query.isBlank()) {
            adapter.submitList(emptyList())
            emptyBinding.root.visibility = View.GONE
            return
        }
        // Any error passed to onError shows its message as a toast. The job runs in the dialog's
        // lifecycleScope, so the 300 ms delay acts as the typing pause.
        searchJob = lifecycleScope.launchCatch(onError = { context.showToast(it.message) }) {
            delay(300L)
            val items = if (isSchoolMode) {
                // msg carries the names. A null from either source, including a missing
                // ResumeService, becomes an empty list through orEmpty, which then shows the empty
                // view.
                loginApi.searchSchools(query).msg
            } else {
                ServiceManager.get(ResumeService::class)?.getMajorAdvice(query)?.msg
            }.orEmpty()
            // The keyword is set before submitList so that rows bound from the new list colour the
            // matching part of the new query.
            adapter.keyword = query
            adapter.submitList(items)
            emptyBinding.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
