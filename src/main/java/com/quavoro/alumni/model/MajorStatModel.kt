package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 学院数据
 */
@JsonClass(generateAdapter = true)
data class MajorStatModel(
    /**平均薪资 */
    @Json(name = "average_salary")
    val averageSalary: Int,
    /**平均投递次数 */
    @Json(name = "deliver_count")
    val deliverCount: Int
) {

}
