/*
 * Shows a paged job list under a header of banners, a horizontally snapping article list and a
 * filter row, with swipe-to-refresh and analytics events. initView wires the header and the list,
 * initData starts paging, and initListener ties the city, intern and area filters to the ViewModel
 * so that each change refreshes the list. Load states swap the ConcatAdapter between the paging
 * adapter and an empty or error adapter. onResume loads header data once per ViewModel and
 * attaches the exposure scroll listener, and onPause detaches it.
 */
package com.quavoro.job.ui.home.oversea

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentOverseaBinding
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.ui.ContentItemDecoration
import com.quavoro.job.ui.home.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.home.intern.adapter.JobPagingAdapter
import com.quavoro.job.ui.home.oversea.adapter.OverseaHeaderManager
import com.lxj.xpopup.XPopup
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class OverseaFragment : BaseViewBindingFragment<JobFragmentOverseaBinding>(){
    private val viewModel: OverseaViewModel by viewModels()
    /**
     * Falls back to an empty string when there are no arguments or no string under ID_KEY.
     */
    private val pageParam by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ID_KEY).orEmpty() }

    /**
     * Nullable: null when the fragment has no arguments, 0 when the key is missing from them.
     */
    private val abTestId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(ABTESTID, 0) }
    private val abTestGroupId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(ABTESTGROUPID, 0) }

    /**
     * Built once, on first use, against the first view's top container, and then kept for the
     * fragment's whole life like headerManager.
     */
    private val filterBinding by lazy(LazyThreadSafetyMode.NONE) {
        JobLayoutHeaderFilterBinding.inflate(layoutInflater, binding.recyclerView.topContainer)
    }
    /**
     * The callback reports an ad by its 1-based slot, so position 0 is sent as "1".
     */
    private val headerManager: OverseaHeaderManager by lazy(LazyThreadSafetyMode.NONE) {
        OverseaHeaderManager(requireContext(), layoutInflater, binding.recyclerView.topContainer) { position, adUuid ->
            DAHelper.addEvent("sxssy_lxs", "ads", "ads_1000018", adUuid, null, (position + 1).toString())
        }
    }
    private val mCityFilterPopupView: BasePopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext()).atView(filterBinding.root).asCustom(AreaFilterPopupView(requireActivity())).apply {
            popupInfo?.xPopupCallback = object : SimpleCallback() {
                override fun onShow() {
                    filterBinding.secondFilterText.isSelected = true
                    filterBinding.firstArrowImage.isSelected = true
                }

                override fun onDismiss() {
                    filterBinding.secondFilterText.isSelected = false
                    filterBinding.firstArrowImage.isSelected = false
                    binding.recyclerView.rvList.blockUserMove = false
                }
            }
        }
    }
    /**
     * Toggles the selected look of the third filter and its arrow while shown; on dismiss it also
     * lets the list be dragged again.
     */
    private val interFilterPopupView: BasePopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext()).atView(filterBinding.root).asCustom(InternFilterPopupView(requireActivity(), "lxs")).apply {
            popupInfo?.xPopupCallback = object : SimpleCallback() {
                override fun onShow() {
                    filterBinding.thirdFilterText.isSelected = true
                    filterBinding.secondArrowImage.isSelected = true
                }

                override fun onDismiss() {
                    filterBinding.thirdFilterText.isSelected = false
                    filterBinding.secondArrowImage.isSelected = false
                    binding.recyclerView.rvList.blockUserMove = false
                }
            }
        }
    }
    /**
     * Starts with only the paging adapter; the load-state collector later adds or removes
     * emptyAdapter and pagingAdapter.
     */
    private val concatAdapter: ConcatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(pagingAdapter)
    }
    private val scrollListener = DaScrollerListener { }
    private val emptyAdapter: EmptyAdapter by lazy(LazyThreadSafetyMode.NONE) { EmptyAdapter() } //列表为空情况展示
    /**
     * Created with the fragment rather than lazily, so the same adapter and its loaded pages are
     * reused when the view is recreated.
     */
    private val pagingAdapter = JobPagingAdapter("sxssy_lxs", "sxssy_lxs", { }, DAHelper.DAPage().apply {
        pageName = "sxssy_lxs"
    }, "lxs_tjlb", BUSSINSSTYPE)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentOverseaBinding {
        return JobFragmentOverseaBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.addContentView(headerManager.root)
        // 状态栏高度
        val hostActivity = activity
        // Status bar height in pixels: read from window insets on API 30 and later, otherwise from
        // the platform "status_bar_height" dimen, and 0 when that resource is missing or there is
        // no activity.
        val top = if (hostActivity != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                hostActivity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                val identifier = hostActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) hostActivity.resources.getDimensionPixelSize(identifier) else 0
            }
        } else {
            0
        }
        // The filter row is set as the header with the status bar height as its top value.
        binding.recyclerView.setHeaderView(top, filterBinding.root)
        filterBinding.firstFilterText.paint.isFakeBoldText = true
        binding.recyclerView.rvList.adapter = concatAdapter
        binding.recyclerView.rvList.registerDAScrollerListener(3)
        binding.recyclerView.rvList.addItemDecoration(ContentItemDecoration())

        val lifecycle = viewLifecycleOwner.lifecycle
        val headerBinding = headerManager.binding
        headerBinding.categoryList.adapter = headerManager.articleAdapter
        // The header outlives the view, so its list keeps the snap helper attached with the first view.
        if (headerBinding.categoryList.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(headerBinding.categoryList)
        // The banner pager is bound to the current view's lifecycle, while the callback registered
        // here is removed again in onDestroyView, so a recreated view does not register it twice.
        val bannerViewPager = headerManager.binding.bannerPager
        bannerViewPager.adapter = headerManager.bannerAdapter
        bannerViewPager.registerOnPageChangeCallback(headerManager.pageChangeCallback)
        val indicatorView = IndicatorView(bannerViewPager.context)
        indicatorView.setSliderGap(12f)
        indicatorView.setIndicatorStyle(0)
        indicatorView.setSlideMode(3)
        indicatorView.setNormalSliderWidth(6.dpToPxFloat(indicatorView))
        indicatorView.setCheckedSliderWidth(6.dpToPxFloat(indicatorView))
        indicatorView.setNormalSliderColor(Color.parseColor("#73FFFFFF"))
        indicatorView.setCheckedSliderColor(Color.WHITE)
        bannerViewPager.setIndicatorView(indicatorView)
        bannerViewPager.setIndicatorGravity(Gravity.BOTTOM or Gravity.END)
        bannerViewPager.setIndicatorMargin(25.dpToPx(bannerViewPager), 8.dpToPx(bannerViewPager))
        bannerViewPager.setRevealWidth(0)
        bannerViewPager.setLifecycleRegistry(lifecycle)
        registerPageInOutDa("home/main/留学生", pageParam)
    }

    override fun initData() {
        // Shows the refresh spinner at once, before the first load state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.refreshLayout.isRefreshing = true
            // Pages of 20 without placeholders; the factory is called again for each new
            // generation, so every refresh gets a fresh paging source built from the ViewModel's
            // current filters.
            val pager = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                viewModel.createOverseaPagingSource()
            }
            // Caching in the view's lifecycle scope ends the cached flow with the view;
            // collectLatest drops a previous generation when a new one is emitted.
            pager.flow.cachedIn(viewLifecycleOwner.lifecycleScope).collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun initListener() {
        bindViewModel(viewModel)
        filterBinding.apply {
            // 第二筛选
            secondFilterText.text = viewModel.city.ifEmpty { "全国" }
            secondFilterText.isActivated =
                viewModel.city.isNotEmpty() && viewModel.city != "全国"
            firstArrowImage.isActivated = secondFilterText.isActivated
            // The city is the second filter here; the row's title (a second 全国) has no use on this tab.
            titleText.visibility = View.GONE
            secondFilterText.onClick {
                selectCity()
            }
            // 第三筛选
            thirdFilterText.onClick {
                // When the popup is closed, the header is folded first and the popup opens in the
                // fold callback; a second tap while it is open closes it.
                if (interFilterPopupView.isDismiss) {
                    binding.recyclerView.animateToFold { interFilterPopupView.show() }
                } else interFilterPopupView.dismiss()
            }
        }
        // refresh() invalidates the current paging source; the load-state collector below clears
        // the spinner when the reload ends.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            pagingAdapter.refresh()
        }
        // Pull-to-refresh works only while the filter container reports progress of 0 or less, for
        // example not at 0.5.
        filterBinding.filterContainer.onProgressListener = { progress, _ ->
            binding.refreshLayout.isEnabled = progress <= 0
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the refresh state pass through, so append and prepend loads do not
            // redraw the empty view or touch the spinner.
            pagingAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.collect {
                val state = it.refresh
                when (state) {
                    is LoadState.Loading -> {
                        binding.refreshLayout.isRefreshing = true
                        // ConcatAdapter ignores adding an adapter it already holds and removing
                        // one it lacks, so these swaps are safe to repeat on every state.
                        concatAdapter.removeAdapter(emptyAdapter)
                        emptyAdapter.showEmpty()
                    }

                    is LoadState.NotLoading -> {
                        binding.refreshLayout.isRefreshing = false
                        // A finished load with no items replaces the list with the empty view;
                        // otherwise the list comes back and exposure checks restart once the
                        // fragment is resumed.
                        if (pagingAdapter.itemCount == 0) {
                            concatAdapter.addAdapter(emptyAdapter)
                            concatAdapter.removeAdapter(pagingAdapter)
                        } else {
                            concatAdapter.addAdapter(pagingAdapter)
                            concatAdapter.removeAdapter(emptyAdapter)
                            lifecycleScope.launch {
                                withResumed {
                                    scrollListener.resetExposureCheck(binding.recyclerView.rvList)
                                }
                            }
                        }
                    }

                    is LoadState.Error -> {
                        // The spinner is set on every Loading state, so this holds after a failed
                        // refresh; the list is then replaced by the error view carrying the
                        // exception message.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.isRefreshing = false
                            concatAdapter.removeAdapter(pagingAdapter)
                            emptyAdapter.showError(state.error.message)
                            concatAdapter.addAdapter(emptyAdapter)
                        }
                    }
                }
            }
        }
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { result ->
            headerManager.setBanner(true, result)
        }
        viewModel.articles.observe(viewLifecycleOwner) {
            headerManager.setArticles(true, it)
        }
        // A new intern filter clears the selected areas before reloading, so an old area choice
        // does not carry over.
        InternFilter.filterLiveData.observe(viewLifecycleOwner) {
            viewModel.filterData = it
            viewModel.areas = HashSet<String>()
            pagingAdapter.refresh()
            // Only a real choice (not "不限") marks the filter as active.
            filterBinding.thirdFilterText.isActivated = InternFilter.hasActiveFilter("lxs", it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            CityConfig.cityFlow.collectLatest {
                // Empty values are skipped, so an unset city neither changes the text nor triggers
                // a reload.
                if (it.isEmpty()) return@collectLatest
                filterBinding.secondFilterText.text = it
                // A new city refetches banners as well as the list and clears areas picked for the
                // previous city.
                filterBinding.secondFilterText.isActivated = !it.equals("全国")
                filterBinding.firstArrowImage.isActivated = !it.equals("全国")
                viewModel.city = it
                viewModel.getBanners()
                viewModel.areas = HashSet<String>()
                pagingAdapter.refresh()
            }
        }
        AreaFilter.areaLiveData.observe(viewLifecycleOwner) {
            viewModel.areas = it
            pagingAdapter.refresh()
        }
    }


    /**
     * Opens the city picker with the current city preselected; the result is only written to
     * CityConfig.city, and the cityFlow collector in initListener updates this tab.
     */
    fun selectCity() {
        Router.with(this)
            .host("unit")
            .path("city")
            .putInt("key_mode", 1)
            .putStringArrayList("intent_default", arrayListOf(viewModel.city))
            .requestCode(1)
            .forwardForIntentAndResultCodeMatch { intent ->
                val city = ServiceManager.get(AppService::class)?.getChooseCityResult(intent)?.firstOrNull()?.toString()
                // Only a non-empty choice is kept (as the other tabs keep it); the cityFlow collector
                // then updates the filter text and reloads.
                if (!city.isNullOrEmpty()) {
                    CityConfig.city = city
                }
            }
    }

    @Suppress("DEPRECATION")
    override fun onDestroyView() {
        // The banner pager belongs to the header, which outlives the view, and initView registers
        // the callback again on each new view, so it must be removed here to avoid duplicates.
        headerManager.binding.bannerPager.unregisterOnPageChangeCallback(headerManager.pageChangeCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val tempRouterInfo = InMemoryConfig.tempRouterInfo
        // isLoaded lives in the ViewModel, so articles and banners load once per ViewModel rather
        // than on every resume; they are skipped while InMemoryConfig holds router info.
        if (tempRouterInfo == null && !viewModel.isLoaded) {
            viewModel.getArticles()
            viewModel.getBanners()
            viewModel.isLoaded = true
        }
        // Added on each resume and removed in onPause, so the listener is attached at most once.
        binding.recyclerView.rvList.addOnScrollListener(scrollListener)
        DAHelper.addEvent(
            "sxssy_lxs", "Homepage",
            "sy_1000001",pageParam,
            null,null,null,abTestId,abTestGroupId,"留学生",null
        )
    }

    override fun onPause() {
        super.onPause()
        binding.recyclerView.rvList.removeOnScrollListener(scrollListener)
    }

    companion object {
        const val ID_KEY = "id_key"
        const val BUSSINSSTYPE = "留学生"
        const val ABTESTID="ab_test_id"
        const val ABTESTGROUPID="ab_test_group_id"
        const val initialPosition = 0
        /**
         * Stores the id and both A/B test values under the keys read by the lazy properties above.
         */
        fun newInstance(
            abTestId: Int,
            abTestGroupID: Int,
            id: String,
        ): OverseaFragment {
            val fragment = OverseaFragment()
            val bundle = Bundle()
            bundle.putString(ID_KEY, id)
            bundle.putInt(ABTESTID,abTestId)
            bundle.putInt(ABTESTGROUPID , abTestGroupID)
            fragment.arguments = bundle
            return fragment
        }
    }

}
