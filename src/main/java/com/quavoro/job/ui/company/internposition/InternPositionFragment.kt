/*
 * Shows a company's intern positions as a paged list with pull-to-refresh, an empty state and two
 * filter popups. Company info from the activity-scoped CompanyDetailV2ViewModel fills the popup
 * entries and starts one collector that feeds this fragment's viewModel.dataFlow into the adapter.
 * The adapter's refresh load state drives the spinner and the state page, and any pageState
 * emission reloads the list. The lateinit daScrollerListener is assigned in initView, so initView
 * must run before onResume and before a non-empty refresh finishes.
 */
package com.quavoro.job.ui.company.internposition

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.lxj.xpopup.XPopup
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.VisibleState
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentCompanyInternPositionBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.v2.CompanyDetailV2ViewModel
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class InternPositionFragment : BaseViewBindingFragment<JobFragmentCompanyInternPositionBinding>() {

    private val companyDetailViewModel: CompanyDetailV2ViewModel by activityViewModels {
        requireActivity().defaultViewModelProviderFactory
    }
    internal val viewModel: InternPositionViewModel by viewModels()
    /**
     * Read by JobCategoriesPopupCallback to keep the category text highlighted, and reset to
     * DEFAULT_INDEX whenever company info arrives.
     */
    internal var selectedIndex = DEFAULT_INDEX

    private lateinit var daScrollerListener: DaScrollerListener

    /**
     * Falls back to an empty string when there are no arguments or no "uuid_key" entry; initView
     * hands the value to viewModel.keyword.
     */
    internal val sourceLazy: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("uuid_key").orEmpty() }
    /**
     * NONE mode skips locking, so the adapter must only be first touched from one thread.
     */
    private val adapterLazy: Lazy<InternPositionAdapter> = lazy(LazyThreadSafetyMode.NONE) { InternPositionAdapter(InternPositionAdapter.Differ()) }

    internal val adapter by adapterLazy

    override fun initListener() {
        adapter.actions = InternPositionCallbacks(this, 0)

        viewLifecycleOwner.lifecycleScope.launch {
            // Keys on the refresh state only, so append changes such as the load-more footer do
            // not toggle the spinner or the state page.
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                .collect { combinedLoadStates ->
                    when (val state = combinedLoadStates.refresh) {
                        is LoadState.Error -> {
                            requireContext().showToast(state.error.message)
                            binding.refreshLayout.isRefreshing = false
                        }
                        is LoadState.Loading -> {
                            binding.refreshLayout.isRefreshing = true
                        }
                        is LoadState.NotLoading -> {
                            binding.refreshLayout.isRefreshing = false

                            // A refresh that finishes with zero rows shows the empty page instead
                            // of an empty list.
                            if (adapter.itemCount == 0) {
                                binding.statePage.showEmptyState()
                            } else {
                                binding.statePage.showContent()
                                daScrollerListener.resetExposureCheck(binding.recyclerView)
                            }
                        }
                    }
                }
        }

        companyDetailViewModel.pageState.observe(viewLifecycleOwner) {
            // Every pageState emission, whatever its value, reloads paging from the first page.
            adapter.refresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keep the last items above the navigation bar
        val inset = getBottomPadding()
        with(binding.recyclerView) {
            setPadding(0, 0, 0, inset)
            setHasFixedSize(true)
            // The qualifier is needed because `adapter` inside this block means
            // RecyclerView.adapter; the list shows the footer-wrapped adapter, while refresh and
            // submitData go to the inner one.
            adapter = this@InternPositionFragment.adapter.withLoadMoreFooter()
        }

        binding.refreshLayout.apply {
            setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
            setOnRefreshListener { adapter.refresh() }
        }

        binding.secondText.onClick { cityPopupView.show() }
        binding.firstText.onClick { jobCategoriesPopupView.show() }

        daScrollerListener = binding.recyclerView.registerDAScrollerListener(1)

        viewModel.keyword = sourceLazy.value
    }

    private fun getBottomPadding(): Int {
        var inset = 0
        activity?.let {
            // API 30+ reads the navigation bar inset from the current window metrics; older
            // versions use the system dimen and return 0 if it cannot be found or there is no
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = it.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars())
                inset = insets.bottom
            } else {
                val res = it.resources
                var result = 0
                val resourceId: Int = res.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId != 0) {
                    result = res.getDimensionPixelSize(resourceId)
                }
                inset = result
            }
        }
        return inset
    }

    internal var keyword = ""
    private var categories: List<Any?>? = emptyList()
    internal var positions = arrayListOf<String?>()
    /**
     * Holds the single paging collector so repeated company info emissions do not start a second
     * one.
     */
    private var pagingJob: Job? = null

    /**
     * The entries are built from categories on each tap, so later company info is reflected in
     * this list.
     */
    private val cityPopupView get() = run {
        XPopup.Builder(requireContext())
            .atView(binding.secondText)
            .asAttachList(categories.orEmpty().map { it.toString() }.toTypedArray(), null) { position, text ->
                InternPositionCallbacks(this, 2).invoke(position, text)
            }
    }

    /**
     * The labels are copied from positions on each use, so later clear and addAll calls reach
     * this popup.
     */
    private val jobCategoriesPopupView get() = run {
        XPopup.Builder(requireContext())
            .atView(binding.firstText)
            .setPopupCallback(JobCategoriesPopupCallback(this))
            .asAttachList(positions.map { it.toString() }.toTypedArray(), null) { position, text ->
                InternPositionCallbacks(this, 1).invoke(position, text)
            }
    }

    override fun initData() {
        companyDetailViewModel.getCompanyInfoLiveData().observe(viewLifecycleOwner){ data ->
            setCompanyInfoData(data)
        }
    }

    private fun setCompanyInfoData(data: CompanyInfoResponse?) {
        data?.run {
            binding.firstLayout.isVisible = this.internsNum > 0
            // The fixed first entry comes before the cities of every cityV2 group flattened in
            // order; groups of 2 and 3 cities give 6 entries.
            categories = listOf("全国") + this.cityV2.flatMap { it.cityList }
            positions.clear()
            positions.addAll(this.newTypes)
            selectedIndex = DEFAULT_INDEX

            // Launches only when no collector is active; a job cancelled with the view lifecycle
            // scope is replaced on the next emission.
            if (pagingJob?.isActive != true) {
                pagingJob = viewLifecycleOwner.lifecycleScope.launch {
                    collectPagingData()
                }
            }
        }
    }

    private suspend fun collectPagingData() {
        // Suspends for as long as dataFlow keeps emitting, which is why it runs inside pagingJob
        // rather than inline.
        viewModel.dataFlow.collect { pagingData ->
            adapter.submitData(pagingData)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): JobFragmentCompanyInternPositionBinding {
        // Inflated without attaching to the container, as fragment views must be, then bound.
        val rootView = layoutInflater.inflate(R.layout.job_fragment_company_intern_position, container, false)
        return JobFragmentCompanyInternPositionBinding.bind(rootView)
    }

    override fun onResume() {
        super.onResume()
        // Depends on initView having already assigned the lateinit listener, otherwise this
        // throws.
        daScrollerListener.scheduleVisibilityCheck(binding.recyclerView)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
