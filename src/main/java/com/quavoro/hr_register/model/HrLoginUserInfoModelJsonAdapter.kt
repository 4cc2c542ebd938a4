/*
 * Converts between a 27-key JSON object and HrLoginUserInfoModel using Moshi. fromJson reads the
 * object once and sends each key through the options table to a numbered slot. It keeps the value
 * in a local and clears that slot's bit in a mask, and it skips unknown keys. Once the object
 * closes, a mask showing every key present calls the model's constructor directly; any gap sends
 * the locals and the mask to a constructor found by reflection and cached in constructorRef.
 * toJson writes all 27 keys back in the same fixed order, using the three value adapters that both
 * directions share.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Holds no state besides the three adapters and the cached constructor, so one instance can serve
 * many reads and writes.
 */
@Suppress("unused")
internal class HrLoginUserInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<HrLoginUserInfoModel>() {

    /**
     * Order is load-bearing: selectName returns a key's position here, the when branch in fromJson
     * uses that position, and position i is also bit i of mask0, so reordering or inserting a name
     * must be mirrored in all three places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("useruuid", "area_code", "check_status", "check_tel",
            "company_email", "company_law_name", "company_logo", "company_name",
            "company_type", "company_uuid", "expire_date", "has_pwd", "head_url",
            "is_binding_wechat", "is_consultant", "msg_switch", "name", "posts_held", "tel",
            "type", "user_email", "user_status", "username", "vip_expire_date",
            "wechat_nickname", "staff_status","master_info")

    /**
     * One String adapter serves all 21 string keys; the boolean and int adapters likewise serve 4
     * and 2 keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "useruuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "checkTel")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "msgSwitch")

    // Cached synthetic constructor that fills in defaults for absent fields
    @Volatile
    private var constructorRef: Constructor<HrLoginUserInfoModel>? = null


    // 解析
    override fun fromJson(reader: JsonReader): HrLoginUserInfoModel {
        // Fails unless the next token opens an object, so the reader must be positioned at the
        // object, not at a key or a value.
        reader.beginObject()

        // Primitive slots start at false or 0 rather than null; these starting values are what the
        // reflective constructor receives when a key is absent.
        var checkTel: Boolean? = false
        var isConsultant: Boolean? = false
        var isBindingWechat: Boolean? = false
        var hasPwd: Boolean? = false
        var msgSwitch: Int? = 0
        var staffStatus: Int? = 0
        // String slots stay null until read; a null here only survives to construction when the
        // key was absent.
        var userUuid: String? = null
        var areaCode: String? = null
        var checkStatus: String? = null
        var companyEmail: String? = null
        var companyLawName: String? = null
        var companyLogo: String? = null
        var companyName: String? = null
        var companyType: String? = null
        var companyUuid: String? = null
        var expireDate: String? = null
        var headUrl: String? = null
        var name: String? = null
        var postsHeld: String? = null
        var tel: String? = null
        var type: String? = null
        var userEmail: String? = null
        var userStatus: String? = null
        var username: String? = null
        var vipExpireDate: String? = null
        var wechatNickname: String? = null
        var masterInfo: String? = null
        // Each read field clears its bit; a remaining bit means "use the default value"
        var mask0 = -1

        while (reader.hasNext()) {
            // A name outside the options list yields -1 and falls to the skip branch; every listed
            // name maps to exactly one branch.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws the Moshi data exception, naming the Kotlin property and
                    // the JSON key. A key that repeats overwrites the earlier value, and its bit
                    // simply stays cleared.
                    userUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("useruuid", "useruuid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    areaCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("areaCode", "area_code", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    checkStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("checkStatus", "check_status", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Booleans follow the same rule: an explicit null is rejected even though the
                    // slot began as false, so only a missing key gets the default.
                    checkTel = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkTel", "check_tel", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    companyEmail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyEmail", "company_email", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    companyLawName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyLawName", "company_law_name", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    companyLogo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyLogo", "company_logo", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    companyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyName", "company_name", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    companyType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyType", "company_type", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    companyUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyUuid", "company_uuid", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    expireDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expireDate", "expire_date", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    hasPwd = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasPwd", "has_pwd", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    headUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("headUrl", "head_url", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isBindingWechat = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isBindingWechat", "is_binding_wechat", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isConsultant = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isConsultant", "is_consultant", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // The int adapter reads through nextInt, so a fractional value such as 1.5, or
                    // a number beyond Int range, fails here instead of being truncated.
                    msgSwitch = intAdapter.fromJson(reader) ?: throw unexpectedNull("msgSwitch", "msg_switch", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    postsHeld = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postsHeld", "posts_held", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    tel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tel", "tel", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    userEmail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userEmail", "user_email", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    userStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userStatus", "user_status", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    vipExpireDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vipExpireDate", "vip_expire_date", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    wechatNickname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("wechatNickname", "wechat_nickname", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    staffStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("staffStatus", "staff_status", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    masterInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("masterInfo", "master_info", reader)
                    // 0x4000000 is bit 26, the highest bit used, matching index 26 as the last of
                    // the 27 names.
                    mask0 = mask0 and 0x4000000.inv()
                }
                -1 -> { // Unknown name: skip it and its value
                    // Both calls are needed: dropping skipValue would leave the unknown value as
                    // the next token, and the next selectName would misread it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for whatever
        // encloses it.
        reader.endObject()
        // Starting from -1 (all 32 bits set), clearing bits 0 to 26 leaves only bits 27 to 31,
        // which is 0xf8000000. If only "tel" were missing, bit 18 would remain, giving 0xf8040000;
        // the test fails and construction takes the reflective path. The !! below cannot fail
        // here, because each branch throws rather than store null.
        if (mask0 == 0xf8000000.toInt()) {
            // Every JSON field was present, so the constructor can be called directly
            return HrLoginUserInfoModel(
                userUuid!!,
                areaCode!!,
                checkStatus!!,
                checkTel!!,
                companyEmail!!,
                companyLawName!!,
                companyLogo!!,
                companyName!!,
                companyType!!,
                companyUuid!!,
                expireDate!!,
                hasPwd!!,
                headUrl!!,
                isBindingWechat!!,
                isConsultant!!,
                msgSwitch!!,
                name!!,
                postsHeld!!,
                tel!!,
                type!!,
                userEmail!!,
                userStatus!!,
                username!!,
                vipExpireDate!!,
                wechatNickname!!,
                staffStatus!!,
                masterInfo!!
            )
        }
        // The first parse with a missing key looks the constructor up and stores it, and later
        // parses reuse it. If two threads miss at once, each does the lookup and the last store
        // wins with an equivalent constructor. The parameter types must match the model's declared
        // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException on that
        // first partial parse.
        val localConstructor: Constructor<HrLoginUserInfoModel> = this.constructorRef
            ?: HrLoginUserInfoModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Absent keys are passed as their starting locals (null, false or 0), with mask0 alongside
        // so its still-set bits mark those slots. The argument list must stay in step with the
        // parameter types above, one for one.
        return localConstructor.newInstance(
            userUuid,
            areaCode,
            checkStatus,
            checkTel,
            companyEmail,
            companyLawName,
            companyLogo,
            companyName,
            companyType,
            companyUuid,
            expireDate,
            hasPwd,
            headUrl,
            isBindingWechat,
            isConsultant,
            msgSwitch,
            name,
            postsHeld,
            tel,
            type,
            userEmail,
            userStatus,
            username,
            vipExpireDate,
            wechatNickname,
            staffStatus,
            masterInfo,
            0,
            mask0,
            null
        )
    }


    // 生成
    override fun toJson(writer: JsonWriter, value_: HrLoginUserInfoModel?) {
        // The adapter itself refuses a null model; wrapping it with nullSafe() makes a null come
        // out as JSON null instead of reaching this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, with none omitted, in the same order as the options
        // table. That lets fromJson take its direct-constructor path when it reads this output
        // back.
        writer.beginObject()
        writer.name("useruuid")
        stringAdapter.toJson(writer, value_.userUuidAlias)
        writer.name("area_code")
        stringAdapter.toJson(writer, value_.areaCodeAlias)
        writer.name("check_status")
        stringAdapter.toJson(writer, value_.checkStatusAlias)
        writer.name("check_tel")
        booleanAdapter.toJson(writer, value_.isCheckTelAlias)
        writer.name("company_email")
        stringAdapter.toJson(writer, value_.companyEmailAlias)
        writer.name("company_law_name")
        stringAdapter.toJson(writer, value_.companyLawNameAlias)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value_.companyLogoAlias)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyNameAlias)
        writer.name("company_type")
        stringAdapter.toJson(writer, value_.companyTypeAlias)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuidAlias)
        writer.name("expire_date")
        stringAdapter.toJson(writer, value_.expireDateAlias)
        writer.name("has_pwd")
        booleanAdapter.toJson(writer, value_.hasPwdAlias)
        writer.name("head_url")
        stringAdapter.toJson(writer, value_.headUrlAlias)
        writer.name("is_binding_wechat")
        booleanAdapter.toJson(writer, value_.isBindingWechatAlias)
        writer.name("is_consultant")
        booleanAdapter.toJson(writer, value_.isConsultantAlias)
        writer.name("msg_switch")
        intAdapter.toJson(writer, value_.msgSwitchAlias)
        writer.name("name")
        stringAdapter.toJson(writer, value_.nameAlias)
        writer.name("posts_held")
        stringAdapter.toJson(writer, value_.postsHeldAlias)
        writer.name("tel")
        stringAdapter.toJson(writer, value_.telAlias)
        writer.name("type")
        stringAdapter.toJson(writer, value_.typeAlias)
        writer.name("user_email")
        stringAdapter.toJson(writer, value_.userEmailAlias)
        writer.name("user_status")
        stringAdapter.toJson(writer, value_.userStatusAlias)
        writer.name("username")
        stringAdapter.toJson(writer, value_.usernameAlias)
        writer.name("vip_expire_date")
        stringAdapter.toJson(writer, value_.vipExpireDateAlias)
        writer.name("wechat_nickname")
        stringAdapter.toJson(writer, value_.wechatNicknameAlias)
        writer.name("staff_status")
        intAdapter.toJson(writer, value_.staffStatusAlias)
        writer.name("master_info")
        stringAdapter.toJson(writer, value_.masterInfoAlias)

        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 20 for the model name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("HrLoginUserInfoModel").append(')')
            .toString()
    }
}
