/*
 * Shows a company's campus-recruiting list. It builds the list from the company info that the host
 * activity's view model publishes. Each company update stacks optional chapter, schedule and
 * job-title headers above a paged job list, all in one wrapper adapter. The job pages come from a
 * Pager whose source reads the selected city tab and the keyword when it is created. A load-state
 * collector switches between the list and the empty layout and re-runs the exposure check after
 * each refresh.
 */
package com.quavoro.job.ui.company.campusrecruiting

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
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.lxj.xpopup.XPopup
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentCampusRecruitingBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.campusrecruiting.adapter.ChapterAdapter
import com.quavoro.job.ui.company.campusrecruiting.adapter.JobItemAdapter
import com.quavoro.job.ui.company.campusrecruiting.adapter.JobTitleAdapter
import com.quavoro.job.ui.company.campusrecruiting.adapter.ScheduleAdapter
import com.quavoro.job.ui.company.campusrecruiting.popupview.CityPopup
import com.quavoro.job.ui.company.v2.CompanyDetailV2ViewModel
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

internal class CampusRecruitingFragment :
    BaseViewBindingFragment<JobFragmentCampusRecruitingBinding>() {

    /**
     * Scoped to the host activity, so the company info comes from the activity's shared instance
     * and not from this fragment.
     */
    private val activityViewModel: CompanyDetailV2ViewModel by activityViewModels()

    internal val viewModel: CampusRecruitingViewModel by viewModels()

    internal var titleAdapter: JobTitleAdapter? = null


    /**
     * Reads the "uuid_key" argument once, on first access, and falls back to an empty string when
     * it is missing. It is used as the paging keyword.
     */
    private val sourceLazy =
        lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("uuid_key").orEmpty() }
    internal val source by sourceLazy
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "gsxqy"
    }
    /**
     * Assigned in initView. It is read in onResume and after each refresh, so reading it before
     * initView has run throws.
     */
    private lateinit var daScrollerListener: DaScrollerListener

    private val jobAdapterLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            JobItemAdapter(JobItemAdapter.Differ())
        }

    internal val jobAdapter by jobAdapterLazy

    /** 城市选择弹窗  */
    private var cityPopup: CityPopup? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentCampusRecruitingBinding =
        JobFragmentCampusRecruitingBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Must be set before any paging source is created, because the Pager factory reads
        // viewModel.keyword.
        viewModel.keyword = source
        binding.apply {
            listView.apply {
                // 底部留出导航栏高度
                val navigationBarHeight = activity?.let {
                    // On API R and above, the bottom navigation-bar inset comes from the window
                    // metrics. Older versions look up the system navigation_bar_height dimension
                    // instead. Both paths give 0 when the value is missing or there is no
                    // activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        it.windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.navigationBars()).bottom
                    } else {
                        val resources = it.resources
                        val resourceId: Int = resources.getIdentifier(
                            "navigation_bar_height", "dimen", "android"
                        )
                        if (resourceId != 0) { //如果存在则获取
                            resources.getDimensionPixelSize(resourceId)
                        } else {
                            0
                        }
                    }
                } ?: 0
                setPadding(
                    0,
                    0,
                    0,
                    navigationBarHeight
                )
            }
            daScrollerListener = listView.registerDAScrollerListener()
        }
    }

    override fun initListener() {

        // Each emission from the activity's LiveData rebuilds the adapters and starts new
        // collectors through setCompanyData.
        activityViewModel.getCompanyInfoLiveData().observe(viewLifecycleOwner, ::setCompanyData)
        jobAdapter.callback = CampusRecruitingActionHandler(this, 0)
    }


    /**
     * 根据公司信息组装校招列表（章节、日程、职位标题、职位分页），无内容时显示空态。
     */
    private fun setCompanyData(companyInfo1: CompanyInfoResponse?) {
        // A null company info is ignored, and the current list stays unchanged.
        companyInfo1 ?: return
        viewModel.selectedTab = 0
        val cityList = companyInfo1.xiaozhaoCities
        viewModel.campusJobs = cityList
        val wrapper = jobAdapter.withLoadMoreFooter()
        var showEmptyView = true
        val jobsCount = companyInfo1.xiaozhaoJobNum
        if (jobsCount > 0) {
            showEmptyView = false
            titleAdapter = JobTitleAdapter(jobsCount, cityList).apply {
                // The popup preselects the city at the current tab index. It falls back to an
                // empty string when that index is outside cityList.
                cityListener = { view ->
                    val popup = CityPopup(requireActivity(), cityList, cityList.getOrNull(viewModel.selectedTab).orEmpty())
                    popup.setOnItemClick { v, index, city -> CampusRecruitingActionHandler(this@CampusRecruitingFragment, 1)(v, index, city) }
                    cityPopup = popup
                    XPopup.Builder(requireContext()).atView(view).asCustom(popup).show()
                }
            }
            // Every header is inserted at index 0, so later inserts end up above earlier ones.
            // With all three present, the order is chapter, schedule, job title, then the jobs.
            wrapper.addAdapter(0, titleAdapter!!)
        }
        val xiaozhao = companyInfo1.xiaozhao
        val scheduleList = xiaozhao.schedule
        val chapterInfo = xiaozhao.chapterInfo
        val chapterTitle = xiaozhao.chapterTitle
        if (scheduleList.isNotEmpty()) {
            showEmptyView = false
            // The flag is true only when there are no jobs and the chapter title and info are
            // either both present or both blank. For example, with 5 jobs, or with only a title
            // set, the flag is false.
            val scheduleAdapter = if ((chapterTitle.isNotBlank() && chapterInfo.isNotBlank()) && scheduleList.isNotEmpty() && jobsCount == 0) {
                ScheduleAdapter(scheduleList, source, true)
            } else if ((scheduleList.isNotEmpty()) && jobsCount == 0 && (chapterTitle.isBlank() && chapterInfo.isBlank())) {
                ScheduleAdapter(scheduleList, source, true)
            }
            else {
                ScheduleAdapter(scheduleList, source, false)
            }
            wrapper.addAdapter(0, scheduleAdapter)
        }
        // The chapter header needs both the title and the info to be non-blank.
        if ((chapterTitle.isNotBlank() && chapterInfo.isNotBlank())) {
            showEmptyView = false
            wrapper.addAdapter(0, ChapterAdapter(chapterTitle, chapterInfo,  xiaozhao.infoIsHtml))
        }
        binding.apply {
            listView.apply {
                adapter = wrapper
                registerDAScrollerListener(3)
            }
            // Sets the first visibility state before any page loads. The load-state collector
            // below may override it.
            if (showEmptyView) {
                firstLayout.isVisible = true
                listView.isVisible = false
            } else {
                firstLayout.isVisible = false
                listView.isVisible = true
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val campaignPager = Pager(PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            )) {
                // The factory runs for each new paging source, so it picks up whatever tab is
                // selected at that moment. The city is null when the index is out of range, for
                // example when cityList is empty.
                val city = cityList.getOrNull(viewModel.selectedTab)
                CampusRecruitingViewModel.InternPositionPagingSource(viewModel.keyword, city).also {
                    // Uses postValue, so the total count can be published from the paging source's
                    // loading thread.
                    it.onTotalCount = viewModel.totalCount::postValue
                }
            }
            campaignPager.flow
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collect { jobAdapter.submitData(it) }
        }


        // 刷新完成后重新检查曝光，并在列表与空态之间切换
        viewLifecycleOwner.lifecycleScope.launch {
            jobAdapter.loadStateFlow.collect {
                // Acts only after a refresh finishes. While a refresh is loading or has failed,
                // the visibility stays as it is.
                if (it.refresh is LoadState.NotLoading) {
                    binding.apply {
                        daScrollerListener.resetExposureCheck(listView)
                        // The empty layout appears only when the refresh returned no jobs and no
                        // header was added, since showEmptyView is captured from this
                        // setCompanyData call.
                        if (jobAdapter.itemCount == 0 && showEmptyView) {
                            firstLayout.isVisible = true
                            listView.isVisible = false
                        } else {
                            firstLayout.isVisible = false
                            listView.isVisible = true
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        binding.apply {
            // Schedules a visibility check each time the fragment resumes, so rows that are
            // already on screen can be checked for exposure again.
            daScrollerListener.scheduleVisibilityCheck(listView)
        }
    }

    companion object
}
