/*
 * Converts HomeMessageListModel to and from a JSON object with seventeen snake_case keys. It uses
 * Moshi adapters that are built once per adapter instance, one for each value type. Reading
 * matches each key against a prebuilt options table and keeps each value in a local; the model is
 * built only after the object closes. A key given as JSON null throws at once, while a required
 * key that never appears throws when the model is built. A bitmask records which of the three
 * defaulted parameters were read, and that choice routes construction either to a direct
 * constructor call or to a cached reflective call of the default-filling constructor.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HomeMessageListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeMessageListModel>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in fromJson are keyed by those positions. Inserting or reordering a name therefore
     * shifts every branch. The entries are JSON names, spelled as they stand, such as "hot_lable"
     * and "toped", not property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "content",
            "deliver_status", "deliver_status_desc", "flag", "hr_nick_name", "company_name",
            "intern_user_uuid", "latest_time", "hot_lable", "link", "logo", "stype", "title",
            "toped", "unread_num", "user_uuid")

    /**
     * One adapter serves ten string fields; content gets its own instance and is read without a
     * null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uuid")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    /**
     * Shared by flag and unread_num; the boolean adapter below likewise serves both hot_lable and
     * toped.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "flag")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "latestTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hotLabel")

    private val sTypeAdapter: JsonAdapter<HomeMessageListModel.SType> =
            moshi.adapter<HomeMessageListModel.SType>(HomeMessageListModel.SType::class.java,
            emptySet(), "stype")

    @Volatile
    private var constructorRef: Constructor<HomeMessageListModel>? = null

    /**
     * Consumes exactly one JSON object; beginObject throws if the reader is not positioned at the
     * start of an object.
     */
    override fun fromJson(reader: JsonReader): HomeMessageListModel? {
        reader.beginObject()
        var uuid: String? = null
        var content: String? = null
        var deliverStatus: String? = null
        var deliverStatusDesc: String? = null
        var flag: Int? = null
        var hrNickName: String? = null
        var companyName: String? = null
        var internUserUuid: String? = null
        var latestTime: Long? = null
        // Starts at false, not null, because the reflective path passes it to a primitive boolean
        // parameter. When hot_lable is absent, bit 9 of mask0 stays set, so the constructor
        // substitutes its own default for this placeholder.
        var hotLabel: Boolean? = false
        var link: String? = null
        var logo: String? = null
        var stype: HomeMessageListModel.SType? = null
        var title: String? = null
        var isTop: Boolean? = null
        var unreadNum: Int? = null
        var userUuid: String? = null
        // Every bit starts set. Reading company_name, hot_lable or link clears bit 6, 9 or 10,
        // matching that parameter's position in the constructor; no other key touches the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            // Each recognised key stores its value in the matching local, so a repeated key
            // overwrites the earlier value. A JSON null value throws unexpectedNull immediately
            // for every key except content.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid",
                                reader)
                    }
                }
                // Only field accepted as JSON null: it has no check and no mask bit, and both
                // construction paths pass it through unchanged.
                1 -> content = contentAdapter.fromJson(reader)
                2 -> {
                    deliverStatus = stringAdapter.fromJson(reader)
                    if (deliverStatus == null) {
                        throw Util.unexpectedNull("deliverStatus", "deliver_status",
                                reader)
                    }
                }
                3 -> {
                    deliverStatusDesc = stringAdapter.fromJson(reader)
                    if (deliverStatusDesc == null) {
                        throw Util.unexpectedNull("deliverStatusDesc", "deliver_status_desc", reader)
                    }
                }
                4 -> {
                    flag = intAdapter.fromJson(reader)
                    if (flag == null) {
                        throw Util.unexpectedNull("flag", "flag",
                                reader)
                    }
                }
                5 -> {
                    hrNickName = stringAdapter.fromJson(reader)
                    if (hrNickName == null) {
                        throw Util.unexpectedNull("hrNickName", "hr_nick_name", reader)
                    }
                }
                6 -> {
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) {
                        throw Util.unexpectedNull("companyName", "company_name", reader)
                    }
                    // Clears bit 6 (0x40) after the null check, so an explicit null never counts
                    // as present.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    internUserUuid = stringAdapter.fromJson(reader)
                    if (internUserUuid == null) {
                        throw Util.unexpectedNull("internUserUuid", "intern_user_uuid", reader)
                    }
                }
                8 -> {
                    latestTime = longAdapter.fromJson(reader)
                    if (latestTime == null) {
                        throw Util.unexpectedNull("latestTime", "latest_time", reader)
                    }
                }
                9 -> {
                    hotLabel = booleanAdapter.fromJson(reader)
                    if (hotLabel == null) {
                        throw Util.unexpectedNull("hotLabel", "hot_lable", reader)
                    }
                    // Clears bit 9 (0x200).
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link",
                                reader)
                    }
                    // Clears bit 10 (0x400).
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo",
                                reader)
                    }
                }
                12 -> {
                    stype = sTypeAdapter.fromJson(reader)
                    if (stype == null) {
                        throw Util.unexpectedNull("stype", "stype",
                                reader)
                    }
                }
                13 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title",
                                reader)
                    }
                }
                14 -> {
                    isTop = booleanAdapter.fromJson(reader)
                    if (isTop == null) {
                        throw Util.unexpectedNull("isTop", "toped", reader)
                    }
                }
                15 -> {
                    unreadNum = intAdapter.fromJson(reader)
                    if (unreadNum == null) {
                        throw Util.unexpectedNull("unreadNum", "unread_num", reader)
                    }
                }
                16 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffff9bf is -1 with bits 6, 9 and 10 cleared (0x40 + 0x200 + 0x400 = 0x640). Equality
        // therefore means all three defaulted keys were read, which lets the primary constructor
        // be called directly and makes the casts and !! below hold. Example: if only link is
        // missing, mask0 ends at 0xfffffdbf, fails this test and takes the reflective path.
        if (mask0 == 0xfffff9bf.toInt()) {
            // All parameters with default values are non-null
            @Suppress("UNCHECKED_CAST")
            return HomeMessageListModel(
                    uuid = uuid ?: throw Util.missingProperty("uuid", "uuid",
                            reader),
                    content = content,
                    deliverStatus = deliverStatus ?: throw Util.missingProperty("deliverStatus",
                            "deliver_status", reader),
                    deliverStatusDesc = deliverStatusDesc ?: throw Util.missingProperty("deliverStatusDesc", "deliver_status_desc", reader),
                    flag = flag ?: throw Util.missingProperty("flag", "flag",
                            reader),
                    hrNickName = hrNickName ?: throw Util.missingProperty("hrNickName", "hr_nick_name",
                            reader),
                    companyName = companyName as String,
                    internUserUuid = internUserUuid ?: throw Util.missingProperty("internUserUuid", "intern_user_uuid", reader),
                    latestTime = latestTime ?: throw Util.missingProperty("latestTime", "latest_time", reader),
                    hotLabel = hotLabel!!,
                    link = link as String,
                    logo = logo ?: throw Util.missingProperty("logo", "logo",
                            reader),
                    stype = stype ?: throw Util.missingProperty("stype", "stype",
                            reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    isTop = isTop ?: throw Util.missingProperty("isTop", "toped", reader),
                    unreadNum = unreadNum ?: throw Util.missingProperty("unreadNum",
                            "unread_num", reader),
                    userUuid = userUuid ?: throw Util.missingProperty("userUuid",
                            "user_uuid", reader)
            )
        } else {
            // Reflection instantiation involves boxing and varargs arrays. Prevent this
            // overhead by caching the constructor.
            val localConstructor: Constructor<HomeMessageListModel> =
                    this.constructorRef ?: HomeMessageListModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    HomeMessageListModel.SType::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument list mirrors the primary constructor in order, then adds mask0 and a
            // marker argument, the Kotlin form of a constructor that fills defaults. A set bit at
            // a defaulted parameter's position makes it ignore the passed value, so a null
            // companyName or link and the placeholder false for hotLabel are replaced. Required
            // keys still throw missingProperty before the call.
            return localConstructor.newInstance(
                    uuid ?: throw Util.missingProperty("uuid", "uuid",
                            reader),
                    content,
                    deliverStatus ?: throw Util.missingProperty("deliverStatus",
                            "deliver_status", reader),
                    deliverStatusDesc ?: throw Util.missingProperty("deliverStatusDesc", "deliver_status_desc", reader),
                    flag ?: throw Util.missingProperty("flag", "flag",
                            reader),
                    hrNickName ?: throw Util.missingProperty("hrNickName", "hr_nick_name",
                            reader),
                    companyName,
                    internUserUuid ?: throw Util.missingProperty("internUserUuid", "intern_user_uuid", reader),
                    latestTime ?: throw Util.missingProperty("latestTime", "latest_time", reader),
                    hotLabel,
                    link,
                    logo ?: throw Util.missingProperty("logo", "logo",
                            reader),
                    stype ?: throw Util.missingProperty("stype", "stype",
                            reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    isTop ?: throw Util.missingProperty("isTop", "toped", reader),
                    unreadNum ?: throw Util.missingProperty("unreadNum",
                            "unread_num", reader),
                    userUuid ?: throw Util.missingProperty("userUuid",
                            "user_uuid", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all seventeen keys unconditionally, including defaulted ones, in the same order and
     * spelling as the options table, so fromJson can read the output back. A null model throws
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HomeMessageListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("deliver_status")
        stringAdapter.toJson(writer, value_.deliverStatus)
        writer.name("deliver_status_desc")
        stringAdapter.toJson(writer, value_.deliverStatusDesc)
        writer.name("flag")
        intAdapter.toJson(writer, value_.flag)
        writer.name("hr_nick_name")
        stringAdapter.toJson(writer, value_.hrNickName)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("intern_user_uuid")
        stringAdapter.toJson(writer, value_.internUserUuid)
        writer.name("latest_time")
        longAdapter.toJson(writer, value_.latestTime)
        writer.name("hot_lable")
        booleanAdapter.toJson(writer, value_.hotLabel)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("stype")
        sTypeAdapter.toJson(writer, value_.stype)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("toped")
        booleanAdapter.toJson(writer, value_.isTop)
        writer.name("unread_num")
        intAdapter.toJson(writer, value_.unreadNum)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(HomeMessageListModel)"
}
