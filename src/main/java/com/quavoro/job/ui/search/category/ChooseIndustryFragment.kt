/*
 * Hosts an industry-category picker: a side list of categories matched page for page with a
 * ViewPager2 of each category's entries, an optional keyword search over the same data, and a
 * strip of chosen entries. Options arrive through the arguments bundle that newInstance writes,
 * and they are read lazily, so the bundle must be set before the view model or adapters are first
 * touched. The view model holds the selection, the loaded categories and the search results.
 * initView wires the views and restores the selection, initListener subscribes to the view model's
 * flows, and initData starts the load whose result fills both the side list and the pager. In
 * multi-choice mode a "key_on_sure" fragment result sends the selection back to the calling
 * activity.
 */
package com.quavoro.job.ui.search.category

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.RecycleViewDivider
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentChooseIndustryBinding
import com.quavoro.job.ui.search.category.adapter.IndustryAdapter
import com.quavoro.job.ui.search.category.adapter.SearchAdapter
import com.quavoro.job.ui.search.category.adapter.SelectedDetailAdapter
import com.quavoro.job.ui.search.category.adapter.ViewPager2Adapter
import com.quavoro.job_export.model.IndustryModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChooseIndustryFragment : BaseViewBindingFragment<JobFragmentChooseIndustryBinding>() {

    companion object {
        private const val KEY_DEFAULT = "intent_default"
        private const val KEY_COUNT = "count"
        private const val KEY_SHOW_RECOMMEND = "key_show_recommend"
        private const val KEY_SHOW_SEARCH = "key_show_search"
        private const val KEY_SHOW_SELECT = "KEY_SHOW_SELECT"
        private const val KEY_SINGLE_CHOOSE = "key_single_choose"

        /**
         * When showAll is set, the caller's default and count are dropped: there are no defaults,
         * the limit is one and choice is single. Otherwise single choice follows count, e.g. count
         * 3 gives multi-choice with a limit of 3, while count 1 or 0 gives single choice.
         */
        fun newInstance(
            count: Int,
            default: ArrayList<String>?,
            showAll: Boolean,
            showRecommend: Boolean,
            showSearch: Boolean,
            showCountTips: Boolean
        ): ChooseIndustryFragment {

            val b = if (showAll) {
                bundleOf(
                    KEY_SHOW_RECOMMEND to showRecommend,
                    KEY_SHOW_SEARCH to showSearch,
                    KEY_DEFAULT to null,
                    KEY_COUNT to 1,
                    KEY_SINGLE_CHOOSE to (count <= 1 || showAll),
                    KEY_SHOW_SELECT to showCountTips
                )
            } else {
                bundleOf(
                    KEY_SHOW_RECOMMEND to showRecommend,
                    KEY_SHOW_SEARCH to showSearch,
                    KEY_DEFAULT to default,
                    KEY_COUNT to count,
                    KEY_SINGLE_CHOOSE to (count <= 1 || showAll),
                    KEY_SHOW_SELECT to showCountTips
                )
            }

            return ChooseIndustryFragment().also {
                it.arguments = b
            }
        }

    }

    /**
     * The factory reads maxSelectable on first access, so the view model is built with the limit
     * from the arguments. It outlives view re-creation, which is why the selection and the
     * defaultsApplied flag are kept there.
     */
    internal val viewModel: ChooseIndustryVM by viewModels {
        viewModelFactory {
            initializer { ChooseIndustryVM(maxSelectable) }
        }
    }

    /**
     * The ?: 1 fallback applies only when there are no arguments at all. getInt returns 0 for a
     * missing key, and the view model then receives that 0 as the limit.
     */
    private val maxSelectable by lazy { arguments?.getInt(KEY_COUNT) ?: 1 }

    internal val showCountTips by lazy { arguments?.getBoolean(KEY_SHOW_SELECT) ?: false }

    internal val singleSelect by lazy { arguments?.getBoolean(KEY_SINGLE_CHOOSE) ?: false }

    /**
     * Empty when the key holds null, as it does in showAll mode, or when no list was passed.
     */
    private val defaultList by lazy {
        val default = arguments?.getStringArrayList(KEY_DEFAULT)
        default ?: mutableListOf()
    }

    internal val showRecommend by lazy { arguments?.getBoolean(KEY_SHOW_RECOMMEND) ?: false }

    private val showSearch by lazy { arguments?.getBoolean(KEY_SHOW_SEARCH) ?: false }

    internal val selectedDetailAdapter by lazy { SelectedDetailAdapter(SelectedDetailAdapter.Differ()) }

    internal val industryAdapter by lazy { IndustryAdapter(showRecommend) }

    private val searchAdapter by lazy { SearchAdapter() }

    /**
     * Every pick or removal in the pager's category lists and in the search hits goes through here
     * with the picked key and whether it is added.
     */
    internal val selectionListener = ChooseIndustrySelectHandler(this, 1)


    /**
     * requireActivity throws unless the fragment is attached, so this must first be touched no
     * earlier than initView. The window size class and the shared selectionListener are fixed at
     * that point.
     */
    internal val pagerAdapter by lazy {
        ViewPager2Adapter(WindowTypeClass.fromActivity(requireActivity()), showRecommend, selectionListener)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The confirm result is only handled in multi-choice mode; it returns the selection under
        // "key_result_array" and closes the activity.
        if (!singleSelect) {
            // Scoped to viewLifecycleOwner, so the listener is dropped with the view and
            // registered again each time initView runs.
            parentFragmentManager.setFragmentResultListener(
                "key_on_sure",
                viewLifecycleOwner
            ) { _, _ ->
                val activity = requireActivity()
                // The selection is copied into a new ArrayList because putStringArrayListExtra
                // takes that type.
                val intent = Intent().putStringArrayListExtra(
                    "key_result_array",
                    ArrayList(viewModel.selectedItems)
                )
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }

        // The tab layout, the search box and everything wired below exist only in search mode.
        // Without it the search results flow is never collected.
        val show = showSearch
        binding.tabLayout.isVisible = show
        if (show) {
            binding.thirdList.adapter = searchAdapter
            // Stays disabled until categories load; the industryData collector enables it.
            binding.searchInput.isEnabled = false
            binding.contentLayout.setOnClickListener(null)
            binding.searchInput.setOnClickListener {
                binding.searchInput.requestFocus()
            }

            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every edit, including the setText(null) calls in the clear button and
                // resetSearch. Clearing therefore also hides the clear icon and calls search with
                // an empty string.
                override fun afterTextChanged(s: Editable?) {
                    binding.iconView.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    viewModel.search(s?.toString())
                }
            })

            binding.searchInput.setOnEditorActionListener { _, _, _ ->
                binding.searchInput.hideSoftInputAndBlur()
                true
            }

            // Empties the hit list before resetSearch hides the panels, so the adapter holds no
            // stale hits after a clear.
            binding.iconView.onClick {
                binding.searchInput.setText(null)
                searchAdapter.items = mutableListOf()
                resetSearch()
            }

           // Any touch-down on the hit list, the side list or the chosen strip drops the keyboard
           // and focus. super returns false, so the touch still reaches the list.
           listOf(binding.thirdList, binding.firstList, binding.secondList).forEach {
               it.addOnItemTouchListener(
                   object : RecyclerView.SimpleOnItemTouchListener(){
                       override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                           if (e.action == MotionEvent.ACTION_DOWN) {
                               binding.searchInput.hideSoftInputAndBlur()
                           }
                           return super.onInterceptTouchEvent(rv, e)
                       }
                   }
               )
            }


            searchAdapter.listener = ChooseIndustryClickHandler(this, 1)

            // Collected for the whole view lifetime rather than only while started, and only in
            // search mode.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.searchResults.collectLatest { result ->
                    if (null == result) {
                        binding.thirdList.isVisible = false
                        binding.contentLayout.isVisible = false
                    } else {
                        binding.contentLayout.isVisible = result.isEmpty()
                        binding.thirdList.isVisible = result.isNotEmpty()
                        searchAdapter.items = result.toMutableList()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.secondList.adapter = selectedDetailAdapter
        binding.secondList.addItemDecoration(
            RecycleViewDivider(
                RecyclerView.VERTICAL,
                dpToPx(8, binding.secondList), Color.TRANSPARENT
            )
        )
        binding.firstList.adapter = industryAdapter

        // The flag lives in the view model, so defaults are merged only on the first view. After
        // re-creation the kept selection, possibly already edited, is not merged into again.
        if (!viewModel.defaultsApplied) {
            viewModel.selectedItems.addAll(defaultList)
        }
        viewModel.defaultsApplied = true
        // The side list, the chosen strip and the pager are all fed from the same selectedItems;
        // the strip is given a fresh copy made by toList.
        industryAdapter.selectedDetails = viewModel.selectedItems
        industryAdapter.notifyDataSetChanged()
        updateSelectedText(viewModel.selectedItems.toList())

        // Shown only in multi-choice mode with count tips and at least one pick. For example, a
        // limit of 3 with tips and two defaults shows it, while single choice never does.
        binding.secondList.isVisible = !singleSelect && showCountTips && viewModel.selectedItems.isNotEmpty()
        selectedDetailAdapter.submitList(viewModel.selectedItems.toList())

        binding.industryPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.industryPager.adapter = pagerAdapter
        pagerAdapter.selectedKeys = viewModel.selectedItems
        pagerAdapter.notifyDataSetChanged()
    }

    override fun initListener() {
        // Back first closes an open search; otherwise it goes on to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ChooseIndustryClickHandler(this@ChooseIndustryFragment, 2).invoke(this)
        }

        binding.industryPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Set only when a drag begins and cleared after one jump or when the pager settles, so a
            // tapped category's programmatic page turn never counts as a backward drag.
            var isDragging = false

            // Holds the page that was current when the latest drag began; it is compared with
            // onPageScrolled positions to detect a backward drag.
            var dragStartItem = 0

            override fun onPageScrollStateChanged(state: Int) {
                if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                    isDragging = true
                    dragStartItem = binding.industryPager.currentItem
                } else if (ViewPager2.SCROLL_STATE_IDLE == state) {
                    isDragging = false
                }
                binding.industryPager.currentItem
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                val pager = binding.industryPager
                // A position below the page the drag started on means the user is pulling toward
                // the previous page.
                if (position < dragStartItem && isDragging) {
                    // 拖向前一页时，让前一页滚动到底部
                    val recyclerView = pagerAdapter.recyclerView
                    // onPageScrolled reports the first visible page, so dragging back from page 3
                    // reports 2. The view holder at 2, if it is bound, has its list jumped to the
                    // last row of its concatenated adapter.
                    val childViewHolder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as? ViewPager2Adapter.VH
                    childViewHolder?.let {
                        val lastIndex = it.concatAdapter.itemCount - 1
                        it.binding.list.scrollToPosition(lastIndex)
                    }
                    // Cleared after one jump, so later scroll frames of the same drag do not
                    // scroll that page again.
                    isDragging = false
                }
            }

            override fun onPageSelected(position: Int) {

                // Keeps the side list's highlight on the page index. This matches only because
                // both adapters are filled in the same order, with the recommendation group placed
                // first under the same condition.
                industryAdapter.selectedPosition = position
                industryAdapter.notifyDataSetChanged()
                industryAdapter.recyclerView?.smoothScrollToPosition(industryAdapter.selectedPosition)
            }
        })

        selectedDetailAdapter.onListChanged = ChooseIndustrySelectHandler(this, 0)

        industryAdapter.listener = ChooseIndustryClickHandler(this, 3)


        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Re-collected on each return to STARTED, so both item lists are cleared before
                // refilling instead of growing. A null result leaves the loading state in place.
                viewModel.industryData.collect { result ->
                    if (result != null) {
                        binding.stateLayout.showContent()
                        industryAdapter.items.clear()
                        val recommendTips = result.recommendTips
                        val recommendInternClass = result.recommendInternClass
                        // expanded and filterByIndustry use the same test, so a recommendation
                        // group is prepended to both lists or to neither, which keeps side-list
                        // positions equal to pager pages. For example, with recommendations,
                        // category k sits at index k+1 in both.
                        industryAdapter.expanded =
                            showRecommend && recommendInternClass.isNotEmpty()
                        if (industryAdapter.expanded) {
                            industryAdapter.items.add(
                                IndustryModel.InternClas(
                                    "为你推荐",
                                    listOf(
                                        IndustryModel.Detail(
                                            recommendTips,
                                            recommendInternClass
                                        )
                                    )
                                )
                            )
                        }
                        industryAdapter.items.addAll(result.internClass)
                        industryAdapter.notifyDataSetChanged()

                        pagerAdapter.items.clear()
                        pagerAdapter.selectedTags = recommendInternClass
                        pagerAdapter.filterByIndustry =
                            showRecommend && recommendInternClass.isNotEmpty()
                        if (pagerAdapter.filterByIndustry) {
                            pagerAdapter.items.add(
                                IndustryModel.InternClas(
                                    "为你推荐",
                                    listOf(
                                        IndustryModel.Detail(
                                            recommendTips,
                                            recommendInternClass
                                        )
                                    )
                                )
                            )
                        } 
                        pagerAdapter.items.addAll(result.internClass)
                        pagerAdapter.notifyDataSetChanged()

                        // Search is enabled only once there is data to search, and the chosen
                        // strip's click listener is attached only after data arrives.
                        binding.searchInput.isEnabled = true
                        selectedDetailAdapter.listener = ChooseIndustryClickHandler(this@ChooseIndustryFragment, 4)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null error is skipped; any other error replaces the state layout with its
                // message.
                viewModel.error.collect {
                    it?.let {
                        binding.stateLayout.showErrorState(it.message)
                    }
                }
            }
        }
    }

    /**
     * setText(null) runs the text watcher, so this also ends in a search with an empty string and
     * hides the clear icon.
     */
    internal fun resetSearch() {
        binding.contentLayout.isVisible = false
        binding.thirdList.isVisible = false
        binding.searchInput.hideSoftInputAndBlur()
        binding.searchInput.setText(null)
    }

    /**
     * With 2 picks and a limit of 5, the title reads the bold label followed by (2/5) in the brand
     * color, using full-width brackets. In any other mode the title is hidden, and nothing here
     * shows it again.
     */
    internal fun updateSelectedText(list: List<String>) {
        if (showCountTips && !singleSelect) {
            binding.titleText.text = buildSpannedString {
                bold {
                    append("已选")
                }
                val hex = KtUtilCode.getApplication().getColor(R.color.brand)
                color(hex) {
                    append(
                        buildString {
                            append("（").append(list.size).append("/")
                                .append(maxSelectable)
                            append("）")
                        })
                }
            }
        } else {
            binding.titleText.isVisible = false
        }
    }

    /**
     * Results arrive through industryData and error, which initListener collects.
     */
    override fun initData() {
        binding.stateLayout.showLoadingState()
        viewModel.getCategories()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentChooseIndustryBinding = JobFragmentChooseIndustryBinding.inflate(inflater, container, false)

     /**
      * Drops the keyboard whenever the fragment pauses, e.g. when the screen is left while the
      * search box has focus.
      */
     override fun onPause() {
        super.onPause()
        binding.searchInput.hideSoftInputFromView()
    }

}
