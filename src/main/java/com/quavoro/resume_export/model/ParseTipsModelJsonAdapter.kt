/*
 * Reads and writes ParseTipsModel with Moshi. fromJson matches each key against a fixed options
 * table, decodes the value with a type-specific delegate adapter and clears one mask bit per key
 * seen. When all seven keys were present it calls the plain constructor. Otherwise it calls the
 * Kotlin defaults constructor with the mask, so absent keys take their declared defaults. toJson
 * writes the same seven keys in the same order.
 */
package com.quavoro.resume_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParseTipsModelJsonAdapter(moshi: Moshi) : JsonAdapter<ParseTipsModel>() {
    /**
     * Order matters: selectName returns the index in this list, and the when branches in fromJson
     * depend on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "middle_page",
        "parse_id",
        "parse_tips",
        "resume_check_str",
        "resume_check_title",
        "intention_complete",
        "resume_complete",
    )

    /**
     * Uses the boxed Boolean type so that a JSON null decodes to null for middlePage. The last
     * argument is the property name Moshi uses in error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "middlePage",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "parseId",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "parseTips",
    )
    /**
     * This Boolean delegate is non-null, so fromJson rejects a JSON null for intention_complete or
     * resume_complete.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "intentionComplete",
    )

    @Volatile private var cachedConstructor: Constructor<ParseTipsModel>? = null

    override fun fromJson(reader: JsonReader): ParseTipsModel {
        // These starting values are placeholders. For any key missing from the JSON, its bit stays
        // set and the defaults constructor ignores the placeholder.
        var middlePage: Boolean? = null
        var parseId: Int = 0
        var parseTips: String? = null
        var resumeCheckStr: String? = null
        var resumeCheckTitle: String? = null
        var intentionComplete = false
        var resumeComplete = false

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    middlePage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // parse_id maps to a non-null Int, so an explicit JSON null throws here
                    // instead of falling back to 0.
                    parseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parseId", "parse_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    parseTips = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    resumeCheckStr = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    resumeCheckTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    intentionComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intentionComplete", "intention_complete", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    resumeComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "resumeComplete", "resume_complete", reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the low seven bits are all cleared, all seven keys appeared. Example: JSON without
        // parse_tips leaves bit 4 set, the mask is 0xFFFFFF84, and the defaults constructor below
        // runs instead.
        if (mask == 0xFFFFFF80.toInt()) {
            return ParseTipsModel(
                middlePage = middlePage,
                parseId = parseId,
                parseTips = parseTips,
                resumeCheckStr = resumeCheckStr,
                resumeCheckTitle = resumeCheckTitle,
                intentionComplete = intentionComplete,
                resumeComplete = resumeComplete,
            )
        }
        // This is the signature of the Kotlin defaults constructor: the seven properties, then an
        // Int mask, then the marker type.
        val localConstructor: Constructor<ParseTipsModel> = cachedConstructor
            ?: ParseTipsModel::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
        // Bits still set in mask select the property defaults, so a missing parse_tips becomes an
        // empty string. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            middlePage,
            parseId,
            parseTips,
            resumeCheckStr,
            resumeCheckTitle,
            intentionComplete,
            resumeComplete,
            mask,
            null,
        )
    }

    /**
     * A null model is rejected. Whether null-valued fields appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ParseTipsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("middle_page"); nullableBooleanAdapter.toJson(writer, value_.middlePage)
        writer.name("parse_id"); intAdapter.toJson(writer, value_.parseId)
        writer.name("parse_tips"); stringAdapter.toJson(writer, value_.parseTips)
        writer.name("resume_check_str"); stringAdapter.toJson(writer, value_.resumeCheckStr)
        writer.name("resume_check_title"); stringAdapter.toJson(writer, value_.resumeCheckTitle)
        writer.name("intention_complete"); booleanAdapter.toJson(writer, value_.intentionComplete)
        writer.name("resume_complete"); booleanAdapter.toJson(writer, value_.resumeComplete)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParseTipsModel)"
}
