/*
 * Declares the student account and resume HTTP endpoints as suspend functions, so they must be
 * called from a coroutine, each wrapping its payload in the BaseResponse or AppResponse fixed for
 * that method. The shared loginApi value in AuthApi is the instance built from this interface.
 * Methods that send @Field values carry @FormUrlEncoded, while those posting a whole model use
 * @Body instead. Each parameter's wire name comes from its annotation rather than its Kotlin name:
 * requestEmailVerifyCode sends its mobile argument as email, and loginWithPassword sends
 * saveCookie as scookie.
 */
package com.quavoro.student.user.api

import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.student.user.model.AccountInfo
import com.quavoro.student.user.model.CompanyCollectionModel
import com.quavoro.student.user.model.EmailBind
import com.quavoro.student.user.model.LoginModel
import com.quavoro.student.user.model.ModifyUserInfoRequest
import com.quavoro.student.user.model.OptionModel
import com.quavoro.student.user.model.PositionCollectModel
import com.quavoro.student.user.model.TemplatePhotoResponse
import com.quavoro.student.user.ui.mine.careerobjective.CareerObjectiveResponse
import com.quavoro.student.user_export.GuideDataResponse
import com.quavoro.student.user_export.StudentUserInfoModel
import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Path
import zalletra.annotation.Query

/**
 * Some paths back two methods that differ only in how the response is decoded.
 * browseCompanyHistory and browsePositionHistory both call browse/history, and
 * listCompanyCollections and listPositionCollections both call collect/list, with the position
 * variant adding a sub query. In each pair, the type argument has to select records that fit the
 * model list the chosen method decodes. The job/intentions/new and user/guide_v2 pairs follow a
 * different pattern: one method reads a model and the other posts the same type back as the body.
 * listBoundAccounts returns AccountInfo items, the same type bindAccount takes as its body.
 */
interface LoginApi {
    /**
     * 发送登录验证码
     */
    @GET("/api/account/v3.0/telrandcode/v2")
    suspend fun getVerifyCode(
        @Query("time") time: String, @Query("areaCode") areaCode: String,
        @Query("tel") mobile: String, @Query("ssotype") ssotype: String?,
        @Query("type") type: String, @Query("randstr") randStr: String,
        @Query("ticket") ticket: String, @Query("is_voice") isVoice: Int?
    ): BaseResponse<String>

    /**
     * 发送邮箱验证码
     */

    @GET("/api/account/v3.0/emailrandcode")
    suspend fun requestEmailVerifyCode(
        @Query("email") mobile: String, @Query("type") type: String
    ): BaseResponse<String>


    /**
     * 忘记密码重置
     */

    @FormUrlEncoded
    @POST("/api/account/v3.0/find/password")
    suspend fun resetPassword(
        @Field("areaCode") areaCode: String, @Field("account") account: String,
        @Field("password") password: String, @Field("rdcode") verifyCode: String
    ): BaseResponse<String>

    /**
     * 校验邮箱验证码
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/emailrandcode")
    suspend fun verifyEmailCode(
        @Field("email") email: String, @Field("rdcode") verifyCode: String, @Field("rdid") verifyCodeId: String
    ): BaseResponse<String>

    /**
     * 获取绑定手机号
     */

    @GET("/api/account/v3.0/bind/list")
    suspend fun listBoundAccounts(
        @Query("tel") tel: String, @Query("area_code") code: String, @Query("sso_type") ssoType: String
    ): BaseResponse<List<AccountInfo?>>

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/login")
    suspend fun loginWithPassword(
        @Field("username") account: String, @Field("password") password: String, @Field("token") token: String,
        @Field("sys") sys: String, @Field("role") role: String,
        @Field("scookie") saveCookie: Int
    ): BaseResponse<LoginModel?>

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/verification/login")
    suspend fun loginWithVerificationCode(
        @Field("areaCode") areaCode: String, @Field("tel") mobile: String, @Field("rdcode") verifyCode: String,
        @Field("rdid") verifyCodeId: String, @Field("stype") type: String,
        @Field("is_voice") isVoice: Int
    ): BaseResponse<Any?>

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/sso/login/{platform}")
    suspend fun loginWithSso(
        @Path("platform") platform: String, @Field("devid") devid: String, @Field("ssoid") ssoid: String,
        @Field("token") token: String, @Field("sys") sys: String, @Field("role") role: String,
        @Field("scookie") saveCookie: Int
    ): BaseResponse<LoginModel?>

    /**
     * 关键词搜索学校
     */
    @GET("/api/resume/v2.0/search/schools")
    suspend fun searchSchools(@Query("kw") keyword: String): BaseResponse<List<String>>

    /**
     * 获取专业类别列表
     */
    @GET("/api/resume/v3.0/option/major_category")
    suspend fun listMajorCategories(@Query("degree") degree: String): AppResponse<List<String>>

    /**
     * 获取学生基本信息
     */
    @GET("/api/account/v3.0/baseinfo")
    suspend fun getUserInfo(): BaseResponse<StudentUserInfoModel>

    /**
     * 修改学生基本信息
     */
    @POST("/api/account/v3.0/baseinfo")
    suspend fun updateUserInfo(@Body userInfo: ModifyUserInfoRequest): BaseResponse<Any>

    /**
     * 检查登陆状态
     */
    @GET("/api/account/v3.0/app_islogin")
    suspend fun checkLoginStatus(): BaseResponse<Any>

    /**
     * 退出登录
     */
    @POST("/api/account/v3.0/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * 浏览记录信息
     */
    @GET("/api/account/v3.0/browse/history")
    suspend fun browseCompanyHistory(
        @Query("type") type: String, @Query("page") page: Int, @Query("version") version: String,
    ): BaseResponse<List<CompanyCollectionModel?>>

    /**
     * 浏览职位信息
     */
    @GET("/api/account/v3.0/browse/history")
    suspend fun browsePositionHistory(
        @Query("type") type: String, @Query("page") page: Int, @Query("version") version: String,
    ): BaseResponse<List<PositionCollectModel?>>


    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/collect/cancle")
    suspend fun cancelCollect(@Field("uuid") uuid: String): BaseResponse<String>


    /**
     * 收藏企业信息
     */
    @GET("/api/account/v3.0/collect/list")
    suspend fun listCompanyCollections(
        @Query("type") type: String, @Query("version") version: String, @Query("page") page: Int
    ): BaseResponse<List<CompanyCollectionModel?>>
    /**
     * 获取职业意向
     */

    @GET("/api/resume/v3.0/job/intentions/new")
    suspend fun fetchCareerObjective(): BaseResponse<CareerObjectiveResponse>


    /**
     * 保存职业意向
     */
    @POST("/api/resume/v3.0/job/intentions/new")
    suspend fun saveCareerObjective(
        @Body response: CareerObjectiveResponse,
    ): AppResponse<Any>

    /**
     * 验证码登录绑定
     */
    @POST("/api/account/v3.0/choose/bind")
    suspend fun bindAccount(@Body info: AccountInfo): BaseResponse<Any>

    /**
     * 收藏职位
     */
    @GET("/api/account/v3.0/collect/list")
    suspend fun listPositionCollections(
        @Query("type") type: String, @Query("version") version: String, @Query("sub") sub: String,
        @Query("page") page: Int
    ): BaseResponse<List<PositionCollectModel?>>

    /**
     * 邮箱和手机号绑定
     */
    @POST("/api/account/v3.0/email_bind_tel")
    suspend fun bindEmailTel(@Body body: EmailBind): BaseResponse<String>

    /**
     * 绑定手机账号
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/app/bindaccount")
    suspend fun bindPhoneAccount(
        @Field("areaCode") areaCode: String, @Field("account") mobile: String, @Field("telcode") verifyCode: String
    ): BaseResponse<String>

    /**
     * 获取用户引导信息
     */

    @GET("/api/account/v3.0/user/guide_v2")
    suspend fun getGuideData(): AppResponse<GuideDataResponse>

    /**
     * 提交用户引导信息
     */

    @POST("/api/account/v3.0/user/guide_v2")
    suspend fun submitGuideData(@Body request: GuideDataResponse): AppResponse<Int>

    /**
     * 获取用户引导服务选项
     */

    @GET("/api/account/v3.0/guide/option")
    suspend fun getGuideOptions(@Query("oversea") oversea: Int): BaseResponse<OptionModel>

    /**
     * 获取AI头像模板图片
     */

    @GET("/api/resume/v3.0/ai_head_template")
    suspend fun fetchAiHeadTemplate(@Query("sex") sex: String): AppResponse<TemplatePhotoResponse>

    /**
     * 获取AI头像生成结果
     */

    @GET("/api/resume/v3.0/ai_head_result")
    suspend fun fetchAiHeadResult(): AppResponse<String?>

    /**
     * 提交底图触发模板生成
     */

    @FormUrlEncoded
    @POST("/api/resume/v3.0/ai_head_generate")
    suspend fun generateAiHead(
        @Field("img") img: String,
        @Field("template_uuid") templateUuid: String,
        @Field("size") size: String,
        @Field("background_color") backgroundColor: String
    ): AppResponse<String?>
    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/telrandcode")
    suspend fun sendSmsVerifyCode(
        @Field("areaCode") areaCode: String, @Field("tel") mobile: String, @Field("rdcode") verifyCode: String,
        @Field("rdid") verifyCodeId: String, @Field("is_voice") isVoice: Int
    ): BaseResponse<String>
    /**
     * 秒登
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/flash/login")
    suspend fun flashLogin(
        @Field("token") token: String,
        @Field("channel") channel: String
    ): BaseResponse<String>

}
