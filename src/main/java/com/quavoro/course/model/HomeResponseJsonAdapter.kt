/*
 * Converts HomeResponse to and from JSON with a hand-written Moshi adapter. fromJson scans the
 * object once, matching keys through the options table and passing each value to the string or
 * list adapter, then builds the response after endObject. toJson writes title and module_list in
 * that fixed order.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class HomeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeResponse>() {
    /**
     * selectName returns 0 for title and 1 for module_list, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "module_list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Elements decode as untyped values, such as maps, lists, strings, doubles or booleans.
     */
    private val listAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
        "_moduleList")

    public override fun fromJson(reader: JsonReader): HomeResponse? {
        var title: String? = null
        var _moduleList: List<Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra fields are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once; a key that never appears is caught only after
                // the loop.
                0 -> title = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> _moduleList = this.listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_moduleList", "module_list", reader)
            }
        }
        reader.endObject()
        // Example: {"title":"a"} ends the loop with _moduleList still null, so missingProperty
        // throws here.
        return HomeResponse(
        title ?: throw Util.missingProperty("title", "title", reader),
        _moduleList ?: throw Util.missingProperty("_moduleList", "module_list", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HomeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("module_list")
        this.listAdapter.toJson(writer, value._moduleList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(HomeResponse)") }
}
