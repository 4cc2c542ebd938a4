package com.dramevan.im

import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.httplibrary.student.StudentHttpManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import zalletra.annotation.Body
import zalletra.annotation.POST

/**
 * The IM user id whose login signature is asked for.
 */
@JsonClass(generateAdapter = true)
data class IMSigPostModel(
    @Json(name = "user_id") val userId: String
)

@JsonClass(generateAdapter = true)
data class IMSigResponse(
    @Json(name = "sign") val sign: String
)

interface ImApi {
    /**
     * 获取IM登录签名
     */
    @POST("/api/v1/im/sign")
    suspend fun postImSign(@Body model: IMSigPostModel): AppResponse<IMSigResponse>
}

private val studentImApi by lazy { with(StudentHttpManager) { getNet(baseUrl).create(ImApi::class.java) } }

private val hrImApi by lazy { with(HRHttpManager) { getNet(baseUrl).create(ImApi::class.java) } }

/**
 * The signature is asked for with the session of whoever is logged in, HR first, as
 * AppIMManager picks the user id.
 */
fun getImApi(): ImApi =
    if (HrUserManagerService.getInstance()?.isLogin() == true) hrImApi else studentImApi
