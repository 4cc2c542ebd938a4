/*
 * Models a resume-detail JSON payload as Moshi-generated, parcelable data classes, so one object
 * parsed from the response can also be passed between Android components through a Parcel. Each
 * property has a default, which the generated adapters keep when a key is missing from the JSON.
 * The top-level object wraps an Info holding each resume section as a list, plus Tips and InfoTips
 * carrying hint text. Only Skill, Base and the three dated entry types (Prac, Experience,
 * Academic) add behaviour, all of it derived from their own fields.
 */
package com.quavoro.resume.model

import android.os.Parcelable
import com.quavoro.resume.ResumeLanguage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 简历详情 新版
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResumeDetailResponse2(
    @Json(name = "info") val info: Info = Info(),
    @Json(name = "lan") @ResumeLanguage
    val lan: String = "chinese",
    @Json(name = "score") val score: Int = 0,
    @Json(name = "stype") val stype: String = "",
    @Json(name = "uuid") val uuid: String = "",
    @Json(name = "last_time") val lastTime: String = "",
    @Json(name = "complete") val complete: String = "",
    @Json(name = "dateComplete") val dateComplete: String = "",
    @Json(name = "tips") val tips: Tips = Tips(),
    @Json(name = "has_case") val hasCase: Boolean = false,
    @Json(name = "info_tips") val infoTips: InfoTips = InfoTips(),
    @Json(name = "group_id") val groupId: String = "",
    @Json(name = "step") val step: String? = "",
    @Json(name = "intention") val intention: CareerObjectiveResponse? = null
) : Parcelable {

    /**
     * Holds one hint string per resume section, keyed by the section's JSON name; every entry
     * defaults to an empty string.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Tips(
        @Json(name = "edu") val edu: String = "",
        @Json(name = "interest") val interest: String = "",
        @Json(name = "internship") val internship: String = "",
        @Json(name = "main_experience") val mainExperience: String = "",
        @Json(name = "org") val org: String = "",
        @Json(name = "prize_experience") val prizeExperience: String = "",
        @Json(name = "science") val science: String = "",
        @Json(name = "skill") val skill: String = "",
        @Json(name = "summary") val summary: String = "",
        @Json(name = "works") val works: String = ""
    ) : Parcelable

    /**
     * parseId and parseTips are nullable but default to non-null values, so a missing key yields 0
     * or an empty string while an explicit JSON null yields null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class InfoTips(
        @Json(name = "parse_id") val parseId: Int? = 0,
        @Json(name = "parse_tips") val parseTips: String? = "",
        @Json(name = "global_tips_v3") val globalTipsV3: GlobalTipsV3? = null,
    ) : Parcelable {

        /**
         * Pairs a module key with its tip text; the enclosing globalTipsV3 is null unless the
         * payload supplies it.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class GlobalTipsV3(
            @Json(name = "tip_module") val tipModule: String = "",
            @Json(name = "tip_text")   val tipText: String = ""
        ) : Parcelable

    }

    /**
     * Each resume section is a list, even single-valued ones such as base. Only education is typed
     * as a MutableList, and only attachment may be null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Info(
        @Json(name = "academic") val academic: List<Academic> = emptyList(),
        @Json(name = "attachment") val attachment: List<Attachment>? = emptyList(),
        @Json(name = "base") val base: List<Base> = emptyList(),
        @Json(name = "description") val description: String = "",
        @Json(name = "education") val education: MutableList<Education> = mutableListOf(),
        @Json(name = "experience") val experience: List<Experience> = emptyList(),
        @Json(name = "honor") val honor: List<Honor> = emptyList(),
        @Json(name = "interest") val interest: List<String> = emptyList(),   // 兴趣爱好
        @Json(name = "prac") val prac: List<Prac> = emptyList(),  //校园经历
        @Json(name = "production") val production: List<Production> = emptyList(),
        @Json(name = "skill") val skill: List<Skill> = emptyList()
    ) : Parcelable {

        /**
         * Its fields are var, so the instance can be edited after parsing; formatValue reads the
         * current values.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Skill(
            @Json(name = "desc") var desc: String = "",
            @Json(name = "name") var name: String = "",
            @Json(name = "stype") var stype: String = ""
        ) : Parcelable {
            /**
             * The empty check comes first, so an empty desc gives an empty string whatever stype
             * holds. Any stype other than "score", including empty, gets the level label; for
             * example desc "6.5", stype "score" and isCN false give "Score/Level：6.5". Both
             * languages use the full-width colon.
             */
            fun formatValue(isCN: Boolean): String {
                return when {

                    desc.isEmpty()    -> ""
                    stype == "score"  -> when {
                        isCN -> "分数：$desc"
                        else -> "Score/Level：$desc"
                    }

                    else              -> when {
                        isCN -> "熟练度：$desc"
                        else -> "Level：$desc"
                    }
                }
            }

        }

        /**
         * A single work entry may carry several attachments; the list may also be null.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Production(
            @Json(name = "name") var name: String = "",
            @Json(name = "prodLink") var prodLink: String = "",
            @Json(name = "desc") var desc: String = "",
            @Json(name = "attachment") var attachment: List<Attachment>? = emptyList(), // 多个附件
        ) : Parcelable

        /**
         * date is a list of strings rather than one value; getDate below picks one element from
         * it.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Prac(
            @Json(name = "date") var date: List<String> = emptyList(),
            @Json(name = "desc") var desc: String = "",
            @Json(name = "job") var job: String = "",
            @Json(name = "project") var project: String = ""
        ) : Parcelable, ExperienceDateSort {

            /**
             * Returns the second element of date, or an empty string when the list has fewer than
             * two entries; for example ["2019.09", "2020.06"] gives "2020.06" and ["2019.09"]
             * gives "".
             */
            override fun getDate(): String {
                return date.getOrNull(1) ?: ""
            }

        }

        /**
         * Unlike the dated entry types, an honor keeps its date as a single string and does not
         * implement ExperienceDateSort.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Honor(
            @Json(name = "date") var date: String = "",
            @Json(name = "name") var name: String = ""
        ) : Parcelable

        /**
         * Holds the same date list shape as Prac.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Experience(
            @Json(name = "company") var company: String = "", // 公司或组织
            @Json(name = "date") var date: List<String> = emptyList(),
            @Json(name = "desc") var desc: String = "",
            @Json(name = "industry") var industry: String = "",
            @Json(name = "post") var post: String = "" // 职位或部门
        ) : Parcelable, ExperienceDateSort {
            /**
             * Follows the same rule as Prac.getDate: the second date element, or "" when it is
             * missing.
             */
            override fun getDate(): String {
                return date.getOrNull(1) ?: ""
            }

        }

        /**
         * warning is the only val here; the other fields are var and can be edited in place.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Education(
            @Json(name = "course") var course: String = "",
            @Json(name = "date") var date: List<String> = emptyList(),
            @Json(name = "degree") var degree: String = "",
            @Json(name = "gpa") var gpa: String = "", // 加权成绩
            @Json(name = "major") var major: String = "",
            @Json(name = "rank") var rank: String = "", // 专业排名
            @Json(name = "school") var school: String = "",
            @Json(name = "warning") val warning: String = ""
        ) : Parcelable

        /**
         * age defaults to -1; the helpers below treat any age of 0 or less as absent.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Base(
            @Json(name = "age") val age: Int = -1,
            @Json(name = "areaCode") var areaCode: String = "",
            @Json(name = "birth") var birth: String = "",
            @Json(name = "city") var city: String = "",
            @Json(name = "email") var email: String = "",
            @Json(name = "headUrl") val headUrl: String = "",
            @Json(name = "headUuid") var headUuid: String = "",
            @Json(name = "nickname") var nickname: String = "",
            @Json(name = "phone") var phone: String = "",
            @Json(name = "sex") var sex: Int = 0
        ) : Parcelable {
            /**
             * Treats any age of 0 or less, including the constructor default of -1, as empty.
             */
            fun isAgeCityEmpty(): Boolean {
                // isBlank means a city made only of whitespace also counts as empty, so age -1
                // with city "  " returns true.
                return age <= 0 && city.isBlank()
            }

            /**
             * {3岁} 或者 {广州} 或者 {3岁 · 广州}
             */
            fun getAgeCity(isCN: Boolean): String {
                // The placeholder is shown only when age is 0 or less and the city is blank.
                // Otherwise the text is built below, e.g. age 3 and city 广州 give "3岁 · 广州" in
                // Chinese and "3 · 广州" in English.
                var ret = when {
                    // The placeholder text doubles as a flag: a non-empty ret skips the building
                    // step below.
                    isAgeCityEmpty() -> {
                        if (isCN) "编辑基本信息" else "Edit"
                    }

                    else             -> ""
                }
                // Reached with an empty ret only when the placeholder was not chosen, meaning a
                // positive age or a non-blank city exists.
                if (ret.isEmpty()) {
                    // Only a positive age is printed; the -1 default is skipped.
                    if (age > 0) {
                        ret = if (isCN) "${age}岁" else age.toString()
                    }
                    // With no positive age the city stands alone, e.g. age -1 and city "广州" give
                    // "广州" with no separator.
                    if (city.isNotEmpty()) {
                        // The separator is added only when an age was already written, so it never
                        // leads the text.
                        if (ret.isNotEmpty()) {
                            ret += " · "
                        }
                        ret += city
                    }
                }
                // Returns the placeholder, the age alone, the city alone, or both joined by " · ".
                return ret
            }
        }

        /**
         * Its fields are read-only, unlike most entry types in Info; Info and Production both hold
         * lists of it.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "name") val name: String = "",
            @Json(name = "url") val url: String = "",
            @Json(name = "uuid") val uuid: String = ""
        ) : Parcelable

        /**
         * Has the same fields as Prac.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Academic(
            @Json(name = "date") var date: List<String> = emptyList(),
            @Json(name = "desc") var desc: String = "",
            @Json(name = "job") var job: String = "",
            @Json(name = "project") var project: String = ""
        ) : Parcelable, ExperienceDateSort {

            /**
             * Uses the same second-element rule as Prac.getDate, returning "" when the date list
             * is shorter than two.
             */
            override fun getDate(): String {
                return date.getOrNull(1) ?: ""
            }
        }
    }
}
