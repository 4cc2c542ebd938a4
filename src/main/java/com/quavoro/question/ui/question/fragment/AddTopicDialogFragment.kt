/*
 * Bottom-sheet dialog for choosing up to five topics: it loads the current selection from the
 * activity-scoped QuestionViewModel, shows a paged and searchable topic list, and writes the
 * selection back on submit. The selection exists only as child views of binding.fl, each tagged
 * with its TopicModel. addTopic and each chip's remove icon change that set, then
 * updateSelectedCount refreshes the counter text and the row's visibility. Search text goes into
 * keywordFlow, which is debounced before it updates AddTopicViewModel and refreshes the adapter. A
 * separate collector turns the source refresh state into empty, content or error pages.
 */
package com.quavoro.question.ui.question.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaFragmentAddTopicBinding
import com.quavoro.question.databinding.QaItemSelectTopicBinding
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.question.QuestionViewModel
import com.quavoro.question.ui.question.adapter.TopicAdapter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class AddTopicDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so addTopic and updateSelectedCount throw if they are called
     * before the view exists.
     */
    lateinit var binding: QaFragmentAddTopicBinding
    private val topicViewModel by viewModels<AddTopicViewModel>()
    private val questionViewModel by activityViewModels<QuestionViewModel>()
    /**
     * Starts as null so the filter in onViewCreated skips the first value and only text edits
     * start searches. As a StateFlow it ignores a value equal to the current one, so retyping the
     * same keyword does not search again.
     */
    private val keywordFlow = MutableStateFlow<String?>(null)
    /**
     * Not synchronized. It is only touched from view callbacks and lifecycleScope coroutines on
     * the main thread. The cast throws if the factory returns any other type.
     */
    private val topicAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AddTopicFactory(this, 1).invoke() as TopicAdapter
    }

    init {
        // Set in init so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, com.quavoro.res.R.style.BottomSheetDialog_Theme)
    }

    /**
     * Returns false and shows a toast when five chips already exist, or when a chip with the same
     * name exists. Duplicates are matched by name, not by object identity.
     */
    fun addTopic(model: TopicModel): Boolean {
        val currentCount = binding.fl.childCount
        if (currentCount >= 5) {
            activity?.showToast("最多添加5个话题")
            return false
        }
        if (binding.fl.children.firstOrNull { (it.tag as TopicModel).name == model.name } != null) {
            activity?.showToast("已添加")
            return false
        }
        // The local binding shadows the field, so the fragment's binding is reached through
        // this.binding below.
        val binding = QaItemSelectTopicBinding.inflate(layoutInflater, binding.fl)
        // Every child of fl must carry its TopicModel as tag, because the duplicate check and
        // syncSelectedTopics cast it back.
        binding.root.tag = model
        binding.title.text = model.name
        binding.icon.onClick {
            this.binding.fl.removeView(binding.root)
            updateSelectedCount()
        }
        this.binding.fl.addView(binding.root)
        updateSelectedCount()
        return true
    }

    /**
     * With three chips the header shows a 3/5 count. When the last chip is removed the row is
     * hidden and a prompt is shown instead.
     */
    fun updateSelectedCount() {
        if (binding.fl.childCount != 0) {
            binding.fl.visibility = View.VISIBLE
            val childCount = binding.fl.childCount
            binding.addTopicTextView.text = "已添加（$childCount/5）"
        } else {
            binding.addTopicTextView.text = "至少添加1个话题"
            binding.fl.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QaFragmentAddTopicBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretch the sheet to the screen height minus a top margin and open it fully expanded
        val bottomSheet = binding.root.parent as View
        val layoutParams = bottomSheet.layoutParams
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        layoutParams.height = screenHeight - resources.getDimensionPixelSize(com.quavoro.res.R.dimen.dp_75)
        bottomSheet.layoutParams = layoutParams

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With collapse skipped, dragging down hides the sheet instead of stopping at the peek
        // height.
        bottomSheetBehavior.skipCollapsed = true
    }

    @OptIn(FlowPreview::class)
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Seeding goes through addTopic, so the cap of five and the duplicate check apply here
        // too.
        questionViewModel.topicsData.value?.forEach {
            addTopic(it)
        }
        // Still needed when there is nothing to seed, since addTopic never ran to set the empty
        // prompt.
        updateSelectedCount()
        binding.rcv.run {
            setHasFixedSize(true)
            adapter = topicAdapter.withLoadMoreFooter("已经到底了~")
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.sfl.run {
            showLoadingState()
            // The empty state shows no image and blank text.
            setManager(DefaultStatePageManager().apply {
                emptyImageRes = 0
                setDefaultEmptyText("")
            })
        }
        binding.rcv.setOnTouchListener(SearchTouchListener(this, 2))
        viewLifecycleOwner.lifecycleScope.launch {
            // Quick typing of a, ab, abc within 500 ms gives only one search, for abc.
            keywordFlow.debounce(500)
                .filter { it != null }
                .collect {
                    topicViewModel.searchKeyword = it ?: ""
                    topicAdapter.refresh()
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the source refresh state pass through. Append and prepend updates
            // are ignored here.
            topicAdapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }
                .collect { states ->
                    when (val refresh = states.source.refresh) {
                        is LoadState.NotLoading -> {
                            if (!binding.rcv.isAttachedToWindow) {
                                return@collect
                            }
                            // A successful refresh with zero items shows the empty page.
                            if (topicAdapter.itemCount == 0) {
                                binding.sfl.showEmptyState()
                            } else {
                                binding.sfl.showContent()
                            }
                        }

                        is LoadState.Loading -> Unit
                        is LoadState.Error -> {
                            binding.sfl.showErrorState(refresh.error.message)
                        }

                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Pages of 20 with no placeholders and a null first key. adapter.refresh() makes the
            // Pager call this lambda again for a new source.
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), null) {
                AddTopicFactory(topicViewModel, 0).invoke() as AddTopicViewModel.PageResource
            }.flow.cachedIn(viewLifecycleOwner.lifecycleScope).collect {
                topicAdapter.submitData(it)
            }
        }
        binding.et.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString().orEmpty()
                // Even an empty string passes the null filter, so clearing the field searches
                // again with an empty keyword.
                keywordFlow.value = keyword
                binding.imgBack.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
            }

        })
        binding.et.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.et.onClick {
            showSoftInput(0, binding.et)
        }
        binding.imgBack.onClick {
            // Clearing the text runs afterTextChanged, which hides this button and queues an
            // empty-keyword search.
            binding.et.setText("")
            binding.et.requestFocus()
            showSoftInput(0, binding.et)
        }
        binding.submitTextView.onClick {
            // The selection is written back before dismissing. The state-loss variant avoids an
            // exception if state was already saved.
            syncSelectedTopics()
            dismissAllowingStateLoss()
        }
        binding.sfl.setOnTouchListener(SearchTouchListener(this, 0))
        binding.rcv.setOnTouchListener(SearchTouchListener(this, 1))
        showSoftInput(0, binding.et)
    }


    private fun syncSelectedTopics() {
        // Collects tags in display order. The list is empty when no chip remains, and topicsData
        // then receives an empty list, not null.
        val financialSearchModels =
            binding.fl.children.map { it.tag as TopicModel }.toList()
        binding.fl.visibility =
            if (financialSearchModels.isEmpty()) View.GONE else View.VISIBLE
        questionViewModel.topicsData.value = financialSearchModels
    }
}
