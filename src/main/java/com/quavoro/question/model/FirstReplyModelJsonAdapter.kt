/*
 * Converts between JSON objects and FirstReplyModel with Moshi, mapping snake_case keys such as
 * head_url and user_uuid to the model's properties. fromJson matches each key against options by
 * index and reads its value through one shared adapter per value type. It then builds the model,
 * throwing when a required key is missing or holds null. Only timestamp may be absent; in that
 * case the model is built through a cached reflective constructor that lets the class apply its
 * own defaults. toJson writes the same fourteen keys back in a fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirstReplyModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirstReplyModel>() {
    /**
     * The index of each name is the case number in fromJson's when, so adding, removing or
     * reordering names here must be matched there; keys not listed select -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("at", "content",
            "head_url", "id", "is_praise", "nick_name", "num", "praise_num", "role",
            "school", "time", "user_uuid", "is_answer_owner", "timestamp")

    /**
     * atAdapter is the only adapter whose result may be null; fromJson stores it without a null
     * check.
     */
    private val atAdapter: JsonAdapter<AtModel> = moshi.adapter(AtModel::class.java,
            emptySet(), "at")

    /**
     * One adapter per value type serves every property of that type; the trailing name is only the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPraise")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "num")

    /**
     * Holds the reflective defaults constructor, looked up on the first fromJson call that lacks a
     * timestamp and reused after that; it is volatile so a reference stored by one thread is seen
     * by others.
     */
    @Volatile
    private var constructorRef: Constructor<FirstReplyModel>? = null

    override fun fromJson(reader: JsonReader): FirstReplyModel {
        var atModel: AtModel? = null
        var content2: String? = null
        var headUrl2: String? = null
        var id2: Long? = null
        var isPraise2: Boolean? = null
        var nickName2: String? = null
        var num2: Int? = null
        var praiseNum2: String? = null
        var role2: Int? = null
        var school2: String? = null
        var time2: String? = null
        var userUuid2: String? = null
        var isAnswerOwner2: Boolean? = null
        // timestamp starts at 0L rather than null so it can be passed as a placeholder argument
        // when absent; the mask, not this value, decides whether the class default is used.
        var timestamp: Long? = 0L
        // Bit mask handed to the defaults constructor, where a set bit means the parameter at that
        // position takes its default; it starts at -1, with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> atModel = atAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails here, naming both the property
                // and the JSON key; a missing key is caught only after the loop.
                1 -> content2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                2 -> headUrl2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl",
                        "head_url", reader)
                3 -> id2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                4 -> isPraise2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPraise",
                        "is_praise", reader)
                5 -> nickName2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                        "nick_name", reader)
                6 -> num2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num",
                        reader)
                7 -> praiseNum2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("praiseNum",
                        "praise_num", reader)
                8 -> role2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "role", reader)
                9 -> school2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school",
                        "school", reader)
                10 -> time2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                11 -> userUuid2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                        "user_uuid", reader)
                12 -> isAnswerOwner2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnswerOwner",
                        "is_answer_owner", reader)
                13 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                    // Clears bit 13, timestamp's parameter position: 0xffffdfff is -1 with 0x2000
                    // (8192, that is 1 shl 13) removed, marking timestamp as supplied. Assigning
                    // rather than and-ing gives the same value if the key repeats.
                    mask0 = 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when timestamp was read, so the ordinary constructor is called and
        // timestamp!! cannot fail; the five later parameters are left to their declared defaults.
        if (mask0 == 0xffffdfff.toInt()) {
            return FirstReplyModel(
                    at = atModel,
                    content = content2 ?: throw Util.missingProperty("content", "content", reader),
                    headUrl = headUrl2 ?: throw Util.missingProperty("headUrl", "head_url", reader),
                    id = id2 ?: throw Util.missingProperty("id", "id", reader),
                    isPraise = isPraise2 ?: throw Util.missingProperty("isPraise", "is_praise",
                            reader),
                    nickName = nickName2 ?: throw Util.missingProperty("nickName", "nick_name",
                            reader),
                    num = num2 ?: throw Util.missingProperty("num", "num", reader),
                    praiseNum = praiseNum2 ?: throw Util.missingProperty("praiseNum",
                            "praise_num", reader),
                    role = role2 ?: throw Util.missingProperty("role", "role", reader),
                    school = school2 ?: throw Util.missingProperty("school", "school", reader),
                    time = time2 ?: throw Util.missingProperty("time", "time", reader),
                    userUuid = userUuid2 ?: throw Util.missingProperty("userUuid", "user_uuid",
                            reader),
                    isAnswerOwner = isAnswerOwner2 ?: throw Util.missingProperty("isAnswerOwner",
                            "is_answer_owner", reader),
                    timestamp = timestamp!!
            )
        } else {
            // The parameter list is the nineteen constructor parameters, followed by the Int mask
            // and the marker type that select the defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FirstReplyModel> = this.constructorRef ?:
                    FirstReplyModel::class.java.getDeclaredConstructor(AtModel::class.java,
                    String::class.java, String::class.java, Long::class.java, Boolean::class.java,
                    String::class.java, Int::class.java, String::class.java, Int::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.java, Long::class.java, Long::class.java, Long::class.java,
                    Int::class.java, Boolean::class.java, Boolean::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments after timestamp are placeholders for the five parameters not read from
            // JSON. Because mask0 is still -1, their bits and timestamp's are set, and the class
            // defaults replace all of them. Required fields are still checked, so a missing one
            // throws before construction.
            return localConstructor.newInstance(
                    atModel,
                    content2 ?: throw Util.missingProperty("content", "content", reader),
                    headUrl2 ?: throw Util.missingProperty("headUrl", "head_url", reader),
                    id2 ?: throw Util.missingProperty("id", "id", reader),
                    isPraise2 ?: throw Util.missingProperty("isPraise", "is_praise", reader),
                    nickName2 ?: throw Util.missingProperty("nickName", "nick_name", reader),
                    num2 ?: throw Util.missingProperty("num", "num", reader),
                    praiseNum2 ?: throw Util.missingProperty("praiseNum", "praise_num", reader),
                    role2 ?: throw Util.missingProperty("role", "role", reader),
                    school2 ?: throw Util.missingProperty("school", "school", reader),
                    time2 ?: throw Util.missingProperty("time", "time", reader),
                    userUuid2 ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                    isAnswerOwner2 ?: throw Util.missingProperty("isAnswerOwner",
                            "is_answer_owner", reader),
                    timestamp,
                    0L,
                    0L,
                    0,
                    false,
                    false,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes the fourteen keys in a fixed order; the five constructor parameters that have no key
     * are never written.
     */
    override fun toJson(writer: JsonWriter, value_: FirstReplyModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("at")
        atAdapter.toJson(writer, value_.at)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("head_url")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("is_praise")
        booleanAdapter.toJson(writer, value_.isPraise)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.name("praise_num")
        stringAdapter.toJson(writer, value_.praiseNum)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.name("is_answer_owner")
        booleanAdapter.toJson(writer, value_.isAnswerOwner)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 characters for the prefix, 15 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FirstReplyModel").append(')')
    }
}
