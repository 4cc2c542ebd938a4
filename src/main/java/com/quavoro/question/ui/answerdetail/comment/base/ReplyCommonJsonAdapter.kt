/*
 * Converts ReplyCommon to and from a JSON object with Moshi. fromJson streams the object's names
 * and matches each against a fixed name table. It reads each value with a per-type delegate
 * adapter and records in a bit mask which defaulted constructor parameters were supplied. It then
 * builds the result through the primary constructor or, when a default is needed, through Kotlin's
 * synthetic defaults constructor, found by reflection and cached. toJson writes every property
 * back under the same names.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are obtained once from the given Moshi instance at construction and reused for
 * every call; apart from the cached constructor, an instance holds no per-read state.
 */
internal class ReplyCommonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyCommon>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; adding or reordering a name means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "headUrl", "nickName",
        "content", "time", "showMoreBtn", "isPraise", "role", "praiseNum", "commentsId", "userUuid",
        "num", "isAnswerOwner", "doLiking")

    /**
     * The one Long adapter serves both id and commentsId; the name passed is only the first
     * property that needs it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "headUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "showMoreBtn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "role")

    @Volatile
    private var constructorRef: Constructor<ReplyCommon>? = null

    /**
     * Throws on a JSON null for any property, and after the object ends on any absent property
     * without a default; unknown names are skipped, and a repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReplyCommon {
        var id: Long? = null
        var headUrl: String? = null
        var nickName: String? = null
        var content: String? = null
        var time: String? = null
        // Starts at false so a non-null value reaches the defaults constructor, which ignores it
        // while its mask bit stays set.
        var showMoreBtn: Boolean? = false
        var isPraise: Boolean? = null
        var role: Int? = null
        var praiseNum: String? = null
        var commentsId: Long? = null
        var userUuid: String? = null
        var num: Int? = null
        var isAnswerOwner: Boolean? = null
        var doLiking: Boolean? = false
        // Kotlin's defaults convention: a set bit tells the synthetic constructor to use the
        // default for the parameter at that position, so all bits start set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; the value is skipped too so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                1 -> {
                    headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl",
                        "headUrl", reader)
                }

                2 -> {
                    nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nickName", "nickName", reader)
                }

                3 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                }

                4 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                }

                5 -> {
                    showMoreBtn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showMoreBtn", "showMoreBtn", reader)
                    // showMoreBtn is parameter 5, so clearing bit 5 (0x20) marks it supplied: -1
                    // and 0xffffffdf gives 0xffffffdf.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    isPraise = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPraise", "isPraise", reader)
                }

                7 -> {
                    role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
                        reader)
                }

                8 -> {
                    praiseNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "praiseNum", "praiseNum", reader)
                }

                9 -> {
                    commentsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentsId", "commentsId", reader)
                }

                10 -> {
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userUuid", "userUuid", reader)
                }

                11 -> {
                    num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num",
                        reader)
                }

                12 -> {
                    isAnswerOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAnswerOwner", "isAnswerOwner", reader)
                }

                13 -> {
                    doLiking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "doLiking", "doLiking", reader)
                    // doLiking is parameter 13; clearing bit 13 (0x2000) marks it supplied, and
                    // with both bits cleared mask equals 0xffffdfdf.
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        // The object is fully consumed before any missing-property error is raised.
        reader.endObject()
        val result: ReplyCommon
        // Both defaulted properties were read, so the primary constructor can be used.
        if (mask == 0xffffdfdf.toInt()) {
            result = ReplyCommon(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                headUrl = headUrl ?: throw Util.missingProperty("headUrl", "headUrl", reader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                isPraise = isPraise ?: throw Util.missingProperty("isPraise", "isPraise", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                praiseNum = praiseNum ?: throw Util.missingProperty("praiseNum", "praiseNum",
                    reader),
                commentsId = commentsId ?: throw Util.missingProperty("commentsId", "commentsId",
                    reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "userUuid", reader),
                num = num ?: throw Util.missingProperty("num", "num", reader),
                isAnswerOwner = isAnswerOwner ?: throw Util.missingProperty("isAnswerOwner",
                    "isAnswerOwner", reader),
                showMoreBtn = showMoreBtn.run {
                    // The cast cannot fail: both locals start as false, and a JSON null throws
                    // earlier.
                    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                    this as Boolean
                },
                doLiking = doLiking.run {
                    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                    this as Boolean
                }
            )
        } else {
            // Parameter types mirror the primary constructor in order, followed by the int mask
            // and the DefaultConstructorMarker that Kotlin appends to the defaults constructor.
            val localConstructor: Constructor<ReplyCommon> = this.constructorRef
                ?: ReplyCommon::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: JSON with showMoreBtn but without doLiking leaves mask at 0xffffffdf. Bit
            // 13 is still set, so the constructor substitutes the default false for doLiking and
            // takes showMoreBtn as read. The trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                headUrl ?: throw Util.missingProperty("headUrl", "headUrl", reader),
                nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                showMoreBtn,
                isPraise ?: throw Util.missingProperty("isPraise", "isPraise", reader),
                role ?: throw Util.missingProperty("role", "role", reader),
                praiseNum ?: throw Util.missingProperty("praiseNum", "praiseNum", reader),
                commentsId ?: throw Util.missingProperty("commentsId", "commentsId", reader),
                userUuid ?: throw Util.missingProperty("userUuid", "userUuid", reader),
                num ?: throw Util.missingProperty("num", "num", reader),
                isAnswerOwner ?: throw Util.missingProperty("isAnswerOwner", "isAnswerOwner",
                    reader),
                doLiking,
                mask,
                null
            )
        }
        return result
    }

    /**
     * Writes all fourteen properties, including showMoreBtn and doLiking, in the same order as the
     * options table; a null value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReplyCommon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("headUrl")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("showMoreBtn")
        booleanAdapter.toJson(writer, value_.showMoreBtn)
        writer.name("isPraise")
        booleanAdapter.toJson(writer, value_.isPraise)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("praiseNum")
        stringAdapter.toJson(writer, value_.praiseNum)
        writer.name("commentsId")
        longAdapter.toJson(writer, value_.commentsId)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.name("isAnswerOwner")
        booleanAdapter.toJson(writer, value_.isAnswerOwner)
        writer.name("doLiking")
        booleanAdapter.toJson(writer, value_.doLiking)
        writer.endObject()
    }

    /**
     * Capacity 33 matches the length of the resulting text GeneratedJsonAdapter(ReplyCommon).
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReplyCommon").append(')')
    }
}
