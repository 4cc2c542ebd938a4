/*
 * Converts IMVoteMessage to and from a JSON object with keys id, is_last, options, qtype and
 * title. fromJson reads keys in any order into locals and tracks in a bitmask whether options
 * appeared. If it did, the constructor is called directly; if not, the Kotlin defaults constructor
 * is looked up once by reflection, cached and called, so options becomes an empty list. Every
 * other key must be present and non-null, and toJson always writes all five keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMVoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMVoteMessage>() {
    /**
     * The position of each name in this list is what selectName returns, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_last",
        "options", "qtype", "title")

    /**
     * One Int adapter serves id, is_last and qtype.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * The element adapter comes from the List<IMVoteMessage.Option> type, so each option object is
     * decoded by whatever adapter this Moshi instance supplies for Option.
     */
    private val optionsAdapter: JsonAdapter<List<IMVoteMessage.Option>> = moshi.adapter(Types.newParameterizedType(List::class.java, IMVoteMessage.Option::class.java), emptySet(), "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorCache: Constructor<IMVoteMessage>? = null

    override fun fromJson(reader: JsonReader): IMVoteMessage {
        var id: Int? = null
        var isLast: Int? = null
        var optionsList: List<IMVoteMessage.Option>? = null
        var qtype: Int? = null
        var title: String? = null
        reader.beginObject()
        // With every bit set, each parameter counts as absent until it is read; only options, at
        // parameter position 2, ever clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    id = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isLast = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast",
                        "is_last", reader)
                }
                2 -> {
                    optionsList = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                    // -5 is 4.inv(), so this clears bit 2; a repeated options key clears it again
                    // and replaces the list.
                    mask0 = mask0 and -5
                }
                3 -> {
                    qtype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qtype",
                        "qtype", reader)
                }
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -5 exactly when options was read, so the cast below sees a non-null
        // list; a missing required key still throws through missingProperty in either branch.
        return if (mask0 == -5) {
            @Suppress("UNCHECKED_CAST") IMVoteMessage(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isLast = isLast ?: throw Util.missingProperty("isLast", "is_last", reader),
                options = optionsList as kotlin.collections.List<com.quavoro.tv.model.IMVoteMessage.Option>,
                qtype = qtype ?: throw Util.missingProperty("qtype", "qtype", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
            )
        } else {
            // The signature is the five field types, then the mask Int and the marker class;
            // List::class.java matches the erased List parameter.
            val localConstructor: Constructor<IMVoteMessage> = this.constructorCache
                ?: IMVoteMessage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // optionsList is null here, and the constructor substitutes listOf() because bit 2 is
            // still set.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                isLast ?: throw Util.missingProperty("isLast", "is_last", reader),
                optionsList,
                qtype ?: throw Util.missingProperty("qtype", "qtype", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                mask0,
                 /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IMVoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_last")
        intAdapter.toJson(writer, value.isLast)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.name("qtype")
        intAdapter.toJson(writer, value.qtype)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("IMVoteMessage").append(')') }
}
