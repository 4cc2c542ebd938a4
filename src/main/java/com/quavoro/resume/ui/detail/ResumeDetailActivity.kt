/*
 * Hosts the online resume screen. It reads a resume id, a mode and a tip flag from the launching
 * intent. When the id is missing or blank, or the mode is 1, it shows a loading state and fetches
 * a summary. Once an id is known it shows one detail fragment per language. Language changes and
 * arriving summaries both call showFragment, and completeness updates enable the save button,
 * which finishes with RESULT_OK.
 */
package com.quavoro.resume.ui.detail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.bindBackButton
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityDetailBinding
import com.quavoro.resume.databinding.ResumeViewResumeDetailTitleBinding
import com.quavoro.resume.ui.detail.fragment.ResumeDetailFragment
import com.quavoro.resume.ui.dialog.ResumeTaskTipDialog
import com.quavoro.resume.ui.preview.PreviewResumeActivity
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode

@RouterAnno(host = "resume", path = "online", desc = "在线简历")
class ResumeDetailActivity : StudentBindingActivity<ResumeActivityDetailBinding>() {
    val detailViewModel: ResumeDetailViewModel by viewModels()

    val transmitViewModel: ResumeDetailTransmitViewModel by viewModels()

    /**
     * These lazies read the intent on first access only, with no locking, so they are meant for
     * main-thread use.
     */
    private val resumeIdLazy by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_RESUME_ID)
    }
    private val modeTypeLazy by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_MODE_TYPE, DEFAULT_POSITION)
    }
    private val showTaskTipLazy by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(KEY_SHOW_TIP, false) }

    /**
     * Stays empty until the intent or a loaded summary supplies an id; showFragment does nothing
     * while it is blank.
     */
    var currentResumeId = ""

    val titleLayoutLazy by lazy(LazyThreadSafetyMode.NONE) {
        ResumeViewResumeDetailTitleBinding.inflate(layoutInflater)
    }

    lateinit var titleButton: UIAlphaImageButton

    companion object {
        private const val KEY_RESUME_ID = "key_resume_id"
        private const val KEY_MODE_TYPE = "key_mode_type"
        private const val KEY_SHOW_TIP = "key_show_tip"

        /**
         * Default for the mode extra, so a launch through start() runs with mode 0.
         */
        const val DEFAULT_POSITION = 0

        /**
         * Passes no extras, so the resume id is null and the screen always loads the summary
         * first.
         */
        fun start(
            context: Context
        ) {
            context.startActivity(
                Intent(context, ResumeDetailActivity::class.java)
            )
        }
    }

    override fun inflateBinding() = ResumeActivityDetailBinding.inflate(layoutInflater)

    override fun initListener() {
        detailViewModel.initUIStateObserver()

        // Back finishes without calling setResult, unlike the save button, which returns
        // RESULT_OK.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        // A new language value swaps the visible fragment; with an id already known, this is also
        // the path that first shows a fragment.
        transmitViewModel.language.observe(this) {
            showFragment()
        }
        detailViewModel.summary.observe(this, ::onResumeSummary)
        // Only a non-null error produces a toast.
        detailViewModel.errorMessage.observe(this) {
            if (it != null) {
                Toast.makeText(this, "添加失败：${it.message.orEmpty()}", Toast.LENGTH_SHORT).show()
            }
        }
        transmitViewModel.completeness.observe(this) {
            // The title shows the completeness; saving is only possible when it is exactly 100.
            ResumeDetailAction(this, 1).invoke(it)
            titleButton.isEnabled = it == 100
        }
        transmitViewModel.tipsVisible.observe(this) {
            ResumeDetailAction(this, 2).invoke(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Pads the root with the system-bar top and bottom insets, keeps its horizontal padding
        // and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft, insets.top,
                view.paddingRight, insets.bottom
            )
            windowInsets
        }
        setBackgroundColor(-1)

        // A present but null language extra falls back to "chinese"; without the extra the
        // language LiveData is left untouched.
        if (intent.hasExtra("key_language")) {
            val language = intent.getStringExtra("key_language")
            transmitViewModel.language.value = language ?: "chinese"
        }
        // Tips start as already shown only in mode 1.
        transmitViewModel.tipsShown = modeTypeLazy == 1

        viewBinding.titleBar.bindBackButton(this)
        val previewButton = viewBinding.titleBar.addTextButton(null, "预览").apply {
            setTextColor(0xFF1F1F1F.toInt())
            typeface = Typeface.DEFAULT
            // Reads currentResumeId and language at click time, so the preview follows the latest
            // loaded id and language.
            onClick {
                startActivity(
                    Intent(this@ResumeDetailActivity, PreviewResumeActivity::class.java)
                        .putExtra("id", currentResumeId).putExtra("language", language)
                )
            }
        }
        // The completeness observer reads this lateinit field, so it must be assigned before any
        // completeness value is delivered.
        titleButton =
            viewBinding.titleBar.addRightImageButton(R.drawable.resume_ic_resume_save).apply {
                onClick {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        viewBinding.titleBar.setCenterView(titleLayoutLazy.root)

        // Mode 1 always reloads the summary even when an id was passed; the id then comes from
        // onResumeSummary.
        if (resumeIdLazy.isNullOrBlank() || modeTypeLazy == 1) {
            viewBinding.stateLayout.showLoadingState()
            detailViewModel.getResumeSummary()
        } else {
            currentResumeId = resumeIdLazy ?: ""
        }

        if (showTaskTipLazy) {
            ResumeTaskTipDialog(this).show()
        }
        DAHelper.addEvent("zxjl", "OL_Resume", "res_1000001")
    }

    /**
     * Falls back to "chinese" while the language LiveData holds null, and doubles as the fragment
     * tag.
     */
    val language: String
        get() {
            return transmitViewModel.language.value ?: "chinese"
        }

    /**
     * Keeps one fragment per language, tagged with the language string, and reuses it if one is
     * already added. All other fragments are hidden and capped at STARTED, so only the visible one
     * can reach RESUMED. For example, switching from "chinese" to a new tag hides and caps the
     * chinese fragment, then adds a fresh fragment for the new tag.
     */
    fun showFragment() {
        if (currentResumeId.isBlank()) {
            return
        }
        val languageFinal = language
        var fragmentToShow =
            supportFragmentManager.findFragmentByTag(languageFinal)
        if (fragmentToShow == null) {
            fragmentToShow =
                ResumeDetailFragment.newInstance(
                    modeTypeLazy,
                    currentResumeId,
                    languageFinal
                )
        }
        // commitNow runs the transaction synchronously, so the next call sees up-to-date fragments
        // and isAdded values.
        return supportFragmentManager.commitNow {
            // Only enter and exit animations are set; the pop animations are 0.
            setCustomAnimations(
                R.anim.fragment_slide_in_end,
                R.anim.fragment_slide_out_start,
                0,
                0
            )
            supportFragmentManager
                .fragments
                .forEach {
                    if (it != fragmentToShow) {
                        this.hide(it)
                        this.setMaxLifecycle(it, Lifecycle.State.STARTED)
                    }
                }

            // A re-shown fragment had its lifecycle capped when hidden, so the cap is raised back
            // to RESUMED; a newly added fragment keeps the default cap.
            if (fragmentToShow.isAdded) {
                this.show(fragmentToShow)
                this.setMaxLifecycle(fragmentToShow, Lifecycle.State.RESUMED)
            } else {
                this.add(
                    R.id.fragment_container_view,
                    fragmentToShow,
                    languageFinal
                )
            }
        }
    }

    private fun onResumeSummary(resumeSummary: ResumeSummaryResponse?) {
        // A null summary shows an empty state. Its action loads the summary again, which creates the
        // online resume when there is none.
        if (resumeSummary == null) {
            viewBinding.stateLayout.showEmptyState(
                "还没有简历",
                "创建简历"
            ) {
                viewBinding.stateLayout.showLoadingState()
                detailViewModel.getResumeSummary()
            }
        } else {
            viewBinding.stateLayout.showContent()
            // Only the first online entry is used. An empty list shows content but leaves the id
            // unchanged and shows no new fragment.
            val resumeSummary = resumeSummary.online.getOrNull(0)
            if (resumeSummary != null) {
                currentResumeId = resumeSummary.guuid
                showFragment()
            }
        }
    }
}
