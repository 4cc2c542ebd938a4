/*
 * Converts UserInfoModel to and from JSON with Moshi, mapping 34 JSON keys (several snake_case or
 * renamed) onto the model's properties. fromJson matches keys against a prebuilt options table,
 * rejects explicit JSON nulls, and clears one bit per key it sees in two int masks. When every key
 * was seen it calls the primary constructor directly; otherwise it looks up and caches a
 * reflective constructor that takes the masks, so absent parameters fall back to their declared
 * defaults. toJson writes every property back under its JSON key, in the same order as the options
 * table.
 */
package com.quavoro.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * A Moshi instance is needed only at construction, to obtain the three value adapters that both
 * directions share.
 */
class UserInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoModel>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches in fromJson and with the mask bit each branch clears. A new key belongs at
     * the end, together with a new branch, a new bit and a new constructor parameter type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "age", "baseComplete", "bmonth", "byear",
        "city", "country", "degree", "email", "grady", "head", "huuid", "introduction", "invite",
        "job_intention", "job_status", "major", "major_class", "major_subject", "name", "new_score",
        "pdecp", "pname", "push", "school", "score", "sex", "showOrder", "tel", "is_bind_tel",
        "resume_check_str", "resume_check_title", "is_vip", "baike_show")

    /**
     * A single String adapter serves every string field in both directions, not just uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Obtained for the primitive boolean type and shared by all eight boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "baseComplete")

    /**
     * Shared by the two int fields, new_score and score.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "newScore")

    /**
     * Filled on the first decode that lacks at least one key. Volatile makes the stored reference
     * visible to other threads; if two threads race, each looks the constructor up once and either
     * result serves.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfoModel>? = null

    /**
     * The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "UserInfoModel" is 13 and ")" is 1, for 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserInfoModel").append(')')
    }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and its bit is
     * already cleared. A JSON null for any known key throws, while a missing key only leaves its
     * mask bit set.
     */
    override fun fromJson(reader: JsonReader): UserInfoModel {
        // Strings start as null because a null reference is a valid argument for an unset object
        // parameter on the reflective path.
        var uuid: String? = null
        var age: String? = null
        // Booleans and ints start at false or 0, not null, because the reflective path passes them
        // to primitive parameters, and Java reflection rejects null for those. The placeholder is
        // ignored wherever the mask bit stays set.
        var baseComplete: Boolean? = false
        var bmonth: String? = null
        var byear: String? = null
        var city: String? = null
        var country: String? = null
        var degree: String? = null
        var email: String? = null
        var grady: String? = null
        var avatar: String? = null
        var huuid: String? = null
        var introduction: String? = null
        var isInvite: Boolean? = false
        var jobIntention: String? = null
        var jobStatus: String? = null
        var major: String? = null
        var majorClass: String? = null
        var majorSubject: String? = null
        var name: String? = null
        var newScore: Int? = 0
        var pdecp: String? = null
        var pname: String? = null
        var isPush: Boolean? = false
        var school: String? = null
        var score: Int? = 0
        var sex: String? = null
        var isShowOrder: Boolean? = false
        var tel: String? = null
        var isBindTel: Boolean? = false
        var resumeCheckStr: String? = null
        var resumeCheckTitle: String? = null
        var isVip: Boolean? = false
        var isBaikeShow: Boolean? = false
        // A set bit means "not seen, use the default". Bits 0 to 31 of mask0 cover options indices
        // 0 to 31, and bits 0 and 1 of mask1 cover indices 32 and 33.
        var mask0: Int = -1
        var mask1: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key missing from options, and that case is handled by
            // the last branch.
            when (reader.selectName(options)) {
                0 -> {
                    // The first argument to unexpectedNull is the Kotlin property name and the
                    // second is the JSON key, so the error names both.
                    uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    age = stringAdapter.fromJson(reader) ?: throw unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    baseComplete = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("baseComplete", "baseComplete", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bmonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bmonth", "bmonth", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    byear = stringAdapter.fromJson(reader) ?: throw unexpectedNull("byear", "byear", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    degree = stringAdapter.fromJson(reader) ?: throw unexpectedNull("degree", "degree", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    grady = stringAdapter.fromJson(reader) ?: throw unexpectedNull("grady", "grady", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The JSON key "head" fills the avatar property, which is why the error
                    // message carries two different names.
                    avatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatar",
                        "head", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    huuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("huuid", "huuid", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    introduction = stringAdapter.fromJson(reader) ?: throw unexpectedNull("introduction", "introduction", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isInvite = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInvite",
                        "invite", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    jobIntention = stringAdapter.fromJson(reader) ?: throw unexpectedNull("jobIntention", "job_intention", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    jobStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("jobStatus", "job_status", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    major = stringAdapter.fromJson(reader) ?: throw unexpectedNull("major", "major", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    majorClass = stringAdapter.fromJson(reader) ?: throw unexpectedNull("majorClass", "major_class", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    majorSubject = stringAdapter.fromJson(reader) ?: throw unexpectedNull("majorSubject", "major_subject", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    newScore = intAdapter.fromJson(reader) ?: throw unexpectedNull("newScore", "new_score", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    pdecp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pdecp", "pdecp", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    pname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pname", "pname", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    isPush = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPush", "push", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    school = stringAdapter.fromJson(reader) ?: throw unexpectedNull("school", "school", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    score = intAdapter.fromJson(reader) ?: throw unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    sex = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sex", "sex", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    isShowOrder = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showOrder", "showOrder", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    tel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tel", "tel", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    isBindTel = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isBindTel", "is_bind_tel", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    resumeCheckStr = stringAdapter.fromJson(reader) ?: throw unexpectedNull("resumeCheckStr", "resume_check_str", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    resumeCheckTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("resumeCheckTitle", "resume_check_title", reader)
                    // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types it as a Long. toInt()
                    // gives Int.MIN_VALUE, which is bit 31 alone.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                // The 33rd and later keys spill into mask1, starting again at bit 0.
                32 -> {
                    isVip = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isVip",
                        "is_vip", reader)
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    isBaikeShow = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("baikeShow", "baike_show", reader)
                    mask1 = mask1 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction, so a malformed tail fails here even if every field
        // has already been read.
        reader.endObject()
        // All keys present leaves mask0 at 0 and clears only the two low bits of mask1, giving
        // 0xfffffffc, which is -4 as an Int. The high 30 bits of mask1 never change.
        if (mask0 == 0 && mask1 == 0xfffffffc.toInt()) {
            // Every value here was assigned from a non-null adapter result, so the casts and !!
            // cannot fail on this path.
            return UserInfoModel(
                uuid as String,
                age as String,
                baseComplete!!,
                bmonth as String,
                byear as String,
                city as String,
                country as String,
                degree as String,
                email as String,
                grady as String,
                avatar as String,
                huuid as String,
                introduction as String,
                isInvite!!,
                jobIntention as String,
                jobStatus as String,
                major as String,
                majorClass as String,
                majorSubject as String,
                name as String,
                newScore!!,
                pdecp as String,
                pname as String,
                isPush!!,
                school as String,
                score!!,
                sex as String,
                isShowOrder!!,
                tel as String,
                isBindTel!!,
                resumeCheckStr as String,
                resumeCheckTitle as String,
                isVip!!,
                isBaikeShow!!
            )
        } else {
            // The lookup types are the 34 property types in options order, then two Int masks,
            // then Moshi's marker type. This is the shape of the synthetic constructor Kotlin
            // emits for a class whose constructor has default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserInfoModel> = this.constructorRef ?:
                UserInfoModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For example, JSON with only uuid and age gives mask0 = -1 and not 1 and not 2 = -4
            // and mask1 = -1. Every parameter except the first two then takes its default. The
            // final null fills the marker parameter.
            return localConstructor.newInstance(
                uuid,
                age,
                baseComplete,
                bmonth,
                byear,
                city,
                country,
                degree,
                email,
                grady,
                avatar,
                huuid,
                introduction,
                isInvite,
                jobIntention,
                jobStatus,
                major,
                majorClass,
                majorSubject,
                name,
                newScore,
                pdecp,
                pname,
                isPush,
                school,
                score,
                sex,
                isShowOrder,
                tel,
                isBindTel,
                resumeCheckStr,
                resumeCheckTitle,
                isVip,
                isBaikeShow,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * The adapter does not accept a null model itself; wrapping it with nullSafe() writes a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written unconditionally, so the output always has all 34 keys, and
        // fromJson on that output takes the direct-constructor path.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("age")
        stringAdapter.toJson(writer, value_.age)
        writer.name("baseComplete")
        booleanAdapter.toJson(writer, value_.baseComplete)
        writer.name("bmonth")
        stringAdapter.toJson(writer, value_.bmonth)
        writer.name("byear")
        stringAdapter.toJson(writer, value_.byear)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("grady")
        stringAdapter.toJson(writer, value_.grady)
        // The avatar property is written back under the JSON key "head", mirroring index 10 in
        // fromJson.
        writer.name("head")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("huuid")
        stringAdapter.toJson(writer, value_.huuid)
        writer.name("introduction")
        stringAdapter.toJson(writer, value_.introduction)
        writer.name("invite")
        booleanAdapter.toJson(writer, value_.isInvite)
        writer.name("job_intention")
        stringAdapter.toJson(writer, value_.jobIntention)
        writer.name("job_status")
        stringAdapter.toJson(writer, value_.jobStatus)
        writer.name("major")
        stringAdapter.toJson(writer, value_.major)
        writer.name("major_class")
        stringAdapter.toJson(writer, value_.majorClass)
        writer.name("major_subject")
        stringAdapter.toJson(writer, value_.majorSubject)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("new_score")
        intAdapter.toJson(writer, value_.newScore)
        writer.name("pdecp")
        stringAdapter.toJson(writer, value_.pdecp)
        writer.name("pname")
        stringAdapter.toJson(writer, value_.pname)
        writer.name("push")
        booleanAdapter.toJson(writer, value_.isPush)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("showOrder")
        booleanAdapter.toJson(writer, value_.showOrder)
        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)
        writer.name("is_bind_tel")
        booleanAdapter.toJson(writer, value_.isBindTel)
        writer.name("resume_check_str")
        stringAdapter.toJson(writer, value_.resumeCheckStr)
        writer.name("resume_check_title")
        stringAdapter.toJson(writer, value_.resumeCheckTitle)
        writer.name("is_vip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("baike_show")
        // The last key written is baike_show, which matches the last entry in options, so writes
        // follow the same order as the table.
        booleanAdapter.toJson(writer, value_.baikeShow)
        writer.endObject()
    }
}
