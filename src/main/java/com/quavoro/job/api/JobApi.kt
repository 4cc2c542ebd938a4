/*
 * Declares the job module's HTTP endpoints as suspend functions, each mapped by annotations to one
 * server path, with arguments placed in the query string, form-encoded fields or a request body
 * object. Results arrive wrapped in either BaseResponse or AppResponse, so callers must unwrap
 * each call according to its declared type. Some paths are shared: the get/media path backs
 * getAdMedia, getSearchAd and getPositionAd with different result models, and the media/info path
 * backs getHomeTabAd and getHomeRecommendAd. A two-argument getHomeRecommendAd fills in the client
 * fields and delegates to the nine-field form. The top-level jobApi value builds the
 * implementation from StudentHttpManager's network client.
 */
package com.quavoro.job.api

import android.content.Context
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.job.model.BatchDeliverRequest
import com.quavoro.job.model.CalendarModel
import com.quavoro.job.model.CampusCityListResponse
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.model.CampusRecruitmentIndustry
import com.quavoro.job.model.CampusResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.DeliverRequest
import com.quavoro.job.model.DeliverResponse
import com.quavoro.job.model.FilterModel
import com.quavoro.job.model.HomeRecommendAdResponse
import com.quavoro.job.model.HomeTabResponse
import com.quavoro.job.model.InternGroupResponse
import com.quavoro.job.model.InternJobResponse
import com.quavoro.job.model.InternListModel
import com.quavoro.job.model.InternListResponse
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.model.OverseaJobResponse
import com.quavoro.job.model.PageRankPositionResponse
import com.quavoro.job.model.PositionAdResponse
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.model.PositionWikiHeadResponse
import com.quavoro.job.model.RecommendJobResponse
import com.quavoro.job.model.RecommendModel
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.model.TaskResponse
import com.quavoro.job.model.entity.OtherPlatformsRequest
import com.quavoro.job.ui.search.common.SearchAdResponse
import com.quavoro.job.ui.search.common.SearchHotInfoResponse
import com.quavoro.job.ui.search.company.SearchCompanyResponse
import com.quavoro.job.ui.search.intern.SearchInternResponse
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.model.IndustryModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query
import zalletra.annotation.QueryMap
import java.util.UUID

/**
 * 职位 API 服务接口
 */
interface JobApi {

    /**
     * 查看职位详情
     */
    @GET("/api/interns/v3.0/interns/info/wxz")
    suspend fun getInternInfo(
        @Query("uuid") internUuid: String,
        @Query("time") time: String,
        @Query("mxa_data") eventData: String?
    ): BaseResponse<PositionResponse>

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

    /**
     * 获取所有求职意向
     */
    @GET("/api/resume/v3.0/job/intentions/new")
    suspend fun getCareerObjective(): BaseResponse<com.quavoro.job.model.CareerObjectiveResponse>

    /**
     * 获取搜索筛选条件
     * @param target 搜索目标
     * @param version 版本号
     */
    @GET("/api/interns/v3.0/interns/search/filter")
    suspend fun getSearchFilter(
        @Query("target") target: String,
        @Query("version") version: Int
    ): BaseResponse<List<com.quavoro.job.ui.search.SearchFilterResponse>>

    /**
     * 撤回投递
     * @param duuid 投递记录id
     * @param backType 撤回类型
     */
    @POST("/api/deliver/v3.0/deliver/back")
    @FormUrlEncoded
    suspend fun deliverBack(
        @Field("duuid") duuid: String,
        @Field("back_type") backType: Int,
    ): AppResponse<Any>

    /**
     * 获取广告媒体信息
     */
    @POST("/api/account/v3.0/get/media")
    @FormUrlEncoded
    suspend fun getAdMedia(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String,
        @Field("refer") refer: String
    ): BaseResponse<AdResponse>

    /**
     * Fetches the intern plates; the result is the list of the nested
     * InternGroupResponse.InternGroup type, not an InternGroupResponse wrapper, so callers receive
     * the groups directly inside BaseResponse.
     */
    @GET("/api/interns/v3.0/interns/plate")
    suspend fun getInternGroups(): BaseResponse<List<InternGroupResponse.InternGroup>>

    /**
     * 投递简历
     */
    @POST("/api/deliver/v3.0/deliver")
    suspend fun submitDeliver(@Body body: DeliverRequest): BaseResponse<DeliverResponse>


    /**
     * Sends an intern uuid and a location string as query parameters. The payload is typed Any, so
     * nothing in the response is mapped to a model here.
     */
    @GET("/api/interns/v3.0/interns/activity/record")
    suspend fun getActivityRecord(
        @Query("uuid") uuid: String,
        @Query("location") location: String,
    ): BaseResponse<Any>


    /**
     * 获取职位分类列表
     */
    @GET("/api/resume/v3.0/option/jobcategories_v3")
    suspend fun getIndustryCategories(): AppResponse<IndustryModel>


    /**
     * Each map entry becomes one query parameter, so the parameter names and values are set by the
     * caller rather than fixed by this interface, and they must match what the v4 recommend
     * endpoint expects.
     */
    @GET("/api/interns/v3.0/interns/recommend/wxz/intern/v4")
    suspend fun getRecommendInterns(@QueryMap params: Map<String, String>): BaseResponse<RecommendJobResponse>


    /**
     * 获取校招行业列表
     */
    @GET("/api/interns/v3.0/industry/category")
    suspend fun getCampusIndustries(): BaseResponse<List<CampusRecruitmentIndustry>>

    /**
     * 搜索页广告
     */
    @POST("/api/account/v3.0/get/media")
    @FormUrlEncoded
    suspend fun getSearchAd(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String?,
        @Field("refer") refer: String
    ): BaseResponse<SearchAdResponse>

    /**
     * 获取投递后推荐
     */
    @GET("/api/deliver/v3.0/deliver/recommend/v3")
    suspend fun getDeliverRecommend(
        @Query("intern_uuid") internUuid: String,
        @Query("page") page: Int
    ): BaseResponse<RecommendModel>

    /**
     * 获取投递选项
     */
    @GET("/api/deliver/v3.0/deliver/options")
    suspend fun getDeliverOptions(@Query("inuuid") internUuid: String): BaseResponse<DeliverOptionResponse>

    /**
     * Loads the campus floor header. Unlike most campus calls here, it is wrapped in AppResponse
     * rather than BaseResponse, so it is unwrapped through a different response type.
     */
    @GET("/api/interns/v3.0/xiaozhao/floor/detail")
    suspend fun getCampusHeader(): AppResponse<CampusHeaderModel>

    /**
     * 提交外投渠道投递请求
     */
    @POST("/api/deliver/v3.0/deliver/xz")
    suspend fun submitOtherPlatformDeliver(@Body body: OtherPlatformsRequest): BaseResponse<String>

    /**
     * 获取校招公司列表
     */
    @GET("/api/interns/v3.0/xiaozhao/company/wxz/list/v3")
    suspend fun getCampusCompanies(
        @Query("city") cityUuid: String,
        @Query("industry") industry: String,
        @Query("page") page: Int,
        @Query("is_filter_ad") isFilterAd: Boolean,
    ): BaseResponse<CampusCompanyListResponse>

    /**
     * 搜索公司列表
     */
    @GET("/api/interns/v3.0/interns/search/wxz/company/v3")
    suspend fun searchCompanies(@QueryMap params: Map<String, String>): BaseResponse<SearchCompanyResponse>

    /**
     * Takes no arguments and returns the entrance company list for the double-select feature
     * wrapped in AppResponse.
     */
    @GET("/api/double_select/v1.0/app/entrance/list")
    suspend fun getSxhEntranceCompanies(): AppResponse<SXHEntranceCompanyList>

    /**
     * 实习详情相似实习
     */
    @GET("/api/interns/v3.0/interns/new_recom_sim_interns")
    suspend fun getSimilarInterns(@Query("intern_uuid") internUuid: String): BaseResponse<List<InternResponse>>

    /**
     * 获取主页Tab广告
     */
    @POST("/api/abtest/v1.0/media/info")
    @FormUrlEncoded
    suspend fun getHomeTabAd(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String,
        @Field("refer") refer: String
    ): AppResponse<HomeTabResponse>


    /**
     * Paged recommendations for users who are not signed in. The page size parameter is sent as
     * page_size, while CompanyApi's paged call sends pagesize. For example, page 2 with size 20
     * adds page=2 and page_size=20 to the query.
     */
    @GET("/api/interns/v3.0/interns/recommend/intern/tourist")
    suspend fun getTouristInterns(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): AppResponse<InternListModel>


    /**
     * 获取职位广告
     */
    @POST("/api/account/v3.0/get/media")
    @FormUrlEncoded
    suspend fun getPositionAd(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String?,
        @Field("refer") refer: String
    ): BaseResponse<PositionAdResponse>

    /**
     * 获取实习列表（带筛选条件）
     */
    @GET("/api/interns/v3.0/interns/shixi/v4")
    suspend fun getShixiInterns(@QueryMap params: Map<String, String>): BaseResponse<InternJobResponse>

    /**
     * Loads the wiki index header data, which is wrapped in AppResponse.
     */
    @GET("/api/baike/v1.0/baike/index")
    suspend fun getWikiHead(): AppResponse<PositionWikiHeadResponse>

    /**
     * Sends the whole BatchDeliverRequest as the request body. The result is typed Any, so the
     * server's reply is not mapped to a model.
     */
    @POST("/api/deliver/v3.0/batch/deliver")
    suspend fun submitBatchDeliver(@Body body: BatchDeliverRequest): BaseResponse<Any>

    /**
     * Takes no parameters, so the server decides which day counts as today.
     */
    @GET("/api/account/v3.0/calendar_today")
    suspend fun getCalendarToday(): AppResponse<CalendarModel>

    /**
     * Posts the nine ad fields to the same media info path as getHomeTabAd, but decodes the reply
     * as HomeRecommendAdResponse. The uuid is nullable here, unlike in getHomeTabAd. The
     * two-argument overload below is the form that fills these fields in.
     */
    @POST("/api/abtest/v1.0/media/info")
    @FormUrlEncoded
    suspend fun getHomeRecommendAd(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String?,
        @Field("refer") refer: String
    ): AppResponse<HomeRecommendAdResponse>

    /**
     * Default-bodied overload, so callers only supply the ad group and city. Kotlin tells the two
     * getHomeRecommendAd functions apart by their argument count: two arguments select this one,
     * and nine select the annotated one.
     */
    suspend fun getHomeRecommendAd(group: String, city: String): AppResponse<HomeRecommendAdResponse> {
        // Reads the application context from KtUtilCode, and its package name is used below to
        // look up this app's version name.
        val context: Context = KtUtilCode.application
        // Arguments are positional and must follow the nine-field order. req_id gets a fresh
        // random UUID on every call, and client_type is always "app". client_os is "android-"
        // followed by the version name. Both url and uri are "Recommend", while uuid and refer are
        // sent as empty strings rather than null.
        return getHomeRecommendAd(
            UUID.randomUUID().toString(),
            group,
            city,
            "app",
            "android-${context.getAppVersionName(context.packageName)}",
            "Recommend",
            "Recommend",
            "",
            ""
        )
    }

    /**
     * Campus intern list v4. As with the other QueryMap calls, the filter keys are built by the
     * caller and each entry becomes one query parameter.
     */
    @GET("/api/interns/v3.0/xiaozhao/intern/wxz/list/v4")
    suspend fun getCampusInterns(@QueryMap params: Map<String, String>): BaseResponse<CampusResponse>

    /**
     * 获取职位文章
     */
    @GET("/api/interns/v3.0/interns/article")
    suspend fun getInternArticle(): BaseResponse<JobArticleResponse>

    /**
     * 获取优质实习
     */
    @GET("/api/interns/v3.0/interns/good_interns/wxz/v4")
    suspend fun getGoodInterns(@QueryMap params: Map<String, String>): BaseResponse<InternListResponse>

    /**
     * 获取任务状态
     */
    @GET("/api/task/v1.0/task/status")
    suspend fun getTaskStatus(): BaseResponse<TaskResponse>

    /**
     * 创建小程序码
     */
    @GET("/api/account/v3.0/mina/create/minacode/v2")
    suspend fun createMiniAppCode(
        @Query("pages") pages: String,
        @Query("stype") stype: String,
        @Query("scene") scene: String,
        @Query("utm_source") utmSource: String,
        @Query("utm_campaign") utmCampaign: String,
    ): BaseResponse<String>

    /**
     * 获取实习过滤器列表
     */
    @GET("/api/interns/v3.0/interns/filter/v2")
    suspend fun getInternFilters(): BaseResponse<List<FilterModel>>

    /**
     * 获取下拉提示
     * @param type 提示类型
     * @param keyword 关键词
     */
    @POST("drop/tips")
    @FormUrlEncoded
    suspend fun getDropTips(
        @Field("type") type: String,
        @Field("keyw") keyword: String,
    ): BaseResponse<List<String>>

    /**
     * 获取过滤器筛选列表
     * @param target 搜索目标
     */
    @GET("/api/interns/v3.0/interns/search/filter")
    suspend fun getSearchFilter(
        @Query("target") target: String
    ): BaseResponse<List<com.quavoro.job.ui.search.SearchFilterResponse>>

    /**
     * 提交投诉
     */
    @POST("/api/account/v3.0/user/complaint")
    @FormUrlEncoded
    suspend fun submitComplaint(
        @Field("uuid") uuid: String,
        @Field("type") type: String,
        @Field("msg") content: String,
    ): BaseResponse<String>

    /**
     * 上传线索
     */
    @POST("/api/account/v3.0/add_leads")
    suspend fun addLeads(): BaseResponse<String>


    /**
     * 根据城市获取县
     */
    @GET("/api/interns/v3.0/city/area/county")
    suspend fun getCountiesByCity(@Query("city") city: String): BaseResponse<List<String>>

    /**
     * 搜索实习
     */
    @GET("/api/interns/v3.0/interns/wxz/search/v4")
    suspend fun searchInterns(@QueryMap params: Map<String, String>): BaseResponse<SearchInternResponse>

    /**
     * 获取校招城市列表
     */
    @GET("/api/resume/v3.0/option/cities")
    suspend fun getCampusCities(): BaseResponse<List<CampusCityListResponse>>

    /**
     * 获取首页搜索提示
     */
    @GET("/api/interns/v3.0/interns/mainpage/recinfo")
    suspend fun getSearchHotInfo(): BaseResponse<SearchHotInfoResponse>

    /**
     * 获取海外实习列表
     */
    @GET("/api/interns/v3.0/interns/abroad/v4")
    suspend fun getOverseaJobs(@QueryMap params: Map<String, String>): BaseResponse<OverseaJobResponse>

    /**
     * 获取职位排行榜
     */
    @GET("/api/baike/v1.0/baike/rank")
    suspend fun getPageRankPositions(): AppResponse<List<PageRankPositionResponse>>
}

/**
 * A top-level val, so the service is created once, when this file's facade is first accessed. It
 * keeps the client that getNet returned for baseUrl at that moment. CompanyApi builds its own
 * companyApi instance the same way.
 */
val jobApi: JobApi = StudentHttpManager.let { manager ->
    manager.getNet(manager.baseUrl).create(JobApi::class.java)
}
