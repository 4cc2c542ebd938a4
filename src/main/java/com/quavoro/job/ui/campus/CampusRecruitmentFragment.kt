/*
 * Shows the campus recruitment feed as one RecyclerView whose ConcatAdapter stacks a pre-inflated
 * header (ad banner, online-apply tabs and pager, company banner, calendar), an inline filter row
 * and a paged job list. View model LiveData fills the header sections, and the filter, area and
 * city sources push new criteria into the view model and then refresh the paging adapter. Scroll
 * position decides whether a pinned copy of the filter bar is shown over the list, and both copies
 * share the same click handlers and labels. The area and filter popups first scroll the inline
 * filter row to the top and then open. Pull-to-refresh releases the video player, refreshes the
 * list and reloads view model data.
 */
package com.quavoro.job.ui.campus

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.bindScrollListener
import com.quavoro.baselibrary.extension.pageView
import com.quavoro.baselibrary.router.withUrl
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.bean.AdResponse
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobCampusHeaderLayoutBinding
import com.quavoro.job.databinding.JobFragmentCampusRecruitmentBinding
import com.quavoro.job.databinding.JobLayoutFilterViewBinding
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.ui.ContentItemDecoration
import com.quavoro.job.ui.campus.adapter.CalendarPagerAdapter
import com.quavoro.job.ui.campus.adapter.CalendarTabAdapter
import com.quavoro.job.ui.campus.adapter.CampusCompanyBannerAdapter
import com.quavoro.job.ui.campus.adapter.CampusHeaderAdapter
import com.quavoro.job.ui.campus.adapter.CompanyTabAdapter
import com.quavoro.job.ui.campus.adapter.OnlineApplyTabAdapter
import com.quavoro.job.ui.campus.adapter.OnlinePagerAdapter
import com.quavoro.job.ui.campus.morecompany.MoreCompanyActivity
import com.quavoro.job.ui.campus.paging.CampusAdapter
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.job.ui.intern.adapter.AdBannerAdapter
import com.quavoro.job.ui.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.intern.adapter.FilterAdapter
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.dp
import com.quavoro.ktutils.core.dp2px
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.view.setSingleClickListener
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.paging.CombinedLoadStates
import com.lxj.xpopup.core.BasePopupView
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.job.ui.search.adapter.vh.AdVH
import kotlinx.coroutines.flow.FlowCollector

class CampusRecruitmentFragment : BaseViewBindingFragment<JobFragmentCampusRecruitmentBinding>() {
    companion object {
        /**
         * Stores the id and A/B test values under the same keys the lazy properties below read
         * back, so the keys must stay in sync.
         */
        fun newInstance(id: String?, abTestId: Int, abTestGroupId: Int): CampusRecruitmentFragment {
            val fragment = CampusRecruitmentFragment()
            val args = Bundle()
            args.putString("id_key", id)
            args.putInt("ab_test_id", abTestId)
            args.putInt("ab_test_group_id", abTestGroupId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in initView, so onRefresh and LoadStateCollector must not run before initView has
     * run.
     */
    private lateinit var daScrollerListener: DaScrollerListener

    private val viewModel by viewModels<CampusViewModel>()
    /**
     * Read once on first access and null when the fragment has no arguments bundle.
     */
    private val adId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("id_key")
    }
    /**
     * getInt falls back to 0 when the key is missing, so this is null only when the whole
     * arguments bundle is absent.
     */
    private val abTestId: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("ab_test_id", 0)
    }
    private val abTestGroupId: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("ab_test_group_id", 0)
    }
    /**
     * Inflated against binding.recommends without attaching, so first access needs the view
     * binding; the same instance backs CampusHeaderAdapter and is reached directly for every
     * header widget.
     */
    private val headerBinding: JobCampusHeaderLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        JobCampusHeaderLayoutBinding.inflate(layoutInflater, binding.recommends, false)
    }
    private val filterBinding: JobLayoutFilterViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        JobLayoutFilterViewBinding.inflate(layoutInflater, binding.recommends, false)
    }

    /**
     * Each wraps a view inflated up front; updateFilterVisibility and scrollToRecommends treat
     * layout position 1 as the inline filter row that follows the header.
     */
    private val headerAdapter by lazy(LazyThreadSafetyMode.NONE) { CampusHeaderAdapter(headerBinding) }
    private val filterAdapter by lazy(LazyThreadSafetyMode.NONE) { FilterAdapter(filterBinding) }
    /**
     * Created on first use because it needs a context.
     */
    private val smoothScroller by lazy(LazyThreadSafetyMode.NONE) {
        SmoothScroller(requireContext())
    }
    private val emptyAdapter by lazy(LazyThreadSafetyMode.NONE) { EmptyAdapter() }
    /**
     * Another name for contentAdapter, so both refer to the same paging adapter instance.
     */
    private val campusAdapter: CampusAdapter get() = contentAdapter

    /**
     * Tab clicks jump the online-apply pager to the tapped index without animation.
     */
    private val onlineApplyTabAdapter: OnlineApplyTabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OnlineApplyTabAdapter().apply {
            setOnTabClickListener { _, index ->
                headerBinding.vpOnlineApply.setCurrentItem(index, false)
            }
        }
    }

    private val onlinePagerAdapter: OnlinePagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OnlinePagerAdapter()
    }

    /**
     * Uses the default synchronized lazy, unlike the neighbouring properties; clicks jump the
     * company pager without animation.
     */
    private val companyTabAdapter: CompanyTabAdapter by lazy {
        CompanyTabAdapter().apply {
            setOnTabClickListener { index ->
                headerBinding.vpCompany.setCurrentItem(index, false)
            }
        }
    }

    /**
     * Created with the fragment, not lazily; its click listener is set in initListener.
     */
    private val companyBannerAdapter = CampusCompanyBannerAdapter()

    /**
     * On click it caches a video URL key, asks AppService for the ad intent if that service is
     * registered, and tracks the click with a 1-based slot taken from the banner's current item,
     * e.g. item 0 is reported as "1".
     */
    private val adBannerAdapter: AdBannerAdapter = AdBannerAdapter().apply {
        setOnAdClickListener {
            AppConfig.setCachedVideoUrl("app_ads_xzlb")
            ServiceManager.get(AppService::class)?.getAdIntent(requireContext(), it, "sxssy", "click")
            DAHelper.track(
                "sxssy_sx",
                "ads",
                "ads_1000016",
                it.campaign_uuid,
                channelId = (headerBinding.adBanner.currentItem + 1).toString()
            )
        }
    }

    /**
     * Ignores selections while the fragment is not resumed, so page changes before resume go
     * untracked. It expects AdBean entries in currentList and reports the 1-based position, e.g.
     * position 2 becomes "3".
     */
    private val adBannerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (!isResumed) return
            DAHelper.track(
                "sxssy_xz", "ads", "ads_1000024",
                (adBannerAdapter.currentList[position] as AdResponse.AdBean).campaign_uuid,
                null,
                (position + 1).toString()
            )
        }
    }

    /**
     * Kept in a field so the same function reference can be removed in onDestroyView.
     */
    private val pageUpdateListener: () -> Unit = {
        updateFilterVisibility()
    }

    /**
     * Each pages update re-runs updateFilterVisibility, so the pinned bar follows list changes as
     * well as scrolling. The ad item callbacks registered here have empty bodies.
     */
    private val contentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CampusAdapter().apply {
            addOnPagesUpdatedListener(pageUpdateListener)
            setOnAdItemClickListener(object : CampusAdapter.OnAdItemClickListener {
                override fun onReplayClick(
                    holder: RecyclerView.ViewHolder,
                    isCompleted: Boolean
                ) {
                }

                override fun onTvInfoClick(item: CampusAdapter.TvInfo) {
                }

                override fun onMuteChanged(isMute: Boolean) {
                }

                override fun onAdClick(data: InternResponse, position: Int) {
                }

                override fun onVideoAdClick(data: InternResponse) {
                }
            })
        }
    }

    /**
     * Adapter order fixes the positions: header, then the filter row, then content.
     * LoadStateCollector may later swap contentAdapter and emptyAdapter at the end.
     */
    private val concatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(headerAdapter, filterAdapter, contentAdapter)
    }

    /**
     * Posting to the root delays the calendar page change until the current click has finished;
     * the change is animated.
     */
    private val calendarTabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CalendarTabAdapter().apply {
            setClick { _, index ->
                binding.root.post {
                    headerBinding.calendarViewpager2.setCurrentItem(index, true)
                }
            }
        }
    }
    private val calendarPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CalendarPagerAdapter()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * while the fragment is being created, not inside a click.
     */
    private val moreCompanyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCompanyResult(it)
        }

    /**
     * Built on first show, anchored under the pinned bar's filter button; the "xz" key given to
     * the popup is the same one InternFilter.isActivated checks in initListener.
     */
    private val internFilterPopupView by unsafeLazy {
        XPopup.Builder(mActivity)
            .atView(binding.filterView.tvFilter)
            .popupPosition(PopupPosition.Bottom)
            .isLightStatusBar(true)
            .OooOO0o(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(InternFilterPopupView(mActivity, "xz")) as InternFilterPopupView
    }

    /**
     * Anchored under the pinned bar's area button. Tapping the city entry opens the single-city
     * chooser via AppService, and nothing happens if that service is not registered.
     */
    private val areaFilterPopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireActivity())
            .atView(binding.filterView.tvArea)
            .popupPosition(PopupPosition.Bottom)
            .OooOO0o(true)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(AreaFilterPopupView(requireActivity()).setOnCityClick {
                appService?.let { service ->
                    cityChooseLauncher.launch(service.getSingleChooseCityIntent(requireContext()))
                }
            }) as AreaFilterPopupView
    }

    /**
     * May be null when no AppService implementation is registered, so every use goes through a
     * safe call.
     */
    private val appService by lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager.get(AppService::class)
    }

    /**
     * The chosen city is applied in handleCityResult.
     */
    private val cityChooseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleCityResult(it)
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentCampusRecruitmentBinding {
        // Not attached to the container; the base fragment handles placement.
        return JobFragmentCampusRecruitmentBinding.inflate(inflater, container, false)
    }

    /**
     * Null city models are skipped. A visible model shows the calendar block and gives the same
     * list to the pager and tab adapters so tab indices match pages; otherwise the block is
     * hidden.
     */
    override fun initListener() {
        bindViewModel(viewModel)
        viewModel.cityLiveData.observe(viewLifecycleOwner) { model ->
            model ?: return@observe
            if (model.isVisible) {
                headerBinding.clCalendar.visibility = View.VISIBLE
                headerBinding.calendarViewpager2.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {}
                )
                calendarPagerAdapter.setPagerData(model.list)
                calendarPagerAdapter.notifyDataSetChanged()
                calendarTabAdapter.setTabData(model.list)
                calendarTabAdapter.notifyDataSetChanged()
            } else {
                headerBinding.clCalendar.visibility = View.GONE
            }
        }

        // Collected in the view lifecycle scope, so it stops with the view; an empty city name
        // shows "全国" on both the pinned and inline area labels.
        viewLifecycleOwner.lifecycleScope.launch {
            CityConfig.cityFlow()
                .collectLatest {
                    binding.filterView.tvArea.text = it.ifEmpty { "全国" }
                    filterBinding.tvArea.text = it.ifEmpty { "全国" }
                }
        }

        // Opens the company page through JobService only if that service is registered, then
        // tracks the click with channel "1".
        companyBannerAdapter.setOnItemClickListener { company, _ ->
            AppConfig.setCachedVideoUrl("app_feed_xzgsk")
            ServiceManager.get(JobService::class)
                ?.openCompany(requireContext(), company.id, "xz")
            DAHelper.track(
                "sxssy_xz",
                "Homepage",
                "sy_1000039",
                channelId = "1",
            )
        }

        // distinctUntilChangedBy on refresh means append or prepend state changes do not touch the
        // spinner, which shows only while refresh is Loading.
        viewScope.launch {
            contentAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { states ->
                    binding.root.isRefreshing = states.refresh is LoadState.Loading
                }
        }

        headerBinding.tvMoreCompany.setSingleClickListener {
            onMoreCompanyClick(it)
        }

        // Success shows the ad banner only for a non-empty list, Error hides it, and other states
        // leave it as it is.
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            if (it is RequestState.Success) {
                val list = it.data
                headerBinding.adBanner.isVisible = list.isNotEmpty()
                headerBinding.adBanner.setImageUrls(list)
            }
            if (it is RequestState.Error) {
                headerBinding.adBanner.isVisible = false
            }
        }

        // Success builds the header sections from the model, while Error hides only the
        // online-apply block.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            if (it is RequestState.Success) {
                applyHeaderModel(it.data)
            }
            if (it is RequestState.Error) {
                headerBinding.clOnlineApply.isVisible = false
            }
        }
        // Each filter change goes to the view model first, then the inline activated state is
        // copied to the pinned bar, and the paging list is refreshed so the next load uses the new
        // filters.
        InternFilter.filterLiveData.observe(viewLifecycleOwner) { map ->
            viewModel.setFilters(map)
            filterBinding.tvFilter.isActivated = InternFilter.isActivated("xz")
            binding.filterView.tvFilter.isActivated = filterBinding.tvFilter.isActivated
            contentAdapter.refresh()
        }
        // Null area values are skipped; otherwise the areas are applied before the list reloads.
        AreaFilter.areaLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.setSelectedAreas(it)
            contentAdapter.refresh()
        }
    }

    /**
     * Turns the spinner on right away. Collecting the combined flow keeps both the interns flow
     * and the job paging flow collected for as long as the view scope lives, but the combined
     * values are not used.
     */
    override fun initData() {
        viewScope.launch {
            binding.root.isRefreshing = true
            combine(
                viewModel.internsFlow,
                viewModel.jobPagingFlow()
            ) { internsResult, contentPaging ->
            }.collectLatest { }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // The play helper is tied to the view lifecycle and this list, and onDestroyView
            // clears it.
            viewModel.setRvPlayHelper(
                RvPlayHelper(
                    viewLifecycleOwner.lifecycle,
                    recommends
                )
            )
            root.setOnRefreshListener {
                onRefresh()
            }
            recommends.adapter = concatAdapter
            recommends.addItemDecoration(ContentItemDecoration())
            // Vertical scrolling updates the pinned filter bar; callbacks with dy of 0 leave it
            // unchanged.
            recommends.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy == 0) return
                    updateFilterVisibility()
                }
            })
            with(headerBinding) {
                // Online-apply tabs keep their natural widths and are linked to the pager through
                // bindViewPager2.
                miOnlineApply.navigator = CommonNavigator(requireContext()).apply {
                    isAdjustMode = false
                    adapter = onlineApplyTabAdapter
                }
                miOnlineApply.bindViewPager2(vpOnlineApply)
                vpOnlineApply.adapter = onlinePagerAdapter

                // The company indicator is not bound to a pager here; initCompanyBanner forwards
                // the pager callbacks to it by hand.
                miCompany.navigator = CommonNavigator(requireContext()).apply {
                    isAdjustMode = false
                    setIndicatorOnTop(true)
                    adapter = companyTabAdapter
                }
            }
            initCalendarView()
            initCompanyBanner()
            initAdBanner()
            bindFilter()
            // Assigned here and used by onRefresh and LoadStateCollector for attaching or
            // rebinding to the list.
            daScrollerListener = recommends.bindScrollListener(
                viewLifecycleOwner.lifecycle
            ) {}
            pageView("home/main/校招", adId)
        }
    }

    /**
     * Adjust mode makes the calendar tabs share the bar width. The outline uses half the view
     * height as corner radius, so a 40 px tall bar gets 20 px corners and becomes a pill, and
     * clipToOutline clips the tabs to that shape.
     */
    private fun initCalendarView() {
        headerBinding.run {
            calendarTabLayout.navigator = CommonNavigator(requireContext()).apply {
                isAdjustMode = true
                adapter = calendarTabAdapter
            }
            calendarTabLayout.clipToOutline = true
            calendarTabLayout.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
                }
            }
            // Draws the divider drawable only between children, not before the first or after the
            // last.
            llDivider.run {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.job_shape_calendar_divider)
            }
            calendarTabLayout.bindViewPager2(calendarViewpager2)
            calendarViewpager2.adapter = calendarPagerAdapter
        }
    }

    /**
     * Listeners are removed before super.onDestroyView so they no longer point at the views being
     * torn down; the play helper is cleared afterwards.
     */
    override fun onDestroyView() {
        contentAdapter.removeOnPagesUpdatedListener(pageUpdateListener)
        headerBinding.adBanner.removeOnPageChangeCallback(adBannerPageChangeListener)
        super.onDestroyView()
        viewModel.setRvPlayHelper(null)
    }

    private fun initCompanyBanner() {
        // Keeps three pages on each side in memory.
        headerBinding.vpCompany.setOffScreenPageLimit(3)
        headerBinding.vpCompany.adapter = companyBannerAdapter
        // Forwards every scroll state, offset and selection from the company pager to miCompany so
        // its indicator moves with the pages.
        headerBinding.vpCompany.addOnPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                headerBinding.miCompany.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                headerBinding.miCompany.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                headerBinding.miCompany.onPageSelected(position)
            }
        })
        // Hands the view lifecycle to the banner.
        headerBinding.vpCompany.setLifecycleRegistry(viewLifecycleOwner.lifecycle)
    }

    /**
     * Sets up the ad banner adapter, page-change tracking and a custom indicator with 6 dp
     * sliders, placed at the bottom end with 25 dp end margin and 8 dp bottom margin.
     */
    private fun initAdBanner() {
        headerBinding.adBanner.run {
            adapter = adBannerAdapter
            addOnPageChangeListener(adBannerPageChangeListener)
            val indicatorView = IndicatorView(context)
            indicatorView.indicatorOptions.setSliderGap(12f)
            indicatorView.indicatorOptions.setIndicatorStyle(0)
            indicatorView.indicatorOptions.setSlideMode(3)
            indicatorView.indicatorOptions.setNormalSliderWidth(indicatorView.dp2px(6))
            indicatorView.indicatorOptions.setCheckedSliderWidth(indicatorView.dp2px(6))
            indicatorView.indicatorOptions.setNormalSliderColor(0x73FFFFFF)
            indicatorView.indicatorOptions.setCheckedSliderColor(-1)
            setIndicatorView(indicatorView, true)
            setIndicatorGravity(Gravity.END or Gravity.BOTTOM)
            setIndicatorMargin(0, 0, dp(25), dp(8))
            setRevealWidth(0)
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
        }
    }

    private fun bindFilter() {
        // Both the label and the activated flag come from viewModel.cityName: an empty name shows
        // "全国" and is not activated, and only a name that is neither empty nor "全国" activates the
        // label.
        filterBinding.tvArea.text = viewModel.cityName.ifEmpty { "全国" }
        filterBinding.tvArea.isActivated =
            viewModel.cityName.isNotEmpty() && viewModel.cityName != "全国"
        // The pinned bar copies the inline row's label and activated state so the two stay
        // identical.
        binding.filterView.tvArea.text = filterBinding.tvArea.text
        binding.filterView.tvArea.isActivated = filterBinding.tvArea.isActivated
        // The same listener objects go to both copies so either bar opens the same popup.
        val areaClick = View.OnClickListener { onAreaFilterClick(it) }
        binding.filterView.tvArea.setSingleClickListener(areaClick)
        filterBinding.tvArea.setSingleClickListener(areaClick)
        val filterClick = View.OnClickListener { onFilterClick(it) }
        binding.filterView.tvFilter.setSingleClickListener(filterClick)
        filterBinding.tvFilter.setSingleClickListener(filterClick)
        binding.filterView.filterView.setSingleClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the player on resume, then tracks the page view with the ad id and A/B test
        // values from the arguments.
        viewModel.refreshPlayer()
        DAHelper.track(
            "sxsxz",
            "Homepage",
            "sy_1000001",
            adId,
            abTasteId = abTestId,
            abTasteGroupId = abTestGroupId,
            channelId = "校招"
        )
    }

    // Shows the pinned filter bar once the inline filter row has scrolled out of view.
    private fun updateFilterVisibility() {
        val llm = binding.recommends
        // A tag of true on the pinned container stops all automatic changes to its visibility.
        if (binding.filterView.filterView.tag == true) return
        // Reads the adapter position of the second attached child. Position 3, for example, means
        // the inline filter row has left the screen, so the pinned bar shows; position 1 hides it;
        // position 0 or less leaves it unchanged.
        val topCardPosition = llm.getChildLayoutPosition(llm.getChildAt(1))
        when {
            topCardPosition > 1 -> {
                binding.filterView.filterView.visibility = View.VISIBLE
            }

            topCardPosition > 0 -> {
                binding.filterView.filterView.visibility = View.GONE
            }
        }
    }

    /**
     * Called when either popup closes.
     */
    private fun hideFilterView() {
        binding.filterView.filterView.visibility = View.GONE
    }

    private fun scrollToRecommends() {
        // When the filter row is already past the top it does not scroll again and only stops a
        // fling that is still settling.
        if (binding.recommends.getChildLayoutPosition(binding.recommends.getChildAt(1)) > 1) {
            if (binding.recommends.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                binding.recommends.stopScroll()
            }
            return
        }
        // Otherwise it smooth-scrolls so position 1, the inline filter row, snaps to the top, and
        // only for a LinearLayoutManager.
        smoothScroller.targetPosition = 1
        val llm = binding.recommends.layoutManager
        if (llm is LinearLayoutManager) {
            llm.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Empty or missing lists leave the current view model values in place, and non-empty lists
     * replace them in full.
     */
    private fun applyFilterResult(data: Intent) {
        val cityList =
            data.getStringArrayListExtra("KEY_BUNDLE_CITY_LIST") ?: emptyList()
        val jobList =
            data.getStringArrayListExtra("KEY_BUNDLE_INDUSTRY_LIST") ?: emptyList()
        if (cityList.isNotEmpty()) {
            viewModel.cities.clear()
            viewModel.cities.addAll(cityList)
        }
        if (jobList.isNotEmpty()) {
            viewModel.industries.clear()
            viewModel.industries.addAll(jobList)
        }
    }

    private fun applyHeaderModel(model: CampusHeaderModel?) {
        // Visibility is set before the null check, so a null model or an empty apply list hides
        // the online-apply block.
        headerBinding.clOnlineApply.isVisible = model?.apply?.isNotEmpty() ?: false
        model ?: return
        headerBinding.tvMoreInfo.text = model.title.text
        headerBinding.tvMoreInfo.setSingleClickListener {
            onHeaderItemClick(model, it)
        }

        // Tab titles and pager items come from the same apply list, so tab index and page index
        // match.
        onlineApplyTabAdapter.setTitles(model.apply.map { it.title })
        onlineApplyTabAdapter.notifyDataSetChanged()
        onlinePagerAdapter.setItems(model.apply)
        onlinePagerAdapter.notifyDataSetChanged()

        // The company block is hidden when the list is empty; otherwise banner images and tab
        // logos come from the same list and the indicator is moved to page 0.
        if (model.company.isEmpty()) {
            headerBinding.companyLayout.isVisible = false
        } else {
            headerBinding.companyLayout.isVisible = true
            headerBinding.vpCompany.setImageUrls(model.company)
            companyTabAdapter.setImageUrls(model.company.map { it.logo })
            companyTabAdapter.notifyDataSetChanged()
            headerBinding.miCompany.onPageSelected(0)
        }
    }

    private fun onHeaderItemClick(model: CampusHeaderModel, view: View) {
        // Forwards to the link in the model's title, then tracks the click.
        Router.with(this).withUrl(model.title.link).forward()
        DAHelper.track("sxssy_xz", "Homepage", "sy_1000008")
    }

    private fun handleCityResult(result: ActivityResult) {
        // Returns without change when the chooser gives no data; otherwise it takes the first
        // chosen city or "全国" and stores it in CityConfig, which updates both area labels through
        // the cityFlow collector.
        val data = result.data ?: return
        val city = appService?.getChooseCityResult(data)?.firstOrNull() ?: "全国"
        areaFilterPopupView.dismiss()
        CityConfig.setCity(city)
    }

    private fun onMoreCompanyClick(view: View) {
        // Sends the current city and industry selections; the result comes back through
        // onCompanyResult.
        moreCompanyLauncher.launch(
            MoreCompanyActivity.createIntent(
                requireContext(),
                viewModel.cities,
                viewModel.industries
            )
        )
        DAHelper.track("sxssy_xz", "Homepage", "sy_1000011")
    }

    private fun onAreaFilterClick(view: View) {
        DAHelper.track("sxssy_xz", "Homepage", "sy_1000026")
        // scrollToRecommends is not suspending and only starts the scroll, so the popup shows
        // right away while the list is still moving.
        lifecycleScope.launch {
            scrollToRecommends()
            areaFilterPopupView.show()
        }
    }

    private fun onFilterClick(view: View) {
        DAHelper.track("sxssy_xz", "Homepage", "sxs_1000005")
        lifecycleScope.launch {
            scrollToRecommends()
            internFilterPopupView.show()
        }
    }

    private fun onCompanyResult(result: ActivityResult) {
        // Results other than RESULT_OK, or OK results without data, are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                applyFilterResult(it)
            }
        }
    }

    /**
     * Releases the current video before the list refresh, reloads the view model, then binds the
     * scroll listener to the list again.
     */
    private fun onRefresh() {
        viewModel.rvPlayHelper?.release()
        contentAdapter.refresh()
        viewModel.resetAndLoad()
        daScrollerListener.bind(binding.recommends)
    }

    private suspend fun onCitySelected(cityName: String) {
        // The banner ad reloads only when the stored city name differs from CityConfig's, with
        // empty treated as "全国" on both sides.
        val currentCityName = CityConfig.getCityName().ifEmpty { "全国" }
        if (viewModel.cityName != currentCityName) {
            viewModel.setCityName(CityConfig.getCityName().ifEmpty { "全国" })
            viewModel.loadBannerAd()
        }
        // An empty name skips the label update and the list refresh; otherwise both copies of the
        // city view update, and a name other than "全国" marks them activated.
        if (cityName.isNotEmpty()) {
            binding.filterBar.cityView.text = cityName
            filterBinding.cityView.text = cityName
            filterBinding.cityView.isActivated = cityName != "全国"
            binding.filterBar.cityView.isActivated = filterBinding.cityView.isActivated
            viewModel.setCityCode(cityName)
            viewModel.setSelectedAreas(CityConfig.getSelectedAreas())
            campusAdapter.refresh()
        }
    }

    /**
     * Picks the refresh state from the combined load states.
     */
    object RefreshStateSelector : (CombinedLoadStates) -> LoadState {
        override fun invoke(states: CombinedLoadStates) = states.refresh
    }

    /**
     * Only AdVH and VideoAdVH holders are tracked; any other holder returns early, and a null bean
     * sends a null element.
     */
    object AdClickTracker : (RecyclerView.ViewHolder) -> Unit {
        override fun invoke(holder: RecyclerView.ViewHolder) {
            val bean = when (holder) {
                is AdVH -> holder.adBean
                is VideoAdVH -> holder.adBean
                else -> return
            }
            DAHelper.trackEvent(
                page = "sxssy",
                module = "ads",
                action = "ads_1000054",
                element = bean?.adId,
                description = "校招职位信息流广告",
            )
        }
    }

    /**
     * Drives the spinner and the empty or error view from the refresh state, swapping the content
     * and empty adapters at the end of the ConcatAdapter.
     */
    inner class LoadStateCollector : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            when (val refresh = value.refresh) {
                is LoadState.NotLoading -> {
                    // Stops the spinner and re-attaches the scroll listener once loading ends.
                    binding.root.isRefreshing = false
                    daScrollerListener.attach(binding.recommends)
                    // Show the empty view instead of the list when nothing was loaded
                    if (campusAdapter.itemCount == 0) {
                        concatAdapter.addAdapter(emptyAdapter)
                        concatAdapter.removeAdapter(campusAdapter)
                    } else {
                        concatAdapter.addAdapter(campusAdapter)
                        concatAdapter.removeAdapter(emptyAdapter)
                    }
                }
                is LoadState.Loading -> {
                    // During loading the empty view is taken out and set to its loading look.
                    binding.root.isRefreshing = true
                    concatAdapter.removeAdapter(emptyAdapter)
                    emptyAdapter.showLoading()
                }
                is LoadState.Error -> {
                    // Only a failed pull-to-refresh replaces the list with the error view
                    if (binding.root.isRefreshing) {
                        // Stops the spinner and shows the error message in place of the list.
                        binding.root.isRefreshing = false
                        concatAdapter.removeAdapter(campusAdapter)
                        emptyAdapter.showError(refresh.error.message)
                        concatAdapter.addAdapter(emptyAdapter)
                    }
                }
            }
        }
    }

    /**
     * Marks both filter buttons selected while the popup is open. On dismiss it clears them, hides
     * the pinned bar and lets the list move again.
     */
    inner class FilterPopupCallback : SimpleCallback() {
        override fun onShow(popupView: BasePopupView) {
            filterBinding.interFilterView.isSelected = true
            binding.filterBar.interFilterView.isSelected = true
        }

        override fun onDismiss(popupView: BasePopupView) {
            filterBinding.interFilterView.isSelected = false
            binding.filterBar.interFilterView.isSelected = false
            hideFilterView()
            binding.recommends.setBlockUserMove(false)
        }
    }

    /**
     * Same pattern for the city buttons: selected while open, cleared on dismiss, then the pinned
     * bar is hidden and list movement is allowed again.
     */
    inner class CityPopupCallback : SimpleCallback() {
        override fun onShow(popupView: BasePopupView) {
            binding.filterBar.cityView.isSelected = true
            filterBinding.cityView.isSelected = true
        }

        override fun onDismiss(popupView: BasePopupView) {
            binding.filterBar.cityView.isSelected = false
            filterBinding.cityView.isSelected = false
            hideFilterView()
            binding.recommends.setBlockUserMove(false)
        }
    }

    /**
     * Moves the online pager to the given position without any extra checks.
     */
    inner class OnlineTabSelectListener : (View, Int) -> Unit {
        override fun invoke(view: View, position: Int) {
            headerBinding.onlinePager.currentItem = position
        }
    }

    /**
     * SNAP_TO_START lines the target's top up with the list top, which scrollToRecommends relies
     * on to put the inline filter row at the top.
     */
    private class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
