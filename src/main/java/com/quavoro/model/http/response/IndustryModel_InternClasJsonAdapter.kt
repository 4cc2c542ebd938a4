/*
 * Converts IndustryModel.InternClas to and from a JSON object holding a string "category" and a
 * "detail" array of IndustryModel.Detail objects. fromJson reads the known keys through child
 * adapters built once from the Moshi instance and tracks the keys it has seen in a bit mask. It
 * picks the plain constructor when both keys are present and a cached reflective one otherwise.
 * toJson always writes category first, then detail.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IndustryModel_InternClasJsonAdapter(moshi: Moshi) : JsonAdapter<IndustryModel.InternClas>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "detail")

    @Volatile
    private var cachedConstructor: java.lang.reflect.Constructor<IndustryModel.InternClas>? = null

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * Each array element is decoded by whatever adapter this Moshi instance supplies for
     * IndustryModel.Detail.
     */
    private val listOfDetailAdapter: JsonAdapter<List<IndustryModel.Detail>> = moshi.adapter(Types.newParameterizedType(List::class.java, IndustryModel.Detail::class.java), emptySet(), "detail")

    override fun fromJson(reader: JsonReader): IndustryModel.InternClas? {
        reader.beginObject()

        var category: String? = null
        var detail: List<IndustryModel.Detail>? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    category = stringAdapter.fromJson(reader)
                    // A JSON null fails here, and the message carries both the property name and
                    // the JSON name.
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    detail = listOfDetailAdapter.fromJson(reader)
                    if (detail == null) {
                        throw Util.unexpectedNull("detail", "detail", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys turns -1 into -4; any missing key leaves its bit set, and the code
        // falls through to the reflective constructor.
        if (mask == -4) {
            // All parameters of default value constructor are provided, done
            return IndustryModel.InternClas(
                category = category!!,
                detail = detail!!,
            )
        }

        @Suppress("UNCHECKED_CAST")
        val localConstructor: java.lang.reflect.Constructor<IndustryModel.InternClas> = this.cachedConstructor
            ?: IndustryModel.InternClas::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        // For a body holding only detail, the mask is -1 with bit 1 cleared, which is -3. The set
        // bit 0 tells the constructor to use the default for category, so the null passed for it
        // is not kept. The last argument fills the marker slot.
        return localConstructor.newInstance(
            category,
            detail,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: IndustryModel.InternClas?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" + " write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("detail")
        listOfDetailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    /**
     * 46 equals 21 prefix characters, 24 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("IndustryModel.InternClas").append(')')
    }
}
