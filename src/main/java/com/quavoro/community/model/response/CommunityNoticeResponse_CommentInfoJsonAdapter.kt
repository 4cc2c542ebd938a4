/*
 * Converts between JSON objects and CommunityNoticeResponse.CommentInfo values with Moshi. The
 * options table fixes the seven accepted keys. fromJson maps each key's index to one local slot,
 * which the shared Boolean, String or Long adapter fills. The value is built only when all seven
 * keys were present and non-null. toJson writes the same seven keys, under the same names, so its
 * output holds every key fromJson requires.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CommunityNoticeResponse_CommentInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CommunityNoticeResponse.CommentInfo>() {
    /**
     * The order here fixes the indices selectName returns: 0 for anonymous up to 6 for uuid. The
     * when branches in fromJson depend on that order, so adding or reordering a key means
     * renumbering them.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("anonymous", "cont",
            "head", "name", "time", "userUuid", "uuid")

    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "anonymous")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cont")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "time")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): CommunityNoticeResponse.CommentInfo {
        // Each slot stays null until its key is read, which lets the checks after endObject tell
        // an absent key from a present one.
        var anonymous: Boolean? = null
        var cont: String? = null
        var head: String? = null
        var name: String? = null
        var time: Long? = null
        var userUuid: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null fails at once through unexpectedNull, while a
                    // repeated key simply overwrites the earlier value.
                    anonymous = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("anonymous",
                            "anonymous", reader)
                }
                1 -> {
                    cont = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cont",
                            "cont", reader)
                }
                2 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                            "head", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                4 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                            "time", reader)
                }
                5 -> {
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                            "userUuid", reader)
                }
                6 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                            "uuid", reader)
                }
            }
        }
        reader.endObject()
        // A slot still null here means its key never appeared, so missingProperty throws instead
        // of building a partly filled object. For example, an object lacking time fails even if
        // the other six keys are present.
        return CommunityNoticeResponse.CommentInfo(
                anonymous = anonymous ?: throw Util.missingProperty("anonymous", "anonymous", reader),
                cont = cont ?: throw Util.missingProperty("cont", "cont", reader),
                head = head ?: throw Util.missingProperty("head", "head", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "userUuid", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunityNoticeResponse.CommentInfo?) {
        // Null is refused outright; a caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value.anonymous)
        writer.name("cont")
        stringAdapter.toJson(writer, value.cont)
        writer.name("head")
        stringAdapter.toJson(writer, value.head)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    /**
     * The capacity 57 is the exact length: 21 for the prefix with its parenthesis, 35 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CommunityNoticeResponse.CommentInfo").append(')')
    }
}
