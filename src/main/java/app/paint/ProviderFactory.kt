/*
 * Builds one value per call, chosen by type. The values are drawing objects, list adapters and
 * paging sources, a Room database, a video player, a network receiver, looked-up services, and
 * URLs or ids for the HR pages. Most branches construct a new object on each invoke, so the caller
 * owns what it gets. Types 19 and 21 instead return whatever ServiceManager resolves, which may be
 * null. Types 10 and 11 read AppConfig.environment and HRHttpManager.token at call time. Any
 * unmatched type, negatives included, yields an AssistantsViewModel.PageSource.
 */
package app.paint

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import androidx.room.Room
import com.quavoro.alumni.ui.alumni.adapter.AlumniIndustryAdapter
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.extension.ActionFunction
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentFooterAdapter
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentHeaderAdapter
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase
import com.quavoro.community.ui.like.CommunityLikeAdapter
import com.quavoro.community.ui.notice.fragment.PrivateNoticeAdapter
import com.quavoro.community.ui.treeholeblacklist.BlackListViewModel
import com.quavoro.export_tv.TvService
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.hr_double_push.util.NetworkUtils
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.job.ui.company.campusrecruiting.adapter.JobItemAdapter
import com.quavoro.job.ui.company.internposition.InternPositionAdapter
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.job.ui.home.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.position.adapter.SimilarPositionAdapter
import com.quavoro.job.ui.search.category.adapter.SearchAdapter
import com.quavoro.job.ui.search.category.adapter.SelectedDetailAdapter
import com.quavoro.job.ui.search.company.SearchCompanyAdapter
import com.quavoro.job.ui.tourist.TouristViewModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.appContext
import com.quavoro.message.ui.assistant.model.AssistantsViewModel
import com.quavoro.student.baselibrary.service.AppService
import com.tencent.rtmp.TXVodPlayer
import com.xiaojinzi.component.impl.service.ServiceManager
import display.DisplayHelper
import kotlin.NoWhenBranchMatchedException

@Suppress("UNCHECKED_CAST")
class ProviderFactory(val type: Int) : () -> Any?{
    override fun invoke(): Any? {
        return when (type) {
            0 -> Path()
            1 -> RectF()
            2 ->
                // 媒体属性：影音播放
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            // Each adapter that takes a Differ gets a fresh differ instance on every call.
            3 -> {
                AlumniIndustryAdapter(AlumniIndustryAdapter.OwnerDiffer())
            }
            4 -> CommentHeaderAdapter()
            5 -> CommentFooterAdapter()
            6 -> {
                // Builds a LetterCommentDatabase on the application context with file name
                // sxs_tree_hole.db, calling OooO0O0 on the builder before OooO00o produces the
                // result.
                Room.OooO00o(
                    KtUtilCode.application.applicationContext,
                    "sxs_tree_hole.db", LetterCommentDatabase::class.java
                ).apply {
                    OooO0O0()
                }.OooO00o()
            }
            7 -> CommunityLikeAdapter()
            8 -> PrivateNoticeAdapter()
            9 -> BlackListViewModel.UserPageSource()
            // Picks the base URL by environment ordinal, and ordinals 1 and 2 share one host. An
            // ordinal above 4 throws NoWhenBranchMatchedException. Each base already has a query
            // parameter, so the token is appended with '&'.
            10 -> when (AppConfig.environment.ordinal) {
                0 -> "http://dev-exam-frontend.staging.example/m/zwfb?hide_top_navigation_bar=1"
                1, 2 -> "http://sit1-exam-frontend.staging.example/m/zwfb?hide_top_navigation_bar=1"
                3 -> "http://uat-exam-frontend.staging.example/m/zwfb?hide_top_navigation_bar=1"
                4 -> "https://search.portal.example/m/zwfb?hide_top_navigation_bar=1"
                else -> throw NoWhenBranchMatchedException()
            }.let {
                "${it}&token=${
                    HRHttpManager.token
                }"
            }

            // Same environment mapping and token suffix as type 10, pointing at the list page
            // instead.
            11 -> when (AppConfig.environment.ordinal) {
                0 -> "http://dev-exam-frontend.staging.example/m/zwfb/list?hide_top_navigation_bar=1"
                1, 2 -> "http://sit1-exam-frontend.staging.example/m/zwfb/list?hide_top_navigation_bar=1"
                3 -> "http://uat-exam-frontend.staging.example/m/zwfb/list?hide_top_navigation_bar=1"
                4 -> "https://search.portal.example/m/zwfb/list?hide_top_navigation_bar=1"
                else -> throw NoWhenBranchMatchedException()
            }.let {
                "${it}&token=${
                    HRHttpManager.token
                }"
            }

            12 -> {
                Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.FILL
                    color = Color.WHITE
                }
            }
            13 -> {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    setGradientCenter(0.5f, 0.5f)
                    // Corners are 6 dp converted to pixels: at density 2.0 the radius is 12 px.
                    cornerRadius = 6 * DisplayHelper.getDisplayMetrics().density
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            }

            // Falls back to an empty string when the service instance, the login info or the
            // company uuid is missing.
            14 -> HrUserManagerService.instance?.getHrLoginUserInfo()?.companyUuid ?: ""
            15 -> NetworkUtils.NetworkChangedReceiver()
            16 -> JobItemAdapter(JobItemAdapter.Differ())
            17 -> InternPositionAdapter(InternPositionAdapter.Differ())
            // Creates a new player with hardware decoding on; render mode 1 is passed through
            // unchanged.
            18 -> TXVodPlayer(appContext).apply {
                setRenderMode(1)
                enableHardwareDecode(true)
            }

            19 -> ServiceManager.get(TvService::class)
            20 -> EmptyAdapter()
            21 -> ServiceManager.get(AppService::class)
            22 -> MoreCompanyAdapter(MoreCompanyAdapter.Differ())
            // Types 20 and 23 both return a new EmptyAdapter.
            23 -> EmptyAdapter()
            24 -> SimilarPositionAdapter()
            25 -> SelectedDetailAdapter(SelectedDetailAdapter.Differ())
            // The items are set to an empty list before the adapter is returned.
            26 -> SearchAdapter().apply {
                items = emptyList()
            }
            // The adapter is built around an ActionFunction created with the argument 28.
            27 -> SearchCompanyAdapter(ActionFunction(28))
            28 -> TouristViewModel.DataPageSource()
            else -> AssistantsViewModel.PageSource()
        }
    }
}
