/*
 * Declares HTTP calls as suspending methods, each mapped by its annotation to a route under
 * api/double_select/v1.0. GET methods pass their arguments as named query parameters, and POST
 * methods send one model object as the request body. Every call returns an AppResponse wrapping
 * the model that route yields. Nothing here builds requests itself: the liveServers value in
 * LiveServersKt turns this interface into a callable client, so callers run these methods inside a
 * coroutine and read the wrapped result.
 */
package com.quavoro.tv.api

import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.EnterDeliverDetail
import com.quavoro.tv.model.HallCompanyInfo
import com.quavoro.tv.model.HallInternInfo
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.LivePreviewInfo
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.LiveUserStats
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.MeetingUserInfo
import com.quavoro.tv.model.RecentlyUser
import com.quavoro.tv.model.ReserveDetail
import com.quavoro.tv.model.SxhLiveDetail
import com.quavoro.tv.model.SxhSpeakCode
import com.quavoro.tv.model.post.FollowCompanyModel
import com.quavoro.tv.model.post.SubscribeModel
import com.quavoro.tv.model.post.SxhReportInfo
import com.quavoro.tv.model.post.SxhSpeakCheck

import zalletra.annotation.Body
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * Every method except getNextLive declares its AppResponse as nullable, so a null result has to be
 * handled before it is read; getNextLive is typed non-null and needs no such check. The same
 * double_select_id and live_id query keys are typed differently across methods: String in the
 * rollup and next-live calls, Long elsewhere. A caller holding a Long id therefore converts it
 * with toString() for the String routes, so an id of 42 goes out as the text 42 on both kinds of
 * route.
 */
interface LiveServers{

    /**
     * The rollup lookups share their keys. getRollupCompanyList needs only double_select_id, this
     * detail call narrows it to one company by company_uuid, and getRollupJobList narrows further
     * by live_id.
     */
    @GET("/api/double_select/v1.0/rollup/company/detail")
    suspend fun getRollupCompanyDetail(
        @Query("double_select_id") doubleSelectId: String,
        @Query("company_uuid") companyUuid: String
    ): AppResponse<CompanyInfoModel>?

    @GET("/api/double_select/v1.0/double_select/detail")
    suspend fun getDoubleSelectDetail(
        @Query("double_select_id") id: Long
    ): AppResponse<HallMeetingDetail>?

    @GET("/api/double_select/v1.0/live/more")
    suspend fun getLiveMore(
        @Query("live_id") liveId: Long
    ): AppResponse<List<LivePreviewInfo>>?

    @GET("/api/double_select/v1.0/app/live/list/v2")
    suspend fun getAppLiveList(
    ): AppResponse<List<LiveRoomInfo>>?

    @GET("/api/double_select/v1.0/rollup/company/list")
    suspend fun getRollupCompanyList(
        @Query("double_select_id") id: String
    ): AppResponse<List<HallCompanyInfo>>?

    /**
     * 预约接口
     */
    @POST("/api/double_select/v1.0/subscribe")
    suspend fun subscribe(
        @Body model: SubscribeModel
    ): AppResponse<Boolean>?

    /**
     * 取消预约接口
     */
    @POST("/api/double_select/v1.0/unsubscribe")
    suspend fun unsubscribe(
        @Body model: SubscribeModel
    ): AppResponse<Boolean>?

    /**
     * 关注/取关公司
     */
    @POST("/api/double_select/v1.0/company/follow")
    suspend fun followCompany(
        @Body model: FollowCompanyModel
    ): AppResponse<Boolean>?

    /**
     * 预约页详情
     */
    @GET("/api/double_select/v1.0/subscribe_page/detail")
    suspend fun getSubscribePageDetail(
        @Query("double_select_id") id: Long,
    ): AppResponse<ReserveDetail>?

    @GET("/api/double_select/v1.0/rollup/job/list")
    suspend fun getRollupJobList(
        @Query("live_id") live: String,
        @Query("double_select_id") selectId: String,
        @Query("company_uuid") companyUuid: String
    ): AppResponse<List<HallInternInfo>>?

    @GET("/api/double_select/v1.0/live/next")
    suspend fun getNextLive(
        @Query("live_id") liveId: String,
        @Query("double_select_id") selectId: String
    ): AppResponse<LiveRoomInfo>

    /**
     * getUserList and getMessageList page by an opaque next token plus page_size rather than a
     * numeric offset, and return their rows inside a PageResponse. The next parameter is nullable,
     * so a call can be made without a token. getMessageList also takes time_sort as free text, so
     * its accepted values are not checked here.
     */
    @GET("/api/double_select/v1.0/user/list")
    suspend fun getUserList(
        @Query("double_select_id") selectId: Long,
        @Query("next") next: String?,
        @Query("page_size") pageSize: Int,
        @Query("company_uuid") companyUuid: String,
        @Query("live_id") liveId: Long
    ): AppResponse<PageResponse<List<RecentlyUser>>>?


    /**
     * 直播间人数接口
     */
    @GET("/api/double_select/v1.0/live/user/stats")
    suspend fun getLiveUserStats(
        @Query("live_id") liveId: Long
    ): AppResponse<LiveUserStats>?

    /**
     * 直播间聊天消息
     */
    @GET("api/double_select/v1.0/message/list")
    suspend fun getMessageList(
        @Query("company_uuid") companyUuid: String,
        @Query("next") next: String?,
        @Query("page_size") pageSize: Int,
        @Query("double_select_id") selectId: Long,
        @Query("live_id") liveId: Long,
        @Query("time_sort") timeSort: String
    ): AppResponse<PageResponse<List<MeetingMsg>>>?

    @GET("/api/double_select/v1.0/fixed_msg/list")
    suspend fun getFixedMsgList(
        @Query("company_uuid") companyUuid: String,
        @Query("live_id") liveId: Long?,
        @Query("double_select_id") selectId: Long?,
        @Query("msg_type") msgType: Int
    ): AppResponse<EnterDeliverDetail>?

    /**
     * 直播间用户信息
     */
    @GET("/api/double_select/v1.0/user/detail")
    suspend fun getMeetingUserInfo(
        @Query("double_select_id") id: Long,
        @Query("user_uuid") userUuid: String
    ): AppResponse<MeetingUserInfo>?

    /**
     * 直播间举报
     */
    @POST("/api/double_select/v1.0/user/report")
    suspend fun reportUser(
        @Body reportInfo: SxhReportInfo
    ): AppResponse<Boolean>?


    /**
     * 发消息前检测
     */
    @POST("/api/double_select/v1.0/im/speak_check")
    suspend fun speakCheck(
        @Body check: SxhSpeakCheck
    ): AppResponse<SxhSpeakCode>?

    /**
     * 获取直播间详情
     */
    @GET("/api/double_select/v1.0/live/detail")
    suspend fun getSxhLiveDetail(
        @Query("live_id") liveId: Long
    ): AppResponse<SxhLiveDetail>?
}
