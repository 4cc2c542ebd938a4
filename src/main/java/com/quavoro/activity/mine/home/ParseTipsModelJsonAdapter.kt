/*
 * Converts between a JSON object and ParseTipsModel using Moshi, mapping the keys middle_page,
 * parse_id, parse_tips, resume_check_str and resume_check_title to the model's five properties.
 * While reading, a bit mask records which keys appeared. If all five appeared, the model is built
 * directly. Otherwise it is built through a cached reflective constructor that fills the absent
 * properties from their declared defaults. Writing always emits all five keys in the same fixed
 * order.
 */
package com.quavoro.activity.mine.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ParseTipsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParseTipsModel>() {

    /**
     * The key order here fixes the index that selectName returns in fromJson, and therefore which
     * mask bit each key clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("middle_page", "parse_id", "parse_tips", "resume_check_str", "resume_check_title")

    private val middlePageAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "middlePage")

    private val parseIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "parseId")

    /**
     * Used for all three String properties, because they share the same nullable String handling.
     */
    private val parseTipsAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "parseTips"
    )

    /**
     * Volatile so that a constructor stored by one thread is seen by the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ParseTipsModel>? = null

    override fun fromJson(reader: JsonReader): ParseTipsModel {
        var middlePage: Boolean? = null
        var parseId: Int? = 0

        var parseTips: String? = null
        var resumeCheckStr: String? = null
        var resumeCheckTitle: String? = null

        reader.beginObject()
        // Starts with every bit set, and each key read clears its own bit, so any bit still set in
        // the low five marks an absent property.
        var mask: Int = -1;
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values and then ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    middlePage = middlePageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    parseId = parseIdAdapter.fromJson(reader)
                    // A JSON null for parse_id throws here instead of being stored.
                    parseId ?: throw Util.unexpectedNull("parseId", "parse_id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    parseTips = parseTipsAdapter.fromJson(reader)
                    mask = mask and 4.inv()

                }

                3 -> {
                    resumeCheckStr = parseTipsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    resumeCheckTitle = parseTipsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all five low bits were cleared, meaning every key was present.
        // Example: reading only parse_id leaves mask as -1 and not 2, which is 0xFFFFFFFD, so the
        // else branch runs.
        if (mask == 0xFFFFFFE0.toInt()) {
            return ParseTipsModel(
                middlePage = middlePage,
                parseId = parseId ?: 0,
                parseTips = parseTips,
                resumeCheckStr = resumeCheckStr,
                resumeCheckTitle = resumeCheckTitle,
            )
        } else {
            // Looks up the defaults constructor, which takes the five values, the mask and a
            // marker. The mask's set bits tell it which arguments to replace with defaults, so the
            // placeholder values passed for absent keys are not used.
            val constructor = this.constructorCache ?: ParseTipsModel::class.java
                .getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorCache = it }
            return constructor.newInstance(
                middlePage,
                parseId,
                parseTips,
                resumeCheckStr,
                resumeCheckTitle,
                mask,

                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ParseTipsModel?) {
        if (value_ == null) {
            // Callers that need to write null values must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("middle_page")
        this.middlePageAdapter.toJson(writer, value_?.middlePage)

        writer.name("parse_id")
        this.parseIdAdapter.toJson(writer, value_?.parseId)

        writer.name("parse_tips")
        this.parseTipsAdapter.toJson(writer, value_?.parseTips)

        writer.name("resume_check_str")
        this.parseTipsAdapter.toJson(writer, value_?.resumeCheckStr)

        writer.name("resume_check_title")
        this.parseTipsAdapter.toJson(writer, value_?.resumeCheckTitle)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("ParseTipsModel")
            .append(')')
            .toString()
    }
}
