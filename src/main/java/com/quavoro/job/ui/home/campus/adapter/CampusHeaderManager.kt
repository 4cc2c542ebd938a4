package com.quavoro.job.ui.home.campus.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobCampusHeaderLayoutBinding
import com.quavoro.job.model.CalendarModel
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.ui.home.intern.adapter.AdBannerAdapter
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The campus tab's folding header: the ad banner (P_50_4), the calendar of today's campus events, the
 * online-apply floors (a tab per floor, a page of companies each) and the company banner. The campus page
 * wires the pagers and indicators of [headerBinding] to the adapters here and hands the data in.
 * [adCallback] reports an ad banner page shown (its index and campaign uuid).
 */
class CampusHeaderManager(val context: Context, private val adCallback: (Int, String) -> Unit) {

    val headerBinding: JobCampusHeaderLayoutBinding =
        JobCampusHeaderLayoutBinding.inflate(LayoutInflater.from(context))

    val headerView get() = headerBinding.rootLayout

    private var headerData: CampusHeaderModel? = null

    val topBannerAdapter = AdBannerAdapter().apply {
        onItemClick = { bean -> bean?.let { onAdClick(it) } }
    }

    /** Reports each ad banner page shown. */
    val adBannerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val index = topBannerAdapter.getRealPosition(position)
            val bean = topBannerAdapter.items.getOrNull(index) ?: return
            adCallback(index, bean.campaign_uuid.orEmpty())
        }
    }

    val calendarTabAdapter = CalendarTabAdapter().apply {
        items = emptyList()
        listener = { index -> headerBinding.calendarPager.currentItem = index }
    }

    val calendarPagerAdapter = CalendarPagerAdapter().apply { pagerData = emptyList() }

    val onlineApplyTabAdapter = TitleAdapter { index -> headerBinding.listPager.currentItem = index }

    val onlinePagerAdapter = OnlinePagerAdapter().apply { items = emptyList() }

    val companyTabAdapter = TitleAdapter { index -> headerBinding.bottomBannerPager.viewPager.currentItem = index }

    val companyBannerAdapter = CampusCompanyBannerAdapter(CampusCompanyBannerAdapter.Differ())

    /** The ad banner shows while it has ads; an error or an empty list hides it. */
    fun setBannerData(state: RequestState<List<AdResponse.AdBean>>?) {
        val list = (state as? RequestState.Success)?.data.orEmpty()
        headerBinding.topBannerPager.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (headerBinding.topBannerPager.originalList != list) {
            headerBinding.topBannerPager.refreshData(list)
        }
    }

    /** The online-apply floors and the company banner; each part hides while it has nothing to show. */
    fun setHeaderData(state: RequestState<CampusHeaderModel?>?) {
        val data = (state as? RequestState.Success)?.data
        headerData = data
        val floors = data?.apply.orEmpty()
        onlineApplyTabAdapter.titles = floors.map { it.title }
        onlinePagerAdapter.items = floors
        onlinePagerAdapter.notifyDataSetChanged()
        headerBinding.firstLabel.text = data?.applyConf?.more.orEmpty()
        headerBinding.firstCardLayout.visibility = if (floors.isEmpty()) View.GONE else View.VISIBLE
        val companies = data?.company.orEmpty()
        companyTabAdapter.titles = companies.map { it.companyName }
        headerBinding.bottomBannerPager.refreshData(companies)
        headerBinding.secondCardLayout.visibility = if (companies.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Today's calendar (a CalendarModel); the calendar hides when the server says not to show it. */
    fun setCalendarToday(model: Any?) {
        val calendar = model as? CalendarModel
        val pages = if (calendar?.isShow == true) calendar.calendarPagerData else emptyList()
        calendarTabAdapter.items = pages
        calendarTabAdapter.notifyDataSetChanged()
        calendarPagerAdapter.pagerData = pages
        calendarPagerAdapter.notifyDataSetChanged()
        headerBinding.firstLinearLayout.visibility = if (pages.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A company card of the banner opens the company's page. */
    fun onCompanyBannerClick(companyUuid: String) {
        ServiceManager.get(JobService::class)?.jumpCompany(context, companyUuid)
        DAHelper.addEvent("sxssy_xz", "Homepage", "sy_1000039", companyUuid)
    }

    /** "More" of the online-apply floors opens its page. */
    fun onFirstLabelClick() {
        val url = headerData?.applyConf?.moreUrl
        if (url.isNullOrEmpty()) return
        Router.with(context).url(url).forward()
        DAHelper.addEvent("sxssy_xz", "Homepage", "sy_1000008")
    }

    private fun onAdClick(bean: AdResponse.AdBean) {
        ServiceManager.get(AppService::class)?.adJump(context, bean, bean.link.orEmpty())
        DAHelper.addEvent("sxssy_xz", "ads", "ads_1000016", bean.campaign_uuid)
    }

    /** Tabs of plain titles; a tap selects that page. */
    class TitleAdapter(private val onSelect: (Int) -> Unit) : CommonNavigatorAdapter() {
        var titles: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = titles[index]
                normalColor = Color.parseColor("#666666")
                selectedColor = Color.parseColor("#1F1F1F")
                onClick { onSelect(index) }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }
}
