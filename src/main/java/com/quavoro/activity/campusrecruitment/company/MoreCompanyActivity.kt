/*
 * Shows a paged, filterable list of campus-recruitment companies mixed with banner and video ad
 * rows, and returns the chosen city and industry filters to the caller. A fragment starts it
 * through Launcher.startForResult with initial city and industry lists, and initData copies them
 * into CompanyListViewModel, whose selectedCities and selectedIndustries are also handed to the
 * two toolbar popups. Each filter change calls refreshController.refresh(), which reaches
 * viewModel.loadPage, while companyList emissions drive the loading layout. The controller's
 * adapter routes each DataBean by itemType to CompanyAdapter or one of the ad binders, and
 * finish() puts the current selections into the result intent.
 */
package com.quavoro.activity.campusrecruitment.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.drakeet.multitype.ItemViewBinder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.activity.R
import com.quavoro.activity.campusrecruitment.CityListPopupWindow
import com.quavoro.activity.campusrecruitment.IndustryPopupWindow
import com.quavoro.activity.databinding.ActivityMoreCompanyListBinding
import com.quavoro.activity.job.ad.AdBinder
import com.quavoro.activity.job.ad.VideoAdBinder
import com.quavoro.activity.job.formatDetail
import com.quavoro.activity.job.trim
import com.quavoro.activity.job.video.VideoPlayHelper
import com.quavoro.base.adapter.BaseAdapterViewHolder
import com.quavoro.base.adapter.ClickListenerBinder
import com.quavoro.base.extension.applyStyle
import com.quavoro.base.RefreshListController
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.utils.reportThrowable
import com.quavoro.baselibrary.view.ResultCallbacks
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.baselibrary.widget.titlebar.bindActivity
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.di.bindView
import com.quavoro.httplibrary.status.ResourceStatus
import com.quavoro.job_export.JobExportService
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.CampusCompanyListResponse
import com.quavoro.util.CompanyNavigator
import com.quavoro.util.CountFormatter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 更多校招企业
 */
@RouterAnno(host = "job", path = "company/more")
class MoreCompanyActivity : BaseViewBindingActivity<ActivityMoreCompanyListBinding>() {

    /**
     * Holds the selected city and industry lists that initData fills, the popups receive and
     * finish() returns; obtained with viewModels(), so it is scoped to this activity and outlives
     * configuration changes.
     */
    private val viewModel: CompanyListViewModel by viewModels()
    /**
     * Number of selected cities, set in initData and by the city popup callback; the popup's
     * dismiss handler reads it so tvArea stays activated only while at least one city is chosen.
     */
    private var selectedCityCount: Int = 0
    /**
     * Same role as selectedCityCount for industries: set in initData and by the industry popup,
     * read when that popup is dismissed.
     */
    private var selectedIndustryCount: Int = 0
    /**
     * Read once from the launch intent the first time initData touches it; a missing extra becomes
     * an empty list rather than null.
     */
    private val cityList: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringArrayListExtra(KEY_BUNDLE_CITY_LIST) ?: emptyList()
    }
    private val industryList: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringArrayListExtra(KEY_BUNDLE_INDUSTRY_LIST) ?: emptyList()
    }
    /**
     * Created in initView and used by initData, the popup callbacks and the ad close callbacks, so
     * initView must run before any of them or access throws UninitializedPropertyAccessException.
     */
    private lateinit var refreshController: RefreshListController<CampusCompanyListResponse.DataBean>
    /**
     * Nullable, but assigned in initView before the VideoAdBinder that force-unwraps it is built.
     */
    private var videoPlayHelper: VideoPlayHelper? = null

    override fun inflateBinding(): ActivityMoreCompanyListBinding {
        return ActivityMoreCompanyListBinding.inflate(layoutInflater)
    }

    /**
     * Applies the launch filters and starts the first load. It depends on initView having run
     * first: refreshController must already exist, and the area label written here would otherwise
     * be reset to the default by initView. For example, two launch cities give tvArea the count
     * label and the activated state, while an empty list leaves the default label and a count of
     * 0.
     */
    override fun initData() {
        super.initData()
        if (cityList.isNotEmpty()) {
            cityList.forEach {
                viewModel.selectedCities.add(it)
            }
            with(binding.includeToolBar.tvArea) {
                text = areaLabel(cityList)
                isActivated = true
            }
        }
        selectedCityCount = cityList.size

        if (industryList.isNotEmpty()) {
            industryList.forEach {
                viewModel.selectedIndustries.add(it)
            }
            binding.includeToolBar.tvFilter.isActivated = true
        }
        selectedIndustryCount = industryList.size

        refreshController.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.transparent(this)
        binding.titleBar.apply {
            bindActivity(this@MoreCompanyActivity)
            // The safe call skips the search jump if JobExportService is not registered, but the
            // tracking event below still fires.
            ClickHelper.clickWithTrigger(addRightIcon(R.drawable.ic_home_search_default)) {
                ServiceManager.get(JobExportService::class.java)?.jumpSearch(this@MoreCompanyActivity, 1)
                TrackingSdk.track("xzgsy", "Homepage", "sy_1000013")
            }
        }
        binding.tvEmptyList.applyStyle(
            R.drawable.bg_empty_status_deliver,
            -4078384,
            15.0f,
            18.0f,
            "暂无相关数据～"
        )
        // loadPage only forwards the page number to the view model. Refreshing first releases
        // every video player so no ad keeps playing once its row is replaced, and tvEmptyList
        // serves as the controller's empty view.
        refreshController = object : RefreshListController<CampusCompanyListResponse.DataBean>(
            binding.refreshLayout, binding.rvList
        ) {
            override fun loadPage(page: Int) {
                viewModel.loadPage(page)
            }
        }.setOnRefresh {
            GSYVideoManager.releaseAllVideos()
        }.setEmptyView(binding.tvEmptyList).setOnSearch {
            ToastUtils.showToast(this, it)
        }
        // The helper is given the adapter's own items list, so it sees the same rows that are
        // displayed; its page key matches the one passed to VideoAdBinder.
        this.videoPlayHelper = VideoPlayHelper(this, this).apply {
            attach(
                binding.rvList,
                refreshController.adapter.items,
                loadMorePageKey = "campus_company"
            )
        }
        // One DataBean class maps to three binders, and withLinker returns item.itemType as an
        // index into the to(...) list: 0 selects CompanyAdapter, 1 AdBinder and 2 VideoAdBinder.
        // Closing either kind of ad removes its bean from the controller's data and notifies the
        // change; closing a video ad also stops playback.
        refreshController.adapter
            .register(CampusCompanyListResponse.DataBean::class.java)
            .to(
                CompanyAdapter(),
                AdBinder(pageCode = "sxsxz", adGetter = { it.adBean }, onClose = {
                    refreshController.data.remove(it)
                    refreshController.notifyChanged()
                }),
                VideoAdBinder(
                    loadMorePageKey = "campus_company",
                    pageCode = "sxsxz",
                    videoPlayHelper = videoPlayHelper!!,
                    adGetter = { it.adBean },
                    onClose = {
                        refreshController.data.remove(it)
                        refreshController.notifyChanged()
                        videoPlayHelper?.stop()
                    }
                )
            ).withLinker { _, item -> item.itemType }
        // Default labels; initData, which runs after this method, replaces the area label when
        // launch cities exist.
        binding.includeToolBar.tvArea.text = "全国"
        binding.includeToolBar.tvFilter.text = "行业"
    }

    override fun initListener() {
        with(viewModel) {
            // Null emissions are ignored. Each non-null resource is dispatched by status to a
            // ResultCallbacks object built for that emission alone.
            companyList.observe(this@MoreCompanyActivity, Observer { resource ->
                if (resource != null) {
                    try {
                        // Only the loading-start and loading-changed handlers are registered here.
                        // START shows the loading layout, and any loading-changed call, whether
                        // from START with cached data or from SUCCESS, hides it; the other
                        // handlers are invoked through safe calls.
                        val callbacks = ResultCallbacks<Any?>()
                        callbacks.loadingStart {
                            startLoadingLayout()
                        }
                        callbacks.loadingChanged { _, _ ->
                            stopLoadingLayout()
                        }
                        when (resource.status) {
                            ResourceStatus.START -> {
                                callbacks.onLoadingStart?.invoke()
                                val data = resource.data
                                if (data != null) {
                                    callbacks.onLoadingChanged?.invoke(data, true)
                                }
                            }
                            ResourceStatus.SUCCESS -> {
                                callbacks.onComplete?.invoke(resource.data)
                                callbacks.onLoadingChanged?.invoke(resource.data, false)
                                val data = resource.data
                                if (data != null) {
                                    callbacks.onSuccess?.invoke(data)
                                }
                            }
                            ResourceStatus.ERROR -> {
                                callbacks.onComplete?.invoke(resource.data)
                                val error = resource.error
                                if (error != null) {
                                    callbacks.onError?.invoke(resource.status, error)
                                }
                            }
                            else -> Unit
                        }
                    } catch (e: Throwable) {
                        // Any exception thrown while handling an emission is shown as a toast and
                        // reported, instead of escaping the observer.
                        ToastUtils.showToast(appContext, e.message)
                        reportThrowable(e)
                    }
                }
            })
        }
        initToolBarFilters()
    }

    /**
     * Both toolbar labels open a popup anchored below the toolbar root. While the popup shows, its
     * label is selected; on dismiss the label is deselected and stays activated only if the
     * matching count is above zero.
     */
    private fun initToolBarFilters() {
        with(binding.includeToolBar) {
            ClickHelper.clickWithTrigger(tvArea) {
                TrackingSdk.track("xzgsy", "Homepage", "sy_1000026")
                XPopup.Builder(mContext)
                    .atView(root)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                            binding.includeToolBar.tvArea.isSelected = true
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            with(binding.includeToolBar.tvArea) {
                                isSelected = false
                                isActivated = selectedCityCount > 0
                            }
                        }
                    })
                    .asCustom(
                        CityListPopupWindow(
                            this@MoreCompanyActivity,
                            viewModel,
                            { list ->
                                tvArea.text = areaLabel(list)
                                // The popup passes back the new city list. Label and count follow
                                // it before the list reloads; three cities, for example, produce
                                // the count label, and the later dismiss keeps tvArea activated.
                                selectedCityCount = list.size
                                refreshController.refresh()
                            },
                            null
                        )
                    ).show()
            }
            ClickHelper.clickWithTrigger(tvFilter) {
                TrackingSdk.track("xzgsy", "Homepage", "sxs_1000005")
                XPopup.Builder(mContext)
                    .atView(this@with.root)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                            tvFilter.isSelected = true
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            with(tvFilter) {
                                isSelected = false
                                isActivated = selectedIndustryCount > 0
                            }
                        }
                    })
                    .asCustom(
                        IndustryPopupWindow(
                            this@MoreCompanyActivity,
                            viewModel,
                            {
                                // Only the count is updated here, and the industry label keeps its
                                // fixed text; the popup receives the view model itself rather than
                                // a copy of the list.
                                selectedIndustryCount = it.size
                                refreshController.refresh()
                            })
                    ).show()
            }
        }
    }

    /**
     * Entry point for callers. The same key constants name both the launch extras read by cityList
     * and industryList and the result extras written in finish().
     */
    companion object Launcher {
        const val KEY_BUNDLE_CITY_LIST = "KEY_BUNDLE_CITY_LIST"
        const val KEY_BUNDLE_INDUSTRY_LIST = "KEY_BUNDLE_INDUSTRY_LIST"
        private const val KEY_REQUEST_CODE = 1

        @JvmStatic
        fun startForResult(
            requester: Fragment, cityList: List<String>, industryList: List<String>,
        ) {
            // Copies are made because putStringArrayListExtra only accepts an ArrayList.
            val cityArrayList = ArrayList<String>(cityList.size).apply { addAll(cityList) }
            val industryArrayList = ArrayList<String>(cityList.size).apply { addAll(industryList) }
            val intent = Intent(requester.requireContext(), MoreCompanyActivity::class.java).apply {
                putStringArrayListExtra(KEY_BUNDLE_CITY_LIST, cityArrayList)
                putStringArrayListExtra(KEY_BUNDLE_INDUSTRY_LIST, industryArrayList)
            }
            // Started from the fragment, so the result set in finish() is delivered to that
            // fragment's onActivityResult with request code 1.
            requester.startActivityForResult(intent, KEY_REQUEST_CODE)
        }
    }

    /**
     * Builds the toolbar area label: one city shows its own name, several show the count label,
     * and an empty list shows the default. For example, a list of three cities yields 城市(3).
     */
    private fun areaLabel(cityList: List<String>): String = when {
        cityList.size == 1 -> cityList[0]
        cityList.size > 1 -> "城市(${cityList.size})"
        else -> "全国"
    }

    /**
     * The result is set on every finish, including back navigation, and is always RESULT_OK, so
     * the caller receives the view model's current selections even when nothing changed.
     */
    override fun finish() {
        TrackingSdk.track("xzgsy", "Homepage", "sy_1000012")
        setResult(Activity.RESULT_OK, Intent().apply {
            putStringArrayListExtra(KEY_BUNDLE_CITY_LIST, viewModel.selectedCities)
            putStringArrayListExtra(KEY_BUNDLE_INDUSTRY_LIST, viewModel.selectedIndustries)
        })
        super.finish()
    }

    /**
     * Binds ordinary company rows; ad rows go to the other binders chosen by withLinker.
     */
    private inner class CompanyAdapter : ItemViewBinder<CampusCompanyListResponse.DataBean,
            CompanyViewHolder>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater, parent: ViewGroup,
        ): CompanyViewHolder = CompanyViewHolder(
            inflater.inflate(R.layout.item_new_campus_company, parent, false)
        ).apply {
            // One click binder per holder. onBindViewHolder rebinds it to the current bean, so a
            // recycled row reports the right company without a new listener each bind.
            clickBinder = ClickListenerBinder.create {
                onCompanyClick(it)
            }
            itemView.setOnClickListener(clickBinder)
        }

        /**
         * Logs the click, opens the company page with this list's page code, then logs a second
         * list-click event with the same company id.
         */
        private fun onCompanyClick(companyBean: CampusCompanyListResponse.DataBean) {
            TrackingSdk.track(
                "xzgsy",
                "Homepage",
                "sy_1000039",
                companyBean.companyUuid, companyType = companyBean.companyType
            )
            CompanyNavigator.openCompany(
                this@MoreCompanyActivity,
                companyBean.companyUuid, 1,
                "xzgsy",
                companyBean.eventData
            )
            // eventData may be null: openCompany receives it unchanged, while trackEvent gets an
            // empty string in its place.
            TrackingSdk.trackEvent(
                "xzgsy", "", "click",
                "list_1000002", companyBean.companyUuid,
                companyBean.eventData ?: ""
            )
        }

        override fun onBindViewHolder(
            holder: CompanyViewHolder, bean: CampusCompanyListResponse.DataBean,
        ) {
            holder.ivCompany.loadImage(bean.companyLogo, 8)
            holder.tvCompany.text = bean.simpleName.trim(14)
            holder.tvInfo.text = formatDetail(
                bean.city.first(), bean.industry, bean.scale, limit = 3
            )
            // A count of zero or below shows the no-openings text instead of a number.
            holder.tvPositionNum.text = if (bean.internsNum > 0) {
                "在招职位数 ${bean.internsNum}"
            } else {
                "暂无在招职位"
            }
            holder.tvLinkedInNum.apply {
                text = CountFormatter.format(bean.linkedinNum)
                isVisible = bean.linkedinNum > 0
            }
            // This fires on every bind, so a row scrolled back into view is tracked again.
            if (bean.linkedinNum > 0) {
                TrackingSdk.track(
                    "xzgsy",
                    "Co_Event",
                    "sxs_1000019"
                )
            }
            // The apply-time view exists in the item layout but is always hidden in this list.
            holder.tvApplyTime.isVisible = false
            holder.clickBinder.bind(bean)
        }
    }

    /**
     * Holds the row views, each bound by id from the item_new_campus_company layout inflated in
     * onCreateViewHolder.
     */
    private class CompanyViewHolder(
        itemView: View
    ) : BaseAdapterViewHolder<CampusCompanyListResponse.DataBean>(itemView) {
        val ivCompany: ImageView by bindView(R.id.iv_company)
        val tvCompany: TextView by bindView(R.id.tv_company)
        val tvInfo: TextView by bindView(R.id.tv_info)
        val tvPositionNum: TextView by bindView(R.id.tv_position_num)
        val tvLinkedInNum: TextView by bindView(R.id.tv_linked_in_num)
        val tvApplyTime: TextView by bindView(R.id.tv_apply_time)
    }
}
