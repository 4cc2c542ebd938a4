/*
 * Converts ReplyModel to and from JSON with Moshi, sharing one adapter per value type across all
 * fifteen properties. fromJson reads keys in any order into nullable locals, skips unknown keys,
 * throws on an explicit null, and records which keys it saw in a bit mask. When every key was seen
 * it calls the primary constructor; otherwise it calls the Kotlin default-argument constructor,
 * found by reflection once and cached, so absent properties take their declared defaults. toJson
 * always writes all fifteen keys in one fixed order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyModel>() {

    /**
     * Key order here fixes the index selectName returns, and each index is tied to a branch in
     * fromJson and to the mask bit 1 shl index, so adding or reordering a key means changing all
     * three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonymous", "cont",
            "head", "isLike", "isReport", "likesNum", "name", "owner", "replyName",
            "replyUserUuid", "ruuid", "school", "tag", "time", "userUuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "cont")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "likesNum")

    /**
     * Requests the adapter for java.util.List<String>, which both MutableList and List compile to,
     * so it matches the tag property's type.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, String::class.java), emptySet(), "tag")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "time")

    /**
     * Caches the reflective constructor; being volatile, a lookup made on one thread is visible to
     * others, and a race only means two threads each perform the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<ReplyModel>? = null

    override fun fromJson(reader: JsonReader): ReplyModel {
        // Primitive-typed locals start at false or 0 rather than null because they are passed to
        // newInstance for primitive parameters, where null would fail; the value is ignored
        // whenever its mask bit asks for the default.
        var anonymous: Boolean? = false
        var cont: String? = null
        var head: String? = null
        var isLike: Boolean? = false
        var isReport: Boolean? = false
        var likesNum: Int? = 0
        var name: String? = null
        var owner: Boolean? = false
        var replyName: String? = null
        var replyUserUuid: String? = null
        var ruuid: String? = null
        var school: String? = null
        var tag: List<String>? = null
        var time: Long? = 0
        var userUuid: String? = null
        // Every bit starts set, meaning use the default; each key read clears its own bit, and
        // bits 15 and above stay set throughout.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key simply overwrites the earlier value, its bit already clear.
                    anonymous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "anonymous", "anonymous", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cont = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cont",
                            "cont", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                            "head", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    isLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike",
                            "isLike", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isReport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isReport", "isReport", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    likesNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesNum",
                            "likesNum", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    owner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner",
                            "owner", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    replyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "replyName", "replyName", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    replyUserUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "replyUserUuid", "replyUserUuid", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    ruuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruuid",
                            "ruuid", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school",
                            "school", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    tag = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                            reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                            reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userUuid", "userUuid", reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // All 15 properties present: call the primary constructor directly
        return if (mask == 0xffff8000.toInt()) {
            // The mask equals 0xffff8000, which is -32768 as an Int, only when bits 0 to 14 were
            // all cleared, so every local has been assigned and each !! assertion holds.
            ReplyModel(
                    anonymous = anonymous!!,
                    cont = cont!!,
                    head = head!!,
                    isLike = isLike!!,
                    isReport = isReport!!,
                    likesNum = likesNum!!,
                    name = name!!,
                    owner = owner!!,
                    replyName = replyName!!,
                    replyUserUuid = replyUserUuid!!,
                    ruuid = ruuid!!,
                    school = school!!,
                    tag = tag!!,
                    time = time!!,
                    userUuid = userUuid!!
            )
        } else {
            // Looks up the synthetic constructor taking the fifteen properties, an int mask and a
            // marker, in that order; these parameter types must follow the properties' declaration
            // order or the lookup throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ReplyModel> =
                    constructorRef ?: ReplyModel::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            MutableList::class.java, Long::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: input holding only cont and time clears bits 0x2 and 0x2000, so the mask
            // passed has those two bits clear and all others set; the constructor keeps cont and
            // time and applies defaults to the other thirteen. The final null fills the marker
            // parameter.
            localConstructor.newInstance(
                    anonymous,
                    cont,
                    head,
                    isLike,
                    isReport,
                    likesNum,
                    name,
                    owner,
                    replyName,
                    replyUserUuid,
                    ruuid,
                    school,
                    tag,
                    time,
                    userUuid,
                    mask,
                    null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrapping this adapter with nullSafe()
     * gives one that handles null itself.
     */
    override fun toJson(writer: JsonWriter, value_: ReplyModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all fifteen keys every time, including those holding default values, in the same
        // order as options.
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("isLike")
        booleanAdapter.toJson(writer, value_.isLike)
        writer.name("isReport")
        booleanAdapter.toJson(writer, value_.isReport)
        writer.name("likesNum")
        intAdapter.toJson(writer, value_.likesNum)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("owner")
        booleanAdapter.toJson(writer, value_.owner)
        writer.name("replyName")
        stringAdapter.toJson(writer, value_.replyName)
        writer.name("replyUserUuid")
        stringAdapter.toJson(writer, value_.replyUserUuid)
        writer.name("ruuid")
        stringAdapter.toJson(writer, value_.ruuid)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("tag")
        listAdapter.toJson(writer, value_.tag)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(ReplyModel): 20 + 1 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("ReplyModel").append(')')
    }
}
