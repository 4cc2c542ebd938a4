/*
 * Converts BlockedCompanyInfo to and from a JSON object with the keys count and list, handing the
 * values to Int and List<Company> adapters taken from the given Moshi. Reading accepts the keys in
 * any order and ignores any others, then builds the object once both are present; writing emits
 * count first, then list.
 */
package com.quavoro.setting.ui.shieldcompany.data.entities

import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BlockedCompanyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlockedCompanyInfo>() {

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    private val listAdapter: JsonAdapter<List<Company>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Company::class.java), emptySet(), "list"
    )

    override fun fromJson(reader: JsonReader): BlockedCompanyInfo {

        var count: Int? = null
        var list: List<Company>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is count and 1 is list; an
            // unknown key gives -1.
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "count", "count", reader
                )

                1 -> list = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "list", "list", reader
                )

                else -> {
                    // For example, in {"count":2,"x":1,"list":[]} the x key and its value are
                    // skipped, and parsing goes on with list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input throws here; an explicit null has already thrown while
        // reading.
        return BlockedCompanyInfo(
            count = count ?: throw missingProperty("count", "count", reader),
            list = list ?: throw missingProperty(
                "list", "list", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: BlockedCompanyInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("count")
        intAdapter.toJson(writer, value.count)

        writer.name("list")
        listAdapter.toJson(writer, value.list)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BlockedCompanyInfo").append(')')
    }

    /**
     * The order must match the when branches above; the property is set during construction,
     * before fromJson can run.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "list")
}
