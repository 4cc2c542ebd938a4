/*
 * Converts the JSON object for SearchInternResponse.JobLabel to and from its Kotlin form with
 * Moshi. fromJson matches each key against a fixed option list, reads the value with a Boolean
 * adapter and clears that property's bit in an int mask, skipping keys not listed. When every key
 * was seen it calls the plain constructor; otherwise the mask goes to a default-arguments
 * constructor found by reflection, so absent properties take their Kotlin defaults. toJson writes
 * all five keys in a fixed order.
 */
package com.quavoro.job.ui.search.intern

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

//noinspection SuspiciousPackagePrivateAccess
class SearchInternResponse_JobLabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchInternResponse.JobLabel>() {
    /**
     * The index of each name is what selectName returns and what the when branches match; indices
     * 0 to 4 line up with mask bits 0 to 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_double_selection",
            "is_ji",
            "is_quick",
            "is_rpo",
            "is_hirer",
        )

    /**
     * Used for the two non-null properties; a null result from it is turned into an error below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isDoubleSelection",
        )

    /**
     * Used for the three nullable properties, whose values are stored as read, null included.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isJi",
        )

    @Volatile
    private var cachedConstructor: Constructor<SearchInternResponse.JobLabel>? = null

    override fun fromJson(reader: JsonReader): SearchInternResponse.JobLabel {
        var localResult0: Boolean? = false
        // Starts with every bit set; each key found clears its bit, and a bit still set at the end
        // tells the constructor to use that parameter's default.
        var mask0 = -1
        var localResult1: Boolean? = null
        var localResult2: Boolean? = null
        var localResult3: Boolean? = null
        var localResult4: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localResult0 = booleanAdapter.fromJson(reader)
                    if (localResult0 == null) {
                        throw Util.unexpectedNull("isDoubleSelection", "is_double_selection", reader)
                    }
                    mask0 = mask0 and 0x00fffffe
                }

                1 -> {
                    localResult1 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00fffffd
                }

                2 -> {
                    localResult2 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00fffffb
                }

                3 -> {
                    // Option 3 ("is_rpo") is kept in localResult4 and option 4 ("is_hirer") in
                    // localResult3; both constructor calls pass them in that swapped order, so
                    // isRpo stays fourth.
                    localResult4 = booleanAdapter.fromJson(reader)
                    if (localResult4 == null) {
                        throw Util.unexpectedNull(
                            "isRpo",
                            "is_rpo",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x00fffff7
                }

                4 -> {
                    localResult3 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00ffffef
                }
            }
        }
        reader.endObject()
        // Each mask also clears the top byte, so all five keys give 0x00ffffe0. Example: only
        // is_ji gives 0x00fffffd, so the reflective path runs and isDoubleSelection takes its
        // default; with no matching key the mask stays -1.
        return if (mask0 == 0x00ffffe0) {
            SearchInternResponse.JobLabel(
                localResult0!!,
                localResult1,
                localResult2,
                localResult4!!,
                localResult3,
            )
        } else {
            val localConstructor: Constructor<SearchInternResponse.JobLabel> =
                this.cachedConstructor ?: SearchInternResponse.JobLabel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            // Missing values are passed as false or null placeholders, which the constructor
            // replaces where the mask bit is set; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                localResult0,
                localResult1,
                localResult2,
                localResult4,
                localResult3,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SearchInternResponse.JobLabel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_double_selection")
        booleanAdapter.toJson(writer, value_.isDoubleSelection)
        writer.name("is_ji")
        nullableBooleanAdapter.toJson(writer, value_.isJi)
        writer.name("is_quick")
        nullableBooleanAdapter.toJson(writer, value_.isQuick)
        writer.name("is_rpo")
        booleanAdapter.toJson(writer, value_.isRpo)
        writer.name("is_hirer")
        nullableBooleanAdapter.toJson(writer, value_.isHirer)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length of the finished text.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SearchInternResponse.JobLabel")
        append(')')
    }
}
