/*
 * Collects the recommend page's callbacks in one object: pull to refresh, the city picker result,
 * header entry clicks and row clicks. A position row and an intern ad both go through
 * reportInternItemClick. It opens the position detail via JobService and logs analytics whose
 * labels depend on the current tab and the row's hot tag. Refresh restarts the banner, live and
 * list loads, and the city result is written to CityConfig.
 */
package com.quavoro.job.ui.home.recommend

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.model.AdContent
import com.quavoro.job_export.InternResponse
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.baselibrary.router.appPath
import com.xiaojinzi.component.impl.Router
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

class RecommendFragmentListener(private val recommendFragment: JobRecommendFragment) :
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult>,
    RecommendHeaderManager.OnAdButtonClickListener,
    ContentAdapter.OnLiveViewClickListener,
    ContentAdapter.OnInternItemClickListener {

    /**
     * On the recommend tab, a row tagged hot gets the zhaodong labels and other rows get the
     * recommend labels. Any other tab uses the news labels whatever the tag.
     */
    fun reportInternItemClick(response: InternResponse, isAdClick: Boolean) {
        val recommend = "sy_tjlb"
        val news = "sy_zxlb"
        val zhaodong = "sy_zdgg"
        val app_recommend = "app_feed_sytj"
        val app_news = "app_feed_syzx"
        val app_zhaodong = "app_ads_sytjzd"
        val feedSource: String
        val heartType: String
        if (recommendFragment.viewModel.getCurrentTab() == JobRecommendViewModel.CurrentTabType.RECOMMEND) {
            heartType = if (response.internTag == "hot") zhaodong else recommend
            feedSource = if (response.internTag == "hot") app_zhaodong else app_recommend
        } else {
            heartType = news
            feedSource = app_news
        }
        // heartType goes to the detail page as its source. Without a JobService nothing opens, but
        // the function record and events still happen.
        ServiceManager.get(JobService::class)?.startPositionInfo(
            recommendFragment.requireContext(),
            response.uuid,
            "sxssy",
            response.job,
            heartType
        )
        AppConfig.recordFunction(feedSource)
        // An ad click logs one ads event tagged 推荐 or 最新 by tab. A normal click logs two events:
        // one carries xiaozhaoType and the other carries heartType.
        if (isAdClick) {
            DAHelper.addEvent(
                "sxssy",
                "ads",
                "ads_1000056",
                response.uuid,
                extValue1 = if (recommendFragment.viewModel.getCurrentTab() == JobRecommendViewModel.CurrentTabType.RECOMMEND) "推荐" else "最新"
            )
        } else {
            DAHelper.addEvent(
                "sytj",
                "Homepage",
                "sy_1000038",
                response.uuid,
                extValue1 = response.xiaozhaoType.toString()
            )
            DAHelper.addEvent(
                "sytj",
                "click",
                "sxs_1000075",
                response.uuid,
                extValue1 = heartType
            )
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A picker result without a data intent, such as a cancel, leaves the city unchanged.
        val data = result.data ?: return
        val areas = ServiceManager.get(AppService::class)?.getChooseCityResult(data)
        // Only the first chosen area is kept. A missing service or an empty result falls back to
        // 全国.
        val area = areas?.firstOrNull()?.toString() ?: "全国"
        CityConfig.city = area
    }

    override fun onRefresh() {
        // The item animator is set up before any of the three reloads is started.
        recommendFragment.ensureItemAnimator()
        recommendFragment.viewModel.run {
            refreshBannerData()
            fetchLives()
            reload()
        }
    }

    /** A header entry (首页金刚位): recorded, opened by its type and link, and reported (its position one-based). */
    override fun onAdClicked(bean: AdBean, index: Int) {
        AppConfig.recordFunction("app_ads_syjgq")
        // abTestId and abTestGroupId are passed to both the jump and the event.
        ServiceManager.get(AppService::class)?.adJump(recommendFragment.requireContext(), bean, "sxssy", "click", null, bean.abTestId, bean.abTestGroupId)
        DAHelper.addEvent("sxssy", "ads", "ads_1000010", bean.campaignUuid, null, null, null, bean.abTestId, bean.abTestGroupId, (index + 1).toString(), null)
    }

    /**
     * An ad row: an intern ad opens its position like a list row (reported as an ad click), a link
     * ad opens its page in the web screen.
     */
    fun onAdClick(content: AdContent) {
        // Only the intern branch reports an event, through reportInternItemClick; a link ad just
        // opens the web page.
        when (val info = content.adInfo) {
            is AdContent.AdIntern -> reportInternItemClick(info.content, true)
            is AdContent.AdLink -> Router.with(recommendFragment.requireContext())
                .appPath("web")
                .putString("url", info.content.link)
                .forward()
        }
    }
}
