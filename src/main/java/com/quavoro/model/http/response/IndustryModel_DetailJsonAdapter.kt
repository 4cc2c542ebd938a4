/*
 * Converts IndustryModel.Detail to and from a JSON object with a string "category" and a string
 * list "detail". fromJson reads each known key with a child adapter resolved once from the Moshi
 * instance and records the keys it has seen in a bit mask. It calls the plain constructor when
 * both keys appear and otherwise a reflectively found constructor that takes the mask. toJson
 * always writes both keys in a fixed order.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IndustryModel_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<IndustryModel.Detail>() {

    /**
     * The order here fixes the indexes that selectName returns: 0 for category and 1 for detail.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "detail")

    @Volatile
    private var cachedConstructor: java.lang.reflect.Constructor<IndustryModel.Detail>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "detail")

    override fun fromJson(reader: JsonReader): IndustryModel.Detail? {
        reader.beginObject()

        var category: String? = null
        var detail: List<String>? = null
        // All bits start set; reading category clears bit 0 and reading detail clears bit 1.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra response fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    category = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of being treated as a missing key.
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    detail = listOfStringAdapter.fromJson(reader)
                    if (detail == null) {
                        throw Util.unexpectedNull("detail", "detail", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4, so this holds only when both keys appeared.
        if (mask == -4) {
            // All parameters of default value constructor are provided, done
            return IndustryModel.Detail(
                category = category!!,
                detail = detail!!,
            )
        }

        @Suppress("UNCHECKED_CAST")
        val localConstructor: java.lang.reflect.Constructor<IndustryModel.Detail> = this.cachedConstructor
            ?: IndustryModel.Detail::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        // A missing field arrives as null with its mask bit still set; for example, a body with
        // only category gives mask -2. The final null fills the marker parameter.
        return localConstructor.newInstance(
            category,
            detail,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: IndustryModel.Detail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" + " write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("detail")
        listOfStringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 characters for the prefix, 20 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IndustryModel.Detail").append(')')
    }
}
