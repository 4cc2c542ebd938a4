/*
 * Declares activity, short-video (mlive), video-call and user-info HTTP calls as suspending
 * methods whose annotations fix each route. Brace segments such as {id} are filled from the
 * matching @Path argument, and the other arguments go out as query parameters or as one request
 * body. Most routes sit under /api/v1/app, while the user-info pair uses /api/v2/app and the
 * industries list uses /api/v1/common. The tvServers value in TvServersKt builds the client
 * against NetUrlConfig.webUrl, not the StudentHttpManager.baseUrl that LiveServers uses, so the
 * two interfaces can address different hosts. Some methods return a nullable AppResponse and
 * others a non-null one, and only the former need null handling.
 */
package com.quavoro.tv.api

import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.export_tv.model.HasLiveModel
import com.quavoro.export_tv.model.TabloidDetailModel
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.tv.model.AskPostModel
import com.quavoro.tv.model.CheckUserInfoModel
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.DanmakuUrlBean
import com.quavoro.tv.model.HomeModel
import com.quavoro.tv.model.IMAnnouncementMessage
import com.quavoro.tv.model.IMInteractiveSwitchMessage
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleListModel
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.LiveStateModel
import com.quavoro.tv.model.QAModel
import com.quavoro.tv.model.QaPostModel
import com.quavoro.tv.model.RecommendLiveModel
import com.quavoro.tv.model.ShortcutWordModel
import com.quavoro.tv.model.TRTCSigModel
import com.quavoro.tv.model.TvLiveSearchModel
import com.quavoro.tv.model.TvTypeModel
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.model.VotePostModel
import com.quavoro.tv.model.WinnersListModel
import com.quavoro.tv.model.post.PostInteractionModel
import com.quavoro.tv.model.post.PostInterruptModel
import com.quavoro.tv.model.post.PostOperateInteractionModel
import com.quavoro.tv.model.post.PostTRTCSigModel
import com.quavoro.tv.model.post.ReportLiveModel
import com.quavoro.tv.model.post.SignupModel

import zalletra.annotation.Body
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Path
import zalletra.annotation.Query

/**
 * Two paging schemes coexist. getCompanyActivities, getHomeActivities, search and getQa take an
 * Int offset and return an AppPage, while getTabloids, getLittleList and getRecommendList take a
 * nullable String offset and return a PageResponse wrapping a List. An Int offset such as 20
 * therefore has to be converted before it can be passed to the String-offset calls. Path ids are
 * Long on most routes and Int for answerVote and answerQa. getInterns and
 * getDoubleSelectCompanyDetail fill their {id} segment from a String companyUuid argument.
 */
interface TvServers {
    /**
     * Declares an empty companion so that other code can attach extension members to
     * TvServers.Companion and call them as TvServers.name; it adds no state or behavior of its
     * own.
     */
    companion object

    /**
     * 展示公司的热点视频直播
     */
    @GET("/api/v1/app/company/{company_uuid}/activities")
    suspend fun getCompanyActivities(
        @Path("company_uuid") id: String,
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int
    ): AppResponse<AppPage<CompanyTvModel>>


    /**
     * 报名
     */
    @POST("/api/v1/app/activity/signup")
    suspend fun signup(
        @Body model: SignupModel
    ): AppResponse<String>

    /**
     * 查询是否有直播
     */
    @GET("/api/v1/app/live/status")
    suspend fun isHaveLive(): AppResponse<HasLiveModel>?

    /**
     * 查询用户信息是否完善
     */
    @GET("/api/v2/app/activity/userinfo/complete")
    suspend fun getUserInfoComplete(): AppResponse<CheckUserInfoModel>

    /**
     * 更新用户信息
     */
    @POST("/api/v2/app/activity/userinfo")
    suspend fun updateUserInfo(
        @Body map: Map<String, String>
    ): AppResponse<Any>

    /**
     * 查询直播状态
     */
    @GET("/api/v1/app/activity/{id}/live_state")
    suspend fun getLiveState(
        @Path("id") tvId: Long
    ): AppResponse<LiveStateModel>?

    /**
     * TRTC签名
     */
    @POST("/api/v1/app/activity/{id}/signature")
    suspend fun postSignature(
        @Path("id") tvId: Long,
        @Body model: PostTRTCSigModel
    ): AppResponse<TRTCSigModel>?

    /**
     * 输入消息 弹幕取词
     */
    @GET("/api/v1/app/barrage/shortcut_words")
    suspend fun getShortcutWords(): AppResponse<List<ShortcutWordModel>>

    /**
     * 取消报名
     */
    @POST("/api/v1/app/activity/signup_cancel")
    suspend fun signupCancel(
        @Body model: SignupModel
    ): AppResponse<String>

    /**
     * 热点视频直播信息
     */
    @GET("/api/v1/app/activity/live/{id}/detail")
    suspend fun getLiveDetail(
        @Path("id") id: Long
    ): AppResponse<LiveDetailModel>

    /**
     * 热点视频直播推荐列表
     */
    @GET("/api/v1/app/index/activities")
    suspend fun getHomeActivities(
        @Query("industry") industryId: Int,
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int
    ): AppResponse<AppPage<HomeModel>>

    /**
     * 热点视频直播搜索
     */
    @GET("/api/v1/app/activity/search")
    suspend fun search(
        @Query("kd") key: String,
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int
    ): AppResponse<AppPage<TvLiveSearchModel>>

    /**
     * 弹幕内容
     */
    @GET("/api/v1/app/activity/{id}/barrage")
    suspend fun getBarrage(
        @Path("id") id: Long
    ): AppResponse<DanmakuUrlBean>

    /**
     * 展示视频直播的问答
     */
    @GET("/api/v1/app/activity/{id}/qa")
    suspend fun getQa(
        @Path("id") id: Long,
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int
    ): AppResponse<AppPage<QAModel>>

    /**
     * 投票
     */
    @POST("/api/v1/app/room/vote/{id}/answer")
    suspend fun answerVote(
        @Path("id") id: Int,
        @Body model: VotePostModel
    ): AppResponse<Any>

    /**
     * 提问
     */
    @POST("/api/v1/app/activity/ask")
    suspend fun ask(
        @Body model: AskPostModel
    ): AppResponse<Any>

    /**
     * 答题
     */
    @POST("/api/v1/app/room/subject/{id}/answer")
    suspend fun answerQa(
        @Path("id") id: Int,
        @Body model: QaPostModel
    ): AppResponse<Any>

    /**
     * 直播间职位列表
     */
    @GET("/api/v1/app/activity/{act_id}/room/interns")
    suspend fun getRoomInterns(
        @Path("act_id") id: Long
    ): AppResponse<IMPositionMessage>?

    /**
     * 点击投递简历
     */
    @GET("/api/v1/app/room/intern/{intern_id}/deliver")
    suspend fun deliverIntern(
        @Path("intern_id") id: Long
    ): AppResponse<Any>
    /**
     * 公告
     */
    @GET("/api/v1/app/activity/{act_id}/notification")
    suspend fun getNotification(
        @Path("act_id") id: Long
    ): AppResponse<IMAnnouncementMessage>?

    /**
     * 查询中奖者信息
     */
    @GET("/api/v1/app/activity/{id}/awards/list")
    suspend fun getAwardsList(
        @Path("id") id: Long
    ): AppResponse<List<WinnersListModel>>

    /**
     * 抽奖
     */
    @GET("/api/v1/app/room/draw/{id}/lottery")
    suspend fun lottery(
        @Path("id") tvId: Long
    ): AppResponse<Any>

    /**
     * 获取快报列表
     */
    @GET("/api/v1/app/user/tabloid/fetch")
    suspend fun getTabloids(
        @Query("offset") offset: String?,
        @Query("page_size") pageSize: Int
    ): AppResponse<PageResponse<List<TabloidDetailModel>>>

    /**
     * 报告
     */
    @POST("/api/v1/app/mlive/{id}/complain")
    suspend fun reportLive(
        @Path("id") id: Long,
        @Body content: ReportLiveModel
    ): AppResponse<String>

    /**
     * 小视频职位点击
     */
    @GET("/api/v1/app/mlive/{id}/intern/{intern_uuid}/click")
    suspend fun clickIntern(
        @Path("id") id: Long,
        @Path("intern_uuid") intern_uuid: String
    ): AppResponse<Any>

    /**
     * 发起连麦邀请
     */
    @POST("/api/v1/app/video_call/offer")
    suspend fun offerVideoCall(
        @Body model: PostInteractionModel
    ): AppResponse<Boolean>?

    /**
     * 获取连麦开关信息
     */
    @GET("/api/v1/app/activity/{id}/video_call")
    suspend fun getVideoCall(
        @Path("id") tvId: Long
    ): AppResponse<IMInteractiveSwitchMessage>?

    /**
     * 回应连麦邀请
     */
    @POST("/api/v1/app/video_call/reply")
    suspend fun replyVideoCall(
        @Body model: PostOperateInteractionModel
    ): AppResponse<Boolean>?

    /**
     * 停止连麦
     */
    @POST("/api/v1/app/activity/{id}/video_call/stop")
    suspend fun stopVideoCall(
        @Path("id") tvId: Long,
        @Body model: PostInterruptModel
    ): AppResponse<Boolean>?

    /**
     * 小视频详情
     */
    @GET("/api/v1/app/mlive/{id}/detail")
    suspend fun getLittleDetail(
        @Path("id") id: Long,
    ): AppResponse<LittleDetailModel>

    /**
     * 小视频列表
     */
    @GET("/api/v1/app/mlive/list")
    suspend fun getLittleList(
        @Query("offset") offset: String?,
        @Query("page_size") pageSize: Int
    ): AppResponse<PageResponse<List<LittleListModel>>>

    /**
     * 小视频推荐列表
     */
    @GET("/api/v1/app/mlive/{id}/recommend/list")
    suspend fun getRecommendList(
        @Path("id") id: Long,
        @Query("offset") offset: String?,
        @Query("page_size") pageSize: Int
    ): AppResponse<PageResponse<List<RecommendLiveModel>>>

    /**
     * 小视频职位列表
     */
    @GET("/api/v1/app/mlive/{id}/interns")
    suspend fun getInterns(
        @Path("id") companyUuid: String
    ): AppResponse<List<InternModel>>

    /**
     * 视频详情
     */
    @GET("/api/v1/app/activity/vod/{id}/detail")
    suspend fun getVideoDetail(
        @Path("id") id: Long,
    ): AppResponse<VideoDetailResponse>

    /**
     * 行业类别
     */
    @GET("/api/v1/common/activity/industries")
    suspend fun getIndustries(): AppResponse<List<TvTypeModel>>

    /**
     * 双选会公司信息
     */
    @GET("/api/v1/app/mlive/double_select_company/{id}/detail")
    suspend fun getDoubleSelectCompanyDetail(
        @Path("id") companyUuid: String,
        @Query("act_id") liveId: String
    ): AppResponse<CompanyInfoModel>

}
