/*
 * Edits the personal description step of a resume flow, capping the text at 500 characters for
 * Chinese resumes and 1000 otherwise, with a live counter. The view model supplies example
 * descriptions that can be paged through, and the example panel swaps with the soft keyboard so
 * only one is shown. Saving sends the text to the view model, whose result shows a toast and the
 * step dialog. The resume detail and step entity are passed in as extras by start.
 */
package com.quavoro.activity.resume.personaldescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.quavoro.activity.databinding.ActivityPersonalDescriptionBinding
import com.quavoro.activity.resume.resolve.ResolveActivity
import com.quavoro.activity.resume.resolve.ResolveExitDialog
import com.quavoro.activity.resume.resolve.ResolveStepEntity
import com.quavoro.activity.resume.resolve.ResolveTipDialog
import com.quavoro.base.extension.runDelayed
import com.quavoro.baselibrary.extension.lightStatusBar
import com.quavoro.baselibrary.extension.transparentStatusBar
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.KeyboardUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper.setOnClick
import com.quavoro.model.http.response.ResumeDetailResponse2

class PersonalDescriptionActivity : ResolveActivity<ActivityPersonalDescriptionBinding>() {

    private val viewModel: PersonalDescriptionViewModel by viewModels()

    private val maxContentLength = 500
    private val maxContentLengthEn = 1000

    // Chinese resumes get the shorter limit
    private val maxLength get() = if (isChinese()) maxContentLength else maxContentLengthEn

    /**
     * Any language value other than "chinese" selects the 1000-character limit.
     */
    private fun isChinese(): Boolean = requireResumeDetail().lan == "chinese"

    private fun hideOperateViews() {
        viewBinding.resolveOperateLl.isVisible = false
        viewBinding.tvExample.isVisible = false
    }

    private fun showOperateViews() {
        viewBinding.resolveOperateLl.isVisible = true
        viewBinding.tvExample.isVisible = true
    }

    /**
     * Truncates the text to maxLength and writes the counter; for example, a 1200-character
     * English text becomes 1000 characters and the counter shows "1000/1000", while an empty
     * string shows "0/1000".
     */
    private fun updateContent(content: String): String {
        var text = content
        if (text.isNotEmpty() && text.length > maxLength) {
            text = text.substring(0, maxLength)
        }
        viewBinding.activityOneTxtEditorDescriptionRemainNum.text = "${text.length}/$maxLength"
        return text
    }

    private fun setupEditor() {
        viewBinding.apply {
            etContent.hint = "请输入你的个人总结"
            // The listener is attached after this setText, so the first counter value comes from
            // this direct updateContent call.
            etContent.setText(updateContent(requireResumeDetail().info.description))
            etContent.doAfterTextChanged { editable ->
                // Text beyond maxLength is removed from the editor; the deletion triggers this
                // callback again, which then updates the counter.
                if (editable != null && editable.length > maxLength) {
                    editable.delete(maxLength, editable.length)
                    return@doAfterTextChanged
                }
                val text = editable?.toString().orEmpty()
                // The counter is based on the trimmed text, so leading and trailing whitespace is
                // not counted.
                updateContent(text.trim())
            }
        }
    }

    override fun initListener() = viewBinding.run {

        val ctx = this@PersonalDescriptionActivity
        // Shared by both example observers and the next-example click handler, so a click always
        // requests the most recently received page.
        var nextPage = 0

        btnSave.setOnClick {
            val descText = etContent.text ?: return@setOnClick
            // Whitespace-only text is not saved, but the text that is saved keeps its surrounding
            // whitespace.
            if (descText.trim().isBlank()) return@setOnClick
            viewModel.saveDescription(
                requireResumeDetail().uuid,
                descText.toString(),
                stepEntity.currentStep, "0/${stepEntity.totalSteps}"
            )
        }
        btnJump.setOnClick { ResolveTipDialog(dialogContext(), stepEntity.currentStep).show() }
        tvShowExample.setOnClick {
            TrackingSdk.onEvent("sxsjjl", "OL_Resume", "sxs_1000612")
            // The example's visibility doubles as the toggle state: a visible example is hidden
            // and the keyboard opened, and the reverse otherwise.
            if (tvExample.isVisible) {
                hideOperateViews()
                KeyboardUtils.showKeyboard(etContent)
            } else {
                showOperateViews()
                KeyboardUtils.hideKeyboard(etContent)
            }
        }
        etContent.setOnClickListener {
            hideOperateViews()
            // The keyboard is requested 90 ms after the panel is hidden, and the keyboard observer
            // reacts 95 ms after a change, so the observer's update comes last.
            etContent.postDelayed(
                {
                    KeyboardUtils.showKeyboard(etContent)
                }, 90
            )
        }
        // The example panel is shown only while the keyboard is closed
        KeyboardUtils.observeKeyboard(this@PersonalDescriptionActivity) { keyboardHeight ->
            runDelayed(95) {
                if (keyboardHeight == 0) {
                    showOperateViews()
                } else {
                    hideOperateViews()
                }
            }
        }

        // Each emission resets the next-example click listener, which takes industry and job from
        // this emission but the page from the shared nextPage.
        viewModel.defaultCaseData().observe(this@PersonalDescriptionActivity) { data ->
            if (data == null) return@observe
            viewBinding.apply {
                // The show-example link appears only when there is example text, and the next link
                // only when nextPage is non-zero.
                tvShowExample.isVisible = data.content.isNotEmpty()
                tvExample.text = data.content
                tvNextExample.isVisible = data.nextPage != 0
                nextPage = data.nextPage
                tvNextExample.setOnClick {
                    viewModel.nextCase(data.industry, data.job, nextPage)
                }
            }
        }

        viewModel.nextCaseData().observe(this@PersonalDescriptionActivity) { data ->
            if (data == null) return@observe
            viewBinding.apply {
                tvExample.text = data.content
                // Each new example starts scrolled to the top, because tvExample scrolls inside
                // itself.
                tvExample.scrollTo(0, 0)
                tvNextExample.isVisible = data.nextPage != 0
                nextPage = data.nextPage
            }
        }

        viewModel.saveResultData().observe(this@PersonalDescriptionActivity) { msg ->
            ToastUtils.show(ctx, msg)
            showStepDialog()
        }

        viewModel.finishData().observe(this@PersonalDescriptionActivity) { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If handleExitRequest returns false, the rest of the screen setup is skipped.
        if (!handleExitRequest()) return

        transparentStatusBar()
        lightStatusBar()
        viewBinding.run {
            titleBar.backView().setOnClick { onBackPressed() }
            // Shows totalSteps on both sides of the slash, for example "6/6" when there are six
            // steps.
            titleBar.setRightText("${stepEntity.totalSteps}/${stepEntity.totalSteps}")
            titleBar.setTitle(if (isChinese()) "个人总结" else "Personal Description")
        }
        setupEditor()
        // Lets the example text scroll within its own view, which the scrollTo call in the
        // next-example observer relies on.
        viewBinding.tvExample.movementMethod = ScrollingMovementMethod.getInstance()

        viewModel.loadDefaultCase()

        // Posted so the keyboard is hidden after the editor is laid out, overriding any focus the
        // editor took.
        viewBinding.etContent.post { KeyboardUtils.hideKeyboard(viewBinding.etContent) }
    }

    override fun inflateBinding(): ActivityPersonalDescriptionBinding =
        ActivityPersonalDescriptionBinding.inflate(layoutInflater)

    /**
     * Exit is intercepted only when the stored description is empty, not based on what is
     * currently typed.
     */
    override fun shouldInterceptExit(): Boolean = requireResumeDetail().info.description.isEmpty()

    override fun onBackPressed() {
        ResolveExitDialog(this).show()
    }

    /**
     * A handler that ignores its argument and does nothing.
     */
    override val nextHandler: ResolveActivity.ResolveExitHandler?
        get() = ResolveActivity.ResolveExitHandler { _ -> }

    override fun shouldShowStepDialog(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Ends the keyboard observation that initListener starts.
        KeyboardUtils.stopObserveKeyboard(this)
    }

    companion object {
        /**
         * Stores the step entity under "key_resolve_step" and the resume detail under
         * "key_resolve_data" before starting the activity.
         */
        fun start(context: Context, resumeDetailResponse2: ResumeDetailResponse2, stepEntity: ResolveStepEntity) {
            with(Intent(context, PersonalDescriptionActivity::class.java)) {
                putExtra("key_resolve_step", stepEntity)
                putExtra("key_resolve_data", resumeDetailResponse2)
                context.startActivity(this)
            }
        }
    }

}
