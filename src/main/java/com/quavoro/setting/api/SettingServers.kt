/*
 * Declares the settings and account calls as suspend functions on one interface. Each is annotated
 * with a GET or POST path, and each parameter is bound by name to a query, form field, path
 * segment or body. Calls return either a BaseResponse or an AppResponse wrapper, so callers must
 * unwrap the matching type. Several paths are shared by a GET read and a POST write of the same
 * setting, and two password methods post to one path with different field sets.
 */
package com.quavoro.setting.api

import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.setting.model.AccountSettingModel
import com.quavoro.setting.model.AppUpdateResponse
import com.quavoro.setting.model.MsgNotifyRequest
import com.quavoro.setting.model.NotifyStateModel
import com.quavoro.setting.model.OppoUpdateResponse
import com.quavoro.setting.model.PrivacyResponse
import com.quavoro.setting.model.PushSettingQuest
import com.quavoro.setting.model.PushSettingResponse
import com.quavoro.setting.model.VivoUpdateResponse
import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Path
import zalletra.annotation.Query

/**
 * Instances are obtained through the top-level settingServers value rather than being implemented
 * by hand.
 */
interface SettingServers {
    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param areaCode 区号
     * @param type 类型
     */
    @GET("/api/account/v3.0/telrandcode/v2")
    suspend fun getTelCode(
        @Query("time") time: String,
        @Query("areaCode") areaCode: String,
        @Query("tel") mobile: String,
        @Query("ssotype") ssotype: String?,
        @Query("type") type: String,
        @Query("randstr") randStr: String,
        @Query("ticket") ticket: String
    ): BaseResponse<String>

    /**
     * Reads the message notification state, which setMessageNotify below writes on the same path.
     */
    @GET("/api/deliver/v3.0/message/setting")
    suspend fun getMessageNotifyState(): AppResponse<NotifyStateModel>

    /**
     * The request object is sent as the body, not as form fields.
     */
    @POST("/api/deliver/v3.0/message/setting")
    suspend fun setMessageNotify(@Body request: MsgNotifyRequest): AppResponse<Any>

    /**
     * Pairs with switchPrivacy, which changes one privacy_type at a time.
     */
    @GET("/api/account/v3.0/user/privacy")
    suspend fun getPrivacy(): AppResponse<PrivacyResponse>

    /**
     * Switches a single privacy setting, chosen by the privacy_type integer, to the given status.
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/switch/privacy")
    suspend fun switchPrivacy(@Field("privacy_type") privacyType: Int, @Field("status") status: Boolean): AppResponse<Any>

    /**
     * 忘记密码
     *
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/find/password")
    suspend fun resetPassword(
        @Field("areaCode") areaCode: String,
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("rdcode") verifyCode: String
    ): BaseResponse<String>

    /**
     * 修改手机号
     *
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/modify/tel")
    suspend fun changeTel(
        @Field("areaCode") areaCode: String,
        @Field("tel") phone: String,
        @Field("rdid") rdid: String,
        @Field("rdcode") rdcode: String
    ): BaseResponse<Any>

    /**
     * 修改密码
     *
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/modify/password")
    suspend fun changePasswordWithOld(
        @Field("oldpass") oldPassWord: String,
        @Field("newpass") newPassword: String,
        @Field("rnewpass") repeat: String
    ): BaseResponse<Any>

    /**
     * 修改密码
     *
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/modify/password")
    suspend fun changePassword(
        @Field("newpass") newPassword: String,
        @Field("rnewpass") repeat: String
    ): BaseResponse<Any>

    /**
     * 反馈建议
     *
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/app/advice")
    suspend fun submitAdvice(
        @Field("advice") advice: String,
        @Field("tel") tel: String?
    ): BaseResponse<Any>

    /**
     * Uses BaseResponse, unlike the push and message setting reads, which use AppResponse.
     */
    @GET("/api/account/v3.0/account/setting")
    suspend fun getAccountSetting(): BaseResponse<AccountSettingModel>

    /**
     * The read and write of push settings share the versioned path, and the write sends a
     * PushSettingQuest body.
     */
    @GET("/api/account/v3.0/push_setting/v2")
    suspend fun getPushSetting(): AppResponse<PushSettingResponse>

    @POST("/api/account/v3.0/push_setting/v2")
    suspend fun setPushSetting(@Body request: PushSettingQuest): AppResponse<Any>

    /**
     * 第三方账号绑定
     * @param ssoid 第三方平台用户id
     * @param token 用户和第三方应用达成授权后得到的访问令牌
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/bind/{type}")
    suspend fun bindAccount(@Path("type") type: String, @Field("ssoid") ssoid: String, @Field("token") token: String): BaseResponse<Any>

    /**
     * 解绑账号
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/unbind/account/{type}")
    suspend fun unbindAccount(@Path("type") type: String, @Field("code") code: String): BaseResponse<Any>

    /**
     * 검출 업데이트(OPPO)
     *
     */
    @GET("/api/account/v3.0/oppo_update")
    suspend fun getOppoUpdate(): AppResponse<OppoUpdateResponse>

    /**
     * 검출 업데이트(VIVO)
     *
     */
    @GET("/api/account/v3.0/vivo_update")
    suspend fun getVivoUpdate(): AppResponse<VivoUpdateResponse>

    /**
     * 检测强制更新
     *
     */
    @GET("/api/account/v3.0/app/force/update")
    suspend fun getForceUpdate(@Query("version") versionName: String): BaseResponse<AppUpdateResponse>

    /**
     * 是否是系统邀请开关接口
     */
    @GET("/api/account/v3.0/app/system_invite")
    suspend fun getSystemInvite(): BaseResponse<Boolean>

    /**
     * The switch value travels as a query string even though the method is annotated POST, and the
     * matching read returns a Boolean.
     */
    @POST("/api/account/v3.0/app/system_invite")
    suspend fun setSystemInvite(@Query("switch") switch: String): BaseResponse<Boolean>

    /**
     * Uses the same GET/POST pairing as system_invite, but the write returns BaseResponse<Any>.
     */
    @GET("/api/account/v3.0/app/myinvite")
    suspend fun getMyInvite(): BaseResponse<Boolean>

    /**
     * Any string is sent unchanged, since the accepted values are not constrained here.
     */
    @POST("/api/account/v3.0/app/myinvite")
    suspend fun setMyInvite(@Query("invite") status: String): BaseResponse<Any>
}
