/*
 * Holds one live room record and turns its begin and end times, given in epoch seconds, into a
 * readable range. A Moshi adapter is generated for it, and every field has a default, so a field
 * absent from the JSON becomes 0 or an empty string.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class LiveRoom(
    @Json(name = "begin_time")
    val beginTime: Long = 0,
    
    @Json(name = "end_time")
    val endTime: Long = 0,
    
    @Json(name = "id")
    val id: Long = 0,
    
    @Json(name = "is_living")
    val isLiving: Int = 0,
    
    @Json(name = "live_status")
    val liveStatus: Int = 0,
    
    @Json(name = "select_begin_time")
    val selectBeginTime: Long = 0,
    
    @Json(name = "select_end_time")
    val selectEndTime: Long = 0,
    
    @Json(name = "select_id")
    val selectId: Int = 0,
    
    @Json(name = "select_status")
    val selectStatus: Int = 0,
    
    @Json(name = "title")
    val title: String = "",
    
    @Json(name = "live_type")
    val liveType: String = ""
) {
    /**
     * Builds "begin-end" from the two timestamps, dropping any year or date the reader can infer.
     * For example, a begin of 10:00 and an end of 12:00 on 05月01日 of the current year give "05月01日
     * 10:00-12:00". The end loses its year and then its date, and the begin loses its year only
     * because it falls in the current year.
     */
    fun formatTimeRange(): String {
        // The timestamps are in seconds and Date takes milliseconds, hence the multiplication by
        // 1000.
        val beginTimeDate = Date(beginTime * 1000)
        val endTimeDate = Date(endTime * 1000)
        
        val fullFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy年", Locale.getDefault())
        val dateOnlyFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())
        
        val beginTimeStr = fullFormat.format(beginTimeDate)
        val endTimeStr = fullFormat.format(endTimeDate)
        
        val beginYear = yearFormat.format(beginTimeDate)
        val beginDate = dateOnlyFormat.format(beginTimeDate)
        // The Long is accepted because Format.format takes any Number as a millisecond instant.
        val currentYear = yearFormat.format(System.currentTimeMillis())
        
        var endWithoutYear = endTimeStr
        var beginWithoutYear = beginTimeStr
        
        // 如果结束时间与开始时间同年，去掉结束时间的年份
        if (endTimeStr.contains(beginYear)) {
            endWithoutYear = endTimeStr.replace(beginYear, "")
            
            // 如果第一个年份和当前年份也是一致的，那么就把第一个时间的年份也去掉
            if (beginYear == currentYear) {
                beginWithoutYear = beginTimeStr.replace(beginYear, "")
            }
        }
        
        // 如果时间范围跨度为同一天，则去掉第二个时间的月日
        val endWithoutDate = if (yearFormat.format(endTimeDate) == beginYear && endWithoutYear.contains(beginDate)) {
            endWithoutYear.replace("$beginDate ", "")
        } else {
            endWithoutYear
        }
        
        return "$beginWithoutYear-$endWithoutDate"
    }
}
