/*
 * Shows a paged list of campus companies that the user can filter by city and industry, and hands
 * the final filter choice back to the caller. The city and industry lists from the launching
 * intent are copied into the view model and shown on the filter bar. The two filter popups share
 * that view model and report each new choice through a listener, which updates the counters and
 * labels and refreshes the adapter. Paging data comes from the view model's flows and is submitted
 * to the adapter. On finish, the view model's current selections are returned as the activity
 * result.
 */
package com.quavoro.job.ui.campus.morecompany

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.paging.withLoadMore
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityMoreCompanyListBinding
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.ui.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.job.ui.campus.morecompany.adapter.MoreCompanyItemDecoration
import com.quavoro.job.ui.campus.popup.CityListPopupWindow
import com.quavoro.job.ui.campus.popup.IndustryPopupWindow
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.setWindowBackground
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@RouterAnno(
    host = "job",
    path = "company/more"
)
class MoreCompanyActivity : StudentBindingActivity<JobActivityMoreCompanyListBinding>() {

    /**
     * One adapter instance is used in three places: the RecyclerView (wrapped for load-more), the
     * load-state collector, and the refresh and submitData calls.
     */
    private val companyAdapter by lazy(LazyThreadSafetyMode.NONE) { MoreCompanyAdapter() }
    /**
     * Falls back to an empty list when the extra is missing, so the screen starts with no city
     * filter and the "全国" label.
     */
    private val cityList by lazy(LazyThreadSafetyMode.NONE) { intent.getStringArrayListExtra(KEY_BUNDLE_CITY_LIST) ?: emptyList() }
    private val industryList by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringArrayListExtra(KEY_BUNDLE_INDUSTRY_LIST) ?: emptyList()
    }
    /**
     * These hold how many cities and industries are currently selected. The popup dismiss
     * callbacks read them to decide whether a filter tab stays highlighted after its popup closes.
     */
    private var cityCount = 0
    private var industryCount = 0

    private val viewModel: MoreCompanyViewModel by viewModels()
    /**
     * Created in initView, stopped before each pull-to-refresh, and released in onDestroy.
     */
    private var rvPlayHelper: RvPlayHelper? = null

    companion object {
        private const val KEY_BUNDLE_CITY_LIST = "KEY_BUNDLE_CITY_LIST"
        private const val KEY_BUNDLE_INDUSTRY_LIST = "KEY_BUNDLE_INDUSTRY_LIST"

        /**
         * finish() writes its result under these same two keys, so the selections go out and come
         * back in the same form.
         */
        fun createIntent(context: Context, cityList: ArrayList<String>,
                         industryList: ArrayList<String>): Intent {
            return Intent(context, MoreCompanyActivity::class.java).apply {
                putStringArrayListExtra(KEY_BUNDLE_CITY_LIST, cityList)
                putStringArrayListExtra(KEY_BUNDLE_INDUSTRY_LIST, industryList)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏
        window.statusBarColor = Color.WHITE
        // Together with setDecorFitsSystemWindows(false), content draws behind the system bars.
        // The insets listener below supplies the padding this removes.
        window.navigationBarColor = Color.TRANSPARENT
        // Dark status bar icons are needed because the status bar is white.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setWindowBackground(0xFFF7F8FA.toInt())

        // 监听系统窗口应用
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            onApplyInsets(view, insets)
        }

        // These are the default labels, overwritten below when the intent carries selections.
        binding.filterBar.tvArea.text = "全国"
        binding.filterBar.tvFilter.text = "行业"

        // 城市
        if (cityList.isNotEmpty()) {
            // The view model keeps the selections: the popups read them through the shared view
            // model, and finish() returns them.
            cityList.forEach { viewModel.savedCities.add(it) }
            binding.filterBar.tvArea.apply {
                // For example, ["Shanghai"] shows "Shanghai", while three cities show "城市(3)".
                text = buildAreaLabel(cityList)
                isActivated = true
            }
        }
        // This is set even for an empty list, leaving the count at 0 so the tab is not highlighted
        // after a popup closes.
        cityCount = cityList.size
        // 行业
        if (industryList.isNotEmpty()) {
            industryList.forEach { viewModel.savedIndustries.add(it) }
            // The industry tab has no count label and is only highlighted.
            binding.filterBar.tvFilter.isActivated = true
        }
        industryCount = industryList.size

        binding.rvList.addItemDecoration(MoreCompanyItemDecoration())
        // The RecyclerView gets the wrapper returned by withLoadMore. companyAdapter itself is
        // still the object used for submitData and refresh.
        binding.rvList.adapter = companyAdapter.withLoadMore()

        rvPlayHelper = RvPlayHelper(lifecycle, binding.rvList)

        binding.titleBar.apply {
            backView.setOnClickListener ( ::onBackClick )
            setLeftIcon(R.drawable.job_ic_title_service).onClick ( ::onJobServiceClick )
        }

        // 配置页面状态
        binding.statePage.setManager(
            DefaultStatePageManager()
                .setEmptyText("暂无相关数据～")
        )
    }

    /**
     * The label depends on how many cities are chosen: one shows its name, several show a count,
     * and none (else branch) shows the nationwide default.
     */
    private fun buildAreaLabel(cities: List<String>): String = when {
        cities.size == 1 -> cities[0]
        cities.size > 1 -> "城市(${cities.size})"
        else -> "全国"
    }

    override fun initData() {
        initViewListener()
        initDataObserver()
    }

    override fun createBinding(): JobActivityMoreCompanyListBinding =
        JobActivityMoreCompanyListBinding.inflate(layoutInflater)

    /**
     * Overriding finish means both the title-bar back button and any other finish() call report
     * the selections. The result is always RESULT_OK with the view model's current lists, set
     * before super.finish() so the caller receives it.
     */
    override fun finish() {
        DAHelper.trackEvent("xzgsy", "Homepage", "sy_1000012")
        val resultIntent = Intent()
        resultIntent.putStringArrayListExtra(KEY_BUNDLE_CITY_LIST, viewModel.savedCities)
        resultIntent.putStringArrayListExtra(KEY_BUNDLE_INDUSTRY_LIST, viewModel.savedIndustries)
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    private fun initViewListener() {
        // Loading 状态
        lifecycleScope.launch {
            // Only changes to the refresh state pass through, so append or prepend changes do not
            // retrigger this. The spinner stops once refresh leaves Loading, whether it ends in
            // NotLoading or Error.
            companyAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    if (it.refresh !is LoadState.Loading) {
                        binding.refreshLayout.isRefreshing = false
                    }
                }
        }
        // 刷新
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Item交互事件
        companyAdapter.setOnItemClickListener(onItemClickListener())
        // 区域/行业交互事件
        binding.filterBar.apply {
            tvArea.onClick ( ::onAreaClick )
            tvFilter.onClick ( ::onFilterClick )
        }
    }

    /**
     * The top system-bar inset pads the root so the content sits below the status bar. The bottom
     * inset pads the list so its last items can scroll above the navigation bar. The insets are
     * returned unconsumed.
     */
    private fun onApplyInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 状态栏高度
        v.updatePadding(top = insets.top)
        binding.rvList.updatePadding(bottom = insets.bottom)
        return windowInsets
    }

    /**
     * This maps adapter callbacks to navigation, tracking, and view-model updates. Company clicks
     * open the detail screen, ad clicks report the ad, and closing an ad hands the item to the
     * view model.
     */
    private fun onItemClickListener(): (MoreCompanyAdapter.OnItemClickListener) = object : MoreCompanyAdapter.OnItemClickListener {

        override fun onCompanyClick(position: Int, item: CampusCompanyListResponse.Data) {
            CompanyDetailV2Activity.start(
                context = this@MoreCompanyActivity,
                companyId = item.companyId,
                serviceType = "xz",
                pathId = "xzgsy",
                companyName = item.companyName
            )

            DAHelper.trackEvent("xzgsy", "Homepage", "sy_1000039", item.companyId, industry = item.industry)
            DAHelper.trackClick("xzgsy", "", "click", "list_1000002", item.companyId, item.companyName ?: "")
        }

        override fun onAdClick(position: Int, item: CampusCompanyListResponse.Data) {
            // Items without an ad are ignored entirely, with no report and no tracking.
            val ad = item.ad ?: return
            // If no AppService is registered, the safe call skips the report, but the tracking
            // event below still fires.
            ServiceManager.get(AppService::class)?.reportAdClick(this@MoreCompanyActivity, ad, "sxsxz", "click")
            DAHelper.trackEvent("xzgsy", "ads", "ads_1000020", ad.id)
        }

        override fun onAdCloseClick(position: Int, item: CampusCompanyListResponse.Data) {
            // Closing an ad does not touch the adapter directly. The item goes to the view model's
            // prependCompany, and list changes return through the flows collected in
            // initDataObserver.
            viewModel.prependCompany(item)
        }

        override fun onVideoAdClick(position: Int, item: CampusCompanyListResponse.Data) {
            // This follows the same rules as onAdClick: no ad means nothing happens, and a missing
            // AppService still leaves the event tracked.
            val ad = item.ad ?: return
            ServiceManager.get(AppService::class)?.reportAdClick(this@MoreCompanyActivity, ad, "sxsxz", "click")
            DAHelper.trackEvent("xzgsy", "ads", "ads_1000020", ad.id)
        }

        override fun onVideoAdCloseClick(position: Int, item: CampusCompanyListResponse.Data) {
            // Video ads are closed the same way as image ads, through the view model.
            viewModel.prependCompany(item)
        }

    }

    /**
     * combine emits whenever either flow emits. The companyFlow value is discarded, so its
     * emissions only serve to resubmit the latest paging data. collectLatest cancels a submitData
     * still suspended when a newer pair arrives.
     */
    private fun initDataObserver() {
        lifecycleScope.launch {
            viewModel.companyPagingFlow
                .combine(viewModel.companyFlow, ::Pair)
                .collectLatest { (pagingData, _) -> companyAdapter.submitData(pagingData) }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onJobServiceClick(view: View) {
        // The safe call means nothing is opened when no JobService is registered.
        ServiceManager.get(JobService::class)
            ?.navigate(this, 1)
        DAHelper.trackEvent("xzgsy", "Homepage", "sy_1000013")
    }

    private fun onRefresh() {
        // Playback is stopped before the list reloads.
        rvPlayHelper?.stop()
        // This reloads the paging data. The spinner is cleared by the load-state collector once
        // the refresh finishes.
        companyAdapter.refresh()
    }

    // Area（区域选择）
    private fun onAreaClick(view: View) {
        DAHelper.trackEvent("xzgsy", "Homepage", "sy_1000026")
        // The popup is anchored below the filter bar and copies the activity's current status-bar
        // icon style.
        XPopup.Builder(context)
            .atView(binding.filterBar.root)
            .popupPosition(PopupPosition.Bottom)
            .isLightStatusBar(
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars
            )
            .setPopupCallback( areaPopupCallback() )
            .asCustom(
                CityListPopupWindow(
                    this,
                    viewModel,
                    cityListener(),
                    null
                )
            )
            .show()
    }

    // Industry（行业选择）
    private fun onFilterClick(view: View) {
        // The industry popup is built the same way as the city popup, with its own callback and
        // listener.
        DAHelper.trackEvent("xzgsy", "Homepage", "sxs_1000005")
        XPopup.Builder(context)
            .atView(binding.filterBar.root)
            .popupPosition(PopupPosition.Bottom)
            .isLightStatusBar(
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars
            )
            .setPopupCallback( filterPopupCallback() )
            .asCustom(
                IndustryPopupWindow(
                    context = this,
                    viewModel = viewModel,
                    listener = industryListener()
                )
            )
            .show()
    }

    // 区域Popup显示/隐藏时的回调：显示时高亮，隐藏后按是否已选城市恢复
    private fun areaPopupCallback() = object : SimpleCallback() {

        // The tab stays highlighted while its popup is open, even when no city is selected.
        override fun onShow(popupView: BasePopupView?) {
            binding.filterBar.tvArea.isActivated = true
        }

        override fun onDismiss(popupView: BasePopupView?) {
            // On dismiss, the highlight depends on the saved count. For example, with cityCount of
            // 0 the tab turns grey again after closing.
            binding.filterBar.tvArea.isActivated = cityCount > 0
        }

    }

    // 行业Popup显示/隐藏时的回调：显示时高亮，隐藏后按是否已选行业恢复
    private fun filterPopupCallback() = object : SimpleCallback() {

        override fun onShow(popupView: BasePopupView?) {
            binding.filterBar.tvFilter.isActivated = true
        }

        override fun onDismiss(popupView: BasePopupView?) {
            // This uses the same rule as the area tab, based on industryCount.
            binding.filterBar.tvFilter.isActivated = industryCount > 0
        }

    }

    // 选择城市
    private fun cityListener(): (List<String>) -> Unit = { selectCity ->
        cityCount = selectCity.size
        companyAdapter.refresh()

        binding.filterBar.tvArea.text = buildAreaLabel(selectCity)
        binding.filterBar.tvArea.isActivated = selectCity.isNotEmpty()
    }

    // 选择行业
    private fun industryListener(): (List<String>) -> Unit = { selectIndustry ->
        industryCount = selectIndustry.size
        companyAdapter.refresh()

        binding.filterBar.tvFilter.isActivated = selectIndustry.isNotEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy() runs first, and then the reference is dropped so the helper is not
        // kept past this activity.
        rvPlayHelper = null
    }

}
