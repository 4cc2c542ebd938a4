package com.quavoro.job.api

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.model.CompanyInfoResponse
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * 名企云集 API 服务接口
 */
interface CompanyApi {

    /**
     * 获取公司信息
     * @param uuid 公司UUID
     * @param eventData 埋点数据(可选)
     */
    @GET("/api/interns/v3.0/company/info/wxz")
    suspend fun getCompanyInfo(
        @Query("uuid") uuid: String,
        @Query("mxa_data") eventData: String?
    ): BaseResponse<CompanyInfoResponse>

    /**
     * 获取名企职位列表（分页）
     * @param uuid 公司UUID
     * @param city 城市(可选)
     * @param type 职位类型
     * @param intention 校招意向
     * @param page 页码
     * @param pageSize 每页数量
     */
    @GET("/api/interns/v3.0/company/interns/wxz")
    suspend fun getCompanyInterns(
        @Query("uuid") uuid: String,
        @Query("city") city: String?,
        @Query("type") type: String,
        @Query("intention") intention: Int,
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int,
    ): BaseResponse<CompanyCampusJob>

    /**
     * 收藏职位或公司
     * @param uuid 存的是公司或实习的uuid
     * @param type 收藏类型
     */
    @POST("/api/account/v3.0/collect/add")
    @FormUrlEncoded
    suspend fun addCollect(
        @Field("uuid") uuid: String,
        @Field("type") type: String,
    ): BaseResponse<String>

    /**
     * 取消收藏职位或公司
     * @param uuid 存的是公司或实习的uuid
     */
    @POST("/api/account/v3.0/collect/cancle")
    @FormUrlEncoded
    suspend fun cancelCollect(
        @Field("uuid") uuid: String,
    ): BaseResponse<String>
}

/**
 * Built once, when this file's top-level properties are first initialized, so the manager's
 * baseUrl is read only at that moment. Every path in CompanyApi is requested against that base
 * URL. The collect endpoints here use the same paths as those in JobApi.
 */
val companyApi: CompanyApi = StudentHttpManager.let { manager ->
    manager.getNet(manager.baseUrl).create(CompanyApi::class.java)
}
