/*
 * Converts ParseTipsModel to and from a JSON object with seven snake_case keys, using Moshi's
 * Boolean, Int and String adapters. fromJson records in a bit mask which keys appeared. When all
 * seven appeared it calls the constructor directly. Otherwise it looks up Kotlin's synthetic
 * default-argument constructor once, caches it in constructorRef and lets it fill defaults for the
 * absent properties. toJson writes each property under its key in the same order as options.
 */
package com.quavoro.model.http.response

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

class ParseTipsModelJsonAdapter(moshi: Moshi) : JsonAdapter<ParseTipsModel>() {
    /**
     * selectName returns a key's position in this list, so this order fixes both the when branches
     * in fromJson and the mask bit each key clears, from middle_page at bit 0 to resume_complete
     * at bit 6.
     */
    val options: JsonReader.Options = JsonReader.Options.of("middle_page", "parse_id",
        "parse_tips", "resume_check_str", "resume_check_title", "intention_complete",
        "resume_complete")

    /**
     * Adapter for the boxed Boolean, so a JSON null for middle_page is stored as null instead of
     * raising.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "middlePage")

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "parseId")

    val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "parseTips")

    /**
     * Adapter for primitive boolean; in fromJson a null result from it raises Util.unexpectedNull
     * instead of being stored.
     */
    val primitiveBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "intentionComplete")

    @Volatile
    var constructorRef: Constructor<ParseTipsModel>? = null

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(36, "GeneratedJsonAdapter(ParseTipsModel)")

    override fun fromJson(reader: JsonReader): ParseTipsModel {
        var middlePage: Boolean? = null
        // Placeholders 0 and false are needed because absent values are still passed to
        // newInstance, which cannot unbox null into an int or boolean parameter; the synthetic
        // constructor replaces them with the defaults.
        var parseId: Int? = 0
        var parseTips: String? = null
        var resumeCheckStr: String? = null
        var resumeCheckTitle: String? = null
        var intentionComplete: Boolean? = false
        var resumeComplete: Boolean? = false
        // Starts with every bit set, and each key read clears its own bit, so a set bit among the
        // low seven marks a property that needs its Kotlin default. Example: with only parse_id
        // and parse_tips present, -1 with bits 1 and 2 cleared gives -7.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    middlePage = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1.inv()
                }
                1 -> {
                    // A JSON null for parse_id throws before its bit is cleared, so a null never
                    // reaches the constructor.
                    parseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parseId",
                        "parse_id", reader)
                    mask0 = mask0 and 0b10.inv()
                }
                2 -> {
                    parseTips = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100.inv()
                }
                3 -> {
                    resumeCheckStr = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000.inv()
                }
                4 -> {
                    resumeCheckTitle = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000.inv()
                }
                5 -> {
                    intentionComplete = primitiveBooleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("intentionComplete", "intention_complete", reader)
                    mask0 = mask0 and 0b100000.inv()
                }
                6 -> {
                    resumeComplete = primitiveBooleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resumeComplete", "resume_complete", reader)
                    mask0 = mask0 and 0b1000000.inv()
                }
            }
        }
        reader.endObject()
        // -128: all seven properties were read, so no defaults are needed
        return if (mask0 == -128) {
            // With all seven bits cleared, parseId, intentionComplete and resumeComplete each got
            // a non-null value, so these !! assertions hold.
            ParseTipsModel(middlePage, parseId!!, parseTips, resumeCheckStr,
                resumeCheckTitle, intentionComplete!!, resumeComplete!!)
        } else {
            // The synthetic constructor takes the seven properties, then the Int mask, then a
            // marker passed as null. The types listed must match ParseTipsModel's primary
            // constructor, or getDeclaredConstructor throws NoSuchMethodException. The result is
            // cached so later calls skip reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ParseTipsModel> = this.constructorRef ?:
            ParseTipsModel::class.java.getDeclaredConstructor(
                java.lang.Boolean::class.java,
                Int::class.javaPrimitiveType,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: with mask -7, bits 0, 3, 4, 5 and 6 are set, so the constructor keeps the
            // read parse_id and parse_tips and uses its own defaults for the other five.
            localConstructor.newInstance(
                middlePage, parseId, parseTips, resumeCheckStr,
                resumeCheckTitle, intentionComplete, resumeComplete, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ParseTipsModel?) {
        // A null model is rejected instead of being written as JSON null; callers that must write
        // null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written under the same names that options selects in fromJson.
        writer.beginObject()
        writer.name("middle_page")
        booleanAdapter.toJson(writer, value.middlePage)
        writer.name("parse_id")
        intAdapter.toJson(writer, value.parseId)
        writer.name("parse_tips")
        stringNullableAdapter.toJson(writer, value.parseTips)
        writer.name("resume_check_str")
        stringNullableAdapter.toJson(writer, value.resumeCheckStr)
        writer.name("resume_check_title")
        stringNullableAdapter.toJson(writer, value.resumeCheckTitle)
        writer.name("intention_complete")
        primitiveBooleanAdapter.toJson(writer, value.intentionComplete)
        writer.name("resume_complete")
        AppHelpers.writeBooleanValue(value.resumeComplete, primitiveBooleanAdapter, writer)
    }
}
