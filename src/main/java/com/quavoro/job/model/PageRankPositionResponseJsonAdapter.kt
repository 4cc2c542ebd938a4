/*
 * Converts PageRankPositionResponse to and from a JSON object in which "tab_name" holds tabName
 * and "data" holds a list of PositionWikiJobResponse items. fromJson accepts the keys in any order
 * and records in a bit mask which properties it has read. It then calls either the plain
 * constructor or, through reflection, the Kotlin defaults constructor, which it caches in
 * constructorRef. toJson always writes both keys in a fixed order, and the Moshi instance supplies
 * the adapter for the list items.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageRankPositionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageRankPositionResponse>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for tab_name, 1 for
     * data, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tab_name", "data")

    private val tabNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tabName")

    private val rankListAdapter: JsonAdapter<List<PositionWikiJobResponse>> =
            moshi.adapter<List<PositionWikiJobResponse>>(Types.newParameterizedType(List::class.java,
            PositionWikiJobResponse::class.java), emptySet(), "rankList")

    /**
     * Holds the reflected defaults constructor after the first lookup, and volatile makes it
     * visible to other threads once it is written. Two threads that both parse an incomplete
     * object at the start may each perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PageRankPositionResponse>? = null

    override fun fromJson(reader: JsonReader): PageRankPositionResponse {
        var tabName: String? = null
        var rankList: List<PositionWikiJobResponse>? = null
        // Every bit starts set. Bit 0 stands for tabName and bit 1 for rankList, and each bit is
        // cleared when its key is read. A repeated key clears the same bit again, and its later
        // value replaces the earlier one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tabName = tabNameAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tabName", "tab_name", reader)
                    // Non-null value `tabName` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rankList = rankListAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rankList", "data", reader)
                    // Non-null value `rankList` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both bits are cleared the mask is 0xfffffffc, so both locals are non-null and the
        // casts cannot fail. For example, with only tab_name present the mask is 0xfffffffe, so
        // the reflective branch runs and rankList takes its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            PageRankPositionResponse(
                tabName = tabName as String,
                rankList = rankList as List<PositionWikiJobResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PageRankPositionResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                tabName,
                rankList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: PageRankPositionResponse?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tab_name")
        tabNameAdapter.toJson(writer, `value_`.tabName)
        writer.name("data")
        rankListAdapter.toJson(writer, `value_`.rankList)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PageRankPositionResponse").append(')')
    }
}
