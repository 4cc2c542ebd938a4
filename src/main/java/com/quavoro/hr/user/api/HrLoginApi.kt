/*
 * Declares the HR login module's remote endpoints as suspend functions. Each is tagged with an
 * HTTP verb and a path, and each returns an AppResponse whose type argument is the expected
 * payload, with Any where only success or failure matters. Request data goes in one of three ways:
 * a whole entity or string map as @Body, form fields under @FormUrlEncoded with @Field, or @Query
 * parameters on GET calls. loginWithEntity and loginWithPassword post to the same login path, one
 * as a body object and one as the account, password and login_type form fields. The interface
 * holds no state; HrLoginApiKt creates the shared implementation.
 */
package com.quavoro.hr.user.api

import com.quavoro.hr.user.model.BioassayToken
import com.quavoro.hr.user.model.CompanyCodeInfoModel
import com.quavoro.hr.user.model.CompanyInfoModel
import com.quavoro.hr.user.model.FuzzyInternListModel
import com.quavoro.hr.user.model.LoginToken
import com.quavoro.hr.user.model.NewCompanyModel
import com.quavoro.hr.user.model.TypeCountModel
import com.quavoro.hr.user.model.entity.CompanyInfoEntity
import com.quavoro.hr.user.model.entity.HrLoginEntity
import com.quavoro.hr.user.model.entity.IdentityEntity
import com.quavoro.hr.user.model.entity.SaveInternEntity
import com.quavoro.hr.user.model.entity.SendMsgEntity
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.httplibrary.AppResponse
import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * @description : 登录模块的API
 */
interface HrLoginApi {

    //登录（请求体）
    @POST("/api/v1/hr_users/login")
    suspend fun loginWithEntity(@Body user: HrLoginEntity): AppResponse<LoginToken>

    //密码登录
    @FormUrlEncoded
    @POST("/api/v1/hr_users/login")
    suspend fun loginWithPassword(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("login_type") loginType: String,
    ): AppResponse<LoginToken>

    /**
     * 提交身份信息接口
     */
    @POST("/api/v1/account/identity")
    suspend fun submitIdentity(@Body identityEntity: IdentityEntity): AppResponse<Any>

    //发送短信
    @POST("/api/v2/sms/send")
    suspend fun sendSms(@Body info: SendMsgEntity): AppResponse<Any>

    //查询公司信息
    @GET("/api/v1/company/query")
    suspend fun queryCompany(
        @Query("company_law_name") companyName: String,
        @Query("license_code") licenseCode: String,
    ): AppResponse<CompanyInfoModel>

    //新建公司
    @POST("/api/v1/company/create")
    suspend fun createCompany(@Body companyInfo: CompanyInfoEntity): AppResponse<NewCompanyModel>

    //敏感词校验
    @POST("/api/v1/account/sensitive/word/check")
    @FormUrlEncoded
    suspend fun checkSensitiveWord(@Field("kw") kw: String): AppResponse<Any>

    //加入公司
    @POST("/api/v1/company/join")
    suspend fun joinCompany(@Body map:Map<String,String>):AppResponse<NewCompanyModel>

    //人身判定token获取
    @GET("/api/v1/account/life_token")
    suspend fun getLifeToken(@Query("name") name:String,@Query("id_card_no")idCardNo:String): AppResponse<BioassayToken>

    //上传实习信息
    @POST("/api/v1/app/intern/save")
    suspend fun saveIntern(@Body intern: SaveInternEntity): AppResponse<Any>

    //获取实习类型数量
    @GET("/api/v1/intern/app_type_count")
    suspend fun getInternTypeCount(): AppResponse<TypeCountModel>

    //判断是否实习信息
    @POST("/api/v1/app/intern/check")
    suspend fun checkIntern(@Body map:Map<String,String>):AppResponse<Any>

    /**
     * Sends the name as the law_name query parameter. It accepts any CharSequence, unlike the
     * String parameters elsewhere, and yields the same CompanyCodeInfoModel payload as
     * recognizeLicense.
     */
    @GET("/api/v1/company/code")
    suspend fun getCompanyCode(@Query("law_name") companyName: CharSequence): AppResponse<CompanyCodeInfoModel>

    //智能识别公司名称
    @POST("/api/v1/account/license-ocr")
    suspend fun recognizeLicense(@Body body: Map<String,String>): AppResponse<CompanyCodeInfoModel>

    /**
     * Takes no parameters; its result type, HrLoginUserInfoModel, comes from the user_export
     * package rather than this module's model package.
     */
    @GET("/api/v1/account/user_info")
    suspend fun getUserInfo(): AppResponse<HrLoginUserInfoModel>

    //获取实习类别列表
    @GET("/api/v1/dict/intern_class_suggestion")
    suspend fun suggestInternClass(@Query("keyword")keyword:String?): AppResponse<FuzzyInternListModel>

}
