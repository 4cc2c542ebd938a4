/*
 * Declares the question-and-answer HTTP endpoints as suspend functions, one per server route under
 * the qa v1.0 path. Annotations bind each method to an HTTP verb and path and bind its parameters
 * to query strings, form fields or a request body. Callers invoke these from coroutines and get
 * each reply wrapped in AppResponse. List endpoints page with a String? cursor named next plus an
 * Int limit, and most return PageResponse or a dedicated page type. Liking, collecting and
 * following each pair a POST with a DELETE that sends the same request object, so both directions
 * of a toggle share one body type.
 */
package com.quavoro.question.api

import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.model.AnswerModel
import com.quavoro.question.model.AttentionModel
import com.quavoro.question.model.ChannelTopicModel
import com.quavoro.question.model.CommentPageResponse
import com.quavoro.question.model.FocusPageResponse
import com.quavoro.question.model.InternQuestionPageResponse
import com.quavoro.question.model.InternTopicModel
import com.quavoro.question.model.LatestCommentModel
import com.quavoro.question.model.MessageModel
import com.quavoro.question.model.MessagePageResponse
import com.quavoro.question.model.PendingAnswerModel
import com.quavoro.question.model.PostCommentResponse
import com.quavoro.question.model.PostReplyResponse
import com.quavoro.question.model.ProduceModel
import com.quavoro.question.model.QuestionDetailResponse
import com.quavoro.question.model.QuestionRequest
import com.quavoro.question.model.QuestionResponse
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.model.ReplyPageResponse
import com.quavoro.question.model.SimilarQuestion
import com.quavoro.question.model.SimilarityQuestionModel
import com.quavoro.question.model.TopicDetailModel
import com.quavoro.question.model.TopicModel
import com.quavoro.question.model.UserCenterInfoModel
import com.quavoro.question.model.WriteAnswerResponse
import com.quavoro.question.model.request.AgreeTargetRequest
import com.quavoro.question.model.request.AnswerTopRequest
import com.quavoro.question.model.request.CollectTargetRequest
import com.quavoro.question.model.request.CommentsRequest
import com.quavoro.question.model.request.FocusTargetRequest
import com.quavoro.question.model.request.ReplyRequest
import com.quavoro.question.model.request.ReportRequest
import com.quavoro.question_export.HotQuestionModel
import com.quavoro.question_export.InviteAnswerModel
import com.quavoro.question_export.InviteTabModel
import com.quavoro.question_export.QuestionModel

import zalletra.annotation.Body
import zalletra.annotation.DELETE
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.HTTP
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * Ids are passed as Long throughout, but the stype filter is typed inconsistently:
 * getQuestionAnswerStream and getCommentsList take it as String, while getMyFocus, getMessages,
 * getTopicDiscussion and getTopicPendingAnswers take it as Int, so a caller must match each
 * method's type. Mutations with no useful payload return AppResponse<Any?>, except
 * closeInviteAnswer and deleteInviteAnswerMsg, which declare AppResponse<Any>, and reportContent,
 * which returns a String. The unlike, uncollect and unfollow calls use the generic HTTP annotation
 * with hasBody set because they send a body with DELETE, whereas the plain DELETE methods pass
 * their id only as a query parameter.
 */
interface QuestionApi {

    /**
     * 获取问题下的回答流
     */
    @GET("/api/qa/v1.0/question_stream")
    suspend fun getQuestionAnswerStream(
        @Query("question_id") questionId: Long,
        @Query("stype") type: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<AnswerModel>>>

    /**
     * 获取关注问题流
     */
    @GET("/api/qa/v1.0/focus_stream")
    suspend fun getFocusStream(
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<FocusPageResponse>

    /**
     * 获取问题详情
     */
    @GET("/api/qa/v1.0/question")
    suspend fun getQuestionDetail(
        @Query("question_id") questionId: Long
    ): AppResponse<QuestionDetailResponse>

    /**
     * 获取频道话题
     */
    @GET("/api/qa/v1.0/channel")
    suspend fun getChannel(): AppResponse<ChannelTopicModel>


    /**
     * 写回答
     * */
    @FormUrlEncoded
    @POST("/api/qa/v1.0/write_answer")
    suspend fun writeAnswer(
        @Field("content") content: String,
        @Field("question_id") questionId: Long
    ): AppResponse<WriteAnswerResponse>

    /**
     * 点赞
     * */
    @POST("/api/qa/v1.0/agree")
    suspend fun postAgree(
        @Body request: AgreeTargetRequest
    ): AppResponse<Any?>

    /**
     * 取消点赞
     * */
    @HTTP(method = "DELETE", path = "/api/qa/v1.0/agree", hasBody = true)
    suspend fun deleteAgree(
        @Body request: AgreeTargetRequest
    ): AppResponse<Any?>

    /**
     * 收藏
     * */
    @POST("/api/qa/v1.0/collect")
    suspend fun postCollect(
        @Body request: CollectTargetRequest
    ): AppResponse<Any?>

    /**
     * 取消收藏
     * */
    @HTTP(method = "DELETE", path = "/api/qa/v1.0/collect", hasBody = true)
    suspend fun deleteCollect(
        @Body request: CollectTargetRequest
    ): AppResponse<Any?>

    /**
     * 删除问题
     * */
    @DELETE("/api/qa/v1.0/question")
    suspend fun deleteQuestion(
        @Query("question_id") questionId: Long
    ): AppResponse<Any?>

    /**
     * 删除回答
     * */
    @DELETE("/api/qa/v1.0/answer")
    suspend fun deleteAnswer(
        @Query("id") answerId: Long
    ): AppResponse<Any?>

    /**
     * 删除评论
     * */
    @DELETE("/api/qa/v1.0/comments")
    suspend fun deleteComment(
        @Query("id") id: Long
    ): AppResponse<Any?>

    /**
     * 删除回复
     * */
    @DELETE("/api/qa/v1.0/reply")
    suspend fun deleteReply(
        @Query("id") id: Long
    ): AppResponse<Any?>

    /**
     * 添加评论
     * */
    @POST("/api/qa/v1.0/comments")
    suspend fun postComment(
        @Body request: CommentsRequest
    ): AppResponse<PostCommentResponse>

    /**
     * 回复评论
     * */
    @POST("/api/qa/v1.0/reply")
    suspend fun postReply(
        @Body request: ReplyRequest
    ): AppResponse<PostReplyResponse>

    /**
     * 关注
     * */
    @POST("/api/qa/v1.0/focus")
    suspend fun postFocus(
        @Body request: FocusTargetRequest
    ): AppResponse<Any?>

    /**
     * 取消关注
     * */
    @HTTP(method = "DELETE", path = "/api/qa/v1.0/focus", hasBody = true)
    suspend fun deleteFocus(
        @Body request: FocusTargetRequest
    ): AppResponse<Any?>

    /**
     * 查看评论列表
     * */
    @GET("/api/qa/v1.0/comments_list")
    suspend fun getCommentsList(
        @Query("question_id") questionId: Long,
        @Query("answer_id") answerId: Long,
        @Query("stype") type: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int,
        @Query("comments_id") commentsId: Long
    ): AppResponse<CommentPageResponse>


    /**
     * 问学长
     * */
    @GET("/api/qa/v1.0/intern")
    suspend fun getInternQuestions(
        @Query("intern_uuid") uuid: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<InternQuestionPageResponse>

    /**
     * 问学长话题标签
     * */
    @GET("/api/qa/v1.0/topic_name")
    suspend fun getInternTopics(
        @Query("intern_uuid") uuid: String
    ): AppResponse<List<InternTopicModel>>

    /**
     * 话题流
     * */
    @GET("/api/qa/v1.0/stream_v2")
    suspend fun getTopicStream(
        @Query("topic_name") topicName: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<QuestionModel>>>

    /**
     * 个人中心
     * */
    @GET("/api/qa/v1.0/user_center")
    suspend fun getUserCenterInfo(
        @Query("user_uuid") userUuid: String
    ): AppResponse<UserCenterInfoModel>

    /**
     * 获取我收藏的
     * */
    @GET("/api/qa/v1.0/my_collect")
    suspend fun getMyCollections(
        @Query("user_uuid") userUuid: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<QuestionModel>>>


    /**
     * 获取我赞过的
     * */
    @GET("/api/qa/v1.0/my_agree")
    suspend fun getMyAgreeList(
        @Query("user_uuid") userUuid: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<QuestionModel>>>

    /**
     * 获取我问答
     * */
    @GET("/api/qa/v1.0/my_qa")
    suspend fun getMyQuestions(
        @Query("user_uuid") userUuid: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<ProduceModel>>>

    /**
     * 获取我关注的
     * */
    @GET("/api/qa/v1.0/my_focus")
    suspend fun getMyFocus(
        @Query("stype") stype: Int,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<AttentionModel>>>

    /**
     * 问题搜索
     * */
    @GET("/api/qa/v1.0/question_search")
    suspend fun searchQuestions(
        @Query("keyword") keyword: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<SimilarityQuestionModel>>>

    /**
     * 获得最新评论
     * */
    @GET("/api/qa/v1.0/latest_comments")
    suspend fun getLatestComments(
        @Query("answer_id") answerId: Long
    ): AppResponse<LatestCommentModel>

    /**
     * 回复列表
     * */
    @GET("/api/qa/v1.0/reply_list")
    suspend fun getReplyList(
        @Query("question_id") questionId: Long,
        @Query("answer_id") answerId: Long,
        @Query("comments_id") commentsId: Long,
        @Query("next") next: String?,
        @Query("limit") limit: Int,
        @Query("reply_id") replyId: Long
    ): AppResponse<ReplyPageResponse>

    /**
     * 更多回复
     * */
    @GET("/api/qa/v1.0/more_reply")
    suspend fun getMoreReplies(
        @Query("question_id") questionId: Long,
        @Query("answer_id") answerId: Long,
        @Query("comments_id") commentsId: Long,
        @Query("reply_id") replyId: Long,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<ReplyModel>>>

    /**
     * 消息提醒
     * */
    @GET("/api/qa/v1.0/message")
    suspend fun getMessages(
        @Query("stype") stype: Int,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<MessagePageResponse<List<MessageModel>>>


    /**
     * 话题详情
     * */
    @GET("/api/qa/v1.0/topic")
    suspend fun getTopicDetail(
        @Query("id") topicId: Long
    ): AppResponse<TopicDetailModel>

    /**
     * 话题讨论
     * */
    @GET("/api/qa/v1.0/topic_discuss")
    suspend fun getTopicDiscussion(
        @Query("topic_id") topicId: Long,
        @Query("stype") stype: Int,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<QuestionModel>>>

    /**
     * 待回答列表
     * */
    @GET("/api/qa/v1.0/topic_toanswered")
    suspend fun getTopicPendingAnswers(
        @Query("topic_id") topicId: Long,
        @Query("stype") stype: Int,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<PendingAnswerModel>>>

    /**
     * 上下页
     * */
    @GET("/api/qa/v1.0/adjacent_answer")
    suspend fun getAdjacentAnswers(
        @Query("answer_id") answerId: Long,
        @Query("topic_id") topicId: Long,
        @Query("from") from: String
    ): AppResponse<List<Long>>

    /**
     * 相似问题
     * */
    @GET("/api/qa/v1.0/similar_question")
    suspend fun getSimilarQuestions(
        @Query("question_id") id: Long
    ): AppResponse<List<SimilarQuestion>>

    /**
     * 置顶
     * */
    @POST("/api/qa/v1.0/answer_top")
    suspend fun topAnswer(
        @Body request: AnswerTopRequest
    ): AppResponse<Any?>

    /**
     * 话题搜索
     * */
    @GET("/api/qa/v1.0/topic_search")
    suspend fun searchTopics(
        @Query("keyword") keyword: String,
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<TopicModel>>>

    /**
     * 答案详情
     * */
    @GET("/api/qa/v1.0/answer")
    suspend fun getAnswerDetail(
        @Query("answer_id") answerId: Long,
        @Query("from") from: String
    ): AppResponse<AnswerDetailModel>

    /**
     * 举报
     * */
    @POST("/api/qa/v1.0/report")
    suspend fun reportContent(
        @Body request: ReportRequest
    ): AppResponse<String>

    /**
     * 举报原因
     * */
    @GET("/api/qa/v1.0/admin/reason")
    suspend fun getReportReasons(): AppResponse<List<String>>

    /**
     * 受邀列表
     * */
    @GET("/api/qa/v1.0/my_invite")
    suspend fun getMyInvite(
        @Query("next") next: String?,
        @Query("limit") limit: Int
    ): AppResponse<PageResponse<List<InviteAnswerModel>>>

    /**
     * 拒绝受邀
     * */
    @DELETE("/api/qa/v1.0/my_invite")
    suspend fun closeInviteAnswer(
        @Query("invite_id") inviteId: Long
    ): AppResponse<Any>

    /**
     * 清空受邀关闭的消息
     * */
    @DELETE("/api/qa/v1.0/delete_message")
    suspend fun deleteInviteAnswerMsg(): AppResponse<Any>


    /**
     * Sends the whole QuestionRequest as the request body and returns a QuestionResponse. This
     * differs from writeAnswer, which is form-encoded and sends only content and question_id as
     * separate fields. A change to the request model therefore changes what the server receives
     * here without any change to this signature. The parameter keeps its declared name,
     * questionEmpty. Like the other body-based posts, it has no FormUrlEncoded annotation.
     */
    @POST("/api/qa/v1.0/write_question")
    suspend fun writeQuestion(
        @Body questionEmpty: QuestionRequest
    ): AppResponse<QuestionResponse>

    /**
     * Takes no parameters and returns the full list of InviteTabModel entries in one response,
     * with no next cursor or limit. The model comes from the question_export package, as do the
     * invite, hot and question models used elsewhere in this interface. This path is written
     * without the leading slash that the other routes in this interface carry.
     */
    @GET("api/qa/v1.0/invite_tab")
    suspend fun getInviteTabInfo(): AppResponse<List<InviteTabModel>>

    /**
     * Fetches the hot-question list in a single unpaged call and returns a plain List of
     * HotQuestionModel inside AppResponse. Callers receive everything the server sends and cannot
     * request further pages through this method.
     */
    @GET("/api/qa/v1.0/hoting")
    suspend fun getHotTalkingList(): AppResponse<List<HotQuestionModel>>
}
