/*
 * Holds a student's profile as Moshi's generated adapter parses it from JSON, and marks it as a
 * Room entity. Every constructor field has a default, so a key missing from the JSON becomes an
 * empty string, false or 0 instead of failing the parse. The nested finder record hangs off a body
 * property, apart from the constructor fields.
 */
package com.quavoro.student.user_export

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class StudentUserInfoModel(
    var uuid: String = "",

    @Json(name = "age") val age: String = "",

    /**
     * 基础信息是否完整
     */
    @Json(name = "baseComplete") val baseComplete: Boolean = false,

    @Json(name = "birth") val birth: String = "",

    @Json(name = "city") val city: String = "",

    @Json(name = "country") val country: String = "",

    @Json(name = "degree") val degree: String = "",

    @Json(name = "email") val email: String = "",

    @Json(name = "head") val avatar: String = "",

    @Json(name = "huuid") val huuid: String = "",

    @Json(name = "introduction") val introduction: String = "",

    @Json(name = "invite") val isInvite: Boolean = false,

    @Json(name = "job_intention") val jobIntention: String = "",

    @Json(name = "job_status") val jobStatus: String = "",

    @Json(name = "major") val major: String = "",

    @Json(name = "major_class") val majorClass: String = "",

    @Json(name = "major_subject") val majorSubject: String = "",

    @Json(name = "name") val name: String = "",

    @Json(name = "new_score") val newScore: Int = 0,

    @Json(name = "pdecp") val pdecp: String = "",

    @Json(name = "pname") val pname: String = "",

    @Json(name = "push") val isPush: Boolean = false,

    @Json(name = "school") val school: String = "",

    @Json(name = "score") val score: Int = 0,

    @Json(name = "sex") val sex: String = "",

    @Json(name = "showOrder") val showOrder: Boolean = false,

    @Json(name = "tel") val tel: String = "",

    @Json(name = "is_bind_tel") val isBindTel: Boolean = false,

    @Json(name = "resume_check_str") val resumeCheckStr: String = "",

    @Json(name = "resume_check_title") val resumeCheckTitle: String = "",

    @Json(name = "is_vip") val isVip: Boolean = false,

    @Json(name = "baike_show") val baikeShow: Boolean = false,
) {
    // Because it is declared in the body, the data class's equals, hashCode, toString and copy
    // ignore it. It stays null unless the JSON has this key or code sets it.
    @Json(name = "data_finder_item")
    var dataFinder: DataFinder? = null

    // Each field is nullable with a null default, so a missing or null key stays null.
    // graduate_year must be a JSON number to fit Int.
    @JsonClass(generateAdapter = true)
    data class DataFinder(
        @Json(name = "degree") val degree: String? = null,

        @Json(name = "graduate_year") val graduateYear: Int? = null,

        @Json(name = "oversea") val oversea: String? = null,

        @Json(name = "school") val school: String? = null,

        @Json(name = "school_tag") val schoolTag: String? = null
    )
}
