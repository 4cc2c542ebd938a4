/*
 * Declares the resume HTTP endpoints: case examples, recommendation and search lookups, avatars,
 * resume creation, reading and saving, file upload with parsing, and attachment resumes. Every
 * call is suspend and returns either AppResponse or BaseResponse. Several BaseResponse calls are
 * declared nullable, so callers must check for null before reading the wrapper. The parsing group
 * covers loading tips, posting form fields to the step and accurate endpoints, and reading a
 * result by putting parse_id in the path.
 */
package com.quavoro.resume.api

import com.quavoro.baselibrary.model.FileUploadResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.resume.model.AvatarModel
import com.quavoro.resume.model.CreateResumeRequest
import com.quavoro.resume.model.ResumeDefaultCaseModel
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.ResumeNextCaseModel
import com.quavoro.resume.model.ResumeSearchResultItemResponse
import com.quavoro.resume.model.ResumeSkillListItemRespnse
import com.quavoro.resume.model.SaveAttachmentResumeRequest
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.model.SaveResumeStringDataRequest
import com.quavoro.resume_export.model.ParseTipsModel
import com.quavoro.resume_export.model.ResumeSummaryResponse
import zalletra.annotation.Body
import zalletra.annotation.FieldMap
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.HTTP
import zalletra.annotation.Multipart
import zalletra.annotation.POST
import zalletra.annotation.PUT
import zalletra.annotation.Part
import zalletra.annotation.Path
import zalletra.annotation.Query
import meldalio.http.MultipartBody

/**
 * createResume POSTs to the detail path, while saveResumeListData and saveResumeStringData both
 * PUT to that same path with different request bodies. getResumeDetail reads the detail path with
 * guuid, unlike getResumeSnap, which uses duuid. getHobbyRecommendations sends num=1 unless
 * another value is passed.
 */
interface ResumeApi {
    // 分页获取简历案例
    @GET("/api/account/v3.0/resume_case/paging")
    suspend fun getResumeCasePaging(
        @Query("module") module: Int,
        @Query("industry") industry: String,
        @Query("job") job: String,
        @Query("page") page: Int
    ): AppResponse<ResumeNextCaseModel>


    // 获取默认简历案例
    @GET("/api/account/v3.0/resume_case/default")
    suspend fun getDefaultCase(
        @Query("module") module: Int,
    ): AppResponse<ResumeDefaultCaseModel>

    // 相关专业课程
    @GET("api/resume/v3.0/recommend/course")
    suspend fun getRecommendCourses(@Query("major") major : String): BaseResponse<List<String>>

    // 爱好
    @GET("api/resume/v3.0/recommend/hobby")
    suspend fun getHobbyRecommendations(@Query("num") num: Int =1): BaseResponse<List<String>>

    // 技能
    @GET("api/resume/v3.0/option/skills")
    suspend fun getSkillOptions(): BaseResponse<List<ResumeSkillListItemRespnse>>

    /**
     * Same path as getSkillOptions: the GET lists the options, while this POST sends a string map
     * as the body and returns search result items.
     */
    @POST("api/resume/v3.0/option/skills")
    suspend fun searchSkills(@Body body: Map<String, String>): BaseResponse<List<ResumeSearchResultItemResponse>>


    /**
     * The three kw searches for companies, schools and majors share one shape: a keyword goes in
     * and a list of strings comes out.
     */
    @GET("api/resume/v2.0/search/companies")
    suspend fun searchCompanies(@Query("kw") keyWord: String): BaseResponse<List<String>>

    @GET("api/resume/v2.0/search/schools")
    suspend fun searchSchools(@Query("kw") keyWord: String): BaseResponse<List<String>>

    @GET("api/resume/v2.0/search/majors")
    suspend fun searchMajors(@Query("kw") keyWord: String): BaseResponse<List<String>>

    /**
     * Returns avatar choices in an AppResponse, which is declared non-null, unlike the nullable
     * BaseResponse calls below.
     */
    @GET("/api/resume/v3.0/head_list")
    suspend fun getHeadList(): AppResponse<List<AvatarModel>>
    // 获取简历快照
    @GET("api/resume/v2.0/resume/snap")
    suspend fun getResumeSnap(
        @Query("duuid") uuid: String,
        @Query("lan") language: String?
    ): BaseResponse<ResumeDetailResponse2>?

    // 创建简历
    @POST("api/resume/v3.0/resume/detail")
    suspend fun createResume(@Body request: CreateResumeRequest): BaseResponse<String>?

    // 保存简历数据列表
    @PUT("api/resume/v3.0/resume/detail")
    suspend fun saveResumeListData(@Body request: SaveResumeListDataRequest): BaseResponse<Any>?

    // 获取简历摘要
    @GET("api/resume/v3.0/resume/summary")
    suspend fun getResumeSummary(): BaseResponse<ResumeSummaryResponse>?

    // 获取简历详情
    @GET("api/resume/v3.0/resume/detail")
    suspend fun getResumeDetail(
        @Query("guuid") uuid: String,
        @Query("lan") language: String?
    ): BaseResponse<ResumeDetailResponse2>?

    // 保存简历字符串数据
    @PUT("api/resume/v3.0/resume/detail")
    suspend fun saveResumeStringData(@Body request: SaveResumeStringDataRequest): BaseResponse<Any>?

    // 上传文件
    @Multipart
    @POST("api/resume/v3.0/upload")
    suspend fun uploadFile(@Part part: MultipartBody.Part): BaseResponse<FileUploadResponse>?

    // 获取解析提示
    @GET("/api/resume/v3.0/parse/tips")
    suspend fun loadParseResumeTips(): AppResponse<ParseTipsModel>

    // 上传文件分步解析
    @FormUrlEncoded
    @POST("/api/resume/v3.0/parse/step")
    suspend fun submitParseStep(
        @FieldMap   body: Map<String, String>,
    ):BaseResponse<Any>

    // 上传文件精确解析
    @FormUrlEncoded
    @POST("/api/resume/v3.0/parse/accurate")
    suspend fun parseAccurate(
        @FieldMap body: Map<String, String> ,
    ):BaseResponse<Any>

    // 解析结果
    @POST("/api/resume/v3.0/parse/orc/{parse_id}")
    suspend fun parseOrcResume(
        @Path("parse_id") parseId: Int,
    ): AppResponse<ResumeDetailResponse2>


    // 保存附件简历
    @POST("api/v1/resume/attach")
    suspend fun saveAttachmentResume(@Body request: SaveAttachmentResumeRequest): BaseResponse<Any>?

    // 删除附件简历
    @HTTP(
        method = "DELETE",
        path = "api/resume/v2.0/resume/attach",
        hasBody = true
    )
    suspend fun deleteAttachmentResume(@Body map: Map<String, String>): BaseResponse<Any>?
}
