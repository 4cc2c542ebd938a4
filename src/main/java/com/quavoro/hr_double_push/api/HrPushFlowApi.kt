/*
 * Declares the suspend GET endpoints used by the push flow: listing live rooms, starting and
 * stopping a live stream, reading room stats, users, messages and fixed messages, and destroying
 * the account. Every call returns an AppResponse wrapper, and because they are suspend functions
 * they must be called from a coroutine. The list endpoints take a next cursor string and a page
 * size and return a PageResponse holding a list. stopLive sends temporary_interruption as an Int.
 */
package com.quavoro.hr_double_push.api

import com.quavoro.hr_double_push.model.EnterDeliverDetail
import com.quavoro.hr_double_push.model.LiveRoom
import com.quavoro.hr_double_push.model.LiveUserStats
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.model.PushInfo
import com.quavoro.hr_double_push.model.RecentlyUser
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import zalletra.annotation.GET
import zalletra.annotation.Query

/**
 * The implementation comes from the create call in HrPushFlowApiKt, not from hand-written code.
 */
interface HrPushFlowApi {

    /**
     * 获取直播间列表
     * */
    @GET("/api/v1/double_select/live")
    suspend fun getLiveRooms(
        @Query("next") offset: String?,
        @Query("limit") loadSize: Int
    ): AppResponse<PageResponse<List<LiveRoom>>>


    /**
     * 开始直播
     */
    @GET("/api/v1/double_select/live/start")
    suspend fun startLive(@Query("id") liveId: Long): AppResponse<PushInfo>

    /**
     * 停止直播
     */
    @GET("/api/v1/double_select/live/stop")
    suspend fun stopLive(
        @Query("id") liveId: Long,
        @Query("temporary_interruption") temporaryInterruption: Int,
    ): AppResponse<Any>

    /**
     * 直播间统计
     */
    @GET("/api/v1/double_select/live/user/stats")
    suspend fun getLiveUserStats(@Query("live_id") liveId: Long): AppResponse<LiveUserStats>


    /**
     * 获取直播间用户数据
     *
     * @param companyUuid 企业uuid
     * @param selectId 双选会id
     * @param liveId 直播间id
     * @param pageSize 页面大小
     * @param next 下一页
     * */
    @GET("/api/v1/double_select/live/user/list")
    suspend fun getLiveUserList(
        @Query("double_select_id") selectId: Long,
        @Query("next") next: String?,
        @Query("page_size") pageSize: Int,
        @Query("company_uuid") companyUuid: String,
        @Query("live_id") liveId: Long,
    ): AppResponse<PageResponse<List<RecentlyUser>>>


    /**
     * 获取直播间消息
     *
     * @param liveId 直播间
     * @param next 下页
     * @param pageSize 每页数据大小
     * */
    @GET("/api/v1/double_select/live/message/list")
    suspend fun getLiveMessageList(
        @Query("company_uuid") companyUuid: String,
        @Query("next") next: String?,
        @Query("page_size") pageSize: Int,
        @Query("double_select_id") selectId: Long,
        @Query("live_id") liveId: Long,
        @Query("time_sort") timeSort: String
    ): AppResponse<PageResponse<List<MeetingMsg>>>

    /**
     * Unlike the list calls, this one takes nullable live and double-select ids plus a message
     * type, and it returns a single EnterDeliverDetail instead of a page.
     */
    @GET("/api/v1/double_select/live/fixed_msg/list")
    suspend fun getFixedMsgList(
        @Query("company_uuid")companyUuid:String,
        @Query("live_id")liveId: Long?,
        @Query("double_select_id")selectId:Long?,
        @Query("msg_type")msgType:Int
    ):AppResponse<EnterDeliverDetail>

    /**
     * 注销账号
     */
    @GET("/api/v1/account/destroy")
    suspend fun destroyAccount(): AppResponse<Any>
}
