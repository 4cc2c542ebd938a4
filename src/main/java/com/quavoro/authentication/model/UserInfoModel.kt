/*
 * Defines the user profile record, which a Moshi-generated adapter parses from JSON and Room
 * stores as a row of the table "user_Info". Each constructor property has two names: a @Json key
 * for the wire format and a @ColumnInfo column for the database. These names sometimes differ from
 * the Kotlin property, as with avatar, read from "head", or isInvite, read from "invite". Every
 * constructor parameter has a default, so a JSON object that lacks a key still yields an instance,
 * with that field left at its default. The nested DataFinder travels only through JSON and never
 * reaches the table.
 */
package com.quavoro.authentication.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "user_Info")
@JsonClass(generateAdapter = true)
data class UserInfoModel(
    @PrimaryKey
    @ColumnInfo(name = "uuid")
    var uuid: String = "",
    @Json(name = "age")
    @ColumnInfo(name = "age", defaultValue = "")
    var age: String = "",
    @Json(name = "baseComplete")
    @ColumnInfo(name = "baseComplete", defaultValue = "false")
    var baseComplete: Boolean = false,
    @Json(name = "bmonth")
    @ColumnInfo(name = "bmonth", defaultValue = "")
    var bmonth: String = "",
    @Json(name = "byear")
    @ColumnInfo(name = "byear", defaultValue = "")
    var byear: String = "",
    @Json(name = "city")
    @ColumnInfo(name = "city", defaultValue = "")
    var city: String = "",
    @Json(name = "country")
    @ColumnInfo(name = "country", defaultValue = "")
    var country: String = "",
    @Json(name = "degree")
    @ColumnInfo(name = "degree", defaultValue = "")
    var degree: String = "",
    @Json(name = "email")
    @ColumnInfo(name = "email", defaultValue = "")
    var email: String = "",
    @Json(name = "grady")
    @ColumnInfo(name = "grady", defaultValue = "")
    var grady: String = "",
    @Json(name = "head")
    @ColumnInfo(name = "head", defaultValue = "")
    var avatar: String = "",
    @Json(name = "huuid")
    @ColumnInfo(name = "huuid", defaultValue = "")
    var huuid: String = "",
    @Json(name = "introduction")
    @ColumnInfo(name = "introduction", defaultValue = "")
    var introduction: String = "",
    @Json(name = "invite")
    @ColumnInfo(name = "invite", defaultValue = "false")
    var isInvite: Boolean = false,
    @Json(name = "job_intention")
    @ColumnInfo(name = "job_intention", defaultValue = "")
    var jobIntention: String = "",
    @Json(name = "job_status")
    @ColumnInfo(name = "job_status", defaultValue = "")
    var jobStatus: String = "",
    @Json(name = "major")
    @ColumnInfo(name = "major", defaultValue = "")
    var major: String = "",
    @Json(name = "major_class")
    @ColumnInfo(name = "major_class", defaultValue = "")
    var majorClass: String = "",
    @Json(name = "major_subject")
    @ColumnInfo(name = "major_subject", defaultValue = "")
    var majorSubject: String = "",
    @Json(name = "name")
    @ColumnInfo(name = "name", defaultValue = "")
    var name: String = "",
    @Json(name = "new_score")
    @ColumnInfo(name = "new_score", defaultValue = "")
    var newScore: Int = 0,
    @Json(name = "pdecp")
    @ColumnInfo(name = "pdecp", defaultValue = "")
    var pdecp: String = "",
    @Json(name = "pname")
    @ColumnInfo(name = "pname", defaultValue = "")
    var pname: String = "",
    @Json(name = "push")
    @ColumnInfo(name = "push", defaultValue = "false")
    var isPush: Boolean = false,
    @Json(name = "school")
    @ColumnInfo(name = "school", defaultValue = "")
    var school: String = "",
    @Json(name = "score")
    @ColumnInfo(name = "score", defaultValue = "")
    var score: Int = 0,
    @Json(name = "sex")
    @ColumnInfo(name = "sex", defaultValue = "")
    var sex: String = "",
    @Json(name = "showOrder")
    @ColumnInfo(name = "showOrder", defaultValue = "false")
    var showOrder: Boolean = false,
    @Json(name = "tel")
    @ColumnInfo(name = "tel", defaultValue = "")
    var tel: String = "",
    @Json(name = "is_bind_tel")
    @ColumnInfo(name = "is_bind_tel", defaultValue = "")
    var isBindTel: Boolean = false,
    @Json(name = "resume_check_str")
    @ColumnInfo(name = "resume_check_str", defaultValue = "")
    var resumeCheckStr: String = "",
    @Json(name = "resume_check_title")
    @ColumnInfo(name = "resume_check_title", defaultValue = "")
    var resumeCheckTitle: String = "",
    @Json(name = "is_vip")
    @ColumnInfo(name = "is_vip", defaultValue = "false")
    var isVip: Boolean = false,
    @Json(name = "baike_show")
    @ColumnInfo(name = "baike_show", defaultValue = "false")
    var baikeShow: Boolean = false

) {
    // Only read from JSON; not stored in the database and not part of equals/hashCode/copy.
    @Json(name = "data_finder_item")
    @Ignore
    var dataFinder: DataFinder? = null

    // Every field is nullable and defaults to null, so any key missing from "data_finder_item"
    // leaves that field null. Its properties are vals, so an instance stays fixed once parsed; to
    // change a value, build a new instance, for example with copy, and assign it to dataFinder. It
    // has no Room annotations, which is workable only because the outer property is marked
    // @Ignore.
    @JsonClass(generateAdapter = true)
    data class DataFinder (
        @Json(name = "degree")
        val degree: String? = null,
        @Json(name = "graduate_year")
        val graduateYear: Int? = null,
        @Json(name = "oversea")
        val oversea: String? = null,
        @Json(name = "school")
        val school: String? = null,
        @Json(name = "school_tag")
        val schoolTag: String? = null
    )
}
