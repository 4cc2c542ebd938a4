package com.quavoro.tv.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavoro.export_tv.TvService
import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.export_tv.model.HasLiveModel
import com.quavoro.export_tv.model.TabloidDetailModel
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.ui.home.HomeFragment
import com.quavoro.tv.ui.little.LittleListActivity
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.utils.buildPreviewUrl
import com.xiaojinzi.component.impl.Router

/**
 * The tv module's service (registered by TvModuleGenerated): Home's live tab, the tv pages other
 * modules open, and the tv data they show.
 */
class TvServiceImpl : TvService {

    /** The preview (warm-up) page of a live, by the id its link ends with. */
    override fun buildWarmUpUrl(tabloidId: String): String = buildPreviewUrl(tabloidId.toLongOrNull() ?: 0L)

    override suspend fun getCompanyTvApi(companyId: String, page: Int, pageSize: Int): AppResponse<AppPage<CompanyTvModel>> =
        tvServers.getCompanyActivities(companyId, page, pageSize)

    override fun getHomeFragment(): Fragment = HomeFragment()

    /** A page of the campus-talk tabloid; the server filters by nothing but the offset. */
    override suspend fun getTabloidList(city: String, offset: Int): AppResponse<PageResponse<List<TabloidDetailModel>>> =
        tvServers.getTabloids(offset.toString(), PAGE_SIZE)

    override fun goLittleList(context: Context) = LittleListActivity.start(context)

    override fun goLittleLive(context: Context?, data: Long) {
        Router.with(context).host("live").path("lite/details").putLong("id", data).forward()
    }

    override suspend fun isHaveLive(): AppResponse<HasLiveModel> = requireNotNull(tvServers.isHaveLive())

    /** A live room: LiveInterceptor closes other live pages and opens it. */
    override fun navigateLive(context: Context, liveId: Long) {
        Router.with(context).host("live").path("details").putLong("id", liveId).putString("type", "live").forward()
    }

    /** A campus talk: LiveInterceptor asks the server its state and opens the preview, the live or the replay. */
    override fun navigateTv(context: Context, tvId: Long) {
        Router.with(context).host("live").path("details").putLong("id", tvId).forward()
    }

    override fun isInPictureInPictureMode(): Boolean =
        ActivityManageUtil.getActivityStack().any { it is LittleLiveActivity && it.isInPictureInPictureMode }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
