/*
 * A bottom-sheet dialog that shows one sample resume text for a job and lets the user insert it
 * into the editor, fetch another sample, or change the job through an industry picker. `onCreate`
 * pads the content above the navigation bar and fills it from `defaultCase` through `initData`. It
 * then wires the taps and collects `selectedIndustry` picks. Each pick or "next" tap goes through
 * `loadNextCase`, which asks `resumeApi` for a page of samples and replaces the text in place.
 * `loadState` gates the picker collector, and dismissing always resets it to 1.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.R
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.databinding.ResumeDialogTemplateBinding
import com.quavoro.resume.model.ResumeDefaultCaseModel
import com.quavoro.viewdialog.ViewDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class TemplateDialog(
    private val activity: Activity,
    val isEditing: Boolean,
    private val resumeType: Int,
    private val isPrefilled: Boolean,
    private val defaultCase: ResumeDefaultCaseModel,
    val callback: OptionCallBack
) : ViewDialog(activity, R.style.StyleBottomSheetDialog) {
    companion object {
        /**
         * Starting value for `hasMoreCases`; 0 means no further sample exists, which hides
         * `actionText`.
         */
        const val DEFAULT_STATE = 0
    }


    val binding = ResumeDialogTemplateBinding.inflate(layoutInflater, this, false)

    /**
     * Stays empty unless a prefilled dialog receives a picker selection, so the first request
     * sends an empty code.
     */
    private var selectedCode = ""
    private var selectedName = ""
    /**
     * Mirrors `nextPage` of the last loaded sample; any nonzero value keeps `actionText` visible.
     */
    var hasMoreCases = DEFAULT_STATE
    /**
     * While this is 1, the `selectedIndustry` collector drops every emission; dismissing sets it
     * back to 1.
     */
    var loadState = 1

    override fun onCreate() {
        super.onCreate()
        // Extra bottom padding so the content stays above the navigation bar
        val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
            activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            val resources = activity.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
        }
        val root = binding.root.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + navigationBarHeight
            )
        }
        setDialogBackgroundColor(Color.TRANSPARENT)
        setContentView(root)
        binding.initData()
        dismissCallback = {
            loadState = 1
            callback.onDismiss()
        }
        setNoDoubleClickListener(binding.firstImage) {
            dismiss()
        }
        // Tapping the sample puts its text into the editor.
        setNoDoubleClickListener(binding.contentLayout) {
            callback.onOptionSelected(binding.descText.text.toString())
            dismiss()
        }
        setNoDoubleClickListener(binding.actionText) {
            loadNextCase(3)
        }
        lifecycleScope.launch {
            selectedIndustry.collectLatest {
                if (loadState == 1) return@collectLatest
                (it as Pair<*, *>?)?.let {
                    // Without prefill the picked code and name are discarded. The title is blanked
                    // and the request goes out with empty strings.
                    if (isPrefilled) {
                        selectedCode = it.first as String
                        selectedName = it.second as String
                    } else {
                        selectedCode = ""
                        selectedName = ""
                    }
                    binding.titleText.text = selectedName
                    loadNextCase(1)
                }
            }
        }
    }

    private fun ResumeDialogTemplateBinding.initData() {
        titleText.apply {
            text = defaultCase.job
            // Seeds the name from the default job, so a load before any pick still sends it, with
            // an empty code.
            selectedName = text.toString()
            binding.descText.text = defaultCase.content
            hasMoreCases = defaultCase.nextPage
            // The job's title opens the industry and job picker; its pick loads that job's samples.
            setNoDoubleClickListener(this, IndustrySelectListener(this@TemplateDialog, defaultCase))
            binding.actionText.apply {
                setNoDoubleClickListener(this) { loadNextCase(3) }
                visibility = if (defaultCase.nextPage != 0) View.VISIBLE else View.GONE
            }
            // The title, which is also the picker trigger, is hidden when the dialog is not
            // prefilled.
            visibility = if (isPrefilled) View.VISIBLE else View.GONE
        }
    }

    fun loadNextCase(style: Int) {
        // Cancelling first lets rapid taps each add a full turn from the current angle instead of
        // stacking animations.
        binding.secondImage.animate().cancel()
        binding.secondImage.animate().rotation(binding.secondImage.rotation + 360f).setDuration(500).start()
        // A failed request only shows its message as a toast; the text and button keep their
        // previous state.
        lifecycleScope.launchCatch(onError = { e ->
            activity.showToast(e.message)
        }) {
            val response = resumeApi.getResumeCasePaging(resumeType, selectedCode, selectedName, style)
            // A null `data` leaves the current sample and the button visibility unchanged.
            response.data?.let {
                binding.descText.text = it.content
                hasMoreCases = it.nextPage
                binding.actionText.visibility =
                    if (hasMoreCases != 0) View.VISIBLE else View.GONE
            }
        }
    }

    interface OptionCallBack {
        fun onOptionSelected(option: String)
        fun onDismiss()
    }
}
