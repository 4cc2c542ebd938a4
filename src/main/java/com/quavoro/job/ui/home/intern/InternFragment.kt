/*
 * Shows the internship tab: a filter row with the city as its title, a header block with group
 * tabs and a banner that can fold away, and a paged job list. initView builds the filter row and
 * the header's pagers and places them with the list in the recyclerView container. initListener
 * turns city, area and filter changes into pagingAdapter.refresh() calls. It also swaps an empty
 * or error adapter with the list inside a ConcatAdapter according to the refresh load state.
 * initData loads titles and banner and collects a Pager built on viewModel.createPagingSource().
 */
package com.quavoro.job.ui.home.intern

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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentInternBinding
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.ui.ContentItemDecoration
import com.quavoro.job.ui.home.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.home.intern.adapter.InternHeaderManager
import com.quavoro.job.ui.home.intern.adapter.JobPagingAdapter
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bind

/**
 * 实习
 */
class InternFragment :BaseViewBindingFragment<JobFragmentInternBinding>() {

    /**
     * Scoped to the fragment, not its view, so city, areas, filter and selectedIndex outlive a
     * rebuilt view.
     */
    private val viewModel by viewModels<InternViewModel>()

    private val daPageName by lazy(LazyThreadSafetyMode.NONE) { "实习" }
    /**
     * Both counters stay at 0 and are only passed to the event logged in onResume.
     */
    private val daFirstCount by lazy(LazyThreadSafetyMode.NONE) { 0 }
    private val daSecondCount by lazy(LazyThreadSafetyMode.NONE) { 0 }

    /**
     * Assigned at the start of initView; the popup callbacks and mCityFilterPopupView read it, so
     * none of them may run before that.
     */
    lateinit var headerFilterBinding: JobLayoutHeaderFilterBinding

    //处理吸顶View所有逻辑
    private val headerManager by lazy(LazyThreadSafetyMode.NONE) {
        // First touched in initView because it needs the view's topContainer; the last lambda
        // stores the group tab the user selects, which initView reads back to restore the tab.
        InternHeaderManager(
            requireContext(),
            layoutInflater,
            binding.recyclerView.topContainer,
            InternHeaderResumeCheck(this)
        ) { viewModel.selectedIndex = it }
    }
    //处理曝光数据
    private val scrollListener = DaScrollerListener { }

    /**
     * Reassigned in every initView and shown only after the header has finished folding from the
     * filter click.
     */
    private lateinit var interFilterPopupView: BasePopupView

    /**
     * Lazy, so it is built on first use with the headerFilterBinding current at that moment as its
     * anchor.
     */
    private val mCityFilterPopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext())
            .atView(headerFilterBinding.root)
            .setPopupCallback(CityFilterPopupCallback(this))
            .asCustom(AreaFilterPopupView(requireActivity()))
    }
    
    private val emptyAdapter by lazy(LazyThreadSafetyMode.NONE) { EmptyAdapter() }

    //核心列表适配器
    private val pagingAdapter = JobPagingAdapter("sxssy_sx", "sxssy_sx", { }, DAHelper.DAPage().apply {
        pageName = "sxssy_sx"
    }, "sx_tjlb", "实习")

    /**
     * Also held by the fragment; initView adds pagingAdapter, and the load-state collector later
     * swaps it with emptyAdapter.
     */
    private val concatAdapter by lazy { ConcatAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        headerFilterBinding = JobLayoutHeaderFilterBinding.inflate(layoutInflater, binding.recyclerView.topContainer)
        // Built with each view, so the popup anchor is the current filter row.
        interFilterPopupView = XPopup.Builder(requireContext())
            .atView(headerFilterBinding.root)
            .setPopupCallback(InterFilterPopupCallback(this))
            .asCustom(InternFilterPopupView(requireActivity(), "sx"))
        headerFilterBinding.firstFilterText.paint.isFakeBoldText = true
        // Starts with the list adapter; an empty or failed refresh later replaces it with
        // emptyAdapter.
        concatAdapter.addAdapter(pagingAdapter)
        binding.refreshLayout.setColorSchemeColors(requireContext().getColor(R.color.jobColorPrimary))
        //初始化吸顶View
        val selectedIndex = viewModel.selectedIndex
        val viewLifecycle = viewLifecycleOwner.lifecycle
        val headerBinding = headerManager.binding
        headerBinding.indicator.navigator = headerManager.navigator
        headerBinding.indicator.bind(headerBinding.viewPager)
        headerBinding.viewPager.registerOnPageChangeCallback(headerManager.onPageChangeCallback)
        headerBinding.viewPager.adapter = headerManager.groupPagerAdapter
        // Restores the group tab chosen before the view was rebuilt; passing false jumps there
        // without a page animation.
        headerBinding.viewPager.setCurrentItem(selectedIndex, false)
        headerManager.binding.bannerPager.apply {
            adapter = headerManager.bannerAdapter
            registerOnPageChangeCallback(headerManager.bannerPageChangeListener)
            setIndicatorView(IndicatorView(context).apply {
                setSliderGap(12f)
                setIndicatorStyle(0)
                setSlideMode(3)
                setNormalSliderWidth(6.dpToPxFloat(this))
                setCheckedSliderWidth(6.dpToPxFloat(this))
                setNormalSliderColor(Color.parseColor("#73FFFFFF"))
                // -1 is 0xFFFFFFFF as an ARGB color int, opaque white.
                setCheckedSliderColor(-1)
            })
            setIndicatorGravity(Gravity.BOTTOM or Gravity.END)
            setIndicatorMargin(25.dpToPx(this), 8.dpToPx(this))
            setRevealWidth(0)
            // Hands the view lifecycle to the banner pager, not the fragment lifecycle.
            setLifecycleRegistry(viewLifecycle)
        }
        //状态栏高度
        val hostActivity = activity
        // API 30 and later read the top status-bar inset from the current window metrics; older
        // versions look up the platform status_bar_height dimension, and 0 is used when that
        // resource is missing or the fragment has no activity.
        val statusBarHeight = if (hostActivity != null) {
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
        binding.recyclerView.let {
            // The filter row goes in as the header together with the status bar height, and the
            // header manager's layout as content above the list.
            it.setHeaderView(statusBarHeight, headerFilterBinding.root)
            it.addContentView(headerManager.rootLayout)
            it.rvList.adapter = concatAdapter
            it.rvList.addItemDecoration(ContentItemDecoration())
        }
        // An empty city shows 全国; title and arrow are activated only for a named city, e.g. 上海
        // gives true while an empty value or 全国 gives false.
        headerFilterBinding.titleText.text = viewModel.city.ifEmpty { "全国" }
        headerFilterBinding.titleText.isActivated = viewModel.city.isNotEmpty()&&viewModel.city !="全国"
        headerFilterBinding.firstArrowImage.isActivated = headerFilterBinding.titleText.isActivated
        // The city is the title here, so the row's second city label stays hidden; 筛选 folds the header and opens the
        // conditions popup below it.
        headerFilterBinding.secondFilterText.visibility = View.GONE
        headerFilterBinding.thirdFilterText.onClick {
            // Scrolling stays blocked from this click until InterFilterPopupCallback.onDismiss
            // clears it.
            binding.recyclerView.rvList.blockUserMove = true
            binding.recyclerView.animateToFold { interFilterPopupView.show() }
        }
        headerFilterBinding.titleText.onClick {
            openCityPicker()
        }
        headerFilterBinding.filterContainer.onProgressListener = { _, _ -> }
        registerPageInOutDa("home/main/实习", daPageName)
    }

    override fun initListener() {
        bindViewModel(viewModel)
        // A pull-to-refresh reloads the paged list only; titles and banner are not requested
        // again.
        binding.refreshLayout.setOnRefreshListener {
            pagingAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the refresh state pass, so append and prepend updates do not toggle
            // the spinner or the empty view.
            val flow = pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
            flow.collect {
                when(val state = it.refresh){
                    is LoadState.NotLoading -> {
                        binding.refreshLayout.isRefreshing = false
                        // A finished refresh with zero items swaps the list for emptyAdapter,
                        // otherwise the list comes back; ConcatAdapter ignores adding an adapter
                        // it already holds and removing one it lacks, so a repeated state changes
                        // nothing.
                        val currentItem = pagingAdapter.itemCount
                        if(currentItem == 0){
                            concatAdapter.addAdapter(emptyAdapter)
                            concatAdapter.removeAdapter(pagingAdapter)
                        }else{
                            concatAdapter.addAdapter(pagingAdapter)
                            concatAdapter.removeAdapter(emptyAdapter)
                            // Exposure checks wait for the resumed state, because the scroll
                            // listener is attached only between onResume and onPause.
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewLifecycleOwner.withResumed {
                                    scrollListener.resetExposureCheck(binding.recyclerView.rvList)
                                }
                            }
                        }
                    }
                    is LoadState.Error -> {
                        // A failed refresh replaces the list with the error message only while the
                        // spinner is showing; otherwise the current items stay.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.isRefreshing = false
                            concatAdapter.removeAdapter(pagingAdapter)
                            emptyAdapter.showError(state.error.message)
                            concatAdapter.addAdapter(emptyAdapter)
                        }
                    }
                    is LoadState.Loading -> {
                        // Resetting emptyAdapter to its empty state here keeps an earlier error
                        // text from reappearing after a later empty result.
                        binding.refreshLayout.isRefreshing = true
                        concatAdapter.removeAdapter(emptyAdapter)
                        emptyAdapter.showEmpty()
                    }
                }
            }
        }
        viewModel.titlesLiveData.observe(viewLifecycleOwner) {
            headerManager.setTitles(it)
        }
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            headerManager.setBanners(it)
        }
        // The filter comes from the shared InternFilter holder and is stored in the view model
        // before the list refreshes.
        InternFilter.filterLiveData.observe(viewLifecycleOwner) {
            viewModel.filterData = it
            pagingAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Empty values are skipped; a city change updates the title, stores the city before
            // reloading the banner, replaces the areas with CityConfig.areaSet and then refreshes
            // the list, and 全国 leaves title and arrow unactivated.
            CityConfig.cityFlow.collectLatest {
                if(it.isEmpty())return@collectLatest
                headerFilterBinding.titleText.text = it
                headerFilterBinding.titleText.isActivated = !it.equals("全国")
                headerFilterBinding.firstArrowImage.isActivated = !it.equals("全国")
                viewModel.city = it
                viewModel.loadBanner()
                viewModel.areas = CityConfig.areaSet
                pagingAdapter.refresh()
            }
        }
        // An area pick overrides the areas set by the last city change, until the city changes
        // again.
        AreaFilter.areaLiveData.observe(viewLifecycleOwner) {
            viewModel.areas = it
            pagingAdapter.refresh()
        }
    }

    override fun initData() {
        viewModel.apply {
            getTitles()
            loadBanner()
            viewLifecycleOwner.lifecycleScope.launch {
                // The spinner is turned on before the first load state arrives.
                binding.refreshLayout.isRefreshing = true
                // Pages of 20 without placeholders; cachedIn keeps loaded pages in the view's
                // lifecycle scope, and collectLatest drops a superseded PagingData.
                Pager(PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = false)
                ){
                    // Pager calls this factory for the first load and again after each refresh(),
                    // so every refresh gets a new source.
                    createPagingSource()
                }.flow.cachedIn(viewLifecycleOwner.lifecycleScope).collectLatest {
                    pagingAdapter.submitData(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the page callbacks initView registered, before the view is torn down.
        headerManager.binding.bannerPager.unregisterOnPageChangeCallback(headerManager.bannerPageChangeListener)
        headerManager.binding.viewPager.unregisterOnPageChangeCallback(headerManager.onPageChangeCallback)
        super.onDestroyView()
    }
    
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = JobFragmentInternBinding.inflate(layoutInflater, container, false)

    //打开城市选择页
    private fun openCityPicker() {
        // Asks the city route for a result with request code 1; a result without the array, or
        // with an empty one, returns early and leaves CityConfig.city as it was.
        Router.with(this)
            .host("unit")
            .path("city")
            .putInt("key_mode", 1)
            .putStringArrayList("intent_default", arrayListOf(viewModel.city))
            .requestCode(1)
            .forwardForIntentAndResultCodeMatch {
                // The picked city goes to CityConfig; its cityFlow collector reloads the banner and the list.
                CityConfig.city = it.getStringArrayListExtra("key_result_array")?.firstOrNull() ?: return@forwardForIntentAndResultCodeMatch
            }
    }

    override fun onPause() {
        super.onPause()
        // Exposure tracking stops while the fragment is paused and restarts in onResume.
        binding.recyclerView.rvList.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.rvList.addOnScrollListener(scrollListener)
        // A page event is logged on every resume, with both counts at 0.
        DAHelper.addEvent("sxssy_sx", "Homepage", "sy_1000001", daPageName, null, null, null, daFirstCount, daSecondCount, "实习")
    }

    companion object
}
