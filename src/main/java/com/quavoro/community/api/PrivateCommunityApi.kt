/*
 * Declares the v1.0 private-community (tree hole) endpoints as suspend functions. They cover the
 * user's profile and settings; sending, receiving, reading and deleting letters; comments and
 * replies; blocked users; system messages; avatars, random names and paper backgrounds; reports;
 * and push setup. Most lists page by cursor, passing the next string from the previous page
 * together with a limit, and return a PageResponse. getMyReceive instead returns its own
 * MyReceiveResponse. PrivateCommunityApiKt turns the interface into the top-level privateApi
 * value, which CommunityApplication uses for initPush and for the deleteMessage bridge.
 */
package com.quavoro.community.api

import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.CloseReplyRequest
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.request.PrivateDeleteRequest
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.model.request.PrivateReportRequest
import com.quavoro.community.model.request.PrivateSettingRequest
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.model.response.BlackUser
import com.quavoro.community.model.response.Letter
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.community.model.response.MyReceiveResponse
import com.quavoro.community.model.response.PaperBgResponse
import com.quavoro.community.model.response.PostCommentResponse
import com.quavoro.community.model.response.PostLetterResponse
import com.quavoro.community.model.response.PostReplyResponse
import com.quavoro.community.model.response.PrivateNotice
import com.quavoro.community.model.response.PrivateUserInfo
import com.quavoro.community.model.response.ReceiveLetterResponse
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.model.response.WelcomeInfoResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import zalletra.annotation.Body
import zalletra.annotation.GET
import zalletra.annotation.HTTP
import zalletra.annotation.POST
import zalletra.annotation.PUT
import zalletra.annotation.Query

/**
 * Letters, comments and replies are keyed by Long ids here, not uuid strings. getReplyList2 needs
 * both the post id and the comments id to address second-level replies. deleteLetter is declared
 * through the generic HTTP annotation with hasBody set, so that its DELETE request can still carry
 * a PrivateDeleteRequest body. Some URLs serve two verbs: userinfo is read with GET and updated
 * with PUT, and black_users is listed with GET and extended with POST. The seven methods up to
 * deleteLetter return non-null responses; from receiveLetter on, every return type is nullable.
 */
interface PrivateCommunityApi {

    //查询树洞用户信息
    @GET("/api/private_community/v1.0/userinfo")
    suspend fun getPrivateUserInfo(): AppResponse<PrivateUserInfo>

    //更新树洞用户信息
    @PUT("/api/private_community/v1.0/userinfo")
    suspend fun updateUserInfo(@Body request: PrivateUserInfoRequest): AppResponse<Any>

    //	更新设置
    @PUT("/api/private_community/v1.0/setting")
    suspend fun updateSetting(@Body request: PrivateSettingRequest): AppResponse<Any>


    //查询，我的寄出
    @GET("/api/private_community/v1.0/my_deliver")
    suspend fun getMyDeliver(
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<Letter>>>


    //寄出一封树洞
    @POST("/api/private_community/v1.0/post")
    suspend fun postLetter(@Body request: LetterInfoRequest): AppResponse<PostLetterResponse>

    //查询树洞详情
    @GET("/api/private_community/v1.0/post")
    suspend fun getLetterDetail(
        @Query("post_id") post_id: Long
    ): AppResponse<LetterDetailResponse>

    //删除一封树洞
    @HTTP(method = "DELETE", path = "api/private_community/v1.0/delete", hasBody = true)
    suspend fun deleteLetter(@Body request: PrivateDeleteRequest): AppResponse<Any>

    //接收一封树洞
    @POST("/api/private_community/v1.0/receive")
    suspend fun receiveLetter(): AppResponse<ReceiveLetterResponse>?

    //查询已接收的树洞
    @GET("/api/private_community/v1.0/my_receive")
    suspend fun getMyReceive(
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<MyReceiveResponse>?

    //关闭回复
    @POST("/api/private_community/v1.0/close_reply")
    suspend fun closeReply(@Body request: CloseReplyRequest): AppResponse<Any>?


    //查询系统消息
    @GET("/api/private_community/v1.0/system_message")
    suspend fun getSystemMessage(
        @Query("type") type: Int,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<PrivateNotice>>>?

    //查询树洞评论列表
    @GET("/api/private_community/v1.0/comments_list")
    suspend fun getCommentsList(
        @Query("post_id") postId: Long,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<TreeHoleComment>>>?

    //查询树洞二级评论列表
    @GET("/api/private_community/v1.0/reply_list2.0")
    suspend fun getReplyList2(
        @Query("limit") limit: Int,
        @Query("post_id") postId: Long,
        @Query("comments_id") id: Long,
        @Query("next") next: String?
    ): AppResponse<PageResponse<List<TreeHoleComment.ReplyInfo.Reply>>>?

    //发表树洞评论
    @POST("/api/private_community/v1.0/comments")
    suspend fun postComment(@Body request: PrivateCommentRequest): AppResponse<PostCommentResponse>?

    //回复一封邮件
    @POST("api/private_community/v1.0/reply")
    suspend fun postReply(@Body request: PrivateReplyRequest): AppResponse<PostReplyResponse>?

    //查询所有屏蔽用户
    @GET("/api/private_community/v1.0/black_users")
    suspend fun getBlackUsers(
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<BlackUser>>>?

    //增加屏蔽用户
    @POST("/api/private_community/v1.0/black_users")
    suspend fun addBlackUser(@Body request: BlackUserRequest): AppResponse<Any>?

    //删除消息
    @POST("/api/private_community/v1.0/delete_message")
    suspend fun deleteMessage(): AppResponse<String>?

    //查询所有头像列表
    @GET("/api/private_community/v1.0/headlist")
    suspend fun getHeadList(): AppResponse<List<String>>?

    //随机名字
    @GET("/api/private_community/v1.0/random_name")
    suspend fun getRandomName(): AppResponse<String>?

    //背景纸列表
    @GET("/api/private_community/v1.0/paper")
    suspend fun getPaper(
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<PaperBgResponse>>>?

    //欢迎信息
    @GET("/api/private_community/v1.0/welcome")
    suspend fun getWelcome(): AppResponse<WelcomeInfoResponse>?

    //举报树洞
    @POST("/api/private_community/v1.0/report")
    suspend fun reportLetter(@Body request: PrivateReportRequest): AppResponse<Any>?

    //初始化推送
    @POST("/api/private_community/v1.0/init_push")
    suspend fun initPush(): AppResponse<Any>?

}
