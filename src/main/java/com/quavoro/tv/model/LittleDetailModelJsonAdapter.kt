/*
 * Converts LittleDetailModel to and from a JSON object whose 22 snake_case keys are listed in
 * options, using one shared delegate adapter per value type (Int, String, Long, Boolean and the
 * LiveUrls list). fromJson reads keys in any order and records each key it sees by clearing one
 * bit in a 22-bit mask. When every key arrived it calls the primary constructor; otherwise it
 * calls Kotlin's defaults constructor, found by reflection and kept in cachedConstructor, so
 * absent keys fall back to the model's own defaults. toJson writes every property back under the
 * same keys, in the order of options.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

/**
 * The delegate adapters are resolved once, when this adapter is built; apart from the cached
 * constructor, no state survives between calls.
 */
class LittleDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LittleDetailModel>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson and also the
     * mask bit that case clears. Adding, removing or reordering a key means renumbering the cases,
     * the mask bits, the all-present constant and the constructor argument order together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "begin_time",
        "small_img_url", "company_uuid", "company_name", "company_logo", "content", "state_code", "vod_url",
        "live_urls", "group_id", "heat_num", "wx_qr_link", "current_time", "is_sign", "is_ban", "system_notice",
        "username", "hr_username", "hr_user_uuid", "double_select_id")

    /**
     * One delegate per value type is shared by every field of that type; the name passed is the
     * first field that uses it. For example, "id" also serves state_code, heat_num and
     * double_select_id.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "beginTime")

    /**
     * This is the only delegate whose result is not null-checked, so a JSON null for live_urls is
     * stored as a null list instead of throwing.
     */
    val liveUrlsAdapter: JsonAdapter<List<LittleDetailModel.LiveUrls>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LittleDetailModel.LiveUrls::class.java),
            emptySet(), "liveUrls")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSign")

    @Volatile
    var cachedConstructor: Constructor<LittleDetailModel>? = null

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): LittleDetailModel {
        // Locals start at zero, false or null; in the defaults path these placeholders are passed
        // on but ignored wherever the mask marks the key as absent.
        var modelId: Int? = 0
        var title: String? = null
        var beginTime: Long? = 0L
        var smallImgUrl: String? = null
        var companyUuid: String? = null
        var companyName: String? = null
        var companyLogo: String? = null
        var content: String? = null
        var stateCode: Int? = 0
        var vodUrl: String? = null
        var liveUrls: List<LittleDetailModel.LiveUrls>? = null
        var groupId: String? = null
        var heatNum: Int? = 0
        var wxQrLink: String? = null
        var currentTime: Long? = 0L
        var isSign: Boolean? = false
        var isBan: Boolean? = false
        var systemNotice: String? = null
        var username: String? = null
        var hrUsername: String? = null
        var hrUserUuid: String? = null
        var doubleSelectId: Int? = 0
        // All bits start set and each key read clears its bit, from bit 0 (0x1) for id to bit 21
        // (0x200000) for double_select_id, so a bit still set after the loop marks a key that
        // never appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    // A present but JSON-null id aborts parsing with an error naming both the
                    // property and the JSON key; the same holds for every field except live_urls.
                    modelId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x0000001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x0000002.inv()
                }
                2 -> {
                    beginTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("beginTime", "begin_time",
                                reader)
                    mask = mask and 0x0000004.inv()
                }
                3 -> {
                    smallImgUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("smallImgUrl",
                                "small_img_url", reader)
                    mask = mask and 0x0000008.inv()
                }
                4 -> {
                    companyUuid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyUuid",
                                "company_uuid", reader)
                    mask = mask and 0x0000010.inv()
                }
                5 -> {
                    companyName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyName",
                                "company_name", reader)
                    mask = mask and 0x0000020.inv()
                }
                6 -> {
                    companyLogo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyLogo",
                                "company_logo", reader)
                    mask = mask and 0x0000040.inv()
                }
                7 -> {
                    content = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                    mask = mask and 0x0000080.inv()
                }
                8 -> {
                    stateCode = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("stateCode", "state_code",
                                reader)
                    mask = mask and 0x0000100.inv()
                }
                9 -> {
                    vodUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("vodUrl", "vod_url", reader)
                    mask = mask and 0x0000200.inv()
                }
                10 -> {
                    // The bit is cleared even when the value is null, so an explicit null, rather
                    // than the model's default, reaches the constructor for liveUrls.
                    liveUrls = liveUrlsAdapter.fromJson(reader)
                    mask = mask and 0x0000400.inv()
                }
                11 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and 0x0000800.inv()
                }
                12 -> {
                    heatNum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("heatNum", "heat_num", reader)
                    mask = mask and 0x0001000.inv()
                }
                13 -> {
                    wxQrLink = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("wxQrLink", "wx_qr_link",
                                reader)
                    mask = mask and 0x0002000.inv()
                }
                14 -> {
                    currentTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentTime",
                                "current_time", reader)
                    mask = mask and 0x0004000.inv()
                }
                15 -> {
                    isSign = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSign", "is_sign", reader)
                    mask = mask and 0x0008000.inv()
                }
                16 -> {
                    isBan = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isBan", "is_ban", reader)
                    mask = mask and 0x0010000.inv()
                }
                17 -> {
                    systemNotice = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("systemNotice",
                                "system_notice", reader)
                    mask = mask and 0x0020000.inv()
                }
                18 -> {
                    username = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("username", "username",
                                reader)
                    mask = mask and 0x0040000.inv()
                }
                19 -> {
                    hrUsername = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hrUsername",
                                "hr_username", reader)
                    mask = mask and 0x0080000.inv()
                }
                20 -> {
                    hrUserUuid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hrUserUuid",
                                "hr_user_uuid", reader)
                    mask = mask and 0x0100000.inv()
                }
                21 -> {
                    doubleSelectId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("doubleSelectId",
                                "double_select_id", reader)
                    mask = mask and 0x0200000.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -4194304 is -1 with the low 22 bits cleared (-1 and 0x3FFFFF.inv()), meaning all 22 keys
        // were read. If one key is missing, say heat_num, bit 12 stays set, the mask becomes
        // -4190208 and control goes to the defaults path.
        if (mask == -4194304) {
            // Every property was present, so the primary constructor can be used.
            return LittleDetailModel(
                modelId as Int,
                title as String,
                beginTime as Long,
                smallImgUrl as String,
                companyUuid as String,
                companyName as String,
                companyLogo as String,
                content as String,
                AppHelpers.checkedInteger(companyLogo,
                    stateCode, "null cannot be cast to non-null type kotlin.String", content,
                    "null cannot be cast to non-null type kotlin.String"
                ),
                vodUrl as String,
                liveUrls,
                groupId as String,
                AppHelpers.checkedInteger(vodUrl,
                    heatNum, "null cannot be cast to non-null type kotlin.String", groupId,
                    "null cannot be cast to non-null type kotlin.String"
                ),
                wxQrLink as String,
                currentTime as Long,
                isSign as Boolean,
                isBan as Boolean,
                systemNotice as String,
                username as String,
                hrUsername as String,
                hrUserUuid as String,
                AppHelpers.checkedInteger(hrUsername,
                    doubleSelectId, "null cannot be cast to non-null type kotlin.String", hrUserUuid,
                    "null cannot be cast to non-null type kotlin.String"
                )
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later use
            // see the same value.
            val localConstructor: Constructor<LittleDetailModel>? = cachedConstructor
            val constructor = if (localConstructor == null) {
                // This looks up the constructor Kotlin emits for default arguments: the 22
                // property types, then an Int bit mask, then the marker type. The types must match
                // the model's primary constructor exactly, or the lookup throws
                // NoSuchMethodException.
                val localVar = LittleDetailModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Long::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Later calls read this field and skip the reflective lookup.
                this.cachedConstructor = localVar
                localVar
            } else {
                localConstructor
            }
            // The read values, the mask and a null marker are passed. For each set bit the
            // constructor ignores the placeholder and uses that parameter's default; for each
            // cleared bit it uses the value read.
            return constructor.newInstance(
                modelId,
                title,
                beginTime,
                smallImgUrl,
                companyUuid,
                companyName,
                companyLogo,
                content,
                stateCode,
                vodUrl,
                liveUrls,
                groupId,
                heatNum,
                wxQrLink,
                currentTime,
                isSign,
                isBan,
                systemNotice,
                username,
                hrUsername,
                hrUserUuid,
                doubleSelectId,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Keys are written in the same order as options, each through the delegate for its type.
     */
    override fun toJson(writer: JsonWriter, value: LittleDetailModel?) {
        // A null model is rejected here; callers that must write null use the nullSafe() wrapper
        // the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("begin_time")
        longAdapter.toJson(writer, value.beginTime)
        writer.name("small_img_url")
        stringAdapter.toJson(writer, value.smallImgUrl)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("state_code")
        // The helper receives state_code's value and the next key, "vod_url"; no separate
        // writer.name("vod_url") comes before the following line, which writes the vod_url value.
        // heat_num, current_time and is_ban follow the same pattern with their next keys.
        AppHelpers.writeIntValueAndName(value.stateCode, intAdapter, writer, "vod_url")
        stringAdapter.toJson(writer, value.vodUrl)
        writer.name("live_urls")
        liveUrlsAdapter.toJson(writer, value.liveUrls)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("heat_num")
        AppHelpers.writeIntValueAndName(value.heatNum, intAdapter, writer, "wx_qr_link")
        stringAdapter.toJson(writer, value.wxQrLink)
        writer.name("current_time")
        AppHelpers.writeLongValueAndName(value.currentTime, longAdapter, writer, "is_sign")
        booleanAdapter.toJson(writer, value.isSign)
        writer.name("is_ban")
        OutlinedHelpers.writeBooleanThenName(value.isBan, booleanAdapter, writer, "system_notice")
        stringAdapter.toJson(writer, value.systemNotice)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("hr_username")
        stringAdapter.toJson(writer, value.hrUsername)
        writer.name("hr_user_uuid")
        stringAdapter.toJson(writer, value.hrUserUuid)
        writer.name("double_select_id")
        AppHelpers.writeIntValue(value.doubleSelectId, intAdapter, writer)
    }

    /**
     * 39 is the length of the returned text: 21 characters for "GeneratedJsonAdapter(", 17 for the
     * model name and 1 for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(39,
        "GeneratedJsonAdapter(LittleDetailModel)")
}
