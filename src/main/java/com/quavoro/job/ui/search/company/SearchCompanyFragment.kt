/*
 * Shows company search results for the keyword held in the activity-shared SearchVM, with a filter
 * popup, a sort popup, pull-to-refresh, paging through a load-more footer, and video playback in
 * the list. Changes to the keyword, sort state or filter all go through refreshList. It builds
 * query params from the keyword, the current city, the sort state and the filter params, resets
 * paging and asks SearchCompanyVM to load. loadNextPage does the same without the reset. Results
 * come back through listResultLiveData and errors through loadErrorLiveData, which update the
 * adapter, the state page and the footer. The popups and play helper are tied to one view, so
 * onDestroyView rebuilds or clears them.
 */
package com.quavoro.job.ui.search.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.lxj.xpopup.XPopup
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentSearchCompanyBinding
import com.quavoro.job.ui.search.SearchVM
import com.quavoro.job.ui.search.intern.SortFilterPopup
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.view.onClick

/**
 * 企业搜索Fragment
 */
class SearchCompanyFragment : BaseViewBindingFragment<JobFragmentSearchCompanyBinding>() {

    val companyViewModel: SearchCompanyVM by viewModels()

    private val searchViewModel: SearchVM by activityViewModels()

    private val companyAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { SearchCompanyAdapter(null) }

    /**
     * Built lazily over the same adapter instance; TrailingLoadListener decides when the footer
     * may ask for the next page.
     */
    val quickAdapterHelperLazy = lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(companyAdapterLazy.value)
            .setTrailingLoadStateAdapter(TrailingLoadListener(this))
            .build()
    }

    /**
     * A var so onDestroyView can swap in a fresh lazy: the popup is anchored to binding.firstFrame
     * of one view and must be built again for a recreated view.
     */
    private var companyFilterWindowLazy = createCompanyFilterWindowLazy()

    private fun createCompanyFilterWindowLazy() = lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext())
            .atView(binding.firstFrame)
            .setPopupCallback(CompanyFilterCallback(this))
            .asCustom(CompanyFilterPopup(requireActivity(), companyViewModel))
    }

    private var sortPopupWindowLazy = createSortPopupWindowLazy()

    /**
     * Picking a sort writes it to stateLiveData, whose observer below highlights the sort tab and
     * reloads.
     */
    private fun createSortPopupWindowLazy() = lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext())
            .atView(binding.secondFrame)
            .setPopupCallback(SortPopupCallback(this))
            .asCustom(SortFilterPopup(requireActivity()) { companyViewModel.stateLiveData.value = it })
    }

    var rvPlayHelper: RvPlayHelper? = null

    override fun initListener() {
        // LiveData delivers its current value on observe, so a keyword already present triggers
        // the first load when the view is created.
        searchViewModel.searchHistory.observe(viewLifecycleOwner) {
            refreshList()
        }
        companyViewModel.stateLiveData.observe(viewLifecycleOwner) {
            // The sort tab is highlighted whenever the sort state is neither null nor empty.
            binding.secondText.isSelected = !(it.isNullOrEmpty())
            refreshList()
        }
        companyViewModel.listResultLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            val list = it.second?.data.orEmpty()
            // The first page replaces the list (or shows the empty page), later pages append.
            if (it.first) {
                // The rows highlight the searched word in their related-jobs text.
                getCompanyAdapter().keyword = searchViewModel.searchHistory.value.orEmpty()
                getCompanyAdapter().submitList(list)
                if (list.isEmpty()) binding.statePage.showEmptyState("暂时没有相应搜索结果哦") else binding.statePage.showContent()
            } else {
                getCompanyAdapter().addAll(list)
            }
            val total = it.second?.totalCount ?: 0
            // Paging ends when a page comes back empty or the adapter holds totalCount rows. For
            // example, with a total of 25, a first page of 20 keeps the footer loading, and a
            // second page of 5 brings it to 25 and ends it. A missing totalCount counts as 0,
            // which ends paging after any page.
            quickAdapterHelperLazy.value.trailingLoadState = LoadState.NotLoading(list.isEmpty() || getCompanyAdapter().items.size >= total)
        }
        companyViewModel.loadErrorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            // With nothing shown yet, the whole page becomes a retry screen. Otherwise only the
            // footer shows the error, and its retry goes through TrailingLoadListener.onFailRetry.
            val isEmpty = getCompanyAdapter().items.isEmpty()
            if (isEmpty) {
                binding.statePage.showErrorState(tryAgainCallback = {
                    refreshList()
                })
            } else {
                quickAdapterHelperLazy.value.trailingLoadState = LoadState.Error(Exception())
            }
        }
        companyViewModel.filterLiveData.observe(viewLifecycleOwner) {
            // The filter tab is active while pageIndex is above zero, the same rule
            // CompanyFilterCallback applies when the popup closes.
            binding.firstText.isSelected = companyViewModel.pageIndex > 0
            refreshList()
        }
        getCompanyAdapter().extraConfig = CompanyRefreshListener(this)
        getCompanyAdapter().listener = SearchCompanyAdItemListener(this)
        // The popups are built on the first tap, when the binding already exists.
        binding.firstFrame.onClick {
            companyFilterWindowLazy.value.show()
        }
        binding.secondFrame.onClick {
            sortPopupWindowLazy.value.show()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): JobFragmentSearchCompanyBinding {
        return JobFragmentSearchCompanyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 列表底部留出导航栏的高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        DefaultStatePageManager().apply {
            setDefaultEmptyImage()
        }.also {
            binding.statePage.setManager(it)
            // The loading state stays until the first result or error arrives, or for good if no
            // keyword is ever set.
            binding.statePage.showLoadingState()
        }
        binding.refreshLayout.setOnRefreshListener(CompanyRefreshListener(this))
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // The helper's adapter is set, not the plain list adapter, so the load-more footer is
            // part of the list.
            adapter = quickAdapterHelperLazy.value.adapter
        }
        // Bound to the view lifecycle, not the fragment's, and dropped in onDestroyView.
        rvPlayHelper = RvPlayHelper(viewLifecycleOwner.lifecycle, binding.recyclerView)
    }

    fun getCompanyAdapter(): SearchCompanyAdapter {
        return companyAdapterLazy.value
    }

    fun getSearchVM(): SearchVM {
        return searchViewModel
    }

    fun getCompanyVM(): SearchCompanyVM {
        return companyViewModel
    }

    companion object {

        /**
         * Only non-empty values are added, so missing options are left out rather than sent blank.
         * For example, keyword "abc", city null, status "1" and filter {a:"", b:"2"} give {k=abc,
         * t=1, b=2}. Filter params go in last, so a filter key named k, city or t would overwrite
         * those entries.
         */
        fun buildSearchParams(
            americaId: String?,
            cityName: String?,
            status: String?,
            filterParams: HashMap<String, String>?
        ): HashMap<String, String> {
            val search = HashMap<String, String>()
            if (!americaId.isNullOrEmpty()) {
                search["k"] = americaId
            }
            if (!cityName.isNullOrEmpty()) {
                search["city"] = cityName
            }
            if (!status.isNullOrEmpty()) {
                search["t"] = status
            }
            filterParams?.forEach { (key, value) ->
                if (value.isNotEmpty()) search[key] = value
            }
            return search
        }
    }

    /**
     * 刷新数据
     */
    fun refreshList() {
        // Without a keyword no request is made, and the list and state page keep what they last
        // showed.
        if (!searchViewModel.searchHistory.value.isNullOrEmpty()) {
            val search =
                buildSearchParams(
                    searchViewModel.searchHistory.value,
                    searchViewModel.currentCity.value,
                    companyViewModel.stateLiveData.value,
                    companyViewModel.params,
                )
            // Paging is reset so the request starts from the first page; loadNextPage skips this
            // and continues from the view model's paging state.
            getCompanyVM().pageInfo.reset()
            getCompanyVM().loadListData(search)
        }
    }

    /**
     * 下一页
     */
    fun loadNextPage() {
        if (!searchViewModel.searchHistory.value.isNullOrEmpty()) {
            val search =
                buildSearchParams(
                    searchViewModel.searchHistory.value,
                    searchViewModel.currentCity.value,
                    companyViewModel.stateLiveData.value,
                    companyViewModel.params,
                )

            getCompanyVM().loadListData(search)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the play helper and swaps in new popup lazies, so the next view builds its popups
        // against its own binding instead of reusing ones anchored to the destroyed view.
        rvPlayHelper = null
        companyFilterWindowLazy = createCompanyFilterWindowLazy()
        sortPopupWindowLazy = createSortPopupWindowLazy()
    }

    override fun onResume() {
        super.onResume()
        DAHelper.addEvent("ssjgy", "Search", "sxs_1000126")
    }

}
