/*
 * Shows a paged list of questions tied to one internship position, whose uuid comes from the
 * launching intent, with pull-to-refresh and a button to ask a new question. The view model
 * supplies both the paging flow, which loadData feeds into questionAdapter, and the header info
 * shown in the title bar and header row. A single ConcatAdapter always holds the question list;
 * the load-state collector adds the header row when questions exist and the empty-state row when
 * none do. When a new intent carries a different uuid, the screen resets to a skeleton and
 * reloads. Pull-to-refresh and results from the ask page both go through one
 * ResultRefreshListener.
 */
package com.quavoro.question.ui.internquestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaActivityInternQuestionBinding
import com.quavoro.question.utils.FullWithBackStatePageManager
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import androidx.activity.result.ActivityResult
import com.xiaojinzi.component.support.ParameterSupport
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@RouterAnno(
    host = "qa",
    path = "intern_question",
    desc = "问大家页：职位关联问题"
)
class InternQuestionActivity : StudentActivity() {

    val binding by viewBinding(QaActivityInternQuestionBinding::inflate)

    /**
     * Stays empty until initView or onNewIntent reads the intent extra; an absent extra also
     * leaves it empty.
     */
    var internUuid = ""

    /**
     * The empty-state row's action opens the same ask flow as the bottom bar button.
     */
    private val emptyAdapter by lazy(LazyThreadSafetyMode.NONE) { QuestionEmptyAdapter { askQuestion() } }
    val questionAdapter by lazy(LazyThreadSafetyMode.NONE) { QuestionAdapter() }

    /**
     * Starts with only the question list; the header and empty rows are added and removed by the
     * refresh-state collector, which keeps at most one of the two present.
     */
    private val concatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(questionAdapter)
    }

    // The position's header row: tapping it opens the position page.
    private val headerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        InternHeaderAdapter {
            Router.with(this).host("job").path("intern/details").putString("id", internUuid).forward()
        }
    }

    /**
     * Shared by pull-to-refresh and the ask page result, so both go through the same refresh path.
     */
    private val resultListener by lazy(LazyThreadSafetyMode.NONE) { ResultRefreshListener(this) }

    /**
     * The factory builds the view model with no arguments; the position uuid is passed later
     * through getListFlow.
     */
    internal val viewModel: InternQuestionVM by viewModels {
        viewModelFactory { initializer { InternQuestionVM() } }
    }

    override fun initListener() {
        // The pair gives company info and ask count; the header row is always position 0 of its
        // own adapter, so notifyItemChanged(0) redraws it. The title is set to null when company
        // info is null.
        viewModel.infoLiveData.observe(this) { (companyInfo, askCount) ->
            headerAdapter.companyInfo = companyInfo
            headerAdapter.askCount = askCount
            headerAdapter.notifyItemChanged(0)
            binding.titleBar.title = companyInfo?.internName
        }
        loadData()
        lifecycleScope.launch {
            // Filtering on the combined refresh state means append and prepend changes do not
            // re-run this block, while the branch below reads the source's refresh state.
            questionAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    when (it.source.refresh) {
                        is LoadState.NotLoading -> {
                            binding.stateLayout.showContent()
                            binding.stateLayout1.showContent()
                            // itemCount counts only questions, so zero questions removes the
                            // header, shows the empty row and hides the bottom bar.
                            if (questionAdapter.itemCount == 0) {
                                if (headerAdapter in concatAdapter.adapters) {
                                    concatAdapter.removeAdapter(headerAdapter)
                                }
                                if (emptyAdapter !in concatAdapter.adapters) {
                                    concatAdapter.addAdapter(emptyAdapter)
                                }
                                binding.bottomBar.visibility = View.GONE
                            } else {
                                if (emptyAdapter in concatAdapter.adapters) {
                                    concatAdapter.removeAdapter(emptyAdapter)
                                }
                                if (headerAdapter !in concatAdapter.adapters) {
                                    // Index 0 puts the position header above the questions.
                                    concatAdapter.addAdapter(0, headerAdapter)
                                }
                                binding.bottomBar.visibility = View.VISIBLE
                            }
                            binding.refreshLayout.isRefreshing = false
                            // Each completed refresh returns the list to the top, including a
                            // refresh that follows posting a question.
                            binding.rv.scrollToPosition(0)
                        }
                        is LoadState.Loading -> {
                            binding.refreshLayout.isRefreshing = true
                        }
                        is LoadState.Error -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.stateLayout.showErrorState(
                                "内容走丢了，请稍后再试",
                                "刷新"
                            ) {
                                // Retries through the adapter's refresh rather than starting a new
                                // collection as loadData does.
                                questionAdapter.refresh()
                            }
                        }
                    }
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root
        // Insets are null before the view is attached; post defers the read until after
        // attachment, and if they are still null the listener below applies them later.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                applySystemBarInsets(insets)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            applySystemBarInsets(insets)
        }
        // Reapplies on every later inset change and returns the insets unchanged, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, compat ->
            applySystemBarInsets(compat.getInsets(WindowInsetsCompat.Type.systemBars()))
            compat
        }

        internUuid = ParameterSupport.getString(intent, KEY_INTERN_UUID) ?: ""
        // This page's error action calls loadData, which starts a fresh collection of the list
        // flow.
        binding.stateLayout.setManager(FullWithBackStatePageManager().apply {
            useDefaultErrorImage()
            setClickListener {
                loadData()
            }
        })
        binding.titleBar.addBackButton().onClick{ finish() }
        binding.rv.adapter = concatAdapter
        binding.refreshLayout.setOnRefreshListener(resultListener)
        binding.buttonQa.onClick{ askQuestion() }
        questionAdapter.setItemClickListener { id ->
            Router.with(this).host("qa").path("question").putLong("id", id).forward()
        }
        questionAdapter.setAnswerClickListener { id, title ->
            Router.with(this).host("qa").path("publish_answer").putLong("key_question_id", id).putString("key_question_title", title).forward()
        }
        binding.loadingBtn.onClick{
            binding.rv.smoothScrollToPosition(0)
        }
        initSkeleton()
        DAHelper.addEvent("QandA_wdj", "QandA", "sxs_1000260", internUuid)
    }

    // Status bar inset goes to the title bar, navigation bar inset plus 8dp to the bottom bar.
    private fun applySystemBarInsets(insets: Insets) {
        binding.titleBar.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> { updateMargins(top = insets.top) }
        val bottomBar = binding.bottomBar
        // The bottom padding is 8dp converted to pixels plus the navigation bar height, so a 48px
        // bar adds 48px on top of that base.
        val bottomPadding = 8.dpToPx(this) + insets.bottom
        bottomBar.setPadding(bottomBar.paddingLeft, bottomBar.paddingTop, bottomBar.paddingRight, bottomPadding)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newInternUuid = ParameterSupport.getString(intent, KEY_INTERN_UUID) ?: ""
        // A repeated intent for the same position keeps the current list and sends no event.
        if (newInternUuid != internUuid) {
            DAHelper.addEvent("QandA_wdj", "QandA", "sxs_1000260", newInternUuid)
            viewModel.appendNewItem(-1L, "")
            // Must be set before loadData, which reads internUuid when it requests the flow.
            internUuid = newInternUuid
            initSkeleton()
            loadData()
        }
    }

    /**
     * The bottom bar stays hidden until the refresh collector finds at least one question.
     */
    private fun initSkeleton() {
        binding.bottomBar.visibility = View.GONE
        binding.stateLayout1.showSkeleton {
            binding.bottomBar.visibility = View.GONE
        }
    }

    /**
     * Opens the ask page for this position; a question posted there is put at the top of the list.
     */
    private fun askQuestion() {
        Router.with(this).host("qa").path("publish_question").putString(KEY_INTERN_UUID, internUuid)
            .forwardForIntentAndResultCodeMatch(Activity.RESULT_OK) {
                resultListener.onActivityResult(ActivityResult(Activity.RESULT_OK, it))
            }
    }

    internal fun loadData() {
        lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives, so only
            // the latest list is shown.
            viewModel.getListFlow(internUuid).collectLatest {
                questionAdapter.submitData(it)
            }
        }
    }

    companion object {
        /**
         * The same key is written by start, read in initView and onNewIntent, and passed on to the
         * ask page.
         */
        private const val KEY_INTERN_UUID = "key_intern_uuid"

        /**
         * Records the question event with a caller-supplied value instead of the position uuid.
         */
        fun reportQuestionEvent(value: String) {
            DAHelper.addEvent("QandA_wdj", "QandA", "sxs_1000261", extValue = value)
        }

        /**
         * Launches with a plain intent; the router path declared on the class reaches the same
         * screen.
         */
        fun start(context: Context, internUuid: String) {
            context.startActivity(Intent(context, InternQuestionActivity::class.java).apply {
                putExtra(KEY_INTERN_UUID, internUuid)
            })
        }
    }
}
