/*
 * Converts QaItem.AnswerItem objects to and from a JSON object with twelve keys, handing strings,
 * the long id and the two flags to adapters from the shared Moshi instance. fromJson reads each
 * recognised key into a nullable local and rejects JSON nulls. The ten mandatory keys are enforced
 * after the loop through Util.missingProperty, and only isFirst and isLast record their presence
 * in mask0. The mask then chooses between a direct constructor call and the cached synthetic
 * defaults constructor called by reflection. toJson writes all twelve keys in options order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QaItem_AnswerItemJsonAdapter(moshi: Moshi) : JsonAdapter<QaItem.AnswerItem>() {
    /**
     * The index selectName returns is a position in this list; only indices 10 and 11 own mask
     * bits, 1 shl 10 = 0x400 and 1 shl 11 = 0x800.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreewith_num",
        "answer_content",
        "answer_id",
        "browse_num",
        "comments_num",
        "head_url",
        "nick_name",
        "school",
        "tag",
        "user_uuid",
        "isFirst",
        "isLast"
    )

    /**
     * This one String adapter is shared by all ten string keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "agreewithNum")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "answerId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFirst")

    @Volatile
    private var constructorRef: Constructor<QaItem.AnswerItem>? = null

    override fun fromJson(reader: JsonReader): QaItem.AnswerItem {
        var agreeWithNum: String? = null
        var answerContent: String? = null
        var answerId: Long? = null
        var browseNum: String? = null
        var commentsNum: String? = null
        var headUrl: String? = null
        var nickName: String? = null
        var school: String? = null
        var tag: String? = null
        var userUuid: String? = null
        // When a flag's key is absent, this initial false is not what the object receives: its
        // mask bit stays set, and the synthetic constructor uses the declared default instead.
        var isFirst: Boolean? = false
        var isLast: Boolean? = false

        // The loop clears only 0x400 and 0x800, so the value after it is always -1, -1025, -2049
        // or -3073.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Mandatory string keys clear no bit, because a JSON null throws here and a
                // missing key is caught after the loop; a repeated key overwrites the earlier
                // value.
                0 -> {
                    agreeWithNum = stringAdapter.fromJson(reader)
                    if (agreeWithNum == null) {
                        throw Util.unexpectedNull(
                            "agreewithNum", "agreewith_num", reader
                        )
                    }
                }
                1 -> {
                    answerContent = stringAdapter.fromJson(reader)
                    if (answerContent == null) {
                        throw Util.unexpectedNull(
                            "answerContent", "answer_content", reader
                        )
                    }
                }
                2 -> {
                    answerId = longAdapter.fromJson(reader)
                    if (answerId == null) {
                        throw Util.unexpectedNull("answerId", "answer_id", reader)
                    }
                }
                3 -> {
                    browseNum = stringAdapter.fromJson(reader)
                    if (browseNum == null) {
                        throw Util.unexpectedNull("browseNum", "browse_num", reader)
                    }
                }
                4 -> {
                    commentsNum = stringAdapter.fromJson(reader)
                    if (commentsNum == null) {
                        throw Util.unexpectedNull(
                            "commentsNum", "comments_num", reader
                        )
                    }
                }
                5 -> {
                    headUrl = stringAdapter.fromJson(reader)
                    if (headUrl == null) {
                        throw Util.unexpectedNull("headUrl", "head_url", reader)
                    }
                }
                6 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        throw Util.unexpectedNull("nickName", "nick_name", reader)
                    }
                }
                7 -> {
                    school = stringAdapter.fromJson(reader)
                    if (school == null) {
                        throw Util.unexpectedNull("school", "school", reader)
                    }
                }
                8 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                9 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                    }
                }
                // The two flags are the only keys that clear mask bits, since their absence is
                // settled by constructor defaults rather than by an error.
                10 -> {
                    isFirst = booleanAdapter.fromJson(reader)
                    if (isFirst == null) {
                        throw Util.unexpectedNull("isFirst", "isFirst", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isLast = booleanAdapter.fromJson(reader)
                    if (isLast == null) {
                        throw Util.unexpectedNull("isLast", "isLast", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()

        // -3073 means both flags were read. The ?: throws still fire for any of the ten mandatory
        // keys that never appeared, naming both the Kotlin property and the JSON key.
        val result = if (mask0 == -3073) {
            // All parameters with defaults are set, invoke the constructor directly
            QaItem.AnswerItem(
                agreewithNum = agreeWithNum ?: throw Util.missingProperty("agreewithNum", "agreewith_num", reader),
                answerContent = answerContent ?: throw Util.missingProperty("answerContent", "answer_content", reader),
                answerId = answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
                browseNum = browseNum ?: throw Util.missingProperty("browseNum", "browse_num", reader),
                commentsNum = commentsNum ?: throw Util.missingProperty("commentsNum", "comments_num", reader),
                headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                school = school ?: throw Util.missingProperty("school", "school", reader),
                tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                isFirst = isFirst!!,
                isLast = isLast!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localContructor = this.constructorRef ?: QaItem.AnswerItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Saving the reference lets later parses with a missing flag skip
                // getDeclaredConstructor; concurrent first calls may each do the lookup and store
                // the same constructor.
                this.constructorRef = it
            }
            // Mandatory values are checked again before reflection runs, so a missing key fails
            // the same way on both paths. Example: all ten mandatory keys plus isFirst true with
            // no isLast leave mask0 at -1025, so bit 0x800 stays set and isLast comes from its
            // declared default while isFirst keeps the parsed true. The final null fills the
            // marker parameter.
            localContructor.newInstance(
                agreeWithNum ?: throw Util.missingProperty("agreewithNum", "agreewith_num", reader),
                answerContent ?: throw Util.missingProperty("answerContent", "answer_content", reader),
                answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
                browseNum ?: throw Util.missingProperty("browseNum", "browse_num", reader),
                commentsNum ?: throw Util.missingProperty("commentsNum", "comments_num", reader),
                headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
                nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                school ?: throw Util.missingProperty("school", "school", reader),
                tag ?: throw Util.missingProperty("tag", "tag", reader),
                userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                isFirst,
                isLast,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: QaItem.AnswerItem?) {
        // Writing a null AnswerItem is refused; callers that may hold null need this adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, in options order, so the output always carries all
        // twelve fields, including both flags even when they hold their defaults.
        writer.beginObject()
        writer.name("agreewith_num")
        stringAdapter.toJson(writer, value.agreewithNum)
        writer.name("answer_content")
        stringAdapter.toJson(writer, value.answerContent)
        writer.name("answer_id")
        longAdapter.toJson(writer, value.answerId)
        writer.name("browse_num")
        stringAdapter.toJson(writer, value.browseNum)
        writer.name("comments_num")
        stringAdapter.toJson(writer, value.commentsNum)
        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("school")
        stringAdapter.toJson(writer, value.school)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("isFirst")
        booleanAdapter.toJson(writer, value.isFirst)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value.isLast)

        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the returned text.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(QaItem.AnswerItem)") }
}
