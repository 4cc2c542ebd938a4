/*
 * Shows a bottom-anchored dialog where the user types a school or major name, fetches matching
 * suggestions while they type, and returns the one they pick. Debounced text changes from the
 * input go to loadAdvice, which queries the school API or the resume service depending on isSchool
 * and hands the results to ListAdapter. Tapping a suggestion calls onResult with isSchool and the
 * text, then dismisses the dialog. adviceRequest is shared by all loadAdvice calls so only the
 * newest query's results reach the list. On API 30 and up the window fills the screen and the root
 * is padded by the keyboard height instead of being resized.
 */
package com.quavoro.activity.guide

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.core.view.Oooo0_2
import androidx.lifecycle.lifecycleScope
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogGuideInputContentBinding
import com.quavoro.activity.databinding.ViewLeadInputEmptyBinding
import com.quavoro.activity.guide.step2.GuideStep2Activity
import com.quavoro.ktutils.core.launchSHandle
import com.quavoro.ktutils.core.toast
import com.quavoro.ktutils.view.setOnClick
import com.quavoro.ktutils.view.textChanges
import com.quavoro.model.http.api.newApi
import com.quavoro.resume_export.ResumeService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InputContentDialog(
    activity: GuideStep2Activity,
    private val isSchool: Boolean,
    private val onResult: (Boolean, String) -> Unit
) : ComponentDialog(activity,R.style.InputContentDialog) {
    /**
     * Built during construction, so the binding already exists when onCreate passes its root to
     * setContentView.
     */
    private val binding = run {
        val rootView= layoutInflater.inflate(R.layout.dialog_guide_input_content, null, false)
        DialogGuideInputContentBinding.bind(rootView)
    }

    private val emptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewLeadInputEmptyBinding.inflate(activity.layoutInflater)
    }
    /**
     * Reports the chosen text together with isSchool, and only then closes the dialog, so onResult
     * always runs before dismissal.
     */
    private val adapter = ListAdapter {
        onResult.invoke(isSchool, it.toString())
        dismiss()
    }

    /**
     * Incremented once per query. Each coroutine keeps its own number and drops its result if a
     * newer query has started since.
     */
    private var adviceRequest = 0

    fun loadAdvice(query: String) {
        // Example: typing "a" and then "ab" gives requests 1 and 2. If the response for request 1
        // arrives after request 2 has started, 1 != 2 and that response is discarded.
        val request = ++adviceRequest
        if (isSchool) {
            lifecycleScope.launchSHandle(
                error = {
                    context.toast(it.message)
                }
            ) {
                val response = newApi.getSchoolAdvice(query)
                val items = response.data
                // Checked after the suspending call, because the counter may have moved while the
                // network request was in flight.
                if (request != adviceRequest) return@launchSHandle
                adapter.keyword = query
                adapter.submitList(items)
                adapter.OooOo(query.isNotBlank())
            }
        } else {
            lifecycleScope.launchSHandle(
                error = {
                    context.toast(it.message)
                }
            ) {
                // The service is looked up on each call. If none is registered or the response has
                // no data, items is null and is passed on as such.
                val items = ServiceManager.get(ResumeService::class)?.getMajorAdvice(query)?.data
                if (request != adviceRequest) return@launchSHandle
                adapter.keyword = query
                adapter.submitList(items)
                adapter.OooOo(query.isNotBlank())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // On API 30+ the window fills the screen and does not resize for the keyboard; onStart
            // pads the root instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                Oooo0_2.OooOOO(this)
            } else {
                // Older versions keep a window sized to its content, held at the bottom by the
                // gravity set above.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        binding.inputBinding.apply {
            if (isSchool) {
                titleText.setText("学校")
                etInput.hint = "请填写学校中文全称"
            } else {
                titleText.setText("专业")
                etInput.hint = "请填写专业全称"

            }
            // This is the first access of the lazy emptyBinding, so the empty-state view is
            // inflated here.
            adapter.OooOo0o(emptyBinding.rootLayout)
            recyclerView.adapter = adapter
            // Returning true consumes every editor action, so pressing the keyboard's action key
            // does nothing.
            etInput.setOnEditorActionListener { _, _, _ ->
                true
            }
            ivClear.setOnClick {
                etInput.setText("")
            }
        }
        // View binding makes contentView nullable, so it is absent from at least one layout
        // variant; the safe call skips it there.
        binding.contentView?.setOnClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // DISPATCH_MODE_STOP keeps this animation from being dispatched on to child views.
            binding.root.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    // Keep the content above the keyboard while it animates
                    val imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
                    // Example: as an 800px keyboard slides up, the bottom padding grows from 0 to
                    // 800 frame by frame.
                    binding.root.setPadding(0, 0, 0, imeBottom)
                    return insets
                }
            })
        }
        // Posted so that focus and the keyboard request happen once the view is attached to the
        // window.
        binding.inputBinding.etInput.post {
            binding.inputBinding.etInput.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(binding.inputBinding.etInput, 0)
        }
        // Query suggestions once typing pauses
        binding.inputBinding.etInput.textChanges()
            .debounce(300L)
            .onEach { edit ->
                val visibility = if(edit.isBlank()) View.GONE else View.VISIBLE
                // The clear button is shown only while the text contains non-blank characters.
                binding.inputBinding.ivClear.visibility = visibility
                // Each emitted text starts a new request. Earlier in-flight requests are not
                // cancelled; adviceRequest makes them obsolete.
                loadAdvice(query = edit.toString())
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
