/*
 * Shows the campus recruitment tab: a foldable list whose header holds banners, calendar and
 * application tabs, with a filter bar above a paged job list. Header content flows from
 * CampusViewModel LiveData into CampusHeaderManager, while list items come from a Pager over the
 * view model's paging source, filtered against campusStateFlow and submitted to CampusAdapter.
 * Swipe-to-refresh, the InternFilter and AreaFilter LiveData and a non-empty city from
 * CityConfig.cityFlow all call CampusAdapter.refresh(). The adapter's refresh load state then
 * decides whether ConcatAdapter shows the job rows or an EmptyAdapter row. The header manager,
 * adapters, filter bar and popups are created lazily on first use and kept by the fragment across
 * view recreations.
 */
package com.quavoro.job.ui.home.campus

import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.lxj.xpopup.XPopup
import com.quavoro.job.ui.common.InternHolderDiffer
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentCampusRecruitmentBinding
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.ui.ContentItemDecoration
import com.quavoro.job.ui.home.campus.adapter.CampusHeaderManager
import com.quavoro.job.ui.home.campus.paging.CampusAdapter
import com.quavoro.job.ui.home.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Its analytics page id and A/B ids come only from the arguments written by newInstance.
 */
class CampusRecruitmentFragment : BaseViewBindingFragment<JobFragmentCampusRecruitmentBinding>() {

    private val viewModelLazy: CampusViewModel by viewModels()

    /**
     * Read once from the arguments; it falls back to an empty string when the arguments or the key
     * are absent.
     */
    private val pageId by lazy { arguments?.getString("id_key") ?: "" }

    /**
     * Null only when the fragment has no arguments; a Bundle that lacks the key yields 0 from
     * getInt. Both A/B ids are passed unchanged to the resume event.
     */
    private val abTestId by lazy {
        arguments?.getInt("ab_test_id")
    }

    private val abTestGroupId by lazy {
        arguments?.getInt("ab_test_group_id")
    }

    /**
     * Inflated into the list's top container on first access, so it can only be reached once
     * binding exists; after that, the same binding object is reused for the fragment's lifetime.
     */
    private val filterHeaderBindingLazy = lazy {
        JobLayoutHeaderFilterBinding.inflate(
            layoutInflater,
            binding.listView.topContainer
        )
    }

    /**
     * Built on first use with the fragment's context and kept across view recreation;
     * CampusHeaderAdCallback logs header ad events only while this fragment is resumed.
     */
    private val headerManagerLazy = lazy { CampusHeaderManager(requireContext(), CampusHeaderAdCallback(this)) }
    private val emptyAdapterLazy = lazy { EmptyAdapter() }
    private val campusAdapterLazy = lazy {
        CampusAdapter(InternHolderDiffer()).apply {
            contentAdapterListener = CampusAdItemClickListener(this@CampusRecruitmentFragment)
        }
    }
    /**
     * Starts out holding only the job list; the load-state collector in initListener swaps
     * CampusAdapter and the empty/error row in and out of it.
     */
    private val concatAdapterLazy = lazy { ConcatAdapter(campusAdapterLazy.value) }

    companion object {
        /**
         * Stores the page id and both A/B ids under the same keys that the lazy properties read
         * back.
         */
        fun newInstance(abTestId: Int, abTestGroupId: Int, pageId: String) = CampusRecruitmentFragment().apply {
            arguments = Bundle().apply {
                putString("id_key", pageId)
                putInt("ab_test_id", abTestId)
                putInt("ab_test_group_id", abTestGroupId)
            }
        }
    }
    /** The city picked from the city popup's 切换城市 (none picked: unchanged, an empty pick: 全国). */
    private val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { CityConfig.city = ServiceManager.get(AppService::class)?.getChooseCityResult(it)?.firstOrNull()?.toString() ?: "全国" }
    }

    /**
     * City popup anchored at the filter bar and built once; CityFilterPopupCallback highlights the
     * city label while the popup is shown. Its footer closes the popup and opens the single-city
     * chooser, whose result startLauncher writes into CityConfig.city.
     */
    private val mCityFilterPopupView by lazy {
        XPopup.Builder(requireContext())
            .atView(getFilterHeaderBinding().root)
            .setPopupCallback(CityFilterPopupCallback(this))
            .asCustom(AreaFilterPopupView(requireActivity()).apply {
                setFooterClickListener {
                    dismiss()
                    // If AppService is not available or returns no intent, the popup just closes
                    // and nothing is launched.
                    ServiceManager.get(AppService::class)?.getSingleChooseCityIntent(requireContext())?.let { startLauncher.launch(it) }
                }
            })
    }

    /**
     * Filter popup built lazily and reused; InterFilterPopupCallback highlights the third filter
     * label while it is shown.
     */
    private val interFilterPopupView by lazy {
        XPopup.Builder(requireContext())
            .atView(getFilterHeaderBinding().root)
            .setPopupCallback(InterFilterPopupCallback(this))
            .asCustom(InternFilterPopupView(requireActivity(), "xz"))
    }

    private val errorAdapterLazy = lazy { EmptyAdapter() }

    /** The header manager outlives the view, so its bottom banner callback is registered once. */
    private var bottomBannerCallbackRegistered = false

    /**
     * Refreshes the job list whenever an activity launched through this launcher returns, whatever
     * its result.
     */
    private val secondStartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        getCampusAdapter().refresh()
    }
    /**
     * On each callback, uploads the value handed to this lambda if it implements IDaUpload; it is
     * attached only between onResume and onPause.
     */
    private val scrollListener = DaScrollerListener {
        (it as? IDaUpload)?.upload()
    }

    /**
     * These public accessors let the popup and ad callbacks in this package reach the shared lazy
     * objects; the first call to each one creates it.
     */
    fun getHeaderManager(): CampusHeaderManager = headerManagerLazy.value

    fun getCampusAdapter(): CampusAdapter = campusAdapterLazy.value

    fun getConcatAdapter(): ConcatAdapter = concatAdapterLazy.value

    fun getFilterHeaderBinding(): JobLayoutHeaderFilterBinding = filterHeaderBindingLazy.value

    fun getViewModel(): CampusViewModel = viewModelLazy

    /**
     * Inflates the layout by hand and fails fast with the resource name when the required list
     * view is absent; the root must be a NestedAppRefreshLayout, or the cast throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentCampusRecruitmentBinding {
        val view = inflater.inflate(2131558748, container, false)
        val listView = ViewBindings.findChildViewById<FoldHeaderRecyclerView>(view, 2131362779)
        if (listView == null) {
            val resourceName = view.resources.getResourceName(2131362779)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return JobFragmentCampusRecruitmentBinding(view as NestedAppRefreshLayout, listView)
    }

    /**
     * Wires each source of change to the view: header clicks, fold progress, city changes, load
     * states, header data and the shared filters. Observers use viewLifecycleOwner, so they end
     * with the view and are added again when it is recreated.
     */
    override fun initListener() {
        bindViewModel(getViewModel())
        getHeaderManager().apply {
            companyBannerAdapter.listener = { onCompanyBannerClick(it) }
            headerBinding.firstLabel.onClick { onFirstLabelClick() }
        }

        // The fold fraction is scaled to an alpha and clamped. For example, 0.5 gives 127 (127.5
        // truncated) and anything above 1 gives 255, so the bar is opaque white when fully folded.
        getFilterHeaderBinding().filterContainer.onProgressListener = { alpha, _ ->
            // The filter bar turns white as the header folds, 0..255 from the fraction.
            val value = (alpha * 255).toInt().coerceIn(0, 255)
            getFilterHeaderBinding().contentLayout.setBackgroundColor(Color.argb(value, 255, 255, 255))
        }
        getViewModel().calendarTodayLiveData.observe(viewLifecycleOwner) {
            getHeaderManager().setCalendarToday(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CityConfig.cityFlow.collectLatest { city ->
                //当前城市发生变化
                if (getViewModel().currentCity != CityConfig.city.ifEmpty { "全国" }) {
                    getViewModel().currentCity = CityConfig.city.ifEmpty { "全国" }
                    getViewModel().getBannerAd()
                }

                // An empty city leaves the filter bar, the view model's city fields and the list
                // untouched.
                if (city.isEmpty()) return@collectLatest
                getFilterHeaderBinding().secondFilterText.text = city
                // The label and arrow are highlighted for any specific city and left plain for 全国.
                getFilterHeaderBinding().secondFilterText.isActivated = !city.equals("全国")
                getFilterHeaderBinding().firstArrowImage.isActivated = !city.equals("全国")
                getViewModel().cityName = city
                getViewModel().citySet = CityConfig.areaSet
                getCampusAdapter().refresh()

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reacts only when the refresh state changes, so append loads at the end of the list
            // never swap adapters.
            getCampusAdapter().loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                when (val state = loadStates.refresh) {
                    is LoadState.Error -> {
                        binding.rootView.isRefreshing = false
                        // When the refresh layout is disabled, the error row is not shown and the
                        // list stays as it was.
                        if (binding.rootView.isEnabled) {
                            getConcatAdapter().removeAdapter(getCampusAdapter())
                            val errorText = state.error.message
                            // The error row carries the exception message, which can be null.
                            emptyAdapterLazy.value.showError(errorText)
                            getConcatAdapter().addAdapter(emptyAdapterLazy.value)
                        }
                    }

                    is LoadState.Loading -> {
                        // The empty row is removed and reset to empty mode, so a later empty
                        // result does not show a stale error; the job adapter is added back only
                        // once loading finishes.
                        binding.rootView.isRefreshing = true
                        getConcatAdapter().removeAdapter(emptyAdapterLazy.value)
                        emptyAdapterLazy.value.showEmpty()
                    }

                    is LoadState.NotLoading -> {
                        binding.rootView.isRefreshing = false
                        binding.listView.rvList.let {
                            // Exposure checks on the list are reset after each finished refresh.
                            scrollListener.resetExposureCheck(it)
                        }
                        val itemCount = getCampusAdapter().itemCount
                        // ConcatAdapter ignores adding an adapter it already holds and removing
                        // one it lacks. Whatever the previous state, exactly one of the two rows
                        // stays shown; for example, zero items leaves only the empty row.
                        if (itemCount == 0) {
                            getConcatAdapter().addAdapter(emptyAdapterLazy.value)
                            getConcatAdapter().removeAdapter(getCampusAdapter())
                        } else {
                            getConcatAdapter().addAdapter(getCampusAdapter())
                            getConcatAdapter().removeAdapter(emptyAdapterLazy.value)
                        }

                    }

                }
            }
        }

        getViewModel().bannerLiveData.observe(viewLifecycleOwner) {
            getHeaderManager().setBannerData(it)
        }

        getViewModel().campusHeaderLiveData.observe(viewLifecycleOwner) {
            getHeaderManager().setHeaderData(it)
        }

        // LiveData replays its last value to a new observer, so each view creation also refreshes
        // the list once for every filter that already holds a value.
        InternFilter.filterLiveData.observe(viewLifecycleOwner) {
            getCampusAdapter().refresh()
        }
        AreaFilter.areaLiveData.observe(viewLifecycleOwner) {
            getCampusAdapter().refresh()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The play helper is tied to this view's lifecycle and is dropped again in
            // onDestroyView.
            getViewModel().rvPlayHelper = RvPlayHelper(viewLifecycleOwner.lifecycle, listView.rvList)
            // Pull-to-refresh reloads the header data and the job list together.
            rootView.setOnRefreshListener {
                getViewModel().loadInitialData()
                getCampusAdapter().refresh()
            }
            //将顶部的view塞进去
            listView.addContentView(getHeaderManager().headerView)
            // The header view is offset by the status bar height. It is read from window insets on
            // API 30 and later, from the platform status_bar_height dimension before that, and is
            // 0 when neither is available.
            listView.setHeaderView(
                activity?.let { act ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val insets = act.windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.statusBars())
                        insets.top
                    } else {
                        var result = 0
                        val resourceId = act.resources.getIdentifier(
                            "status_bar_height", "dimen", "android"
                        )
                        if (resourceId > 0) {
                            result = act.resources.getDimensionPixelSize(resourceId)
                        }
                        result
                    }
                } ?: 0, getFilterHeaderBinding().root
            )

            getFilterHeaderBinding().firstFilterText.paint.isFakeBoldText = true

            listView.rvList.adapter = getConcatAdapter()
            listView.rvList.addItemDecoration(ContentItemDecoration())

            val headerManager = getHeaderManager()
            val viewLifecycle = viewLifecycleOwner.lifecycle
            val headerBinding = headerManager.headerBinding
            val headerContext = headerManager.context
            // The first tab strip follows listPager through bind; the second has no pager binding
            // and is moved by the bottom banner's page callback further down.
            headerBinding.firstIndicator.navigator = CommonNavigator(headerContext).apply {
                setAdjustMode(false)
                setAdapter(headerManager.onlineApplyTabAdapter)
            }
            bind(headerBinding.firstIndicator, headerBinding.listPager)
            headerBinding.listPager.adapter = headerManager.onlinePagerAdapter
            headerBinding.secondIndicator.navigator = CommonNavigator(headerContext).apply {
                setAdjustMode(false)
                setIndicatorOnTop(true)
                setAdapter(headerManager.companyTabAdapter)
            }
            headerBinding.topIndicator.navigator = CommonNavigator(headerContext).apply {
                setAdjustMode(true)
                setAdapter(headerManager.calendarTabAdapter)
            }
            headerBinding.topIndicator.clipToOutline = true
            // rounds the calendar tab strip
            headerBinding.topIndicator.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // A corner radius of half the height gives pill-shaped ends; for example, a
                    // strip 32 px tall gets 16 px corners.
                    outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
                }
            }
            headerBinding.firstLinearLayout.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = context.getDrawable(2131231431)
            }
            bind(headerBinding.topIndicator, headerBinding.calendarPager)
            headerBinding.calendarPager.adapter = headerManager.calendarPagerAdapter
            // Three pages on each side of the current one are kept built, so nearby banners are
            // ready before they are swiped in.
            headerBinding.bottomBannerPager.viewPager.offscreenPageLimit = 3
            headerBinding.bottomBannerPager.adapter = headerManager.companyBannerAdapter
            // Each registration adds another callback, so repeating this after a view recreation
            // would notify the second indicator several times per page change.
            if (!bottomBannerCallbackRegistered) {
                bottomBannerCallbackRegistered = true
                headerBinding.bottomBannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        headerManager.headerBinding.secondIndicator.onPageSelected(position)
                    }
                })
            }
            // Set on every initView because each new view has its own lifecycle.
            headerBinding.bottomBannerPager.setLifecycleRegistry(viewLifecycle)
            headerBinding.topBannerPager.apply {
                adapter = headerManager.topBannerAdapter
                // Unlike the bottom callback, this listener is added on every view creation and
                // removed again in onDestroyView, so it never piles up.
                registerOnPageChangeCallback(headerManager.adBannerPageChangeListener)
                val indicatorView = IndicatorView(context).apply {
                    setSliderGap(12f)
                    setIndicatorStyle(0)
                    setSlideMode(3)
                    // Checked and unchecked dots share a 6 dp width, and the indicator sits 25 dp
                    // and 8 dp in from the pager's edges.
                    setNormalSliderWidth(dpToPxFloat(6, this))
                    setCheckedSliderWidth(dpToPxFloat(6, this))
                    setNormalSliderColor(1946157055)
                    setCheckedSliderColor(-1)
                }
                setIndicatorView(indicatorView)
                setIndicatorGravity(8388693)
                setIndicatorMargin(dpToPx(25, this), dpToPx(8, this))
                setRevealWidth(0)
                setLifecycleRegistry(viewLifecycle)
            }

            getFilterHeaderBinding().apply {
                secondFilterText.text = getViewModel().cityName.ifEmpty { "全国" }
                // Restores the label from the view model: an empty or 全国 city shows 全国 without
                // highlight.
                secondFilterText.isActivated =
                    getViewModel().cityName.isNotEmpty() && getViewModel().cityName != "全国"
                firstArrowImage.isActivated = secondFilterText.isActivated
                // The city is the second filter here; the row's title (a second 全国) has no use on this tab.
                titleText.visibility = View.GONE

                // Each label opens its popup through a helper that folds the header first.
                secondFilterText.onClick {
                    areaClickBlock()
                }
                thirdFilterText.onClick {
                    filterClickBlock()
                }
            }

            registerPageInOutDa("home/main/校招", pageId)

        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows up front; the load-state collector turns it off once the first
            // refresh ends.
            binding.rootView.isRefreshing = true
            val model = getViewModel()
            // Pages and the first load are both 20 items. cachedIn on the view's lifecycle scope
            // keeps loaded pages while this view collects them.
            val pagerFlow = Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                null
            ) {
                // Paging calls this factory for each new generation, so every refresh() gets a
                // fresh source from the view model.
                model.createPagingSource()
            }.flow.cachedIn(viewLifecycleOwner.lifecycleScope)
            // Whenever the paged data or campusStateFlow emits, the latest page data is filtered
            // again, so items added to that list disappear without a reload; collectLatest cancels
            // a submit that a newer emission supersedes.
            pagerFlow.combine(getViewModel().campusStateFlow) { pagingData, list ->
                //过滤掉已经刷掉的数据
                pagingData.filter { it !in list }
            }.collectLatest {
                // submitData suspends while this generation is shown, which is why collectLatest
                // must cancel it for newer data.
                getCampusAdapter().submitData(it)
            }
        }
    }

    private fun areaClickBlock() {
        // Runs in the fragment's scope, not the view's. Scrolling stays blocked until
        // CityFilterPopupCallback.onDismiss clears blockUserMove, and the popup is shown only when
        // the fold animation completes.
        lifecycleScope.launch {
            binding.listView.rvList.blockUserMove = true
            binding.listView.animateToFold {
                mCityFilterPopupView.show()
            }
        }
    }

    /**
     * Same sequence as areaClickBlock, but for the filter popup; InterFilterPopupCallback ends the
     * scroll block.
     */
    private fun filterClickBlock() {
        lifecycleScope.launch {
            binding.listView.rvList.blockUserMove = true
            binding.listView.animateToFold {
                interFilterPopupView.show()
            }
        }
    }

    override fun onDestroyView() {
        getHeaderManager().apply {
            // Removed before the view goes away because topBannerPager belongs to the header
            // manager, which survives; initView adds the listener again.
            headerBinding.topBannerPager.onPageChangeCallbacks.remove(adBannerPageChangeListener)
        }
        super.onDestroyView()
        // Cleared after super so the view model drops its reference to the destroyed list.
        getViewModel().rvPlayHelper = null
    }
    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so exposure uploads happen only while the fragment is resumed.
        binding.listView.rvList.removeOnScrollListener(scrollListener)
    }
    override fun onResume() {
        super.onResume()
        // Header data reloads on every resume, including returns from other screens.
        getViewModel().loadInitialData()
        binding.listView.rvList.addOnScrollListener(scrollListener)
        // The page view event carries the page id and both A/B ids, which are null when the
        // fragment had no arguments.
        DAHelper.addEvent("sxsxz", "Homepage", "sy_1000001", pageId, null, null, null,
            abTestId, abTestGroupId, "校招")
    }
}
