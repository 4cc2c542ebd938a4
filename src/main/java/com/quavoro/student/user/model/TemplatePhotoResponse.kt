package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 证件照信息实体
@JsonClass(generateAdapter = true)
data class TemplatePhotoResponse(
  @Json(name = "template_list")
  val templateList : List<TemplatePhotoModel> = emptyList(),// 模板照片列表
  @Json(name = "rest_num")
  val restNum : Int = 0, // 模板剩余次数
  ) {
  // 证件照实体
  @JsonClass(generateAdapter = true)
  data class TemplatePhotoModel(
    @Json(name = "template_url")
    val templateUrl : String = "",// 模板照片链接
    @Json(name = "template_uuid")
    val templateUuid : String = "",// 模板uuid
  )
}
