/*
 * Builds the question page from numbered QuestionDetailProvider cases: case 0 gives questionId,
 * cases 1 and 2 give the two view-model factories, case 3 the tab adapter, case 4 the navigator
 * and case 5 the title binding. Each is created lazily on first use. initView sets up the title
 * bar, pager and tabs. initListener then sends every click and LiveData emission to a
 * QuestionDetailCallback or QuestionDetailActionHandler, chosen by number. initListener uses
 * titleBarRightShare, which is assigned in initView, so initView must run first.
 */
package com.quavoro.question.ui.questiondetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaActivityQuestionDetailBinding
import com.quavoro.question.databinding.QaViewQuesitonDetailTitleBinding
import com.quavoro.question.ui.answer.AnswerViewModel
import com.quavoro.question.ui.questiondetail.dialog.AnswerInputDialog
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 问题详情页 (route qa/question, extra "id"): the question header, its answers in two tabs
 * (recommended and newest), follow and share in the title bar, and the bottom bar that opens the
 * answer editor. The pieces are built by QuestionDetailProvider and driven by
 * QuestionDetailCallback / QuestionDetailActionHandler.
 */
class QuestionDetailActivity : StudentActivity() {

    companion object {
        /** Titles of the answer tabs; QuestionDetailAdapter loads "recommend" for the first. */
        val questionDetailList: List<String> = listOf("推荐", "最新")

        fun start(context: Context, questionId: Long) {
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("id", questionId)
            context.startActivity(intent)
        }
    }

    val binding: QaActivityQuestionDetailBinding by viewBinding(QaActivityQuestionDetailBinding::inflate)
    /**
     * This is the same binding under a second name.
     */
    val viewBinding: QaActivityQuestionDetailBinding
        get() = binding

    /**
     * The cast means provider case 0 must return a Long.
     */
    val questionId: Long by lazy(LazyThreadSafetyMode.NONE) { QuestionDetailProvider(this, 0).invoke() as Long }

    /**
     * The factory is requested only when viewModel is first read, which is no earlier than
     * initListener.
     */
    val viewModel: QuestionDetailViewModel by viewModels {
        QuestionDetailProvider(this, 1).invoke() as ViewModelProvider.Factory
    }
    val answerViewModel: AnswerViewModel by viewModels {
        QuestionDetailProvider(this, 2).invoke() as ViewModelProvider.Factory
    }

    /**
     * This is kept as a Lazy object rather than a delegated property, so other code can hold it
     * and call value.
     */
    val tabAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { QuestionDetailProvider(this, 3).invoke() as QuestionTabAdapter }
    private val navigatorLazy = lazy(LazyThreadSafetyMode.NONE) { QuestionDetailProvider(this, 4).invoke() as CommonNavigator }
    val titleBinding: QaViewQuesitonDetailTitleBinding by lazy(LazyThreadSafetyMode.NONE) {
        QuestionDetailProvider(this, 5).invoke() as QaViewQuesitonDetailTitleBinding
    }

    /**
     * Assigned in initView; reading it earlier throws.
     */
    lateinit var titleBarRightShare: View

    /** The answer editor while it is open. */
    var answerDialog: AnswerInputDialog? = null

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.titleBar.addBackButton().onClick(QuestionDetailCallback(this, 13))
        binding.titleBar.setCenterView(titleBinding.root)
        titleBinding.titleText.visibility = View.GONE
        titleBinding.actionButton.setButtonTexts("关注问题", "已关注")
        titleBarRightShare = binding.titleBar.addRightImageButton(R.drawable.qa_ic_title_share)
        // The share button starts hidden.
        titleBarRightShare.visibility = View.GONE
        binding.titleBar.addRightImageButton(R.drawable.qa_ic_title_more).onClick(QuestionDetailCallback(this, 6))
        binding.appBar.addOnOffsetChangedListener(QuestionDetailOffsetListener(this))

        // questionDetailList supplies the two tab titles, and each page loads the answers for
        // questionId.
        binding.pager.adapter = QuestionDetailAdapter(this, questionDetailList, questionId)
        binding.indicator.navigator = navigatorLazy.value
        ViewPagerHelperKt.bind(binding.indicator, binding.pager)
        binding.contentLayout.showLoadingState()
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        titleBinding.actionButton.onClick { QuestionDetailCallback(this, 4).invoke(it) }
        titleBarRightShare.onClick(QuestionDetailCallback(this, 5))
        binding.header.index.onClick(QuestionDetailCallback(this, 3))
        // A new handler is created for each tap; number 0 is for the hint and number 1 for the
        // submit button.
        binding.bottomInput.hintText.onClick { QuestionDetailActionHandler(this, binding, 0).invoke(it) }
        binding.bottomInput.submitButton.onClick { QuestionDetailActionHandler(this, binding, 1).invoke(it) }

        // The numbers after this pick what each callback does with the emitted value.
        viewModel.detail.observe(this) { QuestionDetailCallback(this, 2).invoke(it) }
        viewModel.error.observe(this) { QuestionDetailCallback(this, 7).invoke(it) }
        viewModel.subscribed.observe(this) { QuestionDetailCallback(this, 14).invoke(it) }
        viewModel.deleted.observe(this) { QuestionDetailCallback(this, 16).invoke(it) }
        answerViewModel.cachedAnswer.observe(this) { QuestionDetailCallback(this, 17).invoke(it) }
        answerViewModel.writeResponse.observe(this) { QuestionDetailCallback(this, 18).invoke(it) }
        answerViewModel.submitFinished.observe(this) { QuestionDetailCallback(this, 19).invoke(it) }
    }

    /**
     * Shows the unsent answer text in the bottom bar; the submit button is selected while there is
     * some.
     */
    fun updateAnswerDraft(content: String) {
        // Empty text becomes null so the bar shows its hint again.
        binding.bottomInput.hintText.text = content.ifEmpty { null }
        // Blank text shows in the bar but does not select the button. For example, "  " is shown
        // and isSelected stays false.
        binding.bottomInput.submitButton.isSelected = content.isNotBlank()
    }

    override fun onDestroy() {
        // The open editor is dismissed and released before the activity is destroyed, so it does
        // not outlive its window.
        answerDialog?.dismiss()
        answerDialog = null
        super.onDestroy()
    }
}
