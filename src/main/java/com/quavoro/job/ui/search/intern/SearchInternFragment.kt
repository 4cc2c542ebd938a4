/*
 * Shows intern search results for the query held in the activity-shared SearchVM. It builds a
 * request map from that query, the city and the filters kept in SearchInternVM, asks that view
 * model to load, and renders the result in a paged RecyclerView with a state page and
 * pull-to-refresh. Filter popups are built lazily on first use, and the LiveData observers and
 * click handlers wired in initListener react to city, query and filter changes. Ad rows are logged
 * on scroll only between onResume and onPause, and the play helper lives only as long as the view.
 */
package com.quavoro.job.ui.search.intern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.baselibrary.utils.rvadapter.AppTrailingLoadStateAdapter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentSearchInternBinding
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.search.InternFilterPopup
import com.quavoro.job.ui.search.SearchVM
import com.quavoro.job.ui.search.joinAreas
import com.quavoro.job.ui.search.mergeJoinedValues
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import com.quavoro.job.ui.search.common.SearchInsetsPaddingListener

class SearchInternFragment :
    BaseViewBindingFragment<JobFragmentSearchInternBinding>() {

    /**
     * Scoped to this fragment, so filter state and paging belong to this instance, while
     * searchViewModel is owned by the host activity and its query and city come from there.
     */
    val internViewModel: SearchInternVM by viewModels()
    val searchViewModel: SearchVM by activityViewModels()

    /**
     * Computed once on first read and then cached; it feeds the tabPosition passed to
     * buildSearchParams and the initial secondText selection in initView.
     */
    val tabType: Int by lazy {
        SearchInternPopupFactory(this, 0)() as Int
    }

    /**
     * The RecyclerView is given quickAdapterHelper.adapter, which wraps this adapter together with
     * the trailing load-more footer, not this adapter on its own.
     */
    val adapter = SearchInternAdapter()
    lateinit var quickAdapterHelper: QuickAdapterHelper

    /**
     * Rebuilt in initView against the view lifecycle and cleared in onDestroyView, so the safe
     * call in AdItemClickHandler does nothing once the view is gone.
     */
    var playHelper: RvPlayHelper? = null

    // An ad row that scrolls into view is logged; other rows log nothing.
    val scrollListener = DaScrollerListener { holder ->
        val internId = when (holder) {
            is AdInternVH -> holder.tag().toString()
            is AdLinkVH -> holder.getLinkId()
            else -> return@DaScrollerListener
        }
        DAHelper.addEvent("sxssy_sx", "ads", "ads_1000055", internId, "搜索")
    }

    /**
     * Holds the Lazy itself, not the popup: the popup is built on the first .value and reused
     * afterwards, and NONE does no locking, so these fields must only be touched from one thread.
     */
    val areaPopupWindow = lazy(LazyThreadSafetyMode.NONE) { SearchInternPopupFactory(this, 3)() as AreaFilterPopup }

    val companyFilterWindow = lazy(LazyThreadSafetyMode.NONE) { SearchInternPopupFactory(this, 4)() as InternFilterPopup }

    val filterWindow = lazy(LazyThreadSafetyMode.NONE) { SearchInternPopupFactory(this, 5)() as InternFilterPopup }

    val sortWindow = lazy(LazyThreadSafetyMode.NONE) { SearchInternPopupFactory(this, 6)() as SortFilterPopup }

    companion object {
        /**
         * 构建搜索参数 Map
         * 公司筛选参数为空时附加求职意向 intention
         */
        fun buildSearchParams(
            query: String?,
            cityName: String?,
            areas: HashSet<String>?,
            salaryRange: String?,
            companyFilters: HashMap<String, MutableSet<String>>?,
            otherFilters: HashMap<String, MutableSet<String>>?,
            tabPosition: Int
        ): HashMap<String, String> {
            // A key is added only for a non-null or non-empty input, so an unset condition is left
            // out of the request rather than sent empty.
            val params = HashMap<String, String>()
            if (query != null) params["k"] = query
            if (cityName != null) params["city"] = cityName
            if (!areas.isNullOrEmpty()) params["area"] = joinAreas(areas)
            if (salaryRange != null) params["t"] = salaryRange
            params.mergeJoinedValues(companyFilters, otherFilters)
            // intention is added only when there is no company filter. Example: query "java",
            // everything else null or empty, tab 0 and nature "sx" gives {k=java, intention=实习}.
            // With nature "xz" the default 校招 is kept, any other nature gives an empty string, and
            // any non-zero tab always sends 校招.
            if (companyFilters.isNullOrEmpty()) {
                var intention = "校招"
                if (tabPosition == 0) {
                    val nature = KtUtilCode.getApplication()
                        .getPreferences("user_config").getString("KEY_NATURE", "sx") ?: "sx"
                    if (nature == "sx") {
                        intention = "实习"
                    } else if (nature != "xz") {
                        intention = ""
                    }
                }
                params["intention"] = intention
            }
            return params
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = JobFragmentSearchInternBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, SearchInsetsPaddingListener())
        bindViewModel(internViewModel)

        playHelper = RvPlayHelper(viewLifecycleOwner.lifecycle, binding.recyclerView)

        // Initialize state
        val tabPosition = tabType
        val nature = KtUtilCode.getApplication().getPreferences("user_config").getString("KEY_NATURE", "sx") ?: "sx"

        // secondText starts selected on tab 1 or when the stored nature is "sx" or "xz"; it stays
        // unselected only on another tab combined with any other nature.
        if (tabPosition == 1 || nature == "sx" || nature == "xz") {
            binding.secondText.isSelected = true
        }

        // Initialize StatePageManager
        val pageManager = DefaultStatePageManager()
        pageManager.setDefaultEmptyImage()
        binding.statePage.setManager(pageManager)

        binding.refreshLayout.setOnRefreshListener(SearchInternListener(this))

        // The helper must be built before the RecyclerView's adapter is set below; its footer's
        // load-more callback goes to InternTrailingListener.
        quickAdapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(AppTrailingLoadStateAdapter(true).apply {
                setOnLoadMoreListener(InternTrailingListener(this@SearchInternFragment))
            })
            .build()

        // Setup RecyclerView
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.registerDAScrollerListener(3)
            it.addItemDecoration(SearchInternAdapter.SimpleItemDecoration())
            it.adapter = quickAdapterHelper.adapter
        }

        // The loading state stays until the observers wired in initListener deliver either list
        // data or an error.
        binding.statePage.showLoadingState()

        DAHelper.addEvent("ssjgy", "Search", "sxs_1000124")
    }

    override fun initListener() {
        // Both streams go to InternLoadResultHandler, whose two constructors take their arguments
        // in opposite order; observing with viewLifecycleOwner ties every observer here to the
        // view's lifetime.
        internViewModel.listData.observe(viewLifecycleOwner, InternLoadResultHandler(this, binding))
        internViewModel.loadErrorData.observe(viewLifecycleOwner, InternLoadResultHandler(binding, this))

        searchViewModel.currentCity.observe(viewLifecycleOwner, SearchInternCallback(this,3))

        searchViewModel.searchHistory.observe(viewLifecycleOwner, SearchInternCallback(this, 4))

        internViewModel.otherFilterData.observe(viewLifecycleOwner, SearchInternCallback(this, 5))

        internViewModel.internFilterData.observe(viewLifecycleOwner, SearchInternCallback(this, 6))

        internViewModel.filterData.observe(viewLifecycleOwner, SearchInternCallback(this, 7))

        internViewModel.countyListData.observe(viewLifecycleOwner, SearchInternCallback(this, 8))

        adapter.adItemClickListener = AdItemClickHandler(this)

        adapter.internItemClickListener = SearchInternListener(this)

        binding.firstFrame.onClick(SearchInternCallback(this, 0))
        binding.secondFrame.onClick(SearchInternCallback(this, 1))
        binding.thirdFrame.onClick(SearchInternCallback(this, 2))
        binding.fourthFrame.onClick(SearchInternCallback(this, 12))
    }


    /**
     * 重置分页后按当前搜索条件重新请求列表数据
     */
    fun reloadData() {
        // A null or empty query stops the load entirely, so no request is sent before a search
        // term exists.
        if (searchViewModel.searchHistory.value.isNullOrEmpty()) return

        val vm = internViewModel
        val params = buildSearchParams(
            query = searchViewModel.searchHistory.value,
            cityName = searchViewModel.currentCity.value,
            areas = internViewModel.loadedKeys,
            salaryRange = internViewModel.filterData.value,
            companyFilters = internViewModel.filterParams,
            otherFilters = internViewModel.listParams,
            tabPosition = this.tabType
        )
        val pageInfo = vm.pageInfo
        // Rewinds paging so the next load fetches the first page again.
        pageInfo.reset()
        // Uses exactly the same parameter set as requestData; the page reset above is the only
        // difference between the two.
        vm.loadListData(params)
    }

    /**
     * 使用筛选后的参数重新请求列表数据
     */
    fun requestData() {
        // Same guard as reloadData: nothing is requested without a non-empty query.
        if (searchViewModel.searchHistory.value.isNullOrEmpty()) return

        // Paging is not reset here. The current tabType is passed, as in reloadData.
        internViewModel.loadListData(
            buildSearchParams(
                query = searchViewModel.searchHistory.value,
                cityName = searchViewModel.currentCity.value,
                areas = internViewModel.loadedKeys,
                salaryRange = internViewModel.filterData.value,
                companyFilters = internViewModel.filterParams,
                otherFilters = internViewModel.listParams,
                tabPosition = this.tabType
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the helper tied to the destroyed view's lifecycle; initView creates a new one when
        // the view is recreated.
        playHelper = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: removing the listener here stops ad exposure logging while paused,
        // and it keeps repeated resumes from stacking duplicate listeners.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.addOnScrollListener(scrollListener)

        DAHelper.addEvent("ssjgy", "Search", "sxs_1000138")
    }
}
