/*
 * Declares the v2.0 community HTTP endpoints as suspend functions, one per request, covering user
 * profiles, posts, comments, replies, likes, collections and notices. Each annotation pairs an
 * HTTP verb with a path under api/community/v2.0, and parameters map to query values, the {stype}
 * path segment or a serialized request body. The interface has no implementation here;
 * CommunityApiKt builds one with create on StudentHttpManager's client and exposes it as the
 * top-level api value. Callers then unwrap AppResponse, or BaseResponse for publishPost, to reach
 * the model types.
 */
package com.quavoro.community.api

import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.request.LikeRequest
import com.quavoro.community.model.request.PostOperationRequest
import com.quavoro.community.model.request.PublishRequest
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.request.UserInfoRequest
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.model.response.CommunityNoticeResponse
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.model.response.LikeResponse
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.model.response.PostModel
import com.quavoro.community.model.response.ReplyModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import zalletra.annotation.Body
import zalletra.annotation.DELETE
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Path
import zalletra.annotation.Query

/**
 * List endpoints page by an Int page number; getPostList, getMyPost, getMyCollect and
 * getPostComments also pass an optional post or comment uuid alongside it. Likes and collections
 * come in pairs: adding sends a request body with POST, and removing uses DELETE on the same path
 * with query values (stype and target_uuid for likes, puuid for collections). deletePost,
 * getPostDetail, getPostComments, getCommentDetail, deleteLike and getMyCollect declare a non-null
 * AppResponse; every other method allows null, so callers must null-check those. userUuid may be
 * null in getUserInfo and getMyPost.
 */
interface CommunityApi {

    /**
     * 查看用户的信息
     */
    @GET("api/community/v2.0/userinfo")
    suspend fun getUserInfo(@Query("userUuid") userId: String?): AppResponse<CommunityUserInfoResponse>?

    /**
     * 更新社区用户信息
     */
    @POST("api/community/v2.0/userinfo")
    suspend fun updateUserInfo(@Body request: UserInfoRequest): AppResponse<Any>?

    /**
     * 敏感词检测
     */
    @GET("api/community/v2.0/sensitive_word")
    suspend fun checkSensitiveWord(@Query("cnt") cnt: String): AppResponse<Boolean>?

    /**
     * 社区帖子列表
     *
     * @param stype 帖子类型
     * @param page 第几页
     */
    @GET("api/community/v2.0/post_list/{stype}")
    suspend fun getPostList(
        @Path("stype") stype: String?,
        @Query("page") page: Int,
        @Query("puuid") puuid: String?
    ): AppResponse<List<PostModel>>?

    /**
     * 发帖
     */
    @POST("api/community/v2.0/post")
    suspend fun publishPost(@Body request: PublishRequest): BaseResponse<Any>?

    /**
     * 举报
     */
    @POST("api/community/v2.0/report")
    suspend fun reportPost(@Body request: ReportRequest): AppResponse<Any>?

    /**
     * 删除社区内容
     *
     * @param stype 删除类型
     * @param targetUuid 目标的uuid
     */
    @DELETE("api/community/v2.0/delete")
    suspend fun deletePost(
        @Query("stype") stype: String,
        @Query("target_uuid") targetUuid: String
    ): AppResponse<Any>

    /**
     * 帖子详情
     *
     * @param puuid 帖子的uuid
     */
    @GET("api/community/v2.0/post_detail")
    suspend fun getPostDetail(@Query("puuid") puuid: String): AppResponse<PostDetailModel>

    /**
     * 评论列表
     *
     * @param uuid 帖子的uuid
      * @param page 当前第几页
     */
    @GET("api/community/v2.0/post_comments")
    suspend fun getPostComments(
        @Query("uuid") uuid: String,
        @Query("page") page: Int,
        @Query("cuuid") cuuid: String?
    ): AppResponse<List<CommentModel>>


    /**
     * 评论详情
     *
     * @param cuuid 评论uuid
     */
    @GET("api/community/v2.0/comments_detail")
    suspend fun getCommentDetail(
        @Query("cuuid") cuuid: String,
    ): AppResponse<CommentDetailModel>


    /**
     * 发表评论
     */
    @POST("api/community/v2.0/reply")
    suspend fun postReply(@Body request: CommunityReplyRequest): AppResponse<Any>?

    /**
     * 评论列表
     *
     * @param uuid 帖子uuid
     * @param page 当前页
     */
    @GET("api/community/v2.0/reply_list")
    suspend fun getReplyList(
        @Query("uuid") uuid: String,
        @Query("page") page: Int
    ): AppResponse<List<ReplyModel>>?


    /**
     * 点赞
     */
    @POST("api/community/v2.0/like")
    suspend fun addLike(@Body service: LikeRequest): AppResponse<Any>?

    /**
     * 取消赞
     *
     * @param type 点赞类型
     * @param targetUuid uuid
     */
    @DELETE("api/community/v2.0/like")
    suspend fun deleteLike(
        @Query("stype") type: String,
        @Query("target_uuid") targetUuid: String
    ): AppResponse<Any>

    /**
     * 收藏帖子
     */
    @POST("api/community/v2.0/collect")
    suspend fun addCollect(@Body service: PostOperationRequest): AppResponse<Any>?

    /**
     * 删除掉收藏
     */
    @DELETE("api/community/v2.0/collect")
    suspend fun deleteCollect(@Query("puuid") puuid: String): AppResponse<Any>?


    /**
     * 获得点赞改贴的列表
     */
    @GET("api/community/v2.0/like_list")
    suspend fun getLikeList(
        @Query("puuid") puuid: String,
        @Query("page") page: Int
    ): AppResponse<List<LikeResponse>>?

    /**
     * 查看用户发布的帖子
     */
    @GET("api/community/v2.0/my_post")
    suspend fun getMyPost(
        @Query("userUuid") userId: String?,
        @Query("page") page: Int,
        @Query("puuid") puuid: String?
    ): AppResponse<List<PostModel>>?

    /**
     * 查看我收藏的帖子列表
     */
    @GET("api/community/v2.0/my_collect")
    suspend fun getMyCollect(
        @Query("page") page: Int,
        @Query("puuid") puuid: String?
    ): AppResponse<List<PostModel>>


    /**
     * 评论通知消息
     */
    @GET("api/community/v2.0/notice_comment")
    suspend fun getNoticeComment(@Query("page") page: Int): AppResponse<List<CommunityNoticeResponse>>?

    /**
     * 收获赞通知列表
     */
    @GET("api/community/v2.0/notice_like")
    suspend fun getNoticeLike(@Query("page") page: Int): AppResponse<List<CommunityNoticeResponse>>?
}
