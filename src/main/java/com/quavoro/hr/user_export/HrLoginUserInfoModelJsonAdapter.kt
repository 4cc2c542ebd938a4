/*
 * Converts HrLoginUserInfoModel to and from a JSON object with Moshi, mapping 27 JSON keys to the
 * model's constructor parameters. Reading walks the object once. It matches each key by its
 * position in options, decodes the value with one of three shared type adapters and clears that
 * position's bit in a mask. After the object closes, the mask decides between calling the
 * constructor directly and calling a cached reflective constructor that fills declared defaults
 * for absent keys. Writing emits every property under the same keys and in the same order that
 * reading looks for.
 */
package com.quavoro.hr.user_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Its only mutable state is the constructor cache, so one instance serves repeated reads and
 * writes. The three type adapters are resolved from the given Moshi when the adapter is
 * constructed.
 */
class HrLoginUserInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HrLoginUserInfoModel>() {
    /**
     * A name's position in this list is the index selectName returns, and that index is also its
     * when branch and its mask bit. Inserting a name anywhere but the end shifts every later
     * index, so the branches, the bits and the 0xf8000000 check must all move with it. Matching is
     * exact, so a JSON key spelled "userUuid" is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("useruuid",
            "area_code", "check_status", "check_tel", "company_email", "company_law_name",
            "company_logo", "company_name", "company_type", "company_uuid", "expire_date", "has_pwd",
            "head_url", "is_binding_wechat", "is_consultant", "msg_switch", "name", "posts_held",
            "tel", "type", "user_email", "user_status", "username", "vip_expire_date",
            "wechat_nickname", "staff_status", "master_info")

    /**
     * One String adapter serves all 21 string fields. The third argument is only a label handed to
     * Moshi at lookup and does not limit which field uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userUuid")

    /**
     * Shared by the four Boolean fields: check_tel, has_pwd, is_binding_wechat and is_consultant.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "checkTel")

    /**
     * Shared by msg_switch and staff_status, the only two Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "msgSwitch")

    @Volatile
    private var constructorRef: Constructor<HrLoginUserInfoModel>? = null

    /**
     * The capacity of 42 equals the exact output length: 21 characters for
     * "GeneratedJsonAdapter(", 20 for the class name and 1 for the closing parenthesis.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("HrLoginUserInfoModel").append(')') }

    /**
     * Absent keys are left to the model's defaults, and a repeated key keeps its last value. A
     * JSON null for any known key throws through Util.unexpectedNull, which names both the
     * property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): HrLoginUserInfoModel {
        var userUuid: String? = null
        var areaCode: String? = null
        var checkStatus: String? = null
        // Boolean and Int locals start at false and 0 rather than null. When their key is absent,
        // they are handed to primitive parameters of the reflective constructor, and unboxing null
        // there would throw.
        var checkTel: Boolean? = false
        var company_email: String? = null
        var company_law_name: String? = null
        var company_logo: String? = null
        var company_name: String? = null
        var company_type: String? = null
        var company_uuid: String? = null
        var expireDate: String? = null
        var hasPwd: Boolean? = false
        var head_url: String? = null
        var is_binding_wechat: Boolean? = false
        var is_consultant: Boolean? = false
        var msg_switch: Int? = 0
        var name: String? = null
        var posts_held: String? = null
        var tel: String? = null
        var type: String? = null
        var userEmail: String? = null
        var userStatus: String? = null
        var username: String? = null
        var vipExpireDate: String? = null
        var wechatNickname: String? = null
        var staffStatus: Int? = 0
        var masterInfo: String? = null

        // Starts with all 32 bits set, and bit i is cleared when key i of options is read. For
        // example, reading only useruuid and name clears bits 0 and 16.
        var mask0 = -1
        // Throws unless the next token opens an object, and that includes a top-level JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, and that case falls to the skip
            // branch.
            when (reader.selectName(this.options)) {
                0 -> {
                    userUuid = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userUuid", "useruuid", reader)
                    // The bit is cleared only after a non-null value was read, so a read that
                    // throws leaves the mask untouched.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    areaCode = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("areaCode", "area_code", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    checkStatus = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("checkStatus", "check_status", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                // Boolean keys need JSON true or false, and the reader rejects quoted strings such
                // as "true".
                3 -> {
                    checkTel = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("checkTel", "check_tel", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    company_email = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyEmail", "company_email", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    company_law_name = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyLawName", "company_law_name", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    company_logo = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyLogo", "company_logo", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    company_name = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyName", "company_name", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    company_type = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyType", "company_type", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    company_uuid = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    expireDate = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("expireDate", "expire_date", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    hasPwd = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasPwd", "has_pwd", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    head_url = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("headUrl", "head_url", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    is_binding_wechat = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isBindingWechat", "is_binding_wechat", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    is_consultant = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isConsultant", "is_consultant", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                // The Int adapter rejects numbers with a fractional part, such as 1.5, and numbers
                // outside the Int range.
                15 -> {
                    msg_switch = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("msgSwitch", "msg_switch", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    posts_held = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("postsHeld", "posts_held", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    tel = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tel", "tel", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    userEmail = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userEmail", "user_email", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    userStatus = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userStatus", "user_status", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    username = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    vipExpireDate = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("vipExpireDate", "vip_expire_date", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    wechatNickname = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("wechatNickname", "wechat_nickname", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    staffStatus = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("staffStatus", "staff_status", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    masterInfo = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("masterInfo", "master_info", reader)
                    // Bit 26 is the highest bit any key clears, which is why bits 27–31 are still
                    // set at the 0xf8000000 check.
                    mask0 = mask0 and (1 shl 26).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipName leaves the value pending, and without
                    // skipValue the next selectName would meet that value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With bits 0–26 cleared and bits 27–31 still set, mask0 equals 0xf8000000. That means all
        // 27 keys were read with non-null values, so every !! below holds. If msg_switch is
        // missing, bit 15 stays set, mask0 becomes 0xf8008000 and the reflective branch runs
        // instead.
        if (mask0 == 0xf8000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HrLoginUserInfoModel(
                userUuid = userUuid!!,
                areaCode = areaCode!!,
                checkStatus = checkStatus!!,
                checkTel = checkTel!!,
                companyEmail = company_email!!,
                companyLawName = company_law_name!!,
                companyLogo = company_logo!!,
                companyName = company_name!!,
                companyType = company_type!!,
                companyUuid = company_uuid!!,
                expireDate = expireDate!!,
                hasPwd = hasPwd!!,
                headUrl = head_url!!,
                isBindingWechat = is_binding_wechat!!,
                isConsultant = is_consultant!!,
                msgSwitch = msg_switch!!,
                name = name!!,
                postsHeld = posts_held!!,
                tel = tel!!,
                type = type!!,
                userEmail = userEmail!!,
                userStatus = userStatus!!,
                username = username!!,
                vipExpireDate = vipExpireDate!!,
                wechatNickname = wechatNickname!!,
                staffStatus = staffStatus!!,
                masterInfo = masterInfo!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor & mask
            val localConstructor = this.constructorRef ?:
                    HrLoginUserInfoModel::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Boolean::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.java, String::class.java,
                            Boolean::class.java, Boolean::class.java, Int::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.java,
                            String::class.java, Int::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached only after getDeclaredConstructor succeeds, so a
                // failed lookup stores nothing and throws again on the next call.
                this.constructorRef = it
            }
            // Arguments must match the parameter types listed above, one for one. Absent String
            // fields arrive as null and absent Boolean or Int fields as false or 0. mask0 tells
            // the constructor which of these to replace with declared defaults, and the final null
            // fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                userUuid,
                areaCode,
                checkStatus,
                checkTel,
                company_email,
                company_law_name,
                company_logo,
                company_name,
                company_type,
                company_uuid,
                expireDate,
                hasPwd,
                head_url,
                is_binding_wechat,
                is_consultant,
                msg_switch,
                name,
                posts_held,
                tel,
                type,
                userEmail,
                userStatus,
                username,
                vipExpireDate,
                wechatNickname,
                staffStatus,
                masterInfo,
                // placeholder for the trailing int parameter that is not read from JSON
                0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_:
            HrLoginUserInfoModel?): Unit {
        // Null input throws instead of writing a JSON null, so callers who need null output must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 27 keys unconditionally, in the same order as options, using the same shared
        // adapters that fromJson reads with.
        writer.beginObject()
        writer.name("useruuid")
        this.stringAdapter.toJson(writer, value_.userUuid)
        writer.name("area_code")
        this.stringAdapter.toJson(writer, value_.areaCode)
        writer.name("check_status")
        this.stringAdapter.toJson(writer, value_.checkStatus)
        writer.name("check_tel")
        this.booleanAdapter.toJson(writer, value_.checkTel)
        writer.name("company_email")
        this.stringAdapter.toJson(writer, value_.companyEmail)
        writer.name("company_law_name")
        this.stringAdapter.toJson(writer, value_.companyLawName)
        writer.name("company_logo")
        this.stringAdapter.toJson(writer, value_.companyLogo)
        writer.name("company_name")
        this.stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_type")
        this.stringAdapter.toJson(writer, value_.companyType)
        writer.name("company_uuid")
        this.stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("expire_date")
        this.stringAdapter.toJson(writer, value_.expireDate)
        writer.name("has_pwd")
        this.booleanAdapter.toJson(writer, value_.hasPwd)
        writer.name("head_url")
        this.stringAdapter.toJson(writer, value_.headUrl)
        writer.name("is_binding_wechat")
        this.booleanAdapter.toJson(writer, value_.isBindingWechat)
        writer.name("is_consultant")
        this.booleanAdapter.toJson(writer, value_.isConsultant)
        writer.name("msg_switch")
        this.intAdapter.toJson(writer, value_.msgSwitch)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("posts_held")
        this.stringAdapter.toJson(writer, value_.postsHeld)
        writer.name("tel")
        this.stringAdapter.toJson(writer, value_.tel)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("user_email")
        this.stringAdapter.toJson(writer, value_.userEmail)
        writer.name("user_status")
        this.stringAdapter.toJson(writer, value_.userStatus)
        writer.name("username")
        this.stringAdapter.toJson(writer, value_.username)
        writer.name("vip_expire_date")
        this.stringAdapter.toJson(writer, value_.vipExpireDate)
        writer.name("wechat_nickname")
        this.stringAdapter.toJson(writer, value_.wechatNickname)
        writer.name("staff_status")
        this.intAdapter.toJson(writer, value_.staffStatus)
        writer.name("master_info")
        this.stringAdapter.toJson(writer, value_.masterInfo)
        writer.endObject()
    }
}
