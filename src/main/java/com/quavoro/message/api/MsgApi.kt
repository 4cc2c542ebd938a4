/*
 * Declares the message module's server calls for delivery records, chat, unread counts, hot
 * companies and interviews, as one interface whose single instance is msgApi, built in
 * MsgApiKt.kt. Every method is a suspend function, so callers must run it from a coroutine, and
 * each maps to one path on the same base URL. The annotations set the HTTP verb and path and mark
 * each argument as a form field, query parameter or request body. No method keeps state, so calls
 * can come in any order, and none of them writes the local Room tables.
 */
package com.quavoro.message.api

import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.message.model.DeliverDetailResponse
import com.quavoro.message.model.DeliverListResponse
import com.quavoro.message.model.DeliverRecommendInternModel
import com.quavoro.message.model.DeliverUnreadNum
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.HotCompany
import com.quavoro.message.model.InterviewOperationModel
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.message.model.MsgChatModel
import com.quavoro.message.model.SendMsgModel
import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.PUT
import zalletra.annotation.Query

/**
 * Results come in two wrappers, AppResponse and BaseResponse, and only fetchChatList here may
 * return null, so its callers must check before unwrapping. FormUrlEncoded methods send their
 * Field arguments as a form body, while recallMessage posts with its ids in the query string,
 * sendMessage and confirmInterview post a model as the body, and clearMessages posts nothing.
 * markRiskRead is the only PUT. The intern_type key is sent as an Int by fetchUnreadNum but as a
 * String by fetchDeliverList.
 */
interface MsgApi {
    /**
     * 首页消息列表
     */
    @GET("/api/deliver/v3.0/message/list")
    suspend fun fetchMessageList(): AppResponse<List<HomeMessageListModel>>

    /**
     * 消息未读数量总计
     */
    @GET("/api/deliver/v3.0/message/total/num")
    suspend fun fetchMessageTotalNum(): AppResponse<MessageTotalModel>

    /**
     * 投递回退
     */
    @FormUrlEncoded
    @POST("/api/deliver/v3.0/deliver/back")
    suspend fun backDeliver(
        @Field("duuid") duuid: String
    ): AppResponse<Any>

    /**
     * 投递推荐
     */
    @GET("/api/deliver/v3.0/deliver/recommend")
    suspend fun fetchRecommendInterns(
        @Query("inuuid") internUuid: String
    ): BaseResponse<List<DeliverRecommendInternModel>>

    /**
     * 删除投递记录
     * @param duuid 投递id
     */
    @FormUrlEncoded
    @POST("/api/deliver/v3.0/deliver/delete")
    suspend fun deleteDeliver(
        @Field("duuid") duuid: String
    ): AppResponse<Any>

    /**
     * 获取用户未读消息数量
     * @param internType 实习类型
     */
    @GET("/api/deliver/v3.0/unread_num")
    suspend fun fetchUnreadNum(
        @Query("intern_type") internType: Int
    ): AppResponse<DeliverUnreadNum>

    /**
     * 发送消息
     */
    @POST("/api/deliver/v3.0/message/send")
    suspend fun sendMessage(
        @Body sendMsgModel: SendMsgModel
    ): BaseResponse<String>

    /**
     * 撤销消息
     */
    @POST("/api/deliver/v3.0/message/recall")
    suspend fun recallMessage(
        @Query("msg_id") msgId: String,
        @Query("room_id") roomId: String
    ): AppResponse<Any>

    /**
     * 获取指定投递的聊天消息记录
     * @param duuid 投递id
     * @param offset 页数
     * @param size 数量
     */
    @GET("/api/deliver/v3.0/message/chat/list")
    suspend fun fetchChatList(
        @Query("duuid") duuid: String,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
        @Query("supres") supres: String
    ): BaseResponse<MsgChatModel>?

    /**
     * Hot list
     */
    @GET("/api/interns/v3.0/company/hot")
    suspend fun fetchHotCompanies(): AppResponse<List<HotCompany>>

    /**
     * System invitation
     */
    @GET("/api/deliver/v3.0/system_invitation")
    suspend fun fetchSystemInvitation(): AppResponse<Any>

    /**
     * Interviews update
     */
    @POST("/api/deliver/v3.0/interview/confirm")
    suspend fun confirmInterview(
        @Body interviewOperationModel: InterviewOperationModel
    ): AppResponse<Any>

    /**
     * 获取投递列表
     * @param page 页码
     * @param status 状态
     */
    @GET("/api/deliver/v3.0/deliver/list")
    suspend fun fetchDeliverList(
        @Query("stype") status: String,
        @Query("page") page: Int,
        @Query("intern_type") internType: String
    ): BaseResponse<List<DeliverListResponse>>

    /**
     * 获取投递详情
     * @param uuid 投递uuid
     */
    @GET("/api/deliver/v3.0/deliver/details")
    suspend fun fetchDeliverDetails(
        @Query("uuid") uuid: String
    ): BaseResponse<DeliverDetailResponse>

    /**
     * 清空所有消息列表
     */
    @POST("/api/deliver/v3.0/message/clear")
    suspend fun clearMessages(): AppResponse<Any>

    /**
     * 投递风险已读
     * @param duuid 投递id
     */
    @FormUrlEncoded
    @PUT("/api/deliver/v3.0/risk/read")
    suspend fun markRiskRead(
        @Field("duuid") duuid: String
    ): AppResponse<Any>

    /**
     * 投递置顶
     * @param duuid 投递id
     */
    @FormUrlEncoded
    @POST("/api/deliver/v3.0/deliver/top")
    suspend fun topDeliver(
        @Field("duuid") duuid: String,
    ): AppResponse<Any>

    /**
     * 取消投递置顶
     * @param duuid 投递id
     */
    @FormUrlEncoded
    @POST("/api/deliver/v3.0/deliver/cancel_top")
    suspend fun cancelTopDeliver(
        @Field("duuid") duuid: String,
    ): AppResponse<Any>

    companion object {
    }
}
