/*
 * Holds one company and intern record, with the JSON discussion count read as a Double, bound to
 * snake_case keys through a Moshi-generated adapter.
 */
package com.quavoro.question.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class RelationInternInfo(
    @com.squareup.moshi.Json(name = "company_name")
    val companyName: String,
    @com.squareup.moshi.Json(name = "discuss_num")
    val discussNum: Double,
    @com.squareup.moshi.Json(name = "intern_name")
    val internName: String,
    @com.squareup.moshi.Json(name = "intern_uuid")
    val internUuid: String
)
