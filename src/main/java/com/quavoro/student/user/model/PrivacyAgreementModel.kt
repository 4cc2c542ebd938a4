package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**隐私协议实体*/
@JsonClass(generateAdapter = true)
internal data class PrivacyAgreementModel(
    @Json(name = "protocolName")
    val protocolName: String, // 协议名称
    @Json(name = "protocolUrl")
    val protocolUrl: String, // 协议链接
    @Json(name = "telecom")
    val telecom: String, // 运营商
)
